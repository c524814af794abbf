package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

/**
 * A product of an order in the order history list; only its image is shown there.
 */
data class OrderDetailsModel (
	@SerializedName("image") var image : String? = null
)
