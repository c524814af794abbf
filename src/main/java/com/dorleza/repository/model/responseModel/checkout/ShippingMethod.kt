/*
 * Holds one shipping option from a checkout response, with its flags, price and promotions. Gson
 * maps the snake-case JSON keys onto its properties. It is Serializable so the whole option,
 * including its list of ShippingPromotion, can be passed on as one object.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * description has no SerializedName, so Gson matches it only by a key spelled exactly description.
 * Price is kept as a String rather than a number.
 */
data class ShippingMethod(
    @SerializedName("c_isQuickBuyEligible")
    val cIsQuickBuyEligible: Boolean,
    @SerializedName("c_isTJCPlusDefaultDeliveryMethod")
    val cIsTJCPlusDefaultDeliveryMethod: Boolean,
    @SerializedName("c_isTJCPlusDeliveryMethod")
    val cIsTJCPlusDeliveryMethod: Boolean,
    @SerializedName("c_nonPreOrder")
    val cNonPreOrder: Boolean,
    @SerializedName("c_tjcplusClubbedMethod")
    val cTjcplusClubbedMethod: Boolean,
    @SerializedName("c_tjcplusExclusiveMethod")
    val cTjcplusExclusiveMethod: Boolean,
    @SerializedName("c_warrantyEligibleShippingMethod")
    val cWarrantyEligibleShippingMethod: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("shipping_promotions")
    val shippingPromotions: List<ShippingPromotion>,
    @SerializedName("_type")
    val type: String,
    val description: String
) : Serializable
