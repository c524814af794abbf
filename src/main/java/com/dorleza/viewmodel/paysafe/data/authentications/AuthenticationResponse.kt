/*
 * Holds a 3-D Secure authentication result that Gson fills from JSON; the "card" key maps to
 * cardData, and the nullable fields accept missing values.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

import com.google.gson.annotations.SerializedName

data class AuthenticationResponse(
    val id: String,
    val sdkChallengePayload: String?,
    val status: String?,
    val threeDResult: String?,
    val threeDEnrollment: String?,
    val threeDSecureVersion: String,
    val directoryServerTransactionId: String,
    val eci: String,
    val cavv: String,
    @SerializedName("card")
    val cardData: CardData
)
