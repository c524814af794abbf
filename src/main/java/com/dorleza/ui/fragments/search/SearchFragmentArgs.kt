/*
 * Holds the search fragment's navigation arguments and turns them into a Bundle and back using
 * fixed string keys. toBundle writes all four values. fromBundle requires searchType and
 * screenType to be present and non-null. It falls back to false for the voice flag and to an empty
 * string for the recent text.
 */
package com.dorleza.ui.fragments.search

import android.os.Bundle

import androidx.navigation.NavArgs

data class SearchFragmentArgs(
  val searchType: String,
  val screenType: String,
  val isSearchByVoice: Boolean = false,
  val recentSearchedText: String? = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("searchType", this.searchType)
    result.putString("screenType", this.screenType)
    result.putBoolean("isSearchByVoice", this.isSearchByVoice)
    result.putString("recentSearchedText", this.recentSearchedText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // The class loader is set before any value is read, so the bundle unparcels with this
      // class's loader.
      bundle.setClassLoader(SearchFragmentArgs::class.java.getClassLoader())
      val __searchType : String?
      if (bundle.containsKey("searchType")) {
        __searchType = bundle.getString("searchType")
        // A key that is present but holds null is caught apart from a missing key, and both cases
        // throw IllegalArgumentException.
        if (__searchType == null) {
          throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchType\" is missing and does not have an android:defaultValue")
      }
      val __screenType : String?
      if (bundle.containsKey("screenType")) {
        __screenType = bundle.getString("screenType")
        if (__screenType == null) {
          throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
      }
      val __isSearchByVoice : Boolean
      if (bundle.containsKey("isSearchByVoice")) {
        __isSearchByVoice = bundle.getBoolean("isSearchByVoice")
      } else {
        __isSearchByVoice = false
      }
      val __recentSearchedText : String?
      if (bundle.containsKey("recentSearchedText")) {
        // A present key holding null yields null here, not the empty default. For example,
        // recentSearchedText=null in the bundle gives recentSearchedText == null.
        __recentSearchedText = bundle.getString("recentSearchedText")
      } else {
        __recentSearchedText = ""
      }
      return SearchFragmentArgs(__searchType, __screenType, __isSearchByVoice, __recentSearchedText)
    }
  }
}
