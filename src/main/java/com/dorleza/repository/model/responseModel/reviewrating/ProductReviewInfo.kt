/*
 * Holds flattened review statistics for one product; every field is nullable and defaults to null.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class ProductReviewInfo(
    val reviewCount: Int? = null,
    val ratingCount: Int? = null,
    val averageRating: Double? = null,
    val oneStartCount: Int? = null,
    val twoStartCount: Int? = null,
    val threeStartCount: Int? = null,
    val fourStartCount: Int? = null,
    val fiveStartCount: Int? = null,
)
