/*
 * Stand-in for the IBM Mobile Customer Engagement (MCE) SDK, which no registry here serves: its logger, writing to Android's log.
 */
package com.ibm.mce.sdk.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
