/*
 * Gson model holding only the boolean status field of a response.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

data class AddDeleteLikeListResponseModel(
    @SerializedName("status")
    val status: Boolean
)
