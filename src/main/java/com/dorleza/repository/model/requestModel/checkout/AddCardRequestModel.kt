/*
 * Carries a card's expiry, type, last digits and paymentToken; NetbanxUserId, id and cardBin may
 * be null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class AddCardRequestModel(
  val cardExpiry: CardExpiry,
  val cardType: String,
  val lastDigits: String,
  val paymentToken: String,
  val NetbanxUserId: String?,
  val id: String?,
  val cardBin: String?
)
