/*
 * Wraps bid history info, read from the JSON key "BidInfo", with an error field that may be null.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class BidHistoyResponseModel(
    @SerializedName("BidInfo")
    val bidInfo: BidHistoryInfo,
    val error: Error?
)
