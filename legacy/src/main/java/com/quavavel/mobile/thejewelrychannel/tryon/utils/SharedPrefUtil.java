/*
 * Stores and reads boolean flags in one private preferences file, named by a fixed constant.
 */
package com.quavavel.mobile.thejewelrychannel.tryon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {
    private final static String MY_PREFS_NAME = "MyPref";

    public static void saveToSharedPref(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the flag is stored by the time the method returns.
        editor.commit();
    }

    public static boolean getFromSharedPref(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // A key that was never saved reads as false.
        boolean restoredText = prefs.getBoolean(key, false);

        return restoredText;
    }
}
