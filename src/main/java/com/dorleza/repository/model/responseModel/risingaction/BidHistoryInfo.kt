/*
 * Holds one page of bid history entries with total, start, count and status.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class BidHistoryInfo(
    val bidHistory: List<BidHistory>,
    val total: Int,
    val start: Int,
    val count: Int,
    val status: String
)
