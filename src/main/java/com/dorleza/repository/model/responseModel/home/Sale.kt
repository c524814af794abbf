/*
 * Sale pricing details where only value is required; the other fields default to null.
 */
package com.dorleza.repository.model.responseModel.home

data class Sale (
    val startSale: Any? = null,
    val endSale: Any? = null,
    val preSaleValue: String? = null,
    val value: String,
    val saving: String? = null,
    val savedPercentage: String? = null
)
