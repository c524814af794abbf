/*
 * Returns the string with its first letter capitalized, so "shirt" becomes "Shirt".
 */
package com.dorleza.ui.activity

internal object UpdateCapitalizeFirstLetter : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it.capitalize()
    }
}
