/*
 * Immutable record pairing a count and a price string with a status flag.
 */
package com.dorleza.repository.model.responseModel.home

data class BudgetPay(
    val count: Long,
    val price: String,
    val status: Boolean
)
