/*
 * Carries bid information, which Gson reads from the capitalised "BidInfo" key, plus a nullable
 * error for the case where the response has none.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class ActiveBidsResponseModel (@SerializedName(value = "BidInfo") val bidInfo : BidInfo , val error : Error?)
