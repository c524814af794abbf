/*
 * Holds one country entry read by Gson, each property bound to the JSON key of the same name; only
 * label is nullable.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("addressCheckEnabled")
    val addressCheckEnabled: Boolean,
    @SerializedName("code")
    val code: String,
    @SerializedName("label")
    val label: String?,
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: String
)
