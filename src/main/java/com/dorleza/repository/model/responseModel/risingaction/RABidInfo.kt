/*
 * Records the bid state for one product id; the amount, timestamps, bid count and history are
 * typed Any?, so callers must cast them before use.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class RABidInfo(
    val success: Boolean,
    val pid: String,
    val highestBid: Any? = null,
    val highestBidderID: String,
    val highestBidderName: String,
    val bidTimestamp: Any? = null,
    val serverTimestamp: Any? = null,
    val numberOfBids: Any? = null,
    val biddingHistory: Any? = null,
    val isAuctionEnded: String,
    val isAuctionExpired: String
)
