/*
 * Holds the single url navigation argument for the one-for-one video screen and converts it to and
 * from a Bundle under the key "url".
 */
package com.dorleza.ui.fragments.home

import android.os.Bundle

import androidx.navigation.NavArgs

data class OneForOneiVideoFullFragmentArgs(
  val url: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OneForOneiVideoFullFragmentArgs {
      bundle.classLoader = OneForOneiVideoFullFragmentArgs::class.java.classLoader
      // Throws IllegalArgumentException when the key is absent or maps to null, so every instance
      // built here holds a non-null url.
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return OneForOneiVideoFullFragmentArgs(__url)
    }
  }
}
