package com.dorleza.repository.model.responseModel.pdp

/**
 * A product's enhanced brand content: a banner image with an optional title and subtitle. Without
 * an image nothing is shown.
 */
data class EBCData(
    val image: String? = null,
    val title: String? = null,
    val subtitle: String? = null
)
