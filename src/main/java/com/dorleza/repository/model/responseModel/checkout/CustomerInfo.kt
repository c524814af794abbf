/*
 * Gson model of the checkout customer, holding the customer's identifiers, email and store credit,
 * each read from the JSON key in its annotation.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key _type maps to type, while c_storeCredit keeps its JSON name as the property name.
 */
data class CustomerInfo(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("customer_no")
    val customerNo: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("_type")
    val type: String,
    @SerializedName("c_storeCredit")
    val c_storeCredit: Double
):Serializable
