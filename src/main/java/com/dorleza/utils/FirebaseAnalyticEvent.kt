package com.dorleza.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs one Analytics event with its parameters. */
fun FirebaseAnalytics.FirebaseAnalyticEvent(eventName: String, params: Bundle) {
    logEvent(eventName, params)
}
