package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

/**
 * The payment line of an order's details, e.g. the card it was paid with.
 */
data class PaymentDetails(
    @SerializedName("paymentMethod") val paymentMethod: String?
)
