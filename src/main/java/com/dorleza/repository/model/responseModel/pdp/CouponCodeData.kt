/*
 * Pairs a promotion message with its coupon code; both are nullable and default to null.
 */
package com.dorleza.repository.model.responseModel.pdp

data class CouponCodeData(var promotionMessage: String? = null, var couponCode: String? = null)
