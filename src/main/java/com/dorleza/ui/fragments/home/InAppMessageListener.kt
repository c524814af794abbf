/*
 * Receives in-app message events from the Salesforce Marketing Cloud SDK and only writes them to
 * the debug log, while allowing every message to be shown.
 */
package com.dorleza.ui.fragments.home

import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.notification.MultiDexApplication

class InAppMessageListener : InAppMessageManager.EventListener {
    override fun shouldShowMessage(message: InAppMessage): Boolean {
        // The blocked message id appears only in the log and is not compared with the incoming
        // message, so the result is true in every case.
        LogDebugUtils.logDebug("InAppMessage", "shouldShowMessage " + MultiDexApplication.blockedInAppMessageId)
        return true
    }

    override fun didShowMessage(message: InAppMessage) {
        // message was shown
        LogDebugUtils.logDebug("InAppMessage", "didShowMessage")
    }

    override fun didCloseMessage(message: InAppMessage) {
        LogDebugUtils.logDebug("InAppMessage", "didCloseMessage")
    }
}
