/*
 * Holds a page and an email value, both required and read-only.
 */
package com.dorleza.repository.model.requestModel.auth

data class ValidateEmailRequestModel(
    val page: String,
    val email: String
)
