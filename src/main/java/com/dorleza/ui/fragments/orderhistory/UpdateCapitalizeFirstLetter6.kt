/*
 * Capitalizes the first letter following the default locale's rules; an empty string stays empty.
 */
package com.dorleza.ui.fragments.orderhistory

import java.util.Locale

internal object UpdateCapitalizeFirstLetter6 : Function1<String, CharSequence> {
    override operator fun invoke(item: String): CharSequence = item.capitalize(Locale.getDefault())
}
