/*
 * Holds the arguments for the checkout web view dialog and converts them to and from a Bundle.
 * toBundle writes each field under its own key, and fromBundle reads the same keys back. The order
 * info is stored as Parcelable or Serializable, depending on which interface WebviewOrderInfoModel
 * turns out to implement when checked at runtime. Only paymenttype is required. Absent optional
 * keys fall back to the same defaults as the constructor, while a key that is present but holds
 * null fails.
 */
package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import java.io.Serializable

/**
 * paymenttype is the only field without a default, which is why fromBundle throws when it is
 * missing.
 */
data class CheckOutWebviewDialogFragmentArgs(
  val orderinfoforweb: WebviewOrderInfoModel? = null,
  val paymenttype: String,
  val isGuestCheckout: Boolean = false,
  val nameTitle: String = "",
  val fname: String = "",
  val lname: String = "",
  val mobile: String = "",
  val email: String = ""
) : NavArgs {
  /**
   * The cast is written for both interfaces, but only the branch whose runtime check passes is
   * ever run, so the warning does not apply.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a model that implements both interfaces is stored with
    // putParcelable; if it implements neither, no order-info key is written and fromBundle later
    // yields null.
    if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
      result.putParcelable("orderinfoforweb", this.orderinfoforweb as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
      result.putSerializable("orderinfoforweb", this.orderinfoforweb as Serializable?)
    }
    result.putString("paymenttype", this.paymenttype)
    result.putBoolean("isGuestCheckout", this.isGuestCheckout)
    result.putString("nameTitle", this.nameTitle)
    result.putString("fname", this.fname)
    result.putString("lname", this.lname)
    result.putString("mobile", this.mobile)
    result.putString("email", this.email)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckOutWebviewDialogFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild the order info object
      // from its stored form.
      bundle.setClassLoader(CheckOutWebviewDialogFragmentArgs::class.java.classLoader)
      val __orderinfoforweb : WebviewOrderInfoModel?
      if (bundle.containsKey("orderinfoforweb")) {
        if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java) ||
            Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          // bundle.get returns whatever object was stored, and the cast throws ClassCastException
          // if it is not a WebviewOrderInfoModel.
          __orderinfoforweb = bundle.get("orderinfoforweb") as WebviewOrderInfoModel?
        } else {
          // This is reached only when the key exists but the model type implements neither
          // interface.
          throw UnsupportedOperationException(WebviewOrderInfoModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __orderinfoforweb = null
      }
      val __paymenttype : String?
      if (bundle.containsKey("paymenttype")) {
        __paymenttype = bundle.getString("paymenttype")
        if (__paymenttype == null) {
          throw IllegalArgumentException("Argument \"paymenttype\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymenttype\" is missing and does not have an android:defaultValue")
      }
      val __isGuestCheckout : Boolean
      if (bundle.containsKey("isGuestCheckout")) {
        // The default of false is used only when the key is absent, so a stored false and a
        // missing key give the same result.
        __isGuestCheckout = bundle.getBoolean("isGuestCheckout")
      } else {
        __isGuestCheckout = false
      }
      val __nameTitle : String?
      if (bundle.containsKey("nameTitle")) {
        // For every optional string, absent and null are treated differently; for example, a
        // bundle without nameTitle gives "", while one holding nameTitle = null throws.
        __nameTitle = bundle.getString("nameTitle")
        if (__nameTitle == null) {
          throw IllegalArgumentException("Argument \"nameTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        __nameTitle = ""
      }
      val __fname : String?
      if (bundle.containsKey("fname")) {
        __fname = bundle.getString("fname")
        if (__fname == null) {
          throw IllegalArgumentException("Argument \"fname\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fname = ""
      }
      val __lname : String?
      if (bundle.containsKey("lname")) {
        __lname = bundle.getString("lname")
        if (__lname == null) {
          throw IllegalArgumentException("Argument \"lname\" is marked as non-null but was passed a null value.")
        }
      } else {
        __lname = ""
      }
      val __mobile : String?
      if (bundle.containsKey("mobile")) {
        __mobile = bundle.getString("mobile")
        if (__mobile == null) {
          throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mobile = ""
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        __email = ""
      }
      // The values are passed by position, so this order must follow the constructor's parameter
      // order; swapping fname and lname here would swap them silently.
      return CheckOutWebviewDialogFragmentArgs(__orderinfoforweb, __paymenttype, __isGuestCheckout,
          __nameTitle, __fname, __lname, __mobile, __email)
    }
  }
}
