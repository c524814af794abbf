/*
 * Holds an authentication result; only cavv and directoryServerTransactionId may be null.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class AuthenticationData(
    val eci: String,
    val cavv: String?,
    val threeDResult: String,
    val threeDSecureVersion: String,
    val directoryServerTransactionId: String?
)
