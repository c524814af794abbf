/*
 * Supplies view model creation extras: the given producer's result is used when it is not null,
 * otherwise the host activity's defaults.
 */
package com.dorleza.ui.fragments.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PaymentAddFragmentCreationExtrasProducer(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: {
    // requireActivity throws IllegalStateException when the fragment has no activity.
    val owner = fragment.requireActivity()
    owner.defaultViewModelCreationExtras
  }()
}
