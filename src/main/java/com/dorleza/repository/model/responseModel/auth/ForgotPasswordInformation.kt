/*
 * Holds the nullable status flag of a forgot-password reply.
 */
package com.dorleza.repository.model.responseModel.auth

data class ForgotPasswordInformation(
    val status: Boolean?
)
