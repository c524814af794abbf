/*
 * Holds five nullable reply fields, including a code, a message and an image upload token. Only
 * response_type can be reassigned after construction.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class ProductReviewCreateResponseYotpo(
        val code: Int?,
        val message: String?,
        var response_type: String?,
        val image_upload_token: String?,
        val creation_request_id: String?
)
