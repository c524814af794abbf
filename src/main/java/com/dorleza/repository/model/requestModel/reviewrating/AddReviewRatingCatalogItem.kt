/*
 * Identifies one reviewed catalog item by its required sku.
 */
package com.dorleza.repository.model.requestModel.reviewrating

data class AddReviewRatingCatalogItem(
    val sku: String
)
