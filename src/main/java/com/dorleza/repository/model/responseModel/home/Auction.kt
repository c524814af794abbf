/*
 * Immutable auction record with a count, status flags, an amount string, an end time and a time
 * zone.
 */
package com.dorleza.repository.model.responseModel.home

data class Auction(
    val count: Long,
    val name: String,
    val status: Boolean,
    val amount: String,
    val bidYou: Boolean,
    val pk: String,
    val endDate: Long,
    val timeZone: String,
)
