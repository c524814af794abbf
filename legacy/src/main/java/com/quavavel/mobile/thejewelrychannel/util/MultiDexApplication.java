package com.quavavel.mobile.thejewelrychannel.util;

import android.app.Application;
import android.provider.Settings;

import com.quarinix.mobile.ecommercereferenceapp.util.Preferences;

/**
 * The application: opens the shared preferences, keeps this device's id for the sign-in requests, and
 * tracks whether the main screen is in the foreground (MainActivity reports its resume and pause;
 * a deep link goes straight to it while it is visible).
 */
public class MultiDexApplication extends Application {

    private static boolean activityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        Preferences.initPreferences(this);
        Preferences.getPreferenceEditor().putString(Constants.DEVICE_ID_DATA,
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)).apply();
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }
}
