package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

/**
 * Whether an order can still be cancelled or returned.
 */
data class CancelDetail(
    @SerializedName("isCancellable") val isCancellable: Boolean?
)
