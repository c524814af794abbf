package com.dorleza.repository.model.responseModel.risingaction

import com.dorleza.repository.model.Error.Error
import com.google.gson.annotations.SerializedName

/**
 * The JSON key of bidInfo is capitalised, "BidInfo".
 */
data class BidCountInformationModel(@SerializedName("BidInfo") val bidInfo: BidInfoData, val error:Error?)
