/*
 * Holds one shipping method from a checkout response, which Gson reads from the JSON keys named in
 * each @SerializedName. Each method carries its price, description, promotions and a set of
 * boolean eligibility flags.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

data class ApplicableShippingMethod(
    @SerializedName("c_isQuickBuyEligible") val cIsQuickBuyEligible: Boolean,
    @SerializedName("c_isTJCPlusDefaultDeliveryMethod")
    val cIsTJCPlusDefaultDeliveryMethod: Boolean,
    @SerializedName("c_isTJCPlusDeliveryMethod")
    val cIsTJCPlusDeliveryMethod: Boolean,
    @SerializedName("c_nonPreOrder") val cNonPreOrder: Boolean,
    @SerializedName("c_tjcplusClubbedMethod") val cTjcplusClubbedMethod: Boolean,
    @SerializedName("c_tjcplusExclusiveMethod")
    val cTjcplusExclusiveMethod: Boolean,
    @SerializedName("c_warrantyEligibleShippingMethod")
    val cWarrantyEligibleShippingMethod: Boolean,
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Double,
    @SerializedName("shipping_promotions") val shippingPromotions: List<ShippingPromotion>,
    @SerializedName("_type") val type: String,
    var isShow: Boolean = false
)
