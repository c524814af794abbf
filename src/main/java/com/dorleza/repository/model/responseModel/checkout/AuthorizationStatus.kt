/*
 * Holds an authorization result as its type, code, message and integer status.
 */
package com.dorleza.repository.model.responseModel.checkout

import java.io.Serializable

data class AuthorizationStatus(
    val _type: String,
    val code: String,
    val message: String,
    val status: Int
): Serializable
