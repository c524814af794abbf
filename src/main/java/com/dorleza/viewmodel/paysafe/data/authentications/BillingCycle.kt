/*
 * Billing cycle whose endDate defaults to getDate() per construction, frequency 1.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class BillingCycle(
    val endDate: String = getDate(),
    val frequency: Int = 1
)
