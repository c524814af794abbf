/*
 * Groups watch list entries, a remaining-time refinement and a success string.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class BidInfo(
    val watchList: List<WatchList>,
    val raRemainingTimeRefinement: RaRemainingTimeRefinement,
    val success: String
)
