/*
 * Carries the arguments for the warranty details screen and converts them to and from an Android
 * Bundle. toBundle writes every property under a key equal to its property name, and fromBundle
 * reads those same keys back, so a value packed by one is restored by the other. Five string
 * arguments are required, and fromBundle throws IllegalArgumentException when any of them is
 * absent or null. The duration, warranty price, selection flag and tjcPlus fall back to the same
 * defaults the constructor declares.
 */
package com.dorleza.ui.fragments.warranty

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The properties without a default (productImage, productName, productQyt, warrantyQyt,
 * productPrice) must be supplied by the caller. The others default to 0, "0" and false, and
 * fromBundle uses those same values when their keys are absent.
 */
data class WarrantyDetailsArgs(
    val productImage: String,
    val productName: String,
    val productQyt: String,
    val warrantyDuration: Int = 0,
    val warrantyQyt: String,
    val productPrice: String,
    val warrantyPrice: String = "0",
    val warrantySelected: Boolean = false,
    val tjcPlus: Boolean = false
) : NavArgs {
    /**
     * Writes all nine properties unconditionally, defaults included, so a bundle made here always
     * holds every key fromBundle looks for. Renaming a key here without the matching change in
     * fromBundle would make it throw for a required argument or quietly fall back to the default
     * for an optional one.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productImage", this.productImage)
        result.putString("productName", this.productName)
        result.putString("productQyt", this.productQyt)
        result.putInt("warrantyDuration", this.warrantyDuration)
        result.putString("warrantyQyt", this.warrantyQyt)
        result.putString("productPrice", this.productPrice)
        result.putString("warrantyPrice", this.warrantyPrice)
        result.putBoolean("warrantySelected", this.warrantySelected)
        result.putBoolean("tjcPlus", this.tjcPlus)
        return result
    }

    companion object {
        /**
         * Makes the method static so Java callers can write WarrantyDetailsArgs.fromBundle without
         * going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WarrantyDetailsArgs {
            // Assigned before the first read, so any unparcelling that the lookups trigger uses
            // the loader that loaded this class.
            bundle.classLoader = WarrantyDetailsArgs::class.java.classLoader
            // Required keys are checked in declaration order, and the first one that is missing or
            // null throws. For example, a bundle lacking both productName and productPrice reports
            // only productName.
            if (!bundle.containsKey("productImage")) {
                throw IllegalArgumentException("Required argument \"productImage\" is missing and does not have an android:defaultValue")
            } else {
                val productImage = bundle.getString("productImage")
                if (productImage == null) {
                    throw IllegalArgumentException("Argument \"productImage\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("productName")) {
                    throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
                } else {
                    val productName = bundle.getString("productName")
                    if (productName == null) {
                        throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
                    } else if (!bundle.containsKey("productQyt")) {
                        throw IllegalArgumentException("Required argument \"productQyt\" is missing and does not have an android:defaultValue")
                    } else {
                        val productQyt = bundle.getString("productQyt")
                        if (productQyt == null) {
                            throw IllegalArgumentException("Argument \"productQyt\" is marked as non-null but was passed a null value.")
                        } else {
                            // An absent key leaves 0, matching the constructor default. A present
                            // key is read as stored, so a stored 0 and a missing key give the same
                            // result.
                            var warrantyDuration = 0
                            if (bundle.containsKey("warrantyDuration")) {
                                warrantyDuration = bundle.getInt("warrantyDuration")
                            }

                            if (!bundle.containsKey("warrantyQyt")) {
                                throw IllegalArgumentException("Required argument \"warrantyQyt\" is missing and does not have an android:defaultValue")
                            } else {
                                val warrantyQyt = bundle.getString("warrantyQyt")
                                if (warrantyQyt == null) {
                                    throw IllegalArgumentException("Argument \"warrantyQyt\" is marked as non-null but was passed a null value.")
                                } else if (!bundle.containsKey("productPrice")) {
                                    throw IllegalArgumentException("Required argument \"productPrice\" is missing and does not have an android:defaultValue")
                                } else {
                                    val productPrice = bundle.getString("productPrice")
                                    if (productPrice == null) {
                                        throw IllegalArgumentException("Argument \"productPrice\" is marked as non-null but was passed a null value.")
                                    } else {
                                        // Nullable only because getString can return null. An
                                        // absent key keeps "0", while a key that is present but
                                        // holds null throws, so the !! in the constructor call
                                        // cannot fail.
                                        var warrantyPrice: String? = "0"
                                        if (bundle.containsKey("warrantyPrice")) {
                                            warrantyPrice = bundle.getString("warrantyPrice")
                                            if (warrantyPrice == null) {
                                                throw IllegalArgumentException("Argument \"warrantyPrice\" is marked as non-null but was passed a null value.")
                                            }
                                        }

                                        // Both flags default to false when their keys are absent,
                                        // as in the constructor.
                                        var warrantySelected = false
                                        if (bundle.containsKey("warrantySelected")) {
                                            warrantySelected = bundle.getBoolean("warrantySelected")
                                        }

                                        var tjcPlus = false
                                        if (bundle.containsKey("tjcPlus")) {
                                            tjcPlus = bundle.getBoolean("tjcPlus")
                                        }

                                        return WarrantyDetailsArgs(
                                            productImage = productImage,
                                            productName = productName,
                                            productQyt = productQyt,
                                            warrantyDuration = warrantyDuration,
                                            warrantyQyt = warrantyQyt,
                                            productPrice = productPrice,
                                            warrantyPrice = warrantyPrice!!,
                                            warrantySelected = warrantySelected,
                                            tjcPlus = tjcPlus,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
