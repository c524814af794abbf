/*
 * Carries global configuration: a background color string, an app header and site-wide settings,
 * each nullable.
 */
package com.dorleza.repository.model.responseModel.home

data class GlobalConfigurationData(
    val app_bg_color: String? = null,
    val app_header: AppHeaderConfiguration? = null,
    val site_wide: SiteWiderConfiguration? = null
)
