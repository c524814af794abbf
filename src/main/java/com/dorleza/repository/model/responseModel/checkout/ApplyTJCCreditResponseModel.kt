/*
 * Pairs the checkout info parsed from the "CreditInfo" key with an error object.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName
import com.dorleza.repository.model.Error.Error

data class ApplyTJCCreditResponseModel(
    @SerializedName("CreditInfo")
    val creditInfo: CheckoutInfo,
    val error: Error
)
