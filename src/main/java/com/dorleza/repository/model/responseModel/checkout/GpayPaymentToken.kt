/*
 * Holds one optional payment method string, which stays null when not set.
 */
package com.dorleza.repository.model.responseModel.checkout

data class GpayPaymentToken(
    val paymentMethod: String? = null
)
