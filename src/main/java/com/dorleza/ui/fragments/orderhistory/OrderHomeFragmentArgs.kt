/*
 * Converts one required string argument, tabposition, between a Bundle and a typed object:
 * toBundle stores it under the "tabposition" key, and fromBundle reads it back.
 */
package com.dorleza.ui.fragments.orderhistory

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderHomeFragmentArgs(
    val tabposition: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tabposition", this.tabposition)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderHomeFragmentArgs {
      bundle.setClassLoader(OrderHomeFragmentArgs::class.java.classLoader)
      val __tabposition : String?
      if (bundle.containsKey("tabposition")) {
        __tabposition = bundle.getString("tabposition")
        if (__tabposition == null) {
          throw IllegalArgumentException("Argument \"tabposition\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tabposition\" is missing and does not have an android:defaultValue")
      }
      return OrderHomeFragmentArgs(__tabposition)
    }
  }
}
