/*
 * Holds a parsed product detail reply: the detail object, read from the "productDetailInformation"
 * key, plus an optional error.
 */
package com.dorleza.repository.model.responseModel.pdp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class ProductDetailInformationResponse(
    @Expose
    @SerializedName("productDetailInformation")
    var productDetailInformation: ProductDetailInformation,
    val error: Error?
)
