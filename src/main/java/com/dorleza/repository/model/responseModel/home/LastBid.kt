/*
 * Pairs a bid count with a name, both kept as strings.
 */
package com.dorleza.repository.model.responseModel.home

data class LastBid (
    val count: String,
    val name: String
)
