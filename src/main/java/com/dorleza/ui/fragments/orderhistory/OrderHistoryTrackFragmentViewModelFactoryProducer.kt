/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is not attached.
 */
package com.dorleza.ui.fragments.orderhistory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderHistoryTrackFragmentViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
