package com.dorleza.viewmodel.paysafe.data.authentications.cards

/**
 * The card a checkout pays with: number holds the card's BIN (all the app keeps of the number),
 * expiry is "month/year" such as "7/2026" (empty when unknown), flow says where the card came from,
 * paymentToken is Paysafe's token for the card.
 */
data class PaymentCard(
    val number: String,
    val cvv: String,
    val expiry: String,
    val flow: String,
    val paymentToken: String
)
