package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

/**
 * The payment instrument an order was paid with.
 */
data class PaymentInstruments(
    @SerializedName("payment_method_id") val paymentMethodId: String?
)
