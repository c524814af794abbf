/*
 * Holds one size-guide row: an optional list of measurement items and an optional list type
 * string.
 */
package com.dorleza.repository.model.responseModel.pdp

data class SizeGuideMeasurmentRow(
    var list: List<SizeGuideMeasurmentRowItem>?,
    var listType: String?,
)
