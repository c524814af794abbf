/*
 * Gson model of delivery options, holding the applicable shipping methods and the id of the
 * default one.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

data class GetDeliveryOptions(
    @SerializedName("applicable_shipping_methods")
    val applicableShippingMethods: List<ApplicableShippingMethod>,
    @SerializedName("default_shipping_method_id")
    val defaultShippingMethodId: String
)
