/*
 * Groups a card's expiry, last digits and type, all declared non-null.
 */
package com.dorleza.repository.model.responseModel.checkout

data class Card(
    val cardExpiry: CardExpiry,
    val lastDigits: String,
    val type: String
)
