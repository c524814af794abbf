package com.dorleza.repository.model.responseModel.shoppingcart

/**
 * Budget pay related data is going to store in this class.
 * **/
data class BudgetPay(
    val count: Long,
    val price: String,
    val status: Boolean
)
