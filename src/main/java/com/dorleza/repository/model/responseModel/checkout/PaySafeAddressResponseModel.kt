/*
 * Carries one saved address from a PaySafe response, each property bound by @SerializedName to a
 * JSON key of the same name.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

/**
 * Unlike OrderPriceAdjustment, this class does not implement Serializable.
 */
data class PaySafeAddressResponseModel(
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("defaultShippingAddressIndicator")
    val defaultShippingAddressIndicator: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("zip")
    val zip: String
)
