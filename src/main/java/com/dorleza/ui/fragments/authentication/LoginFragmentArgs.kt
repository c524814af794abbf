/*
 * Carries three boolean flags for the login screen through a navigation Bundle. toBundle writes
 * each flag under a fixed string key, and fromBundle reads them back. Any missing key falls back
 * to false, the same default the constructor uses, so a toBundle/fromBundle round trip gives an
 * equal instance.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LoginFragmentArgs(
    val showGuestCheckout: Boolean = false,
    val isShowDueToInvalidCreds: Boolean = false,
    val isProductSubscriptionItemAvailable: Boolean = false
) : NavArgs {
    /**
     * Writes all three keys every time, including those that are false.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("showGuestCheckout", this.showGuestCheckout)
        __result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
        __result.putBoolean("isProductSubscriptionItemAvailable",
            this.isProductSubscriptionItemAvailable)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __showGuestCheckout : Boolean
            // Each key is checked separately. For example, a bundle holding only
            // isShowDueToInvalidCreds=true gives (false, true, false).
            if (bundle.containsKey("showGuestCheckout")) {
                __showGuestCheckout = bundle.getBoolean("showGuestCheckout")
            } else {
                __showGuestCheckout = false
            }
            val __isShowDueToInvalidCreds : Boolean
            if (bundle.containsKey("isShowDueToInvalidCreds")) {
                __isShowDueToInvalidCreds = bundle.getBoolean("isShowDueToInvalidCreds")
            } else {
                __isShowDueToInvalidCreds = false
            }
            val __isProductSubscriptionItemAvailable : Boolean
            if (bundle.containsKey("isProductSubscriptionItemAvailable")) {
                __isProductSubscriptionItemAvailable =
                    bundle.getBoolean("isProductSubscriptionItemAvailable")
            } else {
                __isProductSubscriptionItemAvailable = false
            }
            // The constructor arguments are positional and follow the declared property order.
            return LoginFragmentArgs(__showGuestCheckout, __isShowDueToInvalidCreds,
                __isProductSubscriptionItemAvailable)
        }
    }
}
