/*
 * Holds heading styling for a home section; heading, headingType and textColor are var, so they
 * can be changed after construction.
 */
package com.dorleza.repository.model.responseModel.home

data class TitleHeader(
    var heading: String? = null,
    var headingType: String? = null,
    val imageHeightAndroid: String? = null,
    val imageHeightAndroidTablet: String? = null,
    val textSizeAndroid: String? = null,
    var textColor: String? = null,
    val column: String? = null
)
