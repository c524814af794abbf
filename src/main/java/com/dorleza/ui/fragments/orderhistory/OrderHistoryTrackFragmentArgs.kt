/*
 * Carries five required values into the order-tracking screen: four strings and one Boolean.
 * toBundle and fromBundle must agree on key names, including the spelling "detailID", which
 * differs from the "detailId" key used by the detail screen's arguments. fromBundle checks keys in
 * declaration order and throws IllegalArgumentException at the first missing or null string. As a
 * result, the error names only one absent argument even when several are missing.
 */
package com.dorleza.ui.fragments.orderhistory

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OrderHistoryTrackFragmentArgs(
  public val amsOrderId: String,
  public val orderDate: String,
  public val orderNumber: String,
  public val detailID: String,
  public val isPSProductAvailable: Boolean,
) : NavArgs {
        /**
         * Every field is written, so feeding this bundle to fromBundle yields an instance equal to
         * this one. isPSProductAvailable goes in through putBoolean, not as a string.
         */
        public fun toBundle(): Bundle {
            val result = Bundle()
            result.putString("amsOrderId", this.amsOrderId)
            result.putString("orderDate", this.orderDate)
            result.putString("orderNumber", this.orderNumber)
            result.putString("detailID", this.detailID)
            result.putBoolean("isPSProductAvailable", this.isPSProductAvailable)
            return result
        }

        /**
         * This keeps the same field order and format as a data class's default toString.
         */
        override public fun toString(): String {
            return "OrderHistoryTrackFragmentArgs(amsOrderId=$amsOrderId" +
                    ", orderDate=$orderDate" +
                    ", orderNumber=$orderNumber" +
                    ", detailID=$detailID" +
                    ", isPSProductAvailable=$isPSProductAvailable" +
                    ")"
        }

        public companion object {
        @JvmStatic

        public fun fromBundle(bundle: Bundle): OrderHistoryTrackFragmentArgs {
            // This must run before the reads below so that values unparcelled from the bundle
            // resolve against this class's loader.
            bundle.setClassLoader(OrderHistoryTrackFragmentArgs::class.java.classLoader)
            val __amsOrderId : String?
            if (bundle.containsKey("amsOrderId")) {
                __amsOrderId = bundle.getString("amsOrderId")
                // A present-but-null string fails here, apart from the missing-key branch, because
                // containsKey alone accepts a null mapping.
                if (__amsOrderId == null) {
                    throw IllegalArgumentException("Argument \"amsOrderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amsOrderId\" is missing and does not have an android:defaultValue")
            }
            val __orderDate : String?
            if (bundle.containsKey("orderDate")) {
                __orderDate = bundle.getString("orderDate")
                if (__orderDate == null) {
                    throw IllegalArgumentException("Argument \"orderDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderDate\" is missing and does not have an android:defaultValue")
            }
            val __orderNumber : String?
            if (bundle.containsKey("orderNumber")) {
                __orderNumber = bundle.getString("orderNumber")
                if (__orderNumber == null) {
                    throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            }
            val __detailID : String?
            if (bundle.containsKey("detailID")) {
                __detailID = bundle.getString("detailID")
                if (__detailID == null) {
                    throw IllegalArgumentException("Argument \"detailID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detailID\" is missing and does not have an android:defaultValue")
            }
            val __isPSProductAvailable : Boolean
            // The Boolean gets only a presence check, because getBoolean cannot return null. A key
            // holding a non-Boolean value reads as false instead of failing.
            if (bundle.containsKey("isPSProductAvailable")) {
                __isPSProductAvailable = bundle.getBoolean("isPSProductAvailable")
            } else {
                throw IllegalArgumentException("Required argument \"isPSProductAvailable\" is missing and does not have an android:defaultValue")
            }
            // Reaching this point means every key was present and non-null. For example, a bundle
            // lacking only orderDate stops at the orderDate throw and never gets here.
            return OrderHistoryTrackFragmentArgs(
                amsOrderId = __amsOrderId,
                orderDate = __orderDate,
                orderNumber = __orderNumber,
                detailID = __detailID,
                isPSProductAvailable = __isPSProductAvailable,
            )
        }
    }
}
