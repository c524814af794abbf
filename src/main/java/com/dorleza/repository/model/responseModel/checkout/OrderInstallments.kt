/*
 * Holds an installment plan: an initial payment, a count of further installments, and a monthly
 * amount.
 */
package com.dorleza.repository.model.responseModel.checkout

import java.io.Serializable

data class OrderInstallments(
    val initialPayment: Double,
    val furtherInstallments: Int,
    val monthlyPayment: Double
):Serializable
