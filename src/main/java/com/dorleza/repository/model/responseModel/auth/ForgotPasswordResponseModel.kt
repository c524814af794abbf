/*
 * Pairs forgot-password details with an error; Gson reads the details from the JSON key
 * ForgotPasswordInformation.
 */
package com.dorleza.repository.model.responseModel.auth

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

class ForgotPasswordResponseModel(
    @SerializedName("ForgotPasswordInformation")
    val forgotPasswordInformation: ForgotPasswordInformation?,
    val error: Error)
