/*
 * Immutable pair of a count and a name, both kept as strings.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class LastBid(
    val count: String,
    val name: String
)
