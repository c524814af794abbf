/*
 * Holds a postal address as six non-null string fields.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class Address(
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val country: String,
    val postCode: String
)
