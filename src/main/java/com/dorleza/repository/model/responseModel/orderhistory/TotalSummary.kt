/*
 * Gson model for an order's money totals, from subtotal and tax through discounts to grand total.
 */
package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

/**
 * Each amount is kept as a String, so it must be parsed before any arithmetic.
 */
data class TotalSummary(
    @SerializedName("delivery") val delivery: String,
    @SerializedName("discount") val discount: String,
    @SerializedName("grandTotal") val grandTotal: String,
    @SerializedName("orderDiscount") val orderDiscount: String,
    @SerializedName("shippingDiscount") val shippingDiscount: String,
    @SerializedName("subTotal") val subTotal: String,
    @SerializedName("tax") val tax: String
)
