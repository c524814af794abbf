/*
 * Holds the data sent when adding a product to the cart: the product, quantity, installments and
 * warranty choices, plus optional subscription, auction, jewellery box, bundle and bmpl details.
 */
package com.dorleza.repository.model.requestModel.cart

/**
 * The first thirteen parameters have no default and must always be passed. Every later one is
 * nullable and defaults to null, so callers set only the extras that apply.
 */
data class AddtoCartRequestModel(
    val installments: Int,
    val isBudgetPay: Boolean,
    val isOriginalProduct: Boolean,
    val isWarrantyEligible: Boolean,
    val isWarrantySelected: Boolean,
    val productId: String,
    val quantity: Int,
    val warrantyDuration: Int,
    val warrantyId: String,
    val warrantyQty: Int,
    val warrantyUnitPrice: Double,
    val encryptedQuantity: String,
    val encryptedWarrantyQty: String,
    val subscriptionDetails: SubscriptionDetails? = null,
    val auctionCode: String? = null,
    val isTJCPlusProduct: Boolean? = null,
    val c_jewelryBoxProduct: JewellaryBoxRequest? = null,
    val isTJCPlusChangePlan: Boolean? = null,
    val deleteItemId: String? = null,
    val bundle: BundleProductRequest? = null,
    val bmpl: Boolean? = null,
    val bmplDiscount: String? = null
)
