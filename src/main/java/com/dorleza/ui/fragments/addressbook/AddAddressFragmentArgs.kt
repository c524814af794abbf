/*
 * Converts the add-address screen's four arguments between a Bundle and a typed object. toBundle
 * writes each field under a key equal to its property name, and fromBundle reads the same keys
 * back. addaddress is optional and comes back null when absent, while pagename, warrantyProduct
 * and isMFARequired are required and raise IllegalArgumentException when missing. Both methods
 * must keep the same key strings so that a round trip gives an equal object.
 */
package com.dorleza.ui.fragments.addressbook

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel

import java.io.Serializable

data class AddAddressFragmentArgs(
  val addaddress: AddAddressRequestModel? = null,
  val pagename: String,
  val warrantyProduct: Boolean,
  val isMFARequired: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The model is stored as Parcelable if its class implements that interface, otherwise as
    // Serializable; with neither, no key is written and fromBundle later returns null for it.
    if (Parcelable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
      result.putParcelable("addaddress", this.addaddress as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
      result.putSerializable("addaddress", this.addaddress as Serializable?)
    }
    result.putString("pagename", this.pagename)
    result.putBoolean("warrantyProduct", this.warrantyProduct)
    result.putBoolean("isMFARequired", this.isMFARequired)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddAddressFragmentArgs {
      // Setting the class loader lets the Bundle rebuild the model class when it unparcels the
      // value.
      bundle.classLoader = AddAddressFragmentArgs::class.java.classLoader
      val __addaddress : AddAddressRequestModel?
      if (bundle.containsKey("addaddress")) {
        if (Parcelable::class.java.isAssignableFrom(AddAddressRequestModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
          // A plain get returns the value whichever way it was stored, so one cast covers both the
          // Parcelable and Serializable paths.
          __addaddress = bundle.get("addaddress") as AddAddressRequestModel?
        } else {
          throw UnsupportedOperationException(AddAddressRequestModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __addaddress = null
      }
      val __pagename : String?
      if (bundle.containsKey("pagename")) {
        __pagename = bundle.getString("pagename")
        // A key that is present but holds null is rejected just like a missing key, because
        // pagename is non-null.
        if (__pagename == null) {
          throw IllegalArgumentException("Argument \"pagename\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pagename\" is missing and does not have an android:defaultValue")
      }
      val __warrantyProduct : Boolean
      if (bundle.containsKey("warrantyProduct")) {
        // containsKey is checked first because getBoolean would silently return false for a
        // missing key and hide the error.
        __warrantyProduct = bundle.getBoolean("warrantyProduct")
      } else {
        throw IllegalArgumentException("Required argument \"warrantyProduct\" is missing and does not have an android:defaultValue")
      }
      val __isMFARequired : Boolean
      if (bundle.containsKey("isMFARequired")) {
        __isMFARequired = bundle.getBoolean("isMFARequired")
      } else {
        throw IllegalArgumentException("Required argument \"isMFARequired\" is missing and does not have an android:defaultValue")
      }
      return AddAddressFragmentArgs(__addaddress, __pagename, __warrantyProduct, __isMFARequired)
    }
  }
}
