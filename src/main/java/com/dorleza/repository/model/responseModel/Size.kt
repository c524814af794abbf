/*
 * One size option with label, SKU, quantity, availability, auction code and price; every field but
 * selected may be null.
 */
package com.dorleza.repository.model.responseModel

data class Size(
    val label: String?,
    val link: String?,
    val sku: String?,
    val qty: Long?,
    val productAvailability: Boolean?,
    val auctionCode: String?,
    val price: String?,
    val selected: Boolean
)
