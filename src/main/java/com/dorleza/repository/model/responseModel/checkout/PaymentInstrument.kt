/*
 * Describes one payment instrument attached to a checkout. Gson fills each property from the JSON
 * key named in its annotation, so property names may differ from the keys. Serializable lets an
 * instance be written out and read back whole by Java serialization.
 */
package com.dorleza.repository.model.responseModel.checkout

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key "_type" fills the property type, while authorization_status keeps the snake-case
 * name of its key.
 */
data class PaymentInstrument(@SerializedName("amount")
                             val amount: Double,
                             @SerializedName("authorization_status")
                             val authorization_status: AuthorizationStatus,
                             @SerializedName("payment_instrument_id")
                             val paymentInstrumentId: String,
                             @SerializedName("payment_method_id")
                             val paymentMethodId: String,
                             @SerializedName("_type")
                             val type: String) : Serializable
