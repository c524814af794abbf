/*
 * Bundles an authorize call; each instance gets a fresh twelveDigitRandomAlphanumeric()
 * merchantRefNum unless given one.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class AuthorizeRequest(
    val card: AuthorizeCard,
    val merchantRefNum: String = twelveDigitRandomAlphanumeric(),
    val amount: Double,
    val billingDetails: BillingAddress
)
