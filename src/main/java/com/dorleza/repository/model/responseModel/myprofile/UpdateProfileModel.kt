/*
 * Carries the status, name and email from a profile edit, each nullable.
 */
package com.dorleza.repository.model.responseModel.myprofile

data class UpdateProfileModel(
    val status : String?,
    val name   : String?,
    val email  : String?
)
