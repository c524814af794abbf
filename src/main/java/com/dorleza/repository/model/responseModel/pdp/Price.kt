/*
 * Bundles sale, original, current and last-bid pricing; only type may be omitted, defaulting to
 * null.
 */
package com.dorleza.repository.model.responseModel.pdp

import com.dorleza.repository.model.responseModel.LastBid

data class Price(
    val type: Any? = null,
    val sale: Sale,
    val original: String,
    val current: String,
    val lastBid: LastBid
)
