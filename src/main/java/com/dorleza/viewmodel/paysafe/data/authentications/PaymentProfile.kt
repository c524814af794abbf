package com.dorleza.viewmodel.paysafe.data.authentications

/**
 * The cardholder's profile sent with a 3-D Secure authentication.
 */
data class PaymentProfile(
    val email: String?
)
