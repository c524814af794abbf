/*
 * Picks the next step for audio permission from how many times it was already requested.
 */
package com.dorleza.ui.activity

internal suspend fun MainActivity.redirectOrAskAudioPermission(count: Int, activity: MainActivity, context: MainActivity) {
    // Example: a count of 2 or 3 opens the settings page, while 0 or 1 asks again.
    if (count >= 2) {
        activity.redirectToAppSettingsPage(
            context
        )
    } else {
        activity.askForAudioPermission()
    }
}
