/*
 * Wraps an OTP send result: a nullable Error plus a status object read from the SendOtp key.
 */
package com.dorleza.repository.model.responseModel.myprofile

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class SendOtpResponseModel(
    val error: Error?,
    @SerializedName("SendOtp") val sendOtp: SendOtpStatus?
)
