/*
 * Holds a request type code, an error payload and an optional request name.
 */
package com.dorleza.repository.data.remote.retrofit

data class ErrorHandler(
    val ReqType: Int,
    val error: Any,
    val requestType: String? = null
)
