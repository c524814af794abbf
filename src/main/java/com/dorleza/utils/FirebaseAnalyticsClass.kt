/*
 * Logs analytics events through the firebaseAnalytics instance inherited from BaseFragment, with
 * each parameter value stored in a Bundle under its key.
 */
package com.dorleza.utils

import android.os.Bundle
import com.dorleza.baseutils.BaseFragment

object FirebaseAnalyticsClass : BaseFragment() {

    fun passKeyAnalytics(param: String, event: String, value: String) {
        val bundle = Bundle()
        bundle.putString(param, value)
        // When firebaseAnalytics is null, the event is dropped without any error.
        firebaseAnalytics?.logEvent(event, bundle)
    }

    /**
     * Like the one-parameter version, but also adds a Long value under param2.
     */
    fun passKeyAnalytics(
        param1: String,
        param2: String,
        event: String,
        value1: String,
        value2: Long
    ) {
        val bundle = Bundle()
        bundle.putString(param1, value1)
        bundle.putLong(param2, value2)
        firebaseAnalytics?.logEvent(event, bundle)
    }
}
