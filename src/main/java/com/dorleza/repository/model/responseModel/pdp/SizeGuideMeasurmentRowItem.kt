/*
 * Holds one size-guide measurement with a label, inch and centimetre text values, and font type;
 * every field may be null.
 */
package com.dorleza.repository.model.responseModel.pdp

data class SizeGuideMeasurmentRowItem(
    var label: String?,
    var ll_weight: Float? = null,
    var metric_inches: String?,
    var metric_cm: String?,
    var font_type: String?,
)
