/*
 * Describes one promotion offered on a ShippingMethod, with its callout text and link.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It must stay Serializable, because ShippingMethod serializes its list of these.
 */
data class ShippingPromotion(
    @SerializedName("callout_msg")
    val calloutMsg: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("promotion_id")
    val promotionId: String,
    @SerializedName("promotion_name")
    val promotionName: String,
    @SerializedName("_type")
    val type: String
) : Serializable
