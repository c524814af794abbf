/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), which no registry here serves. A plain
 * analytics stand-in: it records the configuration and the custom user id and writes them to the log;
 * nothing is recorded or sent. Only the members the app calls.
 */
package com.microsoft.clarity;

import android.content.Context;
import android.util.Log;

public final class Clarity {
    private static ClarityConfig config;
    private static String customUserId;

    private Clarity() {
    }

    public static synchronized boolean initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        Log.d("Clarity", "initialized for project " + clarityConfig.getProjectId());
        return true;
    }

    /** Tags the session with the user id; false before initialize. */
    public static synchronized boolean setCustomUserId(String userId) {
        if (config == null || userId == null || userId.isEmpty()) {
            return false;
        }
        customUserId = userId;
        Log.d("Clarity", "custom user id " + userId);
        return true;
    }
}
