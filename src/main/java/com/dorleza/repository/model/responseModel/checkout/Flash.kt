/*
 * Gson model of a flash entry holding a message, its path, two type strings and shipment details.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON keys _type and type are separate, so they map to separate properties with the same
 * names.
 */
data class Flash(
    @SerializedName("details")
    val details: Details,
    @SerializedName("message")
    val message: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("_type")
    val _type: String,
    @SerializedName("type")
    val type: String
):Serializable
