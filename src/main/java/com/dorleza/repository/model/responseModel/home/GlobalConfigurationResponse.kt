/*
 * Wraps one optional GlobalConfigurationData, which is null when not supplied.
 */
package com.dorleza.repository.model.responseModel.home

data class GlobalConfigurationResponse (
    val globalConfiguration: GlobalConfigurationData? = null
)
