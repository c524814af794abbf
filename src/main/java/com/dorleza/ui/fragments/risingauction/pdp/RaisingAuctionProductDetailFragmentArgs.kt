/*
 * Holds the navigation arguments for the rising auction product detail screen. toBundle writes all
 * five values under keys equal to the property names. fromBundle reads them back with the same
 * keys, so fromBundle(args.toBundle()) rebuilds an equal object. The three strings are required;
 * the two booleans fall back to false when absent.
 */
package com.dorleza.ui.fragments.risingauction.pdp

import android.os.Bundle

import androidx.navigation.NavArgs

data class RaisingAuctionProductDetailFragmentArgs(
  val productid: String,
  val sku: String,
  val categoryName: String,
  val productIsAlreadyInCart: Boolean = false,
  val customerBiddedAlready: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productid", this.productid)
    result.putString("sku", this.sku)
    result.putString("categoryName", this.categoryName)
    result.putBoolean("productIsAlreadyInCart", this.productIsAlreadyInCart)
    result.putBoolean("customerBiddedAlready", this.customerBiddedAlready)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RaisingAuctionProductDetailFragmentArgs {
      // Set before any value is read, so the bundle uses this class's loader for its contents.
      bundle.classLoader = RaisingAuctionProductDetailFragmentArgs::class.java.classLoader
      // Required string: a missing key and a stored null both throw IllegalArgumentException
      // instead of producing an object.
      val __productid : String?
      if (bundle.containsKey("productid")) {
        __productid = bundle.getString("productid")
        if (__productid == null) {
          throw IllegalArgumentException("Argument \"productid\" is marked as non-null but was passed a null value.")
        }
      } else {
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
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
        if (__categoryName == null) {
          throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue")
      }
      // Optional flag: an absent key gives false, the same default the constructor uses.
      val __productIsAlreadyInCart : Boolean
      if (bundle.containsKey("productIsAlreadyInCart")) {
        __productIsAlreadyInCart = bundle.getBoolean("productIsAlreadyInCart")
      } else {
        __productIsAlreadyInCart = false
      }
      val __customerBiddedAlready : Boolean
      if (bundle.containsKey("customerBiddedAlready")) {
        __customerBiddedAlready = bundle.getBoolean("customerBiddedAlready")
      } else {
        __customerBiddedAlready = false
      }
      // Reached only after all three strings passed their checks, so the non-null constructor
      // parameters accept them.
      return RaisingAuctionProductDetailFragmentArgs(__productid, __sku, __categoryName,
          __productIsAlreadyInCart, __customerBiddedAlready)
    }
  }
}
