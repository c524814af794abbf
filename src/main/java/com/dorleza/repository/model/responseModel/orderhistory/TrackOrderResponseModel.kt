/*
 * Holds an order-tracking reply as Gson reads it from JSON, gathering items, addresses, shipping,
 * billing, payment, totals and cancellation into nested models. Payment instruments, error and the
 * subscription flag are nullable.
 */
package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error
import com.dorleza.repository.model.responseModel.BudgetPay

/**
 * Most JSON keys are camelCase, but the billing address and payment instruments keys are
 * snake_case and are mapped to camelCase properties. The error property has no annotation, so its
 * property name is used as its key.
 */
data class TrackOrderResponseModel(
    @SerializedName("deviceType") val deviceType: String,
    @SerializedName("itemsSummary") val itemsSummary: List<ItemsSummary>,
    @SerializedName("shippingAddress") val shippingAddress: ShippingAddress,
    @SerializedName("shippingMethod") val shippingMethod: String,
    @SerializedName("billing_address") val billingAddress: BillingAddress,
    @SerializedName("budgetPay") val budgetPay: BudgetPay,
    @SerializedName("orderSummary") val orderSummary: OrderSummary,
    @SerializedName("payment_instruments") val paymentInstruments: PaymentInstruments?,
    val error: Error?,
    @SerializedName("totalSummary") val totalSummary: TotalSummary,
    @SerializedName("shippingDetails") val shippingDetails: ShippingDetails,
    @SerializedName("paymentDetails") val paymentDetails: PaymentDetails,
    @SerializedName("cancelDetail") val cancelDetail: CancelDetail,
    @SerializedName("isSubscriptionOrder") val isSubscriptionOrder: Boolean? = null
)
