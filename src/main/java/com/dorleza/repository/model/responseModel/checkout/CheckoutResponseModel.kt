/*
 * Top-level checkout response: checkoutInfo comes from the "CheckoutInfo" key, and error matches
 * "error" by its field name.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class CheckoutResponseModel(
    @SerializedName("CheckoutInfo")
    val checkoutInfo: CheckoutInfo,
    val error: Error
)
