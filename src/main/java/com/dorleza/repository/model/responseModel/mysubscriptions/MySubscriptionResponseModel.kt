/*
 * Pairs a nullable list of subscription orders with a nullable error.
 */
package com.dorleza.repository.model.responseModel.mysubscriptions

/**
 * The list is a var, so it can be replaced after parsing.
 */
data class MySubscriptionResponseModel(
    var subscriptionOrders: List<MySubscriptionItem>?,
    val error: com.dorleza.repository.model.Error.Error?)
