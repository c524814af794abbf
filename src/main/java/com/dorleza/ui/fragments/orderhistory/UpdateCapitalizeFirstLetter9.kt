/*
 * Function object that capitalizes the first letter, e.g. "returned" to "Returned".
 */
package com.dorleza.ui.fragments.orderhistory

internal object UpdateCapitalizeFirstLetter9 : Function1<String, CharSequence> {
    override operator fun invoke(item: String): CharSequence = item.capitalize()
}
