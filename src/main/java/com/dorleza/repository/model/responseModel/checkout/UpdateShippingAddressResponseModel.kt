/*
 * Gson-mapped response with a CheckoutInfo under key GetDeliveryOptions and a nullable error,
 * which has no SerializedName.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class UpdateShippingAddressResponseModel (
    @SerializedName("GetDeliveryOptions") val getDeliveryOptions: CheckoutInfo,
    val error: Error?
)
