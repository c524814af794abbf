/*
 * Moves ten required String arguments for the product detail screen into and out of a Bundle, each
 * stored under a key spelled like its property. toBundle writes all ten, and fromBundle reads them
 * back using the same key literals. A key renamed on only one side therefore makes fromBundle
 * throw. Any string, including an empty one, passes; only an absent key or a null value is
 * rejected.
 */
package com.dorleza.ui.fragments.pdp

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Property order fixes the constructor order that fromBundle relies on. The same ten values in the
 * same order form the parameters of actionMainactivityToProductDetailFragment.
 */
data class ProductDetailFragmentArgs(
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
   * Every field is written with putString, and since the properties are non-null, a Bundle built
   * here always passes the null checks in fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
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
    fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
      bundle.setClassLoader(ProductDetailFragmentArgs::class.java.classLoader)
      val __productid : String?
      if (bundle.containsKey("productid")) {
        // getString yields null both for a key stored as null and for a key holding a non-String
        // value, so both cases end in the exception below.
        __productid = bundle.getString("productid")
        if (__productid == null) {
          throw IllegalArgumentException("Argument \"productid\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key has no fallback value, because every argument of this class is required.
        throw IllegalArgumentException("Required argument \"productid\" is missing and does not have an android:defaultValue")
      }
      val __sku : String?
      if (bundle.containsKey("sku")) {
        __sku = bundle.getString("sku")
        if (__sku == null) {
          throw IllegalArgumentException("Argument \"sku\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sku\" is missing and does not have an android:defaultValue")
      }
      // The remaining blocks repeat the same present-then-non-null pattern, each with its own key.
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      val __isFrom : String?
      if (bundle.containsKey("isFrom")) {
        __isFrom = bundle.getString("isFrom")
        if (__isFrom == null) {
          throw IllegalArgumentException("Argument \"isFrom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isFrom\" is missing and does not have an android:defaultValue")
      }
      val __banner : String?
      if (bundle.containsKey("banner")) {
        __banner = bundle.getString("banner")
        if (__banner == null) {
          throw IllegalArgumentException("Argument \"banner\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"banner\" is missing and does not have an android:defaultValue")
      }
      val __promoName : String?
      if (bundle.containsKey("promoName")) {
        __promoName = bundle.getString("promoName")
        if (__promoName == null) {
          throw IllegalArgumentException("Argument \"promoName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promoName\" is missing and does not have an android:defaultValue")
      }
      val __creativeName : String?
      if (bundle.containsKey("creativeName")) {
        __creativeName = bundle.getString("creativeName")
        if (__creativeName == null) {
          throw IllegalArgumentException("Argument \"creativeName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"creativeName\" is missing and does not have an android:defaultValue")
      }
      val __promoId : String?
      if (bundle.containsKey("promoId")) {
        __promoId = bundle.getString("promoId")
        if (__promoId == null) {
          throw IllegalArgumentException("Argument \"promoId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promoId\" is missing and does not have an android:defaultValue")
      }
      val __creativeSlot : String?
      if (bundle.containsKey("creativeSlot")) {
        __creativeSlot = bundle.getString("creativeSlot")
        if (__creativeSlot == null) {
          throw IllegalArgumentException("Argument \"creativeSlot\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"creativeSlot\" is missing and does not have an android:defaultValue")
      }
      // locationId is the last check. Reaching the return means all ten locals are non-null, which
      // lets them be passed where String is expected.
      val __locationId : String?
      if (bundle.containsKey("locationId")) {
        __locationId = bundle.getString("locationId")
        if (__locationId == null) {
          throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
      }
      // Arguments are positional in declaration order, and since all are String, swapping two here
      // would still compile but would silently mix up fields.
      return ProductDetailFragmentArgs(__productid, __sku,
          __categoryName, __isFrom, __banner, __promoName, __creativeName,
          __promoId, __creativeSlot, __locationId)
    }
  }
}
