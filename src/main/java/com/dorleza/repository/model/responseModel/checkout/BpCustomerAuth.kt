/*
 * Mutable holder for an authentication status string, null until assigned.
 */
package com.dorleza.repository.model.responseModel.checkout

data class BpCustomerAuth(
    var authentication_status: String? = null
)
