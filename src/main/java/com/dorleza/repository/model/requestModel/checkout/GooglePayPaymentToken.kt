/*
 * Google Pay token parts, all mutable and defaulting to null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class GooglePayPaymentToken(
    var signature: String? = null,
    var protocolVersion: String? = null,
    var signedMessage: String? = null
)
