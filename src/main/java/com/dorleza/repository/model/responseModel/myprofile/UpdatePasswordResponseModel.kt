/*
 * Models the password-update reply as three private nullable strings that Gson fills by key, plus
 * a nullable Error.
 */
package com.dorleza.repository.model.responseModel.myprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

/**
 * Code outside the class cannot read the private properties. Only error is public.
 */
data class UpdatePasswordResponseModel(
    @Expose
    @SerializedName("success")
    private var success : String?,
    @Expose
    @SerializedName("hasSetPassword")
    private val hasSetPassword : String?,
    @Expose
    @SerializedName("userId")
    private val userId : String?,
    val error: Error?
)
