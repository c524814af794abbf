/*
 * Records one adjustment that a promotion makes to the shipping price, mapped from JSON by Gson.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * promotionId and appliedDiscount are nullable, so callers must handle adjustments that have
 * neither.
 */
data class ShippingPriceAdjustment(
    @SerializedName("price_adjustment_id")
    val priceAdjustmentId: String,
    @SerializedName("promotion_id")
    val promotionId: String?,
    @SerializedName("applied_discount")
    val appliedDiscount: ShippingAppliedDiscount?
) : Serializable
