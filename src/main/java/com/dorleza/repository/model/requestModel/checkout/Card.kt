/*
 * Holds a card's expiry with its number and cvv, both nullable.
 */
package com.dorleza.repository.model.requestModel.checkout

data class Card(
  val cardExpiry: CardExpiry,
  val cardNum: String?,
  val cvv: String?
)
