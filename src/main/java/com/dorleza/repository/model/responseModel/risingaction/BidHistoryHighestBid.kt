/*
 * Carries the highest-bid details for one auction entry, keeping history as an untyped Gson
 * JsonObject rather than as mapped fields.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.JsonObject

/**
 * Only the two amount fields default to null; the nullable bidder strings have no default, so they
 * must still be passed.
 */
data class BidHistoryHighestBid(
    val highestBid: Long? = null,
    val highestBidMaxAmount: Long? = null,
    val highestBidderID: String?,
    val highestBidderName: String?,
    val highestBidderEmail: String?,
    val bidTimestamp: Long,
    val serverTimestamp: Long,
    val history:JsonObject,
    val auctionEndFlag: Boolean,
    val auctionExpiredFlag: Boolean,
    val totBidCount: Long,
    val customerHistory: String,
    val currentBid: String,
)
