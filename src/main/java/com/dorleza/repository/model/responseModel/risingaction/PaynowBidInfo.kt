/*
 * Pairs a list of won auctions with one status string.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class PaynowBidInfo(
    val auctionWon: List<AuctionWon>,
    val status: String
)
