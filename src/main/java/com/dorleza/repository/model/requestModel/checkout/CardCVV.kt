/*
 * Pairs a card's cvv with its paymentToken; neither may be null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class CardCVV(
  val cvv: String,
  val paymentToken: String
)
