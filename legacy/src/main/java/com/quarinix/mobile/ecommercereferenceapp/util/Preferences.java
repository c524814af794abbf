package com.quarinix.mobile.ecommercereferenceapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file: headers, cookies, the signed-in user's data and the timers. It is
 * opened once with initPreferences (the Application and the base activity do so) and is then read and
 * written from anywhere.
 */
public class Preferences {

    private static final String PREFERENCES_NAME = "Preferences";

    private static SharedPreferences preferences;

    public static void initPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static SharedPreferences.Editor getPreferenceEditor() {
        return preferences.edit();
    }
}
