/*
 * Pairs a payment token with the card holder's name.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class Card(
    val paymentToken: String,
    val holderName: String
)
