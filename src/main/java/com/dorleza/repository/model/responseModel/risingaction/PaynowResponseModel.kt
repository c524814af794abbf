/*
 * Wraps bid info, mapped from the JSON key "BidInfo", with a nullable error.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class PaynowResponseModel(
    @SerializedName("BidInfo")
    val bidInfo: PaynowBidInfo,
    val error: Error?
)
