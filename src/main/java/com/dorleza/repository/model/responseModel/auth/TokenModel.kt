package com.dorleza.repository.model.responseModel.auth

/**
 * Both fields are nullable, so callers must handle either one being absent.
 */
data class TokenModel(
    val RefreshTokenInformation: RefreshTokenInformation?,
    val error: error?
)
