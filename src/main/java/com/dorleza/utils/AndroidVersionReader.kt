package com.dorleza.utils

import android.os.Build

/**
 * isAboveKitkat includes KITKAT itself because it uses >=, while the isBelow checks exclude the
 * level they name.
 */
object AndroidVersionReader {

    /**
     * Checks whether the current version is KITKAT or above.
     * @see Build.VERSION.SDK_INT
     */
    fun isAboveKitkat(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    }

    /**
     * Checks whether the current version is below JELLY_BEAN.
     * @see Build.VERSION.SDK_INT
     */
    fun isBelowJellyBean(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
    }

    /**
     * Checks whether the current version is below Marshmallow.
     * @see Build.VERSION.SDK_INT
     */
    fun isBelowMarshMallow(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    /**
     * Checks whether the current version is below Nougat.
     * @see Build.VERSION.SDK_INT
     */
    fun isBelowNougat(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
    }
}
