/*
 * Holds one order price adjustment parsed from JSON, each field bound by @SerializedName to its
 * snake_case key and type to the "_type" key; it implements Serializable for Java object
 * serialization.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson does not enforce Kotlin non-null types, so a key missing from the JSON can still leave a
 * field null.
 */
data class OrderPriceAdjustment(
    @SerializedName("applied_discount")
    val appliedDiscount: AppliedDiscount,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("creation_date")
    val creationDate: String,
    @SerializedName("custom")
    val custom: Boolean,
    @SerializedName("item_text")
    val itemText: String,
    @SerializedName("last_modified")
    val lastModified: String,
    @SerializedName("manual")
    val manual: Boolean,
    @SerializedName("price")
    val price: Double,
    @SerializedName("price_adjustment_id")
    val priceAdjustmentId: String,
    @SerializedName("promotion_id")
    val promotionId: String,
    @SerializedName("_type")
    val type: String
) : Serializable
