package com.garviro.earringpoc3frame.utils;

import android.content.Context;

/**
 * Flags of the earring try-on kept between visits (such as whether the tutorial has been shown).
 */
public class SharedPrefUtil {
    private final static String PREFS_NAME = "EarringPref";

    public static void saveToSharedPref(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getFromSharedPref(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
