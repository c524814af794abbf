/*
 * Bundles two adjustment identifiers, a shipping identifier and two amounts; every field defaults
 * to null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class TjcApplyCreditRequestModelNew(

	val shipping_priceAdjustmentsId: String? = null,

	val priceAdjustmentsId: String? = null,

	val orderAmount: Double? = null,

	val shippingId: String? = null,

	val shippingAmount: Double? = null
)
