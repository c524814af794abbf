/*
 * Describes one size-guide category: its measurement rows, subtitle and optional display flags.
 */
package com.dorleza.repository.model.responseModel.pdp

data class SizeGuideMeasurmentListItem(
    var list: List<SizeGuideMeasurmentRow>?,
    var category: String?,
    var subtitle: String?,
    var viewWidthWeightType: String? = null,
    var isDefaultCategoryIdentified: Boolean? = null
)
