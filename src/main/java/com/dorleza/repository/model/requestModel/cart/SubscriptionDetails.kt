/*
 * Holds an optional duration and discount string. Both default to null, so SubscriptionDetails()
 * with no arguments is valid.
 */
package com.dorleza.repository.model.requestModel.cart

data class SubscriptionDetails(
    val duration: Int? = null,
    val discount: String? = null,
)
