/*
 * Carries the fragment's single required "url" argument into and out of a Bundle under the same
 * key the fragment reads. fromBundle throws IllegalArgumentException if the key is absent or holds
 * null.
 */
package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveTvVideoFragmentArgs(val url: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveTvVideoFragmentArgs {
            bundle.classLoader = LiveTvVideoFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return LiveTvVideoFragmentArgs(__url)
        }
    }
}
