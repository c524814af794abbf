/*
 * Holds the delivery options object that Gson reads from the GetDeliveryOptions key.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

data class GetShippingAddressResponseModel(
    @SerializedName("GetDeliveryOptions")
    val  getDeliveryOptions : GetDeliveryOptions
)
