package com.dorleza.repository.model.responseModel.risingaction

import com.dorleza.repository.model.Error.Error

/**
 * Property name BidInfo is capitalised to match its JSON key, having no SerializedName.
 */
data class BidCountInformationModel(val BidInfo: BidInfoData, val error:Error?)
