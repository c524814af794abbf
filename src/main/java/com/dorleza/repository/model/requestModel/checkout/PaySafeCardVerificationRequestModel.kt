/*
 * Groups billing, card, profile and customer IP for one request; only merchantRefNum and
 * authentication are reassignable, and authentication defaults to null.
 */
package com.dorleza.repository.model.requestModel.checkout

data class PaySafeCardVerificationRequestModel(
        val billingDetails: BillingDetails,
        val card: Card,
        val customerIp: String,
        val description: String,
        var merchantRefNum: String,
        val profile: Profile,
        var authentication: AuthenticationData? = null
)
