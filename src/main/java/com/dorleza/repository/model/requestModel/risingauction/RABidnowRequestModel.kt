/*
 * Immutable value carrying auctionid, productid and an Int bid together.
 */
package com.dorleza.repository.model.requestModel.risingauction

data class RABidnowRequestModel(val auctionid: String, val productid: String, val bid: Int )
