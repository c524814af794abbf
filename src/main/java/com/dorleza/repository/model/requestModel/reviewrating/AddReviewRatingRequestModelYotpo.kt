/*
 * Holds one Yotpo review submission: product details, reviewer name and email, review text, and a
 * score kept as a String.
 */
package com.dorleza.repository.model.requestModel.reviewrating

data class AddReviewRatingRequestModelYotpo(
    val appkey: String,
    val sku: String,
    val product_title: String,
    val product_url: String,
    val product_image_url: String,
    val display_name: String,
    val email: String,
    val review_content: String,
    val review_title: String,
    val review_score: String
)
