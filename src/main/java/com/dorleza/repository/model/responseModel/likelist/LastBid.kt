/*
 * Gson model of a bid; count is a string here, not Int.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

data class LastBid(
    @SerializedName("count")
    val count: String,
    @SerializedName("name")
    val name: String
)
