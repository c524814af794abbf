package com.dorleza.ui.activity

import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

/**
 * @param customerId identifies the user in the Microsoft Clarity dashboard
 */
internal fun MainActivity.startMicrosoftClarity(activity: MainActivity, customerId: String) {

    val projectId = "YOUR_CLARITY_PROJECT_ID"
    val config = ClarityConfig(projectId)

    Clarity.initialize(activity.applicationContext, config)

    // This passes for any non-empty id, even whitespace-only, because a non-blank id is never
    // empty.
    if (customerId.isNotEmpty() or customerId.isNotBlank()) {
        //Set your userId to identify the user
        Clarity.setCustomUserId(customerId)
    }
}
