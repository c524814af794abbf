/*
 * Groups sale details, the current price text and the latest bid.
 */
package com.dorleza.repository.model.responseModel

data class Price(
    val type: Any? = null,
    val sale: Sale,
    val original: Any? = null,
    val current: String,
    val lastBid: LastBid
)
