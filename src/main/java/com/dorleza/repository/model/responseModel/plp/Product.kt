/*
 * Describes one product-list entry, bundling product details, auction data, review and rating with
 * view type and add-to-bag state; Gson maps the capitalised MLAMissedAuctionDetails key onto a
 * lowercase-starting property.
 */
package com.dorleza.repository.model.responseModel.plp

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.responseModel.pdp.ProductInfo
import com.dorleza.repository.model.responseModel.pdp.Review
import unnamed.MLAMissedAuctionDetails

data class Product(
    var productInfo: ProductInfo? = null,
    @SerializedName("MLAMissedAuctionDetails")
    val mLAMissedAuctionDetails: MutableList<MLAMissedAuctionDetails>? = null,
    val MLAAuctionDetails: List<Any?>? = null,
    val suggestions: List<Any?>? = null,
    val review: Review? = null,
    var reevooRating:Double = 0.0,
    val viewItemType: Int? =null,
    var currentAddToBagState: Int? = 0
) {
    /**
     * Builds a new Product from the same field references, so the lists, productInfo and review
     * are shared with the original.
     */
    fun clone(): Product{

        return Product(
            productInfo,
            mLAMissedAuctionDetails,
            MLAAuctionDetails,
            suggestions,
            review,
            reevooRating,
            viewItemType,
            currentAddToBagState
        )
    }

}
