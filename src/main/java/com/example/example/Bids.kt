/*
 * Gson fills one bid record, matching each JSON key named in @SerializedName to its property. Each
 * annotated key equals its property name, so renaming a property in Kotlin keeps the JSON key it
 * reads.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

/**
 * highestBid is typed Any, so it holds whatever JSON value arrives there. highestBidderID is the
 * only property declared nullable.
 */
data class Bids(
    @SerializedName("pid")
    var pid: String,
    @SerializedName("auctionID")
    var auctionID: String,
    @SerializedName("highestBid")
    var highestBid: Any,
    @SerializedName("highestBidMaxAmount")
    var highestBidMaxAmount: Long,
    @SerializedName("highestBidderID")
    var highestBidderID: String?,
    @SerializedName("highestBidderName")
    var highestBidderName: String,
    @SerializedName("highestBidderEmail")
    var highestBidderEmail: String,
    @SerializedName("auctionEndFlag")
    var auctionEndFlag: Boolean,
    @SerializedName("auctionExpiredFlag")
    var auctionExpiredFlag: Boolean,
    @SerializedName("totBidCount")
    var totBidCount: Int,
    @SerializedName("currentBid")
    var currentBid: String,
    @SerializedName("auctionWonStatus")
    var auctionWonStatus: String
)
