/*
 * Payment-method reply: the "PaymentMethodInfo" key fills a non-null CheckoutInfo, while the error
 * field stays nullable.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class AddPaymentResponseModel(
    @SerializedName("PaymentMethodInfo")
    val paymentMethodInfo: CheckoutInfo,
    val error: Error?,
)
