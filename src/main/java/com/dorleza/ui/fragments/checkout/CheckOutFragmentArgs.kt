/*
 * Carries one checkout navigation flag between a Bundle and a typed object: toBundle writes it
 * under a fixed key and fromBundle reads it back.
 */
package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckOutFragmentArgs(
    val isProductSubscriptionItemAvailable: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isProductSubscriptionItemAvailable", this.isProductSubscriptionItemAvailable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckOutFragmentArgs {
            bundle.setClassLoader(CheckOutFragmentArgs::class.java.classLoader)
            // A bundle without the key yields false, the same as the constructor default.
            return CheckOutFragmentArgs(if (bundle.containsKey("isProductSubscriptionItemAvailable")) bundle.getBoolean("isProductSubscriptionItemAvailable") else false)
        }
    }
}
