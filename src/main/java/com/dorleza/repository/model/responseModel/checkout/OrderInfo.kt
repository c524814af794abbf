/*
 * Holds the details of a checked-out order as one Serializable value object with no logic: totals,
 * credits, addresses, customer, payment instruments, products, shipments, coupons and an
 * OrderInstallments plan.
 */
package com.dorleza.repository.model.responseModel.checkout

import java.io.Serializable

/**
 * Only coupon_items may be null. shipping_total and bpOrderTotal are Strings while the other
 * totals are Doubles, so they need parsing before arithmetic. order_price_adjustments holds
 * untyped elements.
 */
data class OrderInfo(
    val applied_tjc_credit: Double,
    val billing_address: BillingAddress,
    val budgetPayCredit: Double,
    val coupon_items: List<CouponItem>?,
    val creation_date: String,
    val currency: String,
    val customer_info: CustomerInfo,
    val firstName: String,
    val isBudgetPayAvailable: Boolean,
    val lastName: String,
    val orderInstallments: OrderInstallments,
    val order_discount_total: Double,
    val order_price_adjustments: List<Any>,
    val order_total: Double,
    val payment_instruments: List<PaymentInstrument>,
    val product_items: List<ProductItem>,
    val product_sub_total: Double,
    val product_total: Double,
    val resource_id: String,
    val orderId: String,
    val shipments: List<Shipment>,
    val shipping_items: List<ShippingItem>,
    val shipping_total: String,
    val shipping_total_tax: Double,
    val storeCredit: Double,
    val tax_total: Double,
    val taxation: String,
    val bpOrderTotal: String
) : Serializable
