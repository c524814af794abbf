/*
 * Holds a card expiry as separate integer month and year.
 */
package com.dorleza.viewmodel.paysafe.data.authentications

data class CardExpiry(
    val month: Int,
    val year: Int
)
