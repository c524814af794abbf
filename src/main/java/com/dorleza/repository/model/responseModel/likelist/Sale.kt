/*
 * Sale details nested in Price, decoded by Gson; the amounts are strings, and endSale and
 * startSale are Any, so their runtime type follows the JSON value.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName

data class Sale(
    @SerializedName("endSale") val endSale: Any,
    @SerializedName("preSaleValue") val preSaleValue: String,
    @SerializedName("savedPercentage") val savedPercentage: String,
    @SerializedName("saving") val saving: String,
    @SerializedName("startSale") val startSale: Any,
    @SerializedName("value") val value: String
)
