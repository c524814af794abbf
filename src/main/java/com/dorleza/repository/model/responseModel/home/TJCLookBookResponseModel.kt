/*
 * Wraps the lookbook list; the list and each of its entries may be null.
 */
package com.dorleza.repository.model.responseModel.home

import com.google.gson.annotations.SerializedName

data class TJCLookBookResponseModel(
    @SerializedName("lookbook")
    val lookbook: List<Lookbook?>?
)
