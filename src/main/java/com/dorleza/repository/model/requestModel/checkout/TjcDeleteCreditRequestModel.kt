/*
 * Holds two adjustment identifiers, both nullable and defaulting to null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class TjcDeleteCreditRequestModel(

	val shipping_priceAdjustmentsId: String? = null,

	val priceAdjustmentsId: String? = null
)
