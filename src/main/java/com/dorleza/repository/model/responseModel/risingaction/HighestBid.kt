/*
 * Holds the leading bid, bidder details, timestamps, end flags and bid count as one value; most
 * fields are var, so holders can change them in place.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.JsonObject

data class HighestBid(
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
    var totBidCount: Long,
    val customerHistory: String,
    var currentBid :String
)
