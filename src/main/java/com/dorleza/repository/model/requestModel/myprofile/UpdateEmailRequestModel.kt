/*
 * Nullable, mutable fields for changing the account email, with password and code.
 */
package com.dorleza.repository.model.requestModel.myprofile

data class UpdateEmailRequestModel(
    var email: String?,
    var password: String?,
    var currentEmail: String?,
    var otp: String?,
)
