/*
 * Represents one shopping-cart product from a response, carrying identity, availability, pricing
 * and coupon strings, delivery, warranty, auction and subscription data. A few fields are `var`,
 * so these flags and values can be changed after parsing, and one helper picks the first
 * subscription entry.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

import com.dorleza.repository.model.requestModel.cart.JewellaryBoxRequest
import com.dorleza.repository.model.responseModel.SubscriptionInfo

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * `var` ones, so changing a flag such as isJewellaryBoxAdded changes equality.
 */
data class Product(
    val name: String,
    val requiredCode: String,
    val sku: String,
    val id: String,
    val isAvailable: Boolean,
    val productAvailability: String,
    val rating: Any? = null,
    val badge: String?,
    val promo: String,
    val description: String,
    val features: List<Any>,
    val link: String,
    val video: String,
    val isFreeGift: Boolean? = null,
    var isJewellaryBoxAdded: Boolean? = null,
    var isTJCPlusProduct: Boolean? = null,
    val images: List<String>,
    val expired: Boolean,
    val imagesAr: List<Any>,
    val articleType: String,
    val qty: Long,
    val price: Price,
    val sizes: List<Size>,
    val delivery: Delivery,
    val budgetPay: BudgetPay,
    val usp: List<Any>,
    val auction: Auction,
    val isWarrantyEligible: Boolean,
    val isOriginalProduct: Boolean?,
    val warrantyInfo: WarrantyInfo?,
    val warrantyProductInfo: WarrantyInfo,
    val presenterName: String,
    val showName: String,
    val jewelleryBoxShopping: JewellaryBoxRequest? = null,
    val showHour: String,
    val isMLAAuction: String,
    val orderItemID: String,
    val originalSubTotalPrice: String,
    val currentSubTotalPrice: String? = null,
    val stock: Long,
    val originalUnitPrice: String? = null,
    val currentUnitPrice: String? = null,
    val isCouponApplied: Boolean? = null,
    val couponCode: String? = null,
    val couponDiscountAmount: String? = null,
    val options: List<Any>,
    var userName: String,
    val appliedCoupons: List<AppliedCoupons>?,
    var subscriptionInfo: ArrayList<SubscriptionInfo>?,
    var isSubscriptionViewExpanded: Boolean? = false,
    var productSetId: String? = null
) {
    // Returns only the first subscription entry; later entries are ignored.
    fun fetchSingleProductSubscription(): SubscriptionInfo? {
        if (subscriptionInfo != null) {

            // Because subscriptionInfo is a `var`, it is not smart-cast after the null check, so
            // each read uses `!!`.
            if (subscriptionInfo!!.size > 0) {
                return subscriptionInfo!![0]
            }
        }
        // Reached when the list is null or has zero elements.
        return null
    }

}
