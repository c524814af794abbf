/*
 * Supplies ViewModel creation extras: a caller-given producer wins when present; otherwise the
 * host activity's defaults apply, which requires an attached fragment.
 */
package com.dorleza.ui.fragments.orderhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OrderHistoryTrackFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
