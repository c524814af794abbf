/*
 * Carries a product's auction state: bid count, status, amount, end time and time zone.
 */
package com.dorleza.repository.model.responseModel.pdp

data class Auction(
    val count: Long,

    val name: String,

    val status: Boolean,

    val amount: String,

    val bidYou: Boolean,

    val pk: String,

    val endDate: Long,

    val timeZone: String
)
