/*
 * Carries a card authentication request, with fixed defaults for currency, merchant URL, channel,
 * challenge preference and message category.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class AuthenticationRequest(
    val amount: Int,
    val currency: String = "GBP",
    val merchantRefNum: String,
    val merchantUrl: String = "https://www.merchant.example",
    val card: Card,
    val deviceFingerprintingId: String,
    val deviceChannel: String = "SDK",
    val requestorChallengePreference: String = "NO_PREFERENCE",
    val messageCategory: String = "PAYMENT",
    val authenticationPurpose: String,
    val maxAuthorizationsForInstalmentPayment: Int?,
    val billingCycle: BillingCycle?,
    val profile: PaymentProfile?
)
