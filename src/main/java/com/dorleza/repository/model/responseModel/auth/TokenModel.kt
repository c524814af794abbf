/*
 * Holds a parsed auth response: refresh-token details read from the "RefreshTokenInformation" key,
 * or an error, both nullable.
 */
package com.dorleza.repository.model.responseModel.auth

import com.google.gson.annotations.SerializedName

data class TokenModel(
    @SerializedName("RefreshTokenInformation")
    val refreshTokenInformation: RefreshTokenInformation?,
    val error: error?
)
