/*
 * Holds a coupon code and its discount amount, both nullable strings.
 */
package com.dorleza.repository.model.responseModel.shoppingcart

data class AppliedCoupons(
    val couponCode: String?,
    val couponDiscountAmount: String?)
