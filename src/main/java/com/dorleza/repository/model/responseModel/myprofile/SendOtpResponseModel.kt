package com.dorleza.repository.model.responseModel.myprofile

import com.dorleza.repository.model.Error.Error

data class SendOtpResponseModel(
    val error: Error?,
    val SendOtp: SendOtpStatus?
)
