package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A basket's shipping line: its id and the price adjustments on it (e.g. the "TJC Credit" one).
 * Serializable as the checkout models holding it are.
 */
data class ShippingItem(
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("price_adjustments")
    val priceAdjustments: List<ShippingPriceAdjustment>
) : Serializable
