/*
 * Holds the card holder name, expiry, number and CVV together.
 */
package com.dorleza.repository.model.requestModel.checkout

data class SingleUseTokenCard(
    val holderName: String,
    val cardExpiry: CardExpiry,
    val cardNum: String,
    val cvv: String
)
