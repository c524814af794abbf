/*
 * Holds a refreshed auth token and its nullable status flag.
 */
package com.dorleza.repository.model.responseModel.auth

data class RefreshTokenInformation(
    val status: Boolean?,
    val authtoken: String
)
