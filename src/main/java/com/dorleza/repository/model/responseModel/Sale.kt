/*
 * Sale pricing where only value is a required string; the other fields are untyped and nullable.
 */
package com.dorleza.repository.model.responseModel

data class Sale(
    val startSale: Any? = null,
    val endSale: Any? = null,
    val preSaleValue: Any? = null,
    val value: String,
    val saving: Any? = null,
    val savedPercentage: Any? = null
)
