package com.dorleza.utils

/**
 * Implemented by RemoteConfigManager, so callers read the UI version without Firebase types.
 */
interface IRemoteConfigApi {
    /**
     * Fetches the app UI version
     * @return The version name of the UI Version
     */
    fun fetchAppUiVersion(): String
}
