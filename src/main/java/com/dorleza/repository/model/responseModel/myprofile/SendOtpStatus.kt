/*
 * Carries the nullable status flag nested under SendOtp in that response.
 */
package com.dorleza.repository.model.responseModel.myprofile

data class SendOtpStatus(
    val status: Boolean?
)
