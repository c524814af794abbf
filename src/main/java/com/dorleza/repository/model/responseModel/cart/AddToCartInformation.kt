/*
 * Outcome flag of an add-to-cart call, with an optional free-shipping string.
 */
package com.dorleza.repository.model.responseModel.cart

data class AddToCartInformation(
    val status: Boolean?,
    val freeShippingPnpForTjcPlus: String? = null
)
