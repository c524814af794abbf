/*
 * Carries the card type from JSON key "type"; Serializable for Java serialization.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CardData(

    @SerializedName("type")
    val type: String,
) : Serializable
