package com.dorleza.repository.model.responseModel.pdp

/**
 * Only value is required; the other fields default to null.
 */
data class Sale(
    val startSale: Any? = null,
    val endSale: Any? = null,
    val preSaleValue: Any? = null,
    val value: String,
    val saving: Any? = null,
    val savedPercentage: String? = null
)
