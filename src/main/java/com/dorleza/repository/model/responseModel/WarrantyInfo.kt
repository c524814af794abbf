/*
 * Holds warranty selection, quantities, duration and prices; unit price is a Double, total price a
 * String.
 */
package com.dorleza.repository.model.responseModel

data class WarrantyInfo(
    val isWarrantySelected: Boolean,
    val linkedWarrantyProduct: String,
    val warrantyQty: Long,
    val availableWarrantyQuantity: Long,
    val warrantyDuration: Long,
    val warrantyUnitPrice: Double,
    val warrantyTotalPrice: String
)
