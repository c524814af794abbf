/*
 * One stored card: its expiry, type, bin, last digits and payment token, with the default flag
 * held as an Int.
 */
package com.dorleza.repository.model.responseModel.checkout

data class AddNewCardInfo(
    val cardExpiry: CardExpiry,
    val cardType: String,
    val cardBin: String,
    val default: Int,
    val id: String,
    val lastDigits: String,
    val paymentToken: String
)
