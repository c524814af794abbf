/*
 * Holds a Gson-decoded page of a like list: its products, list ids and paging counters. error has
 * no SerializedName, so Gson maps it by its field name.
 */
package com.dorleza.repository.model.responseModel.likelist

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class LikeListResponseModel(
    @SerializedName("plid") val plid: String,
    @SerializedName("productListId") val productListId: String,
    @SerializedName("products") val products: ArrayList<Product>,
    val error: Error?,
    @SerializedName("totalLikelist") val totalLikelist: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("currentPage") val currentPage: Int
)
