package com.dorleza.ui.activity

import kotlin.jvm.internal.Ref

internal suspend fun MainActivity.redirectOrAskAudioPermission(count: Ref.IntRef, activity: MainActivity, context: MainActivity) {
    // From the second attempt on, app settings open instead of another prompt.
    if (count.element >= 2) {
        activity.redirectToAppSettingsPage(
            context
        )
    } else {
        activity.askForAudioPermission()
    }
}
