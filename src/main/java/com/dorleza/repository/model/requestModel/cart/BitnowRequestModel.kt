/*
 * Immutable data class holding product, quantity, installment and warranty selections plus
 * encrypted quantity strings; it has no behavior, so every value is fixed at construction.
 */
package com.dorleza.repository.model.requestModel.cart

/**
 * Only subscriptionDetails and isExpressCheckoutLiveTv default to null and may be omitted.
 */
data class BitnowRequestModel(
    val auctionCode: String,
    val channel: String,
    val installments: Long?,
    val isBudgetPay: Boolean,
    val isOriginalProduct: Boolean,
    val isWarrantyEligible: Boolean,
    val isWarrantySelected: Boolean,
    val productId: String,
    val quantity: Long?,
    val warrantyDuration: Long?,
    val warrantyId: String?,
    val warrantyQty: Long?,
    val warrantlyUnitPrice: Double?,

    val isBuyAll: Boolean,
    val applicableProductCodes: String,
    val encryptedQuantity: String,
    val encryptedWarrantyQty: String,
    val subscriptionDetails: SubscriptionDetails? =  null,
    val isExpressCheckoutLiveTv: Boolean? = null
)
