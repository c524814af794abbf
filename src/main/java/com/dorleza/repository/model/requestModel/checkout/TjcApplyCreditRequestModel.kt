/*
 * Carries an amount, its encrypted form, an update flag and a price adjustments ID.
 */
package com.dorleza.repository.model.requestModel.checkout

data class TjcApplyCreditRequestModel(
    val amount: Double,
    val priceAdjustmentsId: String,
    val update: Boolean,
    val encryptedAmount: String
)
