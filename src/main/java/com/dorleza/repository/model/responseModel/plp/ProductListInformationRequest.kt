/*
 * Wraps the product-list payload with a response type and an optional error; only
 * productListInformation carries Gson's @Expose.
 */
package com.dorleza.repository.model.responseModel.plp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.responseModel.auth.error

data class ProductListInformationRequest(

    var responseType: String?,

    @SerializedName("productListInformation")
    @Expose
    var productListInformation: ProductListInformation,

    val error: error?
)
