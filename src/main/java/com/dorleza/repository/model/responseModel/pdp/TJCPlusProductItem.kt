/*
 * Holds a product option whose id, duration and price are all nullable, with the price kept as
 * text.
 */
package com.dorleza.repository.model.responseModel.pdp

data class TJCPlusProductItem(
    val id: Long?,
    val duration: String?,
    val price: String?,
)
