/*
 * Holds one saved card from PaySafe, mapped by property name since no field has @SerializedName.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.dorleza.repository.model.Error.Error

/**
 * error is the only nullable field.
 */
data class PaySafeCardResponseModel(
    val billingAddressId: String,
    val cardBin: String,
    val cardCategory: String,
    val cardExpiry: CardExpiry,
    val cardType: String,
    val defaultCardIndicator: Boolean,
    val holderName: String,
    val id: String,
    val lastDigits: String,
    val paymentToken: String,
    val status: String,
    val error: Error?
)
