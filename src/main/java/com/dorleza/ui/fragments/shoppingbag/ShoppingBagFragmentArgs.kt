/*
 * Carries the five navigation arguments of the shopping bag screen and converts them to and from a
 * Bundle under fixed string keys. toBundle writes every field. fromBundle reads the fields back
 * and rejects the bundle if any key is absent or any string is null, so a round trip yields an
 * equal object.
 */
package com.dorleza.ui.fragments.shoppingbag

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShoppingBagFragmentArgs(
  val link: String,
  val categoryName: String,
  val showFilter: Boolean,
  val searchKey: String,
  val fromScreen: String
) : NavArgs {
  /**
   * Keys here must match the ones fromBundle reads; renaming one side alone makes fromBundle throw
   * for a missing argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("link", this.link)
    result.putString("categoryName", this.categoryName)
    result.putBoolean("showFilter", this.showFilter)
    result.putString("searchKey", this.searchKey)
    result.putString("fromScreen", this.fromScreen)
    return result
  }

  companion object {
    /**
     * Every argument is required and none has a fallback, so a bundle lacking any of the five keys
     * throws IllegalArgumentException before any object is built.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShoppingBagFragmentArgs {
      // Sets the class loader the bundle uses when it unparcels its contents.
      bundle.setClassLoader(ShoppingBagFragmentArgs::class.java.classLoader)
      val __link : String?
      if (bundle.containsKey("link")) {
        __link = bundle.getString("link")
        // containsKey alone is not enough, because a key stored with a null value must still be
        // rejected for this non-null field.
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
      val __showFilter : Boolean?
      if (bundle.containsKey("showFilter")) {
        // Only presence is checked, since a stored Boolean cannot be null.
        __showFilter = bundle.getBoolean("showFilter")
      } else {
        throw IllegalArgumentException("Required argument \"showFilter\" is missing and does not have an android:defaultValue")
      }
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
      return ShoppingBagFragmentArgs(__link, __categoryName, __showFilter, __searchKey, __fromScreen)
    }
  }
}
