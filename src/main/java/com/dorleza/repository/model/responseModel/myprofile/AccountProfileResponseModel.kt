package com.dorleza.repository.model.responseModel.myprofile

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

/**
 * Gson maps the getProfileInformation key to the profile object, and error may be null.
 */
data class AccountProfileResponseModel(

    @SerializedName("getProfileInformation")
    val getProfileInformation: GetProfileInformation,
    val error: Error?,
)
