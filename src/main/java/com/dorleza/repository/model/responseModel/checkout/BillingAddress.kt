/*
 * Gson fills this billing address from JSON, mapping each field to its snake_case key through
 * SerializedName. Serializable lets it go through Java serialization.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only address1, firstName and lastName are declared nullable, but Gson sets fields by reflection,
 * so a missing key can still leave null in the others.
 */
data class BillingAddress(
    @SerializedName("address1")
    val address1: String?,
    @SerializedName("address2")
    val address2: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("postal_code")
    val postalCode: String,
    @SerializedName("state_code")
    val stateCode: String,
    @SerializedName("_type")
    val type: String
):Serializable
