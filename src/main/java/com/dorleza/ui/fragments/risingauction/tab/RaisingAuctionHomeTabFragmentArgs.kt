/*
 * Carries three required string arguments to a screen through navigation: toBundle writes each
 * field under a key equal to its name, and fromBundle reads them back. fromBundle throws
 * IllegalArgumentException when a key is absent or holds null. Both methods spell out the same
 * three keys, so renaming a field means changing the string in each place.
 */
package com.dorleza.ui.fragments.risingauction.tab

import android.os.Bundle
import androidx.navigation.NavArgs

data class RaisingAuctionHomeTabFragmentArgs(

    val tabposition: String,
    val paycount: String,
    val bidcount: String

) : NavArgs {
    /**
     * The bundle is built fresh on each call. All three keys are always written, because
     * fromBundle has no default to fall back on for any of them.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tabposition", tabposition)
        result.putString("paycount", paycount)
        result.putString("bidcount", bidcount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaisingAuctionHomeTabFragmentArgs {
            // Sets the class loader before any read so the bundle can restore its contents with
            // this app's classes.
            bundle.classLoader = RaisingAuctionHomeTabFragmentArgs::class.java.classLoader
            val __tabposition : String?
            if (bundle.containsKey("tabposition")) {
                __tabposition = bundle.getString("tabposition")
                if (__tabposition == null) {
                    throw IllegalArgumentException("Argument \"tabposition\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tabposition\" is missing and does not have an android:defaultValue")
            }
            val __paycount : String?
            if (bundle.containsKey("paycount")) {
                __paycount = bundle.getString("paycount")
                if (__paycount == null) {
                    throw IllegalArgumentException("Argument \"paycount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paycount\" is missing and does not have an android:defaultValue")
            }
            val __bidcount : String?
            if (bundle.containsKey("bidcount")) {
                __bidcount = bundle.getString("bidcount")
                if (__bidcount == null) {
                    throw IllegalArgumentException("Argument \"bidcount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bidcount\" is missing and does not have an android:defaultValue")
            }
            // Reaching here means each value passed its null check, so each one is smart-cast to
            // the non-null String that the constructor requires.
            return RaisingAuctionHomeTabFragmentArgs(__tabposition, __paycount, __bidcount)
        }
    }
}
