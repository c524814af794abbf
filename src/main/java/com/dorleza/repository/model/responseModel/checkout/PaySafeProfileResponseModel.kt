/*
 * Holds a customer profile returned by the payment service, with its contact details, locale,
 * payment token, status and an error.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

/**
 * Each field except error carries a Gson SerializedName equal to its Kotlin name, so renaming a
 * property leaves its JSON key unchanged.
 */
data class PaySafeProfileResponseModel(
    @SerializedName("cellPhone")
    val cellPhone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("merchantCustomerId")
    val merchantCustomerId: String,
    @SerializedName("paymentToken")
    val paymentToken: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("status")
    val status: String,
    val error: Error
)
