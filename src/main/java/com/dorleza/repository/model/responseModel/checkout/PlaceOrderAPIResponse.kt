/*
 * Gson reads a place-order reply into this model: the JSON key OrderInfo fills orderInfo, and the
 * key error fills error.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.dorleza.repository.model.Error.Error
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlaceOrderAPIResponse(
        @SerializedName("OrderInfo") val orderInfo: OrderInfo,
        val error: Error) : Serializable
