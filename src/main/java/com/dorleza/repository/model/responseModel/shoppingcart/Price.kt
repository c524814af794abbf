/*
 * Holds a price with its type, sale details and last bid.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class Price(
    val type: String,
    val sale: Sale,
    val original: Any? = null,
    val current: String?,
    val lastBid: LastBid
)
