package com.dorleza.ui.fragments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class `PaymentAddFragment$special$$inlined$activityViewModels$default$1`(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  /**
   * Activity-scoped store; requireActivity throws if the fragment is detached.
   */
  override fun invoke(): ViewModelStore = {
    val owner = fragment.requireActivity()
    owner.viewModelStore
  }()
}
