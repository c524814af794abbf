/*
 * Gson model of a status flag plus an Error; a missing key still leaves error null.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class LikeListPostResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("error")
    val error: Error
)
