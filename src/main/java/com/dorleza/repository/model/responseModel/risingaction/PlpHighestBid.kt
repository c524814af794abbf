/*
 * Holds one auction's highest-bid state: bid amounts, bidder identity, bid and server timestamps,
 * bid history as a Gson JsonObject, end and expiry flags, and total bid count.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.JsonObject

/**
 * Most properties are var, so they can be changed in place, while the timestamps and both
 * histories are fixed at construction.
 */
data class PlpHighestBid(
    var local: String,
    var localHighestBid: Long,
    var highestBid: Long,
    var highestBidMaxAmount: Long,
    var highestBidderID: String,
    var highestBidderName: String,
    var highestBidderEmail: String,
    val bidTimestamp: Long,
    val serverTimestamp: Long,
    val history: JsonObject,
    var auctionEndFlag: Boolean,
    var auctionExpiredFlag: Boolean,
    var totBidCount: Int,
    val customerHistory: String,
    var currentBid: String
)
