/*
 * Immutable pair of a product set ID and a selected-products string, both required.
 */
package com.dorleza.repository.model.requestModel.cart

data class BundleProductItemRequest(
    val productSetID: String,
    val selectedProducts: String
)
