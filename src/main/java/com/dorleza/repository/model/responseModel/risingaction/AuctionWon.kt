/*
 * Holds product, bid and timing values. Only productIsAlreadyInCart, reevooRating and ratingCount
 * are vars, so they can change after construction, and the last two default to zero when omitted.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class AuctionWon(
  val timeToPay: Long,
  val productID: String,
  val endTime: Long,
  val productName: String,
  val mainProductCode: String,
  val size: String,

  val thumbnail: String,
  val winnerBid: Int,
  val addTocart: Boolean,
  var productIsAlreadyInCart: Boolean,
  val remainingTime: Long,
  var reevooRating: Double = 0.0,
  var ratingCount: Long = 0
)
