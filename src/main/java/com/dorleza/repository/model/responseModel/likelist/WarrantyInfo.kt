/*
 * Warranty selection, quantity, duration and price values, each nullable so any may be absent.
 */
package com.dorleza.repository.model.responseModel.likelist

class WarrantyInfo(
    val isWarrantySelected: Boolean?,
    val linkedWarrantyProduct: String?,
    val warrantyQty: Int?,
    val availableWarrantyQuantity: Int?,
    val warrantyDuration: Int?,
    val warrantyUnitPrice: Double?,
    val warrantyTotalPrice: Double?
)
