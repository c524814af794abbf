/*
 * Price details where sale, current and lastBid are non-null, while type and original are
 * optional.
 */
package com.dorleza.repository.model.responseModel.home

data class Price(
    val type: Any? = null,
    val sale: Sale,
    val original: String? = null,
    val current: String,
    val lastBid: LastBid
)
