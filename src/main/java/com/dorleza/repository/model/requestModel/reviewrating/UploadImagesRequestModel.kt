/*
 * Wraps a non-null list of image strings; an empty list is allowed.
 */
package com.dorleza.repository.model.requestModel.reviewrating

data class UploadImagesRequestModel(
    val images: List<String>
)
