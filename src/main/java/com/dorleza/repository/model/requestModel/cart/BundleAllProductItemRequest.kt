/*
 * Immutable pair of a product set ID and an all-bundling-products string.
 */
package com.dorleza.repository.model.requestModel.cart

data class BundleAllProductItemRequest(
    val productSetID: String,
    val allBundlingProducts: String
)
