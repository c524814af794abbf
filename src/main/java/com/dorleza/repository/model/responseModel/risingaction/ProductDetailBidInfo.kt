/*
 * Holds one product's auction bid state from a response; the var fields (highest bid, bidder, bid
 * count and end flags) can be changed in place after creation.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class ProductDetailBidInfo(
        val success: Boolean,
        val pid: String,
        var highestBid: Long,
        var customerBiddedAlready: Boolean,
        var highestBidderID: String,
        var highestBidderName: String,
        val bidTimestamp: Long,
        val serverTimestamp: Long,
        var numberOfBids: Int,
        val biddingHistory :List<Any>,
        var isAuctionEnded :Boolean,
        var isAuctionExpired :Boolean,
)
