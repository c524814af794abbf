/*
 * Holds a product's original and current price, both kept as nullable strings.
 */
package com.dorleza.repository.model.responseModel.pdp

data class PdpJewellaryBoxPrice(
    val originalPrice: String?,

    val currentPrice: String?,
)
