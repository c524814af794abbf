/*
 * Holds a nullable list of coupon entries, each pairing a promotion message with a code.
 */
package com.dorleza.repository.model.responseModel.pdp

data class CouponCodeResponseModel(var coupons: List<CouponCodeData>? = null)
