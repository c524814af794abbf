/*
 * Holds the optional heading and cta text for one PDP configuration entry.
 */
package com.dorleza.repository.model.responseModel.pdp

data class PdpConfigurationItem(
    val heading: String? = null,
    val cta: String? = null,
)
