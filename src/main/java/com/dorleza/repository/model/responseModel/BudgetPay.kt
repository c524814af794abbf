/*
 * Immutable value pairing a Long count, a String price and a Boolean status.
 */
package com.dorleza.repository.model.responseModel

data class BudgetPay(
    val count: Long,
    val price: String,
    val status: Boolean)
