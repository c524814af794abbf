/*
 * Holds the four string arguments of the account setup screen and converts them to and from a
 * Bundle under the keys the fragment reads. toBundle writes each property under its own name.
 * fromBundle reads them back and rejects incomplete input.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountSetupOneFragmentArgs (
    val firstName: String,
    val lastName: String,
    val externalId: String,
    val providerId: String): NavArgs {
    /**
     * Round trip example: fromBundle(args.toBundle()) gives an instance equal to args, because
     * data class equality compares all four properties.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("firstName", this@AccountSetupOneFragmentArgs.firstName)
            putString("lastName", this@AccountSetupOneFragmentArgs.lastName)
            putString("externalId", this@AccountSetupOneFragmentArgs.externalId)
            putString("providerId", this@AccountSetupOneFragmentArgs.providerId)
        }

    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountSetupOneFragmentArgs {
            // The class loader is set before reading so any parcelled contents of the bundle are
            // resolved with this class's loader.
            bundle.classLoader = AccountSetupOneFragmentArgs::class.java.classLoader
            val __firstName: String
            // Each argument separates two failures, an absent key and a key holding null, and both
            // throw IllegalArgumentException. A successful return therefore always carries four
            // non-null strings.
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName") ?: throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val __lastName: String
            if (bundle.containsKey("lastName")) {
                __lastName = bundle.getString("lastName") ?: throw IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue")
            }
            val __externalId: String
            if (bundle.containsKey("externalId")) {
                __externalId = bundle.getString("externalId") ?: throw IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue")
            }
            val __providerId: String
            if (bundle.containsKey("providerId")) {
                __providerId = bundle.getString("providerId") ?: throw IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue")
            }
            // Argument order matches the constructor: firstName, lastName, externalId, providerId.
            return AccountSetupOneFragmentArgs(__firstName, __lastName, __externalId, __providerId)
        }
    }
}
