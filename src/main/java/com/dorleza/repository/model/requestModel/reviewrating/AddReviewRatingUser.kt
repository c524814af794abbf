package com.dorleza.repository.model.requestModel.reviewrating

/**
 * The reviewer as a review is signed: first name, last name (may be empty) and email.
 */
data class AddReviewRatingUser(
    val firstName: String,
    val lastName: String,
    val email: String
)
