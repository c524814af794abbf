/*
 * One price adjustment parsed by Gson, with each snake_case JSON key bound to a camelCase property
 * through @SerializedName, and marked Serializable for Java serialization.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key _type maps to type; price is a Double, so a JSON number such as 5 or 5.0 is read as
 * 5.0, while custom and manual expect JSON booleans.
 */
data class PriceAdjustment(
        @SerializedName(value = "applied_discount")
        val appliedDiscount: AppliedDiscount,
        @SerializedName(value = "coupon_code")
        val couponCode: String,
        @SerializedName(value = "creation_date")
        val creationDate: String,
        @SerializedName(value = "custom")
        val custom: Boolean,
        @SerializedName(value = "item_text")
        val itemText: String,
        @SerializedName(value = "last_modified")
        val lastModified: String,
        @SerializedName(value = "manual")
        val manual: Boolean,
        @SerializedName(value = "price")
        val price: Double,
        @SerializedName(value = "price_adjustment_id")
        val priceAdjustmentId: String,
        @SerializedName(value = "promotion_id")
        val promotionId: String,
        @SerializedName(value = "promotion_link")
        val promotionLink: String,
        @SerializedName(value = "_type")
        val type: String) : Serializable
