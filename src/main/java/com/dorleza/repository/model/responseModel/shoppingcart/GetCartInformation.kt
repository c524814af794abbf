/*
 * Immutable data holder that bundles the checkout URL, order ID, customer, products, vouchers and
 * order summary.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

import com.dorleza.repository.model.responseModel.pdp.TJCPlusProductItem

/**
 * Only tjcPlusProducts has a default (null), so callers may omit it; suggestions holds elements of
 * any type.
 */
data class GetCartInformation(
    val checkoutURL: String,
    val orderID: String,
    val customerInfo: CustomerInfo,
    val products: List<Product>,
    val budgetPay: BudgetPay,
    val voucher: List<Voucher>,
    val orderSummary: OrderSummary,
    val tjcPlusProducts: ArrayList<TJCPlusProductItem>?=null,
    val suggestions:List<Any>
)
