/*
 * Gson model with a count, a price kept as text, and two separately keyed boolean flags.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

data class BudgetPay(
    @SerializedName("count")
    val count: Int,
    @SerializedName("price")
    val price: String,
    @SerializedName("stat us")
    val statUs: Boolean,
    @SerializedName("status")
    val status: Boolean
)
