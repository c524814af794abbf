/*
 * Holds a single server time value as a Long.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class GetServerTimeResponse(
    val serverTime: Long
)
