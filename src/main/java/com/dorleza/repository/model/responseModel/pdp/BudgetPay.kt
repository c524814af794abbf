/*
 * Summarizes a budget-pay option as a count, a price string and a status flag.
 */
package com.dorleza.repository.model.responseModel.pdp

data class BudgetPay(
    val count: Long,
    val price: String,
    val status: Boolean
)
