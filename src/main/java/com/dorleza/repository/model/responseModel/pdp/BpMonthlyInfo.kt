/*
 * Holds one budget-pay monthly entry: an amount, a day label and a float progress value.
 */
package com.dorleza.repository.model.responseModel.pdp

data class BpMonthlyInfo(
    val amount: String,
    val bpDay: String,
    val bpProgress: Float
)
