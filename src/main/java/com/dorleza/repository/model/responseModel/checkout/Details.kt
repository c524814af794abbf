/*
 * Gson model holding only a shipmentId string, and Flash carries it as its details.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Details(
    @SerializedName("shipmentId")
    val shipmentId: String
):Serializable
