/*
 * Card expiry as an integer month and year, nested inside CardData.
 */
package com.dorleza.repository.model.requestModel.checkout

data class CardExpiry(
    val month: Int,
    val year: Int
)
