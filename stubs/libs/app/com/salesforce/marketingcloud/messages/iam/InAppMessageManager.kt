/*
 * Stand-in for the Salesforce Marketing Cloud in-app message manager (see sfmcsdk.SFMCSdk). No message
 * ever arrives from a server here; showMessage asks the listener about the message with that id and
 * reports it shown when the listener agrees.
 */
package com.salesforce.marketingcloud.messages.iam

import android.util.Log

class InAppMessageManager internal constructor() {
    private var listener: EventListener? = null

    fun setInAppMessageListener(listener: EventListener?) {
        this.listener = listener
    }

    fun showMessage(messageId: String) {
        val message = InAppMessage(messageId)
        val l = listener
        if (l == null || l.shouldShowMessage(message)) {
            Log.d("InAppMessageManager", "showing in-app message $messageId")
            l?.didShowMessage(message)
        }
    }

    interface EventListener {
        fun shouldShowMessage(message: InAppMessage): Boolean
        fun didShowMessage(message: InAppMessage)
        fun didCloseMessage(message: InAppMessage)
    }
}
