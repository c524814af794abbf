/*
 * Returns the host activity's ViewModelStore, scoping view models to the activity rather than the
 * fragment.
 */
package com.dorleza.ui.fragments.orderhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStore(
    val thisActivityViewModels: Fragment,
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        // Throws through requireActivity() while the fragment is detached.
        return thisActivityViewModels.run { requireActivity().viewModelStore }
    }

}
