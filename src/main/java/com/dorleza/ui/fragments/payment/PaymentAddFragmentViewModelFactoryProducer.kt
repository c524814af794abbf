/*
 * Returns the host activity's default view model factory; requireActivity throws if the fragment
 * has no activity.
 */
package com.dorleza.ui.fragments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PaymentAddFragmentViewModelFactoryProducer(
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = {
    val owner = fragment.requireActivity()
    owner.defaultViewModelProviderFactory
  }()
}
