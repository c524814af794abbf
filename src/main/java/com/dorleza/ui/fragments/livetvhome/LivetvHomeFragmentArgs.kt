/*
 * Holds a single required tabposition string and converts it to and from a Bundle under the key
 * "tabposition". Because toBundle and fromBundle use the same key, a round trip gives back an
 * equal instance.
 */
package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import androidx.navigation.NavArgs

data class LivetvHomeFragmentArgs(val tabposition: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tabposition", this.tabposition)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LivetvHomeFragmentArgs {
            val tabposition : String?

            bundle.classLoader = LivetvHomeFragmentArgs::class.java.classLoader
            if (bundle.containsKey("tabposition")) {
                tabposition = bundle.getString("tabposition")
                // A key that is present with a null value is rejected just like a missing key, so
                // a returned instance always holds a non-null string.
                if (tabposition == null) {
                    throw IllegalArgumentException("Argument \"tabposition\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tabposition\" is missing and does not have an android:defaultValue")
            }
            return LivetvHomeFragmentArgs(tabposition)
        }
    }
}
