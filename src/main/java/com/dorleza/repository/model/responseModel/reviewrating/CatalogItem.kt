/*
 * Holds one item's average rating, rating breakdown and counts, all of which may be null.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class CatalogItem(
    val averageRating: Double?,
    val ratingBreakdown: RatingBreakdown?,
    val ratingCount: Int?,
    val reviewCount: Int?
)
