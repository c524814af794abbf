/*
 * Wraps one non-null string holding remaining-time refinement values.
 */
package com.dorleza.repository.model.responseModel.risingaction

data class RaRemainingTimeRefinement(
val remainingTimeRefinementValues: String
)
