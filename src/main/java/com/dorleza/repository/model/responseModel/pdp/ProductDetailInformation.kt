/*
 * Aggregates a product's detail data: product info, subscription frequencies, review, customer
 * info and status fields. Only productInfo and subscriptionInfo can be reassigned, and the auction
 * and suggestion lists hold untyped entries.
 */
package com.dorleza.repository.model.responseModel.pdp

import com.dorleza.repository.model.responseModel.SubscriptionFrequency
import com.dorleza.repository.model.responseModel.shoppingcart.CustomerInfo

data class ProductDetailInformation(
        var productInfo: ProductInfo,
        var subscriptionInfo: ArrayList<SubscriptionFrequency>? = null,
        val MLAAuctionDetails: List<Any>,
        val suggestions: List<Any>,
        val review: Review,
        val customerInfo: CustomerInfo,
        val isLiveTvAuction: Boolean? = null,
        val isStatus: Int,
        val content: String,
)
