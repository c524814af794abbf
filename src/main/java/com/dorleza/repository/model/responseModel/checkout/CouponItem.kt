/*
 * Gson model of a coupon applied at checkout, with each property mapped to the JSON key in its
 * annotation.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so an instance can be written and read back through Java serialization.
 */
data class CouponItem(
    @SerializedName("code")
    val code: String,
    @SerializedName("coupon_item_id")
    val couponItemId: String,
    @SerializedName("status_code")
    val statusCode: String,
    @SerializedName("_type")
    val type: String,
    @SerializedName("valid")
    val valid: Boolean
):Serializable
