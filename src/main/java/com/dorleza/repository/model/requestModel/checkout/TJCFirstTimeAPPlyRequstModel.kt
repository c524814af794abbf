/*
 * Carries an amount, its encrypted form and an update flag.
 */
package com.dorleza.repository.model.requestModel.checkout

data class TJCFirstTimeAPPlyRequstModel(
    val amount: Double,
    val update: Boolean,
    val encryptedAmount: String
)
