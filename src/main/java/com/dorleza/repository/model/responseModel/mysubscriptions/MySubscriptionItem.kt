/*
 * Describes one subscription order, with every value kept as a nullable String.
 */
package com.dorleza.repository.model.responseModel.mysubscriptions

/**
 * Every property defaults to null, so an item can be built with no arguments and filled in later.
 */
data class MySubscriptionItem(
    var Name: String? = null,
    var ProductId: String? = null,
    var Price: String? = null,
    var NextOrderDate: String? = null,
    var SubscriptionPlanTitle: String? = null,
    var SubscriptionId: String? = null,
    var SubscriptionState: String? = null,
    var Image: String? = null
)
