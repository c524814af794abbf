/*
 * Pairs one card with one billing address; both properties are read-only.
 */
package com.dorleza.repository.model.requestModel.checkout

data class PaySafeSingleUseTokenRequestModel (
  val card: SingleUseTokenCard,
  val billingAddress: SingleUseTokenBillingAddress
)
