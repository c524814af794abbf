/*
 * Stand-in for the Evergage (Salesforce Interaction Studio) Android SDK, which no registry here serves.
 * A plain analytics stand-in: it keeps the user id and attributes in memory, gives each activity a
 * Screen whose events are written to the log, and sends nothing anywhere. Only the members the app calls.
 */
package com.evergage.android;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class Evergage {
    static final String TAG = "Evergage";

    private static Evergage instance;

    private final String anonymousId = UUID.randomUUID().toString();
    private final Map<String, String> userAttributes = new HashMap<>();
    private final Map<Activity, Screen> screens = new WeakHashMap<>();
    private String userId;

    private Evergage() {
    }

    public static synchronized Evergage getInstance() {
        if (instance == null) {
            instance = new Evergage();
        }
        return instance;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
        Log.d(TAG, "userId " + userId);
    }

    /** A random id for this install's anonymous visitor. */
    public String getAnonymousId() {
        return anonymousId;
    }

    public synchronized void setUserAttribute(String name, String value) {
        userAttributes.put(name, value);
        Log.d(TAG, "attribute " + name + "=" + value);
    }

    /** The screen that tracks events for the activity (one per activity). */
    public synchronized Screen getScreenForActivity(Activity activity) {
        Screen screen = screens.get(activity);
        if (screen == null) {
            screen = new Screen(activity.getClass().getSimpleName());
            screens.put(activity, screen);
        }
        return screen;
    }
}
