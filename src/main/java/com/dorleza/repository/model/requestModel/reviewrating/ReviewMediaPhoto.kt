/*
 * Pairs a caption with one photo's image data stored as a String.
 */
package com.dorleza.repository.model.requestModel.reviewrating

data class ReviewMediaPhoto (
    val caption: String,
    val b64data: String
    )
