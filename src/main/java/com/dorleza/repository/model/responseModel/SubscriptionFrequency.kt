/*
 * Holds one subscription frequency option for the app to pick from. The title field is read from
 * the JSON key Title, and all other fields use their own names.
 */
package com.dorleza.repository.model.responseModel

import com.google.gson.annotations.SerializedName

data class SubscriptionFrequency(
    @SerializedName("Title") var title: String? = null,
    val value: Int? = null,
    val discount: Int? = null,
    var selected: Int?= null,
    var recommend: Int?= null,
    val isFullPrice: Int?= null,
    var selectedItemLocal:Int?=null,
    val budgetPay:SubscriptionFrequencyBudgetPay? =null,
    val price:SubscriptionFrequencyPrice? =null
){

}
