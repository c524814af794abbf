/*
 * Holds one how-to-measure entry: title, subtitle and image, each optional.
 */
package com.dorleza.repository.model.responseModel.pdp

data class SizeGuideHowToMeasureItem(
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
)
