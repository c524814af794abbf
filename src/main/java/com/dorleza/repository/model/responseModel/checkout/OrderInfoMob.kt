/*
 * Wraps a single order ID, with the Gson annotation fixing its JSON key to orderID.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderInfoMob(
    @SerializedName("orderID")
    val orderID: String
) : Serializable
