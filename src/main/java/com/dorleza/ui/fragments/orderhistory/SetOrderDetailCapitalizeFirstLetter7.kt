/*
 * Capitalizes a string's first letter by the default locale, e.g. "paid" to "Paid".
 */
package com.dorleza.ui.fragments.orderhistory

import java.util.Locale

internal object SetOrderDetailCapitalizeFirstLetter7 :
    Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it.capitalize(Locale.getDefault())
    }
}
