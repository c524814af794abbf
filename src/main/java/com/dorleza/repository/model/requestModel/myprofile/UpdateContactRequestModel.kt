/*
 * Name fields for a contact update; title is private, so only code inside the class can read it.
 */
package com.dorleza.repository.model.requestModel.myprofile

data class UpdateContactRequestModel(
    private var title: String?,
    val firstname: String?,
    val lastname: String?,
)
