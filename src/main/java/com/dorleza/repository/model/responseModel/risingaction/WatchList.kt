/*
 * Carries one auction listing's data: product details, images, bid increment, highest bid, closed
 * flag and start and end times.
 */
package com.dorleza.repository.model.responseModel.risingaction

/**
 * Only the rating and its count are var, defaulting to 0.0 and 0.
 */
data class WatchList(
    val timeToPay: Long,
    val productID: String,
    val productName: String,
    val auctionID: String,
    val image: Any? = null,
    val size: String,
    val mainProductCode: String,
    val thumbnail: String,
    val hasBadge: Boolean,
    val raBidIncrement: Long,
    val highestBid: HighestBid,
    val auctionClosed: Boolean,
    val endTime: Long,
    val startTime: Long,
    var reevooRating: Double = 0.0,
    var ratingCount: Long = 0
)
