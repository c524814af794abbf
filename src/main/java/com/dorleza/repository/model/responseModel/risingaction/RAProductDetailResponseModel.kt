/*
 * Top-level wrapper; Gson reads the JSON key "RAProductDetail" into the lower-camel-case property.
 */
package com.dorleza.repository.model.responseModel.risingaction

import com.google.gson.annotations.SerializedName

data class RAProductDetailResponseModel(
    @SerializedName("RAProductDetail")
    val raProductDetail: RAProductDetail
)
