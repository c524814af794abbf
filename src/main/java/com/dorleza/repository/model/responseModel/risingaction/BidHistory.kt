/*
 * Holds one bid-history record as a data class, nesting its highest-bid details in
 * BidHistoryHighestBid; only the cart flag and the two rating fields are var.
 */
package com.dorleza.repository.model.responseModel.risingaction

/**
 * Equality and hashCode include the var fields, so changing any of them also changes both.
 */
data class BidHistory(
    val timeToPay: Long,
    val auctionID: String,
    val customerEmail: String,
    val customerID: String,
    val mainProductCode: String,
    val size: String,
    val productName: String,
    val thumbnail: String,
    val productID: String,
    val yourMaxBid: Long,
    val yourBid: Long,
    val endTime: Long,
    val winnerBid: Long,
    val bidStatus: String?,
    val addTocart: Boolean,
    val remainingTime: Long,
    var productIsAlreadyInCart:Boolean,
    val highestBid: BidHistoryHighestBid,
    var reevooRating: Double = 0.0,
    var ratingCount: Long = 0
)
