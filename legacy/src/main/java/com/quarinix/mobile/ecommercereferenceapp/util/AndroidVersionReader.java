package com.quarinix.mobile.ecommercereferenceapp.util;

import android.os.Build;

/**
 * This class used to expose an apis, that need to know the device android version code
 */
public final class AndroidVersionReader {

    /**
     * @return true if the current android os version code is below Jelly Bean
     */
    public static boolean isBelowJellyBean(){
        // Strictly below, so a Jelly Bean device itself returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            return true;
        return false;
    }

    /**
     * @return true if the current android os is version code is above Kitkat
     */
    public static boolean isAboveKitkat(){
        // Strictly above, so KitKat itself returns false and every later SDK level returns true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
            return true;
        return false;
    }

    /**
     * @return true if the current android os version code is below Marshmallow
     */
    public static boolean isBelowMarshMallow(){
        // A Marshmallow device returns false, so callers can use the API 23 overloads.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true;
        return false;
    }

    /**
     * @return true if the current android os version code is below Nougat
     */
    public static boolean isBelowNougat(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return true;
        return false;
    }
}
