/*
 * Pairs nullable email-change details with a nullable Error from one response.
 */
package com.dorleza.repository.model.responseModel.myprofile

import com.dorleza.repository.model.Error.Error

data class UpdateEmailResponseModel(
    val changeEmailInformation: ChangeEmailInformation?,
    val error: Error?
)
