package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

/**
 * The head of an order's details: its number, date and status as text.
 */
data class OrderSummary(
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("orderDate") val orderDate: String?,
    @SerializedName("orderStatus") val orderStatus: String?
)
