package com.dorleza.repository.model.Error

import java.io.Serializable

/**
 * Inside this package, Error refers to this class, not kotlin.Error.
 * The backend's and Paysafe's error object: isPaymentFailure marks a declined payment at order
 * placement; fieldErrors, additionalDetails and details carry Paysafe's per-field errors and
 * details.
 * Serializable as PlaceOrderAPIResponse, which holds it, goes through navigation arguments.
 */
data class Error(
    val code: String?,
    val message: String?,
    val htmlMessageString: String?,
    val isPaymentFailure: Boolean,
    val fieldErrors: List<FieldError>?,
    val additionalDetails: List<String>?,
    val details: List<String>?
) : Serializable {
    data class FieldError(val field: String?, val error: String?) : Serializable
}
