/*
 * Pairs the product list, read by Gson from the JSON key RAProductListNew, with an optional error.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class RAProductListResponseModel(
   @SerializedName("RAProductListNew")
val raProductListNew: RAProductListNew,
    val error: Error?
)
