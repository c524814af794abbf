/*
 * Reads the UI version string from Firebase Remote Config. The constructor applies default
 * settings, registers the XML defaults and starts fetchAndActivate, all asynchronously. Until a
 * fetched value is activated, fetchAppUiVersion returns the default value.
 */
package com.dorleza.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dorleza.R
import javax.inject.Singleton

@Singleton
class RemoteConfigManager(): IRemoteConfigApi {

    private val config: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        config.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().build()
        )

        config.setDefaultsAsync(R.xml.remote_config_defaults)
        config.fetchAndActivate().addOnCompleteListener { task ->
            task.isSuccessful
        }
    }

    override fun fetchAppUiVersion(): String {
        // Firebase returns an empty string when the key has neither a default nor a fetched value.
        return config.getString(ConfigParam.APP_UI_VERSION.key)
    }


    private enum class ConfigParam(val key: String) {
        APP_UI_VERSION("homeUiCurrentVersion")
    }

    private companion object {
        private const val CONFIG_CACHE_EXPIRATION_SECONDS = 300L
    }
}
