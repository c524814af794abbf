/*
 * Pairs a bid count, held as a string, with a name.
 */
package com.dorleza.repository.model.responseModel

data class LastBid(
    val count: String,
    val name: String
)
