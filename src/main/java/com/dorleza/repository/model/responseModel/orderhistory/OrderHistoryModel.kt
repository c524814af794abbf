/*
 * Holds one order in the order history as deserialized by Gson, with each product given as an
 * OrderDetailsModel. Most fields default to null, but isRating, displayRating, ratingToBeDisplayed
 * and products have no default, so Kotlin callers must pass them.
 */
package com.dorleza.repository.model.responseModel.orderhistory

import com.google.gson.annotations.SerializedName

data class OrderHistoryModel (

	@SerializedName("date") var date : String? = null,
	@SerializedName("trackNumber") var trackNumber : String? = null,
	@SerializedName("items") var items : String? = null,
	@SerializedName("totalPrice") var totalPrice : String? = null,
	@SerializedName("isRating") var isRating : Boolean?,
	@SerializedName("displayRating") var	displayRating : Boolean?,
	@SerializedName("ratingToBeDisplayed") var	ratingToBeDisplayed : Float?,
	@SerializedName("status") var status : String? = null,
	@SerializedName("detailId") var detailId : String? = null,
	@SerializedName("products") var products : List<OrderDetailsModel>,
)
