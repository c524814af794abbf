/*
 * Budget-pay details for one frequency, with its price kept as text.
 */
package com.dorleza.repository.model.responseModel

data class SubscriptionFrequencyBudgetPay(
        val count: Int?,
        val price: String?,
        val status:Boolean?
){

}
