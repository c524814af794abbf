/*
 * Carries a payment amount and method; Gson writes methodId as payment_method_id and checkLen as
 * encryptedAmount.
 */
package com.dorleza.repository.model.requestModel.checkout

import com.google.gson.annotations.SerializedName

data class AddPaymentRequestModel(
    var amount: Double,
    @SerializedName("payment_method_id") var methodId: String,
    @SerializedName("encryptedAmount") var checkLen: String
)
