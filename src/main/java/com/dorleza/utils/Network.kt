package com.dorleza.utils

import android.content.Context

/**
 * Connectivity check for screens and views: online means an active Wi-Fi or cellular network
 * (the rule in Constants.isNetworkAvailable). No context counts as offline.
 */
object Network {
    fun isNetworkAvailable(context: Context?): Boolean =
        context != null && Constants.instance?.isNetworkAvailable(context) == true
}
