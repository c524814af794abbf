/*
 * Gson maps the success flag and the list of Bids records from the keys named in each annotation.
 */
package com.example.example

import com.google.gson.annotations.SerializedName

data class UpdateBidresponses(
    @SerializedName("bids")
    var bids: List<Bids>,
    @SerializedName("success")
    var success: Boolean
)
