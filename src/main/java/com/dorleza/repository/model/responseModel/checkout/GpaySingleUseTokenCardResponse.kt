/*
 * Card details returned for a Gpay single-use token; every field is nullable and starts null.
 */
package com.dorleza.repository.model.responseModel.checkout

data class GpaySingleUseTokenCardResponse(
    val status: String? = null,
    val cardBin: String? = null,
    val lastDigits: String? = null,
    val cardType: String? = null,
    val cardCategory: String? = null
)
