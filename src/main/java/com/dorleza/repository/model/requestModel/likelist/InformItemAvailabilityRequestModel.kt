/*
 * Pairs an email with a SKU; both default to null when omitted.
 */
package com.dorleza.repository.model.requestModel.likelist

data class InformItemAvailabilityRequestModel(
    val email: String? = null,
    val sku: String? = null
)
