package com.dorleza.repository.model.requestModel.checkout

/**
 * All fields are var, so they can change after construction, and none may be null.
 */
data class AddPaymentRequestModel(
    var amount: Double,
    var payment_method_id: String,
    var encryptedAmount: String
)
