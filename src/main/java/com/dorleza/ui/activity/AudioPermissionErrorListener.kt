/*
 * Implements the tryon PermissionErrorListener callbacks for the audio permission request; each
 * outcome only writes a debug log line under the NotificationPermission tag and changes no state.
 */
package com.dorleza.ui.activity

import com.dorleza.utils.LogDebugUtils
import com.garviro.tryon.PermissionErrorListener

internal class AudioPermissionErrorListener : PermissionErrorListener {
    override fun isAlreadyGranted() {
        LogDebugUtils.logDebug("NotificationPermission", "isAlreadyGranted")
    }

    override fun BeforeMarshmallow() {
        LogDebugUtils.logDebug("NotificationPermission", "BeforeMarshmallow")
    }

  override   fun onError(errorMessage: String) {
        // An empty message is not logged; any other message is logged after the fixed "getting
        // error" prefix.
        if (errorMessage != "" && errorMessage.length != 0) {
            LogDebugUtils.logDebug("NotificationPermission", "getting error $errorMessage")
        }
    }
}
