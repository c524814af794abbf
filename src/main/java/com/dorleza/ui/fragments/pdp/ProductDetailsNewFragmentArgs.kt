/*
 * Holds ten String arguments for a navigation destination and converts them to and from a Bundle,
 * each stored under a key equal to its property name. toBundle writes every field. fromBundle
 * reads the fields back in declaration order and builds the object, so a Bundle made by toBundle
 * yields an equal instance. fromBundle treats all ten arguments as required and non-null, and it
 * stops with IllegalArgumentException at the first key that is absent or holds null.
 */
package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * As a data class, equality, hashCode and copy cover all ten fields. NavArgs is the Navigation
 * library's marker interface for argument holders.
 */
data class ProductDetailsNewFragmentArgs(
    val productid: String,
    val sku: String,
    val categoryName: String,
    val isFrom: String,
    val banner: String,
    val promoName: String,
    val creativeName: String,
    val promoId: String,
    val creativeSlot: String,
    val locationId: String
) : NavArgs {
    /**
     * A new Bundle is built on every call, so a caller can change the result without affecting
     * this object or later calls.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Each key is the literal property name and must match the key fromBundle reads. If a key
        // is renamed on only one side, fromBundle throws for a Bundle that toBundle produced.
        result.putString("productid", this.productid)
        result.putString("sku", this.sku)
        result.putString("categoryName", this.categoryName)
        result.putString("isFrom", this.isFrom)
        result.putString("banner", this.banner)
        result.putString("promoName", this.promoName)
        result.putString("creativeName", this.creativeName)
        result.putString("promoId", this.promoId)
        result.putString("creativeSlot", this.creativeSlot)
        result.putString("locationId", this.locationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailsNewFragmentArgs {
            // This sets the class loader the Bundle uses to unparcel its contents. It runs before
            // any value is read, because unparcelling happens on the first access.
            bundle.setClassLoader(ProductDetailsNewFragmentArgs::class.java.getClassLoader())
            // Each argument gets a two-step check. getString returns null both for a missing key
            // and for a key stored with null, so containsKey comes first to tell the two cases
            // apart and give each its own message.
            val varproductid: String?
            if (bundle.containsKey("productid")) {
                varproductid = bundle.getString("productid")
                // An empty string passes this check, because only an absent key or a null value is
                // rejected. The same rule holds for every argument below.
                if (varproductid == null) {
                    throw IllegalArgumentException("Argument \"productid\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The checks run in declaration order and stop at the first failure. For example,
                // a Bundle that holds only "sku" fails here with the productid message, and sku is
                // never examined.
                throw IllegalArgumentException("Required argument \"productid\" is missing and does not have an android:defaultValue")
            }
            val varsku: String?
            if (bundle.containsKey("sku")) {
                varsku = bundle.getString("sku")
                if (varsku == null) {
                    throw IllegalArgumentException("Argument \"sku\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sku\" is missing and does not have an android:defaultValue")
            }
            val varcategoryName: String?
            if (bundle.containsKey("categoryName")) {
                varcategoryName = bundle.getString("categoryName")
                if (varcategoryName == null) {
                    throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
            }
            val varisFrom: String?
            if (bundle.containsKey("isFrom")) {
                varisFrom = bundle.getString("isFrom")
                if (varisFrom == null) {
                    throw IllegalArgumentException("Argument \"isFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFrom\" is missing and does not have an android:defaultValue")
            }
            val varbanner: String?
            if (bundle.containsKey("banner")) {
                varbanner = bundle.getString("banner")
                if (varbanner == null) {
                    throw IllegalArgumentException("Argument \"banner\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
            }
            val varpromoName: String?
            if (bundle.containsKey("promoName")) {
                varpromoName = bundle.getString("promoName")
                if (varpromoName == null) {
                    throw IllegalArgumentException("Argument \"promoName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promoName\" is missing and does not have an android:defaultValue")
            }
            val varcreativeName: String?
            if (bundle.containsKey("creativeName")) {
                varcreativeName = bundle.getString("creativeName")
                if (varcreativeName == null) {
                    throw IllegalArgumentException("Argument \"creativeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creativeName\" is missing and does not have an android:defaultValue")
            }
            val varpromoId: String?
            if (bundle.containsKey("promoId")) {
                varpromoId = bundle.getString("promoId")
                if (varpromoId == null) {
                    throw IllegalArgumentException("Argument \"promoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promoId\" is missing and does not have an android:defaultValue")
            }
            val varcreativeSlot: String?
            if (bundle.containsKey("creativeSlot")) {
                varcreativeSlot = bundle.getString("creativeSlot")
                if (varcreativeSlot == null) {
                    throw IllegalArgumentException("Argument \"creativeSlot\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creativeSlot\" is missing and does not have an android:defaultValue")
            }
            val varlocationId: String?
            if (bundle.containsKey("locationId")) {
                varlocationId = bundle.getString("locationId")
                if (varlocationId == null) {
                    throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
            }
            // At this point every local has been smart-cast from String? to String by the throws
            // above. The values are passed by position, so their order must match the
            // constructor's parameter order. Extra keys in the Bundle are ignored.
            return ProductDetailsNewFragmentArgs(
                varproductid,
                varsku,
                varcategoryName,
                varisFrom,
                varbanner,
                varpromoName,
                varcreativeName,
                varpromoId,
                varcreativeSlot,
                varlocationId
            )
        }
    }
}
