/*
 * Holds the reply to a PIN change, which Gson maps from the JSON keys changePinInformation and
 * error.
 */
package com.dorleza.repository.model.responseModel.myprofile

import com.dorleza.repository.model.Error.Error
import com.google.gson.annotations.SerializedName

/**
 * Both properties are declared non-null and carry no defaults.
 */
data class UpdatePinResponseModel (

    @SerializedName("changePinInformation"   ) val changePinInformation   : ChangePinInformation,
    @SerializedName("error"                  ) val error                  : Error

        )
