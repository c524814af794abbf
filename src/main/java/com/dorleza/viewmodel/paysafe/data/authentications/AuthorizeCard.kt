/*
 * Wraps only the payment token that an authorize request sends.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class AuthorizeCard(
    val paymentToken: String
)
