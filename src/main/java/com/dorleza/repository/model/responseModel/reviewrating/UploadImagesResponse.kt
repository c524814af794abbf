/*
 * Response to an image upload, listing review image strings, or null.
 */
package com.dorleza.repository.model.responseModel.reviewrating

data class UploadImagesResponse(
    val reviewImage: List<String>?
)
