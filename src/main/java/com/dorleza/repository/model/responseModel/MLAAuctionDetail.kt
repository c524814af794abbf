/*
 * Holds one auction item as read by Gson, each annotated field bound to its JSON key by
 * @SerializedName; current price stays a string and variation values may be null.
 */
package com.dorleza.repository.model.responseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MLAAuctionDetail(

    @Expose
    @SerializedName("AuctionCode")
    val auctionCode: String,

    @Expose
    @SerializedName("MLASubGroupCode")
    val mlaSubGroupCode: String,

    @Expose
    @SerializedName("CurrentPrice")
    val currentPrice: String,

    @Expose
    @SerializedName("ItemDescription")
    val itemDescription: String,

    @Expose
    @SerializedName("product_id")
    val productID: String,

    @Expose
    @SerializedName("orderable")
    val orderable: Boolean,

    val qty: Long,


    @Expose
    @SerializedName("variation_values")
    val variationValues: VariationValues?
)
