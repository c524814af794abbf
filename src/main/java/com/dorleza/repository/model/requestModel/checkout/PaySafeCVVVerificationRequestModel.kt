/*
 * CVV check request: card, customer IP, description, duplicate-check flag and merchant reference.
 */
package com.dorleza.repository.model.requestModel.checkout

data class PaySafeCVVVerificationRequestModel(
    val card: CardCVV,
    val customerIp: String,
    val description: String,
    val dupCheck: Boolean,
    val merchantRefNum: String
)
