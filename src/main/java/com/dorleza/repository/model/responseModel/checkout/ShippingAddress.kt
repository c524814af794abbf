package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A shipment's delivery address, keyed like BillingAddress; address2 and address3 are the optional
 * lines. Serializable as Shipment, which holds it, is.
 */
data class ShippingAddress(
    @SerializedName("id")
    val id: String?,
    @SerializedName("address1")
    val address1: String?,
    @SerializedName("address2")
    val address2: String?,
    @SerializedName("address3")
    val address3: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state_code")
    val stateCode: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("phone")
    val phone: String?
) : Serializable
