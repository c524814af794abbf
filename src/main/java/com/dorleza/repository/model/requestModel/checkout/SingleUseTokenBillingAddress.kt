/*
 * Holds a billing address as six non-null strings, including a second street line.
 */
package com.dorleza.repository.model.requestModel.checkout

data class SingleUseTokenBillingAddress(
    val street: String,
    val street2: String,
    val city: String,
    val country: String,
    val state: String,
    val zip: String
)
