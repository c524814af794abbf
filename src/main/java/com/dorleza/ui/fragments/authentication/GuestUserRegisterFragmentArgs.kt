/*
 * Carries the six text values that the guest registration screen receives, and converts them to
 * and from an Android Bundle. toBundle writes each property under a key spelled like the property,
 * and fromBundle reads the same keys back. Both functions must keep identical key strings, or a
 * round trip fails. All six values are required and non-null: fromBundle rejects a missing key or
 * a null value with IllegalArgumentException, while an empty string passes.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle

import androidx.navigation.NavArgs

data class GuestUserRegisterFragmentArgs(
  val email: String,
  val mobile: String,
  val title: String,
  val fname: String,
  val lname: String,
  val orderId: String,
) : NavArgs {
  /**
   * Creates a new Bundle on every call; for any instance a, fromBundle(a.toBundle()) returns an
   * object equal to a under data-class equality.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("mobile", this.mobile)
    result.putString("title", this.title)
    result.putString("fname", this.fname)
    result.putString("lname", this.lname)
    result.putString("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GuestUserRegisterFragmentArgs {
      // Sets the class loader that the Bundle uses to rebuild stored objects, before any value is
      // read from it.
      bundle.setClassLoader(GuestUserRegisterFragmentArgs::class.java.classLoader)
      // getString returns null both when the key is absent and when the key maps to null, so
      // containsKey is checked first to tell these two failures apart in the error message.
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __mobile : String?
      if (bundle.containsKey("mobile")) {
        __mobile = bundle.getString("mobile")
        if (__mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobile\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __fname : String?
      if (bundle.containsKey("fname")) {
        __fname = bundle.getString("fname")
        if (__fname == null) {
          throw IllegalArgumentException("Argument \"fname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fname\" is missing and does not have an android:defaultValue")
      }
      val __lname : String?
      if (bundle.containsKey("lname")) {
        __lname = bundle.getString("lname")
        if (__lname == null) {
          throw IllegalArgumentException("Argument \"lname\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lname\" is missing and does not have an android:defaultValue")
      }
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Keys are checked in a fixed order and the first problem found is the one reported: a
        // bundle holding the first five keys but no orderId passes every earlier check and throws
        // here with the missing-argument message.
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means all six reads returned non-null strings, so the smart-cast values
      // fill the non-null constructor parameters.
      return GuestUserRegisterFragmentArgs(__email, __mobile, __title, __fname, __lname, __orderId)
    }
  }
}
