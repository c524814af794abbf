/*
 * Carries a token and a new password, both nullable and defaulting to null.
 */
package com.dorleza.repository.model.requestModel.passwordSet

data class SetPasswordRequestModel(
    private var Token: String? = null,
    private val Password: String? = null
)
