/*
 * Holds one auction product read from JSON by Gson, with SerializedName mapping keys such as
 * productId and imageUrl onto the Kotlin property names; properties without the annotation are
 * matched by their own names.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover every constructor property, including the var
 * fields such as isAlreadyInBag and customerBiddedAlready that can be changed after parsing.
 */
data class Product(
    @SerializedName("productId") val productID: String,
    @SerializedName("auctionId") val auctionID: String,
    val name: String,
    @SerializedName("imageUrl") val imageURL: String,
    val currency: String,
    val raAllowBuyNow: Boolean,
    val raStartPrice: Long,
    val raStartTime: Long,
    val raEndTime: Long,
    val raDuration: Long,
    val raBidIncrement: Long,
    val size: String? = null,
    @SerializedName("videoId") val videoID: String? = null,
    val videoPreviewImage: String? = null,
    val raHighestBidPriceAuto: Double,
    val mainProduct: String,
    val raHighestBidPriceManual: Double,
    var customerBiddedAlready: Boolean,
    val highestBid: PlpHighestBid,
    val avgRating: Double,
    var reevooRating: Double = 0.0,
    var ratingCount: Long = 0,
    val turntoAverageRating: Double,
    val turntoReviewCount: String,
    var isAlreadyInBag : Boolean,
    var isuserpressedincreasebidbutnotbidded : Boolean,
    var bidincreasevaluebeforebid : String? = ""
)
