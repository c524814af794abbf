/*
 * Response to a rating update, which carries an optional result string.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class UpdateYotpoRatingResponse(
    val result: String? = null
)
