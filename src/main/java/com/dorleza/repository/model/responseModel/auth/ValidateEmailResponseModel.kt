/*
 * Reports whether an email passed validation, with an error when it fails.
 */
package com.dorleza.repository.model.responseModel.auth

import com.dorleza.repository.model.Error.Error

data class ValidateEmailResponseModel(
    val status: Boolean?,
    val error: Error?
)
