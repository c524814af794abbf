/*
 * Groups optional contact, address and password fields for a code-sending request; every field is
 * nullable and mutable.
 */
package com.dorleza.repository.model.requestModel.myprofile

data class SendOtpRequestModel(
    var currentEmail : String?,
    var sendOtp : Boolean?,
    var mobile : String?,
    var email : String?,
    var address : Boolean?,
    var addressType : String?,
    var password : String?,
    var isResendingCode : Boolean?,
    var verificationType: String?
)
