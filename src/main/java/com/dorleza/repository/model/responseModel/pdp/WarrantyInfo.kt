/*
 * Holds a product's warranty selection, the linked warranty product, its quantities and duration,
 * and unit and total prices, all non-null.
 */
package com.dorleza.repository.model.responseModel.pdp

data class WarrantyInfo(
    val isWarrantySelected: Boolean, val linkedWarrantyProduct: String,
    val warrantyQty: Int,
    val availableWarrantyQuantity: Int,
    val warrantyDuration: Int,
    val warrantyUnitPrice: Double,
    val warrantyTotalPrice: Double,
)
