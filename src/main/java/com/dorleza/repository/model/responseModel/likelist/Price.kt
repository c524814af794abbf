/*
 * Price details as Gson decodes them, nesting LastBid and Sale; type is declared Any, so its
 * runtime class follows the JSON value.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("current") val current: String,
    @SerializedName("lastBid") val lastBid: LastBid,
    @SerializedName("original") val original: String,
    @SerializedName("sale") val sale: Sale,
    @SerializedName("type") val type: Any
)
