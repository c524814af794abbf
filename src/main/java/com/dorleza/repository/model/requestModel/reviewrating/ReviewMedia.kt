package com.dorleza.repository.model.requestModel.reviewrating

/**
 * Data class for a Review Media Images.
 */

data class ReviewMedia(
    val photo: List<ReviewMediaPhoto>?
)
