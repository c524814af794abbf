/*
 * Moves the arguments for a product list screen into and out of an Android Bundle for navigation.
 * toBundle writes each property under a key spelled exactly like the property, and fromBundle
 * reads the same keys back, so a key renamed in one method must be renamed in the other. Ten
 * string arguments and showFilter are required, while product and isSearchByPopular fall back to
 * null and false. fromBundle checks the required keys in declaration order and throws
 * IllegalArgumentException at the first one that is missing or, for strings, null.
 */
package com.dorleza.ui.fragments.plp

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Thirteen navigation arguments in total; only the last two have Kotlin defaults, and these match
 * the fallbacks that fromBundle uses.
 */
data class ProductListPageFragmentArgs(
  val link: String,
  val categoryName: String,
  val showFilter: Boolean,
  val searchKey: String,
  val fromScreen: String,
  val banner: String,
  val promoName: String,
  val creativeName: String,
  val promoId: String,
  val creativeSlot: String,
  val locationId: String,
  val product: String? = null,
  val isSearchByPopular: Boolean = false
) : NavArgs {
  /**
   * Puts all thirteen properties into a new Bundle, so the result always contains every key that
   * fromBundle looks for.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("link", this.link)
    result.putString("categoryName", this.categoryName)
    result.putBoolean("showFilter", this.showFilter)
    result.putString("searchKey", this.searchKey)
    result.putString("fromScreen", this.fromScreen)
    result.putString("banner", this.banner)
    result.putString("promoName", this.promoName)
    result.putString("creativeName", this.creativeName)
    result.putString("promoId", this.promoId)
    result.putString("creativeSlot", this.creativeSlot)
    result.putString("locationId", this.locationId)
    // product is written even when it is null, so the key is present; fromBundle reads it back as
    // null, the same value as if the key were absent.
    result.putString("product", this.product)
    result.putBoolean("isSearchByPopular", this.isSearchByPopular)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductListPageFragmentArgs {
      // Sets the class loader the bundle uses to unparcel its contents, before any value is read.
      bundle.setClassLoader(ProductListPageFragmentArgs::class.java.classLoader)
      // Checking containsKey first separates an absent key from a key stored with null; both cases
      // throw, but with different messages.
      val __link : String?
      if (bundle.containsKey("link")) {
        __link = bundle.getString("link")
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
      }
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      // A Boolean cannot be null, so only a missing key is rejected; getBoolean alone would return
      // false for an absent key and hide the error.
      val __showFilter : Boolean
      if (bundle.containsKey("showFilter")) {
        __showFilter = bundle.getBoolean("showFilter")
      } else {
        throw IllegalArgumentException("Required argument \"showFilter\" is missing and does not have an android:defaultValue")
      }
      // An empty string passes this check; only null or absence is rejected.
      val __searchKey : String?
      if (bundle.containsKey("searchKey")) {
        __searchKey = bundle.getString("searchKey")
        if (__searchKey == null) {
          throw IllegalArgumentException("Argument \"searchKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchKey\" is missing and does not have an android:defaultValue")
      }
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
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
      val __locationId : String?
      if (bundle.containsKey("locationId")) {
        __locationId = bundle.getString("locationId")
        if (__locationId == null) {
          throw IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
      }
      // The only string argument that accepts null: a missing key or a stored null both give null
      // without an exception.
      val __product : String?
      if (bundle.containsKey("product")) {
        __product = bundle.getString("product")
      } else {
        __product = null
      }
      val __isSearchByPopular : Boolean
      // A missing key gives false. For example, a bundle from toBundle with isSearchByPopular =
      // true restores true, and a bundle without the key gives false.
      if (bundle.containsKey("isSearchByPopular")) {
        __isSearchByPopular = bundle.getBoolean("isSearchByPopular")
      } else {
        __isSearchByPopular = false
      }
      // Arguments are passed by position, so their order must follow the constructor's order. For
      // example, a bundle with link and categoryName but no showFilter throws at the showFilter
      // check and never reaches this line.
      return ProductListPageFragmentArgs(__link, __categoryName, __showFilter, __searchKey, __fromScreen, __banner, __promoName, __creativeName, __promoId, __creativeSlot, __locationId, __product, __isSearchByPopular)
    }
  }
}
