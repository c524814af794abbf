/*
 * Carries the one required detailId string into the order-history detail screen. toBundle writes
 * it under the key "detailId" and fromBundle reads that same key back, so the two must stay in
 * step. fromBundle throws IllegalArgumentException when the value is missing or null; it never
 * falls back to a default.
 */
package com.dorleza.ui.fragments.orderhistory

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OrderHistoryDetailsFragmentArgs(
  public val detailId: String,
) : NavArgs {
        public fun toBundle(): Bundle {
            val result = Bundle()
            result.putString("detailId", this.detailId)
            return result
        }

        override public fun toString(): String {
            return "OrderHistoryDetailsFragmentArgs(detailId=$detailId)"
        }

        public companion object {
        @JvmStatic

        public fun fromBundle(bundle: Bundle): OrderHistoryDetailsFragmentArgs {
            // This runs before any read so that values unparcelled from the bundle resolve against
            // this class's loader.
            bundle.setClassLoader(OrderHistoryDetailsFragmentArgs::class.java.classLoader)
            val __detailId : String?
            if (bundle.containsKey("detailId")) {
                __detailId = bundle.getString("detailId")
                // containsKey is true even when the key maps to null, so a present-but-null value
                // needs this separate check.
                if (__detailId == null) {
                    throw IllegalArgumentException("Argument \"detailId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detailId\" is missing and does not have an android:defaultValue")
            }
            return OrderHistoryDetailsFragmentArgs(
                detailId = __detailId,
            )
        }
    }
}
