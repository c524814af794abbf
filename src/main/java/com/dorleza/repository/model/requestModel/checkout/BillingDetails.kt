/*
 * Holds a billing address where every part may be null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class BillingDetails(
  val city: String?,
  val country: String?,
  val state: String?,
  val street: String?,
  val zip: String?
)
