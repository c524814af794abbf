/*
 * Groups the optional Bundle and BMPL configuration entries, each absent by default.
 */
package com.dorleza.repository.model.responseModel.pdp

data class PdpConfiguration(
    val Bundle: PdpConfigurationItem? = null,
    val BMPL: PdpConfigurationItem? = null
)
