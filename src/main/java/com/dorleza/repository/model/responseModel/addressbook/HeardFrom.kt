/*
 * Text and value string pair read from each entry of the heard-from list.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

data class HeardFrom(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: String
)
