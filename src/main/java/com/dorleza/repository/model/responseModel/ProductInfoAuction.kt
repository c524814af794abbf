/*
 * Holds auction details: a count, amount text, status and bidYou flags, end date and time zone.
 */
package com.dorleza.repository.model.responseModel

data class ProductInfoAuction(
    val count: Long,
    val name: String,
    val status: Boolean,
    val amount: String,
    val bidYou: Boolean,
    val pk: String,
    val endDate: Long,
    val timeZone: String
)
