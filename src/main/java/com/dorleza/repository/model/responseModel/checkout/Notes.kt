/*
 * Maps the JSON link and _type keys, and implements Serializable so instances can use Java
 * serialization.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Notes(
    @SerializedName("link")
    val link: String,
    @SerializedName("_type")
    val type: String
) :Serializable
