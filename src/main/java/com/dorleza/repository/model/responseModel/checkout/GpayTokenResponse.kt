/*
 * Gpay token signature parts as mutable vars, so they can be assigned after construction; each
 * starts null.
 */
package com.dorleza.repository.model.responseModel.checkout

data class GpayTokenResponse (var signature: String? = null,
                              var protocolVersion: String? = null,
                              var signedMessage: String? = null )
