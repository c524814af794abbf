/*
 * Describes one color variant of a product; orderable and selected are mutable, with selected
 * defaulting to false.
 */
package com.dorleza.repository.model.responseModel.pdp

data class ProductColorVariation(
    val product_id: String?,
    val name: String?,
    val image_url: String?,
    var orderable: Boolean?,
    var selected: Boolean? = false,
    val price: Float? = null
)
