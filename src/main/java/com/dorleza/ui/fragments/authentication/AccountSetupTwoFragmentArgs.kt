/*
 * Holds the six values the second account-setup screen receives and converts them to and from a
 * Bundle. toBundle writes each value under its property name. fromBundle reads the values back and
 * throws if a key is absent or a string is null, so a constructed instance never holds a null
 * string. A Bundle built by the AccountSetupOneFragmentDirections action therefore reads back into
 * an equal instance.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountSetupTwoFragmentArgs(
  public val firstName: String,
  public val lastName: String,
  public val externalId: String,
  public val providerId: String,
  public val email: String,
  public val isAccountExist: Boolean
) : NavArgs {
  /**
   * Writes the same six keys that fromBundle requires, so fromBundle(args.toBundle()) returns an
   * instance equal to args.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("firstName", this.firstName)
    result.putString("lastName", this.lastName)
    result.putString("externalId", this.externalId)
    result.putString("providerId", this.providerId)
    result.putString("email", this.email)
    result.putBoolean("isAccountExist", this.isAccountExist)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountSetupTwoFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(AccountSetupTwoFragmentArgs::class.java.classLoader)
      // Each string goes through a two-step check. getString returns null both for an absent key
      // and for a stored null, so containsKey runs first to choose which error message is thrown.
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
        // For example, putString("firstName", null) passes the containsKey check but fails here
        // with the non-null message.
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __lastName : String?
      if (bundle.containsKey("lastName")) {
        __lastName = bundle.getString("lastName")
        if (__lastName == null) {
          throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
      }
      val __externalId : String?
      if (bundle.containsKey("externalId")) {
        __externalId = bundle.getString("externalId")
        if (__externalId == null) {
          throw IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue")
      }
      val __providerId : String?
      if (bundle.containsKey("providerId")) {
        __providerId = bundle.getString("providerId")
        if (__providerId == null) {
          throw IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __isAccountExist : Boolean
      // A primitive Boolean cannot be null, so only presence is checked. Without containsKey, an
      // absent key would silently become false through getBoolean's default.
      if (bundle.containsKey("isAccountExist")) {
        __isAccountExist = bundle.getBoolean("isAccountExist")
      } else {
        throw IllegalArgumentException("Required argument \"isAccountExist\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all six checks pass; the null checks above let the String? locals be
      // passed as non-null String.
      return AccountSetupTwoFragmentArgs(__firstName, __lastName, __externalId, __providerId,
          __email, __isAccountExist)
    }
  }
}
