/*
 * Holds one auction response, with Gson reading the JSON key MLAAuctionDetails into
 * mlaAuctionDetails. fetchSingleProductSubscription reduces the mutable subscriptionInfo list to
 * at most one entry.
 */
package com.dorleza.repository.model.responseModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Auction(
    val productInfo: ProductAuctionInfo?,
    @Expose
    @SerializedName("MLAAuctionDetails")
    val mlaAuctionDetails: List<MLAAuctionDetail>?,
    val suggestions: List<Any>,
    val review: Review,
    val bidHistory: List<Any>,
    var subscriptionInfo: ArrayList<SubscriptionInfo>?) {
    /**
     * Returns only index 0, or null when the list is null or empty; later entries are ignored.
     */
    fun fetchSingleProductSubscription(): SubscriptionInfo? {
        return if (subscriptionInfo != null) {
            if (subscriptionInfo!!.size > 0) {
                subscriptionInfo!![0]
            } else {
                null
            }
        } else {
            null
        }
    }
}
