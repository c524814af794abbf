/*
 * Models the checkout's payment-method response as one object that Gson fills from JSON. It
 * carries billing and customer details, and lists of coupons, products, shipments and shipping
 * items. It also holds the payment instruments and the money totals as Double values in the given
 * currency.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

/**
 * None of the totals is computed here: productSubTotal, productTotal, shippingTotal,
 * shippingTotalTax, taxTotal and orderTotal are each read as given from their own JSON key.
 * isBudgetPayAvailable is the only key written in camel case.
 */
data class PaymentMethodInfo(
    @SerializedName("billing_address")
    val billingAddress: BillingAddress,
    @SerializedName("coupon_items")
    val couponItems: List<CouponItem>,
    @SerializedName("creation_date")
    val creationDate: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("customer_info")
    val customerInfo: CustomerInfo,
    @SerializedName("isBudgetPayAvailable")
    val isBudgetPayAvailable: Boolean,
    @SerializedName("order_total")
    val orderTotal: Double,
    @SerializedName("payment_instruments")
    val paymentInstruments: List<PaymentInstrument>,
    @SerializedName("product_items")
    val productItems: List<ProductItem>,
    @SerializedName("product_sub_total")
    val productSubTotal: Double,
    @SerializedName("product_total")
    val productTotal: Double,
    @SerializedName("resource_id")
    val resourceId: String,
    @SerializedName("shipments")
    val shipments: List<Shipment>,
    @SerializedName("shipping_items")
    val shippingItems: List<ShippingItem>,
    @SerializedName("shipping_total")
    val shippingTotal: Double,
    @SerializedName("shipping_total_tax")
    val shippingTotalTax: Double,
    @SerializedName("tax_total")
    val taxTotal: Double,
    @SerializedName("taxation")
    val taxation: String
)
