/*
 * Same text and value string shape as HeardFrom, read from each tvChannelList entry.
 */
package com.dorleza.repository.model.responseModel.addressbook

import com.google.gson.annotations.SerializedName

data class TvChannel(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: String
)
