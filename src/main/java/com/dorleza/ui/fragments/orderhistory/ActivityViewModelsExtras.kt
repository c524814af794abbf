/*
 * Supplies CreationExtras for a view model shared with the host activity: the given producer's
 * result wins, otherwise the activity's default extras.
 */
package com.dorleza.ui.fragments.orderhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtras(
    val extrasProducer: (() -> CreationExtras?)?,
    val thisActivityViewModels: Fragment,
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls through to requireActivity(), which
        // throws if the fragment is not attached.
        return extrasProducer?.invoke()
            ?: thisActivityViewModels.run { requireActivity().defaultViewModelCreationExtras }
    }

}
