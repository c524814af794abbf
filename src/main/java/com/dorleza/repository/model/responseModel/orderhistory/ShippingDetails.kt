/*
 * Gson model holding an order's shipping method and delivery days as strings.
 */
package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

data class ShippingDetails(
    @SerializedName("shippingMethod") val shippingMethod: String,
    @SerializedName("deliveryDays") val deliveryDays: String
)
