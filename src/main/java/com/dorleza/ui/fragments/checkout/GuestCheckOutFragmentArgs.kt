/*
 * Carries the guest checkout screen's one navigation argument, whether a subscription item is
 * present, to and from a Bundle under the same key on both sides.
 */
package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class GuestCheckOutFragmentArgs(
    val isProductSubscriptionItemAvailable: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isProductSubscriptionItemAvailable", this.isProductSubscriptionItemAvailable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuestCheckOutFragmentArgs {
            // Sets the loader before any read so the bundle unparcels with this app's class
            // loader.
            bundle.classLoader = GuestCheckOutFragmentArgs::class.java.classLoader
            val __isProductSubscriptionItemAvailable : Boolean
            if (bundle.containsKey("isProductSubscriptionItemAvailable")) {
                __isProductSubscriptionItemAvailable = bundle.getBoolean("isProductSubscriptionItemAvailable")
            } else {
                // A missing key yields false, the same as the constructor default, so an empty
                // bundle gives default args.
                __isProductSubscriptionItemAvailable = false
            }
            return GuestCheckOutFragmentArgs(__isProductSubscriptionItemAvailable)
        }
    }
}
