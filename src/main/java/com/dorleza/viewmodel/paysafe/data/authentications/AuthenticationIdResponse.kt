package com.dorleza.viewmodel.paysafe.data.authentications

import com.google.gson.annotations.SerializedName

// ---------- Response models ----------
data class AuthenticationIdResponse(
    val status: String,
    val threeDResult: String,
    val threeDEnrollment: String,
    val threeDSecureVersion: String,
    val directoryServerTransactionId: String,
    val eci: String,
    val cavv: String,
    @SerializedName("card") val cardData: CardData
)
