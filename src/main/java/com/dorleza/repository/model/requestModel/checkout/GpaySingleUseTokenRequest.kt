/*
 * Wraps one GooglePayPaymentToken; the no-argument constructor leaves it null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class GpaySingleUseTokenRequest(
        var googlePayPaymentToken: GooglePayPaymentToken? = null
)
