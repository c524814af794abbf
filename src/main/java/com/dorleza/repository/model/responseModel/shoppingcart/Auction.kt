package com.dorleza.repository.model.responseModel.shoppingcart

/**
 * Auction key of GetCartInformation response
 * **/
data class Auction(
    val count: Long,
    val name: String,
    val status: Boolean,
    val amount: String,
    val bidYou: Boolean,
    val pk: String,
    val endDate: Long,
    val timeZone: String
)
