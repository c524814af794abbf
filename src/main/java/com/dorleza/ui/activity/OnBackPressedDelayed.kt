package com.dorleza.ui.activity

/**
 * Back handling acts on the activity parameter, not the receiver.
 */
internal suspend fun MainActivity.onBackPressedDelayed(activity: MainActivity) {
    // Runs the superclass back handling of MainActivity
    activity.handleBackPress()
}
