/*
 * Describes the card behind a single-use token, without Serializable or Gson name mappings.
 */
package com.dorleza.repository.model.responseModel.checkout

data class SingleUseTokenCardResponse(
    val cardBin: String,
    val lastDigits: String,
    val holderName: String,
    val cardType: String,
    val cardExpiry: CardExpiry
)
