/*
 * Card details for checkout; every field is required except the nullable cardBin.
 */
package com.dorleza.repository.model.requestModel.checkout

data class CardData(
    val cardExpiry: CardExpiry,
    val cardType: String,
    val id: String,
    val lastDigits: String,
    val paymentToken: String,
    val cardBin: String?
)
