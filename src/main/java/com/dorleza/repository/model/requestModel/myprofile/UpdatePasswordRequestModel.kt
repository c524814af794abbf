/*
 * Pairs a token with a password; only Token can be reassigned after construction.
 */
package com.dorleza.repository.model.requestModel.myprofile

data class UpdatePasswordRequestModel(
    var Token: String?,
    val Password: String?,
    )
