/*
 * Holds one size option: label, link, SKU, stock quantity and flags.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class Size(
    val label: String,
    val link: String,
    val sku: String,
    val qty: Long,
    val productAvailability: Boolean,
    val auctionCode: String,
    val selected: Boolean
)
