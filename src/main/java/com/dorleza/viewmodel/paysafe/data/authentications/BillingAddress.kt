/*
 * Holds billing details; every field has a fixed default, so BillingAddress() always yields the
 * same address.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class BillingAddress(
    val city: String = "New York",
    val country: String = "US",
    val state: String = "AL",
    val street: String = "My street 1",
    val street2: String = "My street 2",
    val zip: String = "M5H 2N2"
)
