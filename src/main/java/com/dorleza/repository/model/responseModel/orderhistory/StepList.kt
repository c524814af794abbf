/*
 * Gson model for one step of an order's shipping progress, mapping capitalized JSON keys to
 * properties.
 */
package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

/**
 * Only deliveryPartner is declared nullable; the other fields are non-null String types.
 */
data class StepList(
    @SerializedName("DeliveryPartner") val deliveryPartner: String? = null,
    @SerializedName("ShippingStatus") val shippingStatus: String,
    @SerializedName("Status") val status: String,
    @SerializedName("StatusDate") val statusDate: String,
    @SerializedName("TrackingCode") val trackingCode: String,
    @SerializedName("TrackingURL") val trackingURL: String
)
