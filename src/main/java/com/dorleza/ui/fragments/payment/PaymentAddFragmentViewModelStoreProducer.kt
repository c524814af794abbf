/*
 * Returns the host activity's view model store, so view models stored there outlive this fragment.
 */
package com.dorleza.ui.fragments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PaymentAddFragmentViewModelStoreProducer(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = {
    val owner = fragment.requireActivity()
    owner.viewModelStore
  }()
}
