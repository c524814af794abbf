/*
 * Holds a shopping-cart order summary read from a JSON response. Gson binds each property by its
 * own name, except the c_-prefixed keys, which the @SerializedName annotations map onto camel-case
 * properties.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

import com.google.gson.annotations.SerializedName

/**
 * Most amounts are Strings, while the credit and threshold figures are Doubles;
 * expiredCouponMessage is the only property declared nullable, so it may be absent.
 */
data class OrderSummary(
    val totalProduct: Long,
    val subtotal: String,
    val orderDiscount: String,
    val promotions: String,
    val pnp: String,
    val estimatedShipping: String,
    val shippingDiscount: String,
    val estimatedTaxes: String,
    val expiredCouponMessage: List<String>?,
    val total: String,
    @SerializedName("c_budgetPayCreditAvailable")
    val cBudgetPayCreditAvailable: Double,
    @SerializedName("c_budgetpayAvailable")
    val cBudgetpayAvailable: Boolean,
    @SerializedName("c_budgetpayAvailableForCustomer")
    val cBudgetpayAvailableForCustomer: Boolean,
    @SerializedName("c_firstName")
    val cFirstName: String,
    @SerializedName("c_isTJCPlusCustomer")
    val cIsTJCPlusCustomer: Boolean,
    @SerializedName("c_lastName")
    val cLastName: String,
    @SerializedName("c_paypalCreditThreshold")
    val cPaypalCreditThreshold: Double,
    @SerializedName("c_storeCreditAvailable")
    val cStoreCreditAvailable: Double,
)
