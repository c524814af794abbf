/*
 * Hands out the host activity's default ViewModelProvider.Factory, so shared view models are built
 * by the activity's factory.
 */
package com.dorleza.ui.fragments.orderhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactory(
    val thisActivityViewModels: Fragment,
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // Resolved on each call; requireActivity() throws if the fragment has no activity yet.
        return thisActivityViewModels.run { requireActivity().defaultViewModelProviderFactory }
    }

}
