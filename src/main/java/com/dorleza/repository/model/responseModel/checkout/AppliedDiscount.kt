/*
 * Describes one discount applied at checkout, with its amount and percentage read from JSON.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON has both "_type" and "type" keys, so "type" maps to appliedDiscountType.
 */
data class AppliedDiscount(
    @SerializedName("amount") val amount: Double,
    @SerializedName("percentage") val percentage: Double,
    @SerializedName("_type") val _type: String,
    @SerializedName("type") val appliedDiscountType: String
): Serializable
