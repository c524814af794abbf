/*
 * Holds optional warranty details, and every field defaults to null when omitted.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class WarrantyInfo(
    val isWarrantySelected: Boolean? = null,
    val linkedWarrantyProduct: String? = null,
    val warrantyQty: Long? = null,
    val warrantyDuration: Long? = null,
    val warrantyUnitPrice: Double? = null,
    val priceAfterDiscount: String? = null,
    val warrantyTotalPrice: String? = null,
    val warrantyItemId: String? = null
)
