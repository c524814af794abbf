/*
 * Function object that capitalizes a string's first letter, e.g. "order" to "Order".
 */
package com.dorleza.ui.fragments.orderhistory

internal object SetOrderDetailCapitalizeFirstLetter1 : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it.capitalize()
    }
}
