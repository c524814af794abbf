/*
 * Holds nullable city, country, nickName, state, street and zip address fields.
 */
package com.dorleza.repository.model.requestModel.checkout

data class PaySafeAddressRequestModel(
    val city: String?,
    val country: String?,
    val nickName: String?,
    val state: String?,
    val street: String?,
    val zip: String?
)
