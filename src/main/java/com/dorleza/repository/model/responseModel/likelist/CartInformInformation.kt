/*
 * Gson model pairing a status flag with a message.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartInformInformation(
    @SerializedName("status")
    @Expose
    val status: Boolean,
    @SerializedName("message")
    @Expose
    val message: String
)
