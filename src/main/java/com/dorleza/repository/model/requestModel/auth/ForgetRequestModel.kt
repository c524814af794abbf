/*
 * Wraps a single required, non-null email value; the property cannot be reassigned.
 */
package com.dorleza.repository.model.requestModel.auth

data class ForgetRequestModel(
        val email: String

)
