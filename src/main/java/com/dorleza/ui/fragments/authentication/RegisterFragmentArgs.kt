/*
 * Holds the register screen's single boolean navigation argument and converts it to and from a
 * Bundle; toBundle and fromBundle use the same key, so a round trip keeps the value.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterFragmentArgs(
    val isShowDueToInvalidCreds: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            bundle.setClassLoader(RegisterFragmentArgs::class.java.classLoader)
            // A Bundle without this key gives false, which matches the constructor default.
            val isShowDueToInvalidCreds = if (bundle.containsKey("isShowDueToInvalidCreds")) {
                bundle.getBoolean("isShowDueToInvalidCreds")
            } else {
                false
            }

            return RegisterFragmentArgs(isShowDueToInvalidCreds)
        }
    }
}
