/*
 * Holds the single-use token returned for a Google Pay payment.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.dorleza.repository.model.Error.Error

/**
 * Every property defaults to null, so any part missing from a response stays null.
 */
data class PaySafeGPaySingleUseTokenResponse(
    val id :String? =null,
    val paymentToken : String? = null,
    val card : GpaySingleUseTokenCardResponse? = null,
    val googlePayPaymentToken: GpayPaymentToken? = null,
    val error: Error? = null
)
