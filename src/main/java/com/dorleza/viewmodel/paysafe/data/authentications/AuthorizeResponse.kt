package com.dorleza.viewmodel.paysafe.data.authentications

/**
 * Answer to a card authorization; status is e.g. PaymentStatus.COMPLETED's name.
 */
data class AuthorizeResponse(
    val status: String
)
