/*
 * Wraps a single optional LiveTVConfig, which is null when not supplied.
 */
package com.dorleza.repository.model.responseModel.home

data class LiveTVConfigurationResponse(
	val config: LiveTVConfig? = null
)
