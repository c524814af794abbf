/*
 * Describes one jewelry-box product, with its price pair and a mutable, nullable selection flag.
 */
package com.dorleza.repository.model.responseModel.pdp

data class PdpJewellaryBoxProduct(
    val name: String?,

    val sku: String?,

    val image: String?,

    val quantity: Int?,

    val prices: PdpJewellaryBoxPrice?,

    var selected: Boolean?,
)
