package com.dorleza.repository.model.requestModel.reviewrating

/**
 * Request Model class for the Yotpo Image Process API.
 */
data class YotPoImageProcessRequestModel(
    val image_upload_token: String,
    val utoken: String,
    val image_urls: List<String>
)
