/*
 * Holds the result of a card verification call: the transaction fields, the billing details and
 * profile types taken from the request models, and an error.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.dorleza.repository.model.Error.Error
import com.dorleza.repository.model.requestModel.checkout.BillingDetails
import com.dorleza.repository.model.requestModel.checkout.Profile

/**
 * The success fields and the error sit side by side, and every property is a non-null type with no
 * default, so each value must be supplied when the object is built.
 */
data class PaySafeCardVerificationResponseModel(
    val authCode: String,
    val avsResponse: String,
    val billingDetails: BillingDetails,
    val card: Card,
    val currencyCode: String,
    val customerIp: String,
    val cvvVerification: String,
    val description: String,
    val id: String,
    val links: List<Link>,
    val merchantRefNum: String,
    val profile: Profile,
    val status: String,
    val txnTime: String,
    val error: Error
)
