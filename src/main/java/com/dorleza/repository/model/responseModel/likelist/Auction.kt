/*
 * Gson model of one auction entry; every field maps to the JSON key named beside it.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

data class Auction(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("bidYou")
    val bidYou: Boolean,
    @SerializedName("count")
    val count: Int,
    @SerializedName("endDate")
    val endDate: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("pk")
    val pk: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("timeZone")
    val timeZone: String
)
