/*
 * Static helpers that read and write typed values in the one private preference file named by
 * PREFERENCE_NAME, so callers never hold a preferences handle. Each call looks up the store from
 * the given Context. Getters return the caller's default when the key is absent. Setters write one
 * key through an Editor and commit it. The PRE_HIDE_TUTORIAL_* constants are key strings for use
 * with these helpers.
 */
package com.garviro.tryon;

import android.content.Context;

/**
 * Shares its simple name with android.content.SharedPreferences, which is why the platform type is
 * written fully qualified throughout this class.
 */
public class SharedPreferences {
    public static final String PRE_HIDE_TUTORIAL_RING = "pre_hide_tutorial_ring";
    public static final String PRE_HIDE_TUTORIAL_BRACELET = "pre_hide_tutorial_bracelet";
    public static final String PRE_HIDE_TUTORIAL_PENDANT = "pre_hide_tutorial_pendant";
    public static final String PRE_HIDE_TUTORIAL_BANGLE = "pre_hide_tutorial_bangle";

    /**
     * Every helper goes through this name, so changing it points them all at a different file, and
     * values stored under the old name are no longer read.
     */
    public static final String PREFERENCE_NAME = "tryon_local_storage_lc";

    public static boolean getBoolean(String prefName, boolean defValue, Context context) {
        android.content.SharedPreferences preferences = getSharedPreferences(context);
        // If the key holds a value of another type, the platform throws ClassCastException rather
        // than returning defValue.
        return preferences.getBoolean(prefName, defValue);
    }

    public static float getFloat(String prefName, float defValue, Context context) {
        android.content.SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getFloat(prefName, defValue);
    }

    public static int getInt(String prefName, int defValue, Context context) {
        android.content.SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getInt(prefName, defValue);
    }

    public static long getLong(String prefName, long defValue, Context context) {
        android.content.SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getLong(prefName, defValue);
    }

    public static String getString(String prefName, String defValue, Context context) {
        android.content.SharedPreferences preferences = getSharedPreferences(context);
        return preferences.getString(prefName, defValue);
    }

    public static void putBoolean(String prefName, boolean value, Context context) {
        android.content.SharedPreferences pref = getSharedPreferences(context);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(prefName, value);
        // commit writes to disk before it returns, so calling this on the main thread blocks that
        // thread; its boolean success result is not passed back to the caller.
        edit.commit();
    }

    public static void putFloat(String prefName, float value, Context context) {
        android.content.SharedPreferences pref = getSharedPreferences(context);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putFloat(prefName, value);
        edit.commit();
    }

    public static void putInt(String prefName, int value, Context context) {
        android.content.SharedPreferences pref = getSharedPreferences(context);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putInt(prefName, value);
        edit.commit();
    }

    public static void putLong(String prefName, long value, Context context) {
        android.content.SharedPreferences pref = getSharedPreferences(context);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putLong(prefName, value);
        edit.commit();
    }

    public static void putString(String prefName, String value, Context context) {
        android.content.SharedPreferences pref = getSharedPreferences(context);
        android.content.SharedPreferences.Editor edit = pref.edit();
        edit.putString(prefName, value);
        edit.commit();
    }

    private static android.content.SharedPreferences getSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app, and any Context of the app resolves the same
        // named file, so values written through one Context are read through another.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
