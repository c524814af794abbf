/*
 * Holds the id, title, text and text length of a created review. Any of them may be null.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class ProductReviewCreateResponse(
    val id: Int?,
    val text: String?,
    val textLength: Int?,
    val title: String?
)
