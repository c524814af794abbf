/*
 * Implements PermissionErrorListener for the notification permission request; each callback only
 * writes a debug log line under the NotificationPermission tag and changes no state.
 */
package com.dorleza.ui.activity

import com.dorleza.utils.LogDebugUtils
import com.garviro.tryon.PermissionErrorListener

internal class NotificationPermissionErrorListener : PermissionErrorListener {
    override fun isAlreadyGranted() {
        LogDebugUtils.logDebug("NotificationPermission", "isAlreadyGranted")
    }

    override fun BeforeMarshmallow() {
        LogDebugUtils.logDebug("NotificationPermission", "BeforeMarshmallow")
    }

    override fun onError(errorMessage: String) {
        // Empty error messages are skipped, so only messages with text reach the log.
        if (errorMessage != "" && errorMessage.length != 0) {
            LogDebugUtils.logDebug("NotificationPermission", "getting error $errorMessage")
        }
    }
}
