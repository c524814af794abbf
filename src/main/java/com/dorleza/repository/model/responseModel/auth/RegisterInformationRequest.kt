/*
 * Pairs registration details with an ErrorData value, both non-null.
 */
package com.dorleza.repository.model.responseModel.auth

data class RegisterInformationRequest(val registerInformation: RegisterInformation,val error: ErrorData)
