/*
 * Holds the reply to a set-password call, which Gson fills from the success, hasSetPassword and
 * userId JSON keys.
 */
package com.dorleza.repository.model.responseModel.passwordSet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key stays null, and the flags arrive as strings.
 */
data class SetPasswordResponseModel(
    @Expose @SerializedName("success") val success: String? = null,
    @Expose @SerializedName("hasSetPassword") val hasSetPassword: String? = null,
    @Expose @SerializedName("userId") val userId: String? = null,

    )
