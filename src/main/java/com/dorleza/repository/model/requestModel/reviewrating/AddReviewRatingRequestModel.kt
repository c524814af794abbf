/*
 * Review submission with title, text, a string rating, reviewed catalog items, the user and
 * optional media.
 */
package com.dorleza.repository.model.requestModel.reviewrating

data class AddReviewRatingRequestModel(
    val title: String,
    val text: String,
    val rating: String,
    val catalogItems: List<AddReviewRatingCatalogItem>,
    val user: AddReviewRatingUser,
    val media: ReviewMedia?
)
