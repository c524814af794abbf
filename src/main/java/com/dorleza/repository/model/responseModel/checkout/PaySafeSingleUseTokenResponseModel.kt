/*
 * Holds a single-use payment token result with its id, token string, card details and an optional
 * error.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.dorleza.repository.model.Error.Error

data class PaySafeSingleUseTokenResponseModel(
    val id: String,
    val paymentToken: String,
    val card: SingleUseTokenCardResponse,
    val error: Error? = null
)
