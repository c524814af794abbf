package com.dorleza.repository.model.responseModel.myprofile

import com.google.gson.annotations.SerializedName

/**
 * Gson model that reads only the boolean status field from the response JSON.
 */
data class ChangeEmailInformation(

    @SerializedName("status")
    val status: Boolean
)
