/*
 * Holds a sale's start, end and value; Any? fields accept any JSON shape.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class Sale(
    val startSale: String,
    val endSale: String,
    val preSaleValue: Any? = null,
    val value: String,
    val saving: Any? = null,
    val savedPercentage: Any? = null
)
