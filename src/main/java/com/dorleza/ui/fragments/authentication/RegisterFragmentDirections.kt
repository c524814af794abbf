/*
 * Builds NavDirections for leaving the register screen. A private data class carries the four
 * account-setup strings as a Bundle under the register-to-account-setup action id. Each of the
 * other factories only forwards its arguments, defaults included, to NavGraphDirections. The
 * private constructor means callers use only the companion object, and they get back the
 * NavDirections interface rather than a concrete class.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

class RegisterFragmentDirections private constructor() {

    /**
     * Because this is a data class, two instances built from equal strings compare equal. Each
     * field is written to the Bundle under its own name as the key.
     */
    private data class ActionRegisterFragmentToAccountSetupOneFragment(
        val firstName: String,
        val lastName: String,
        val externalId: String,
        val providerId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_registerFragment_to_accountSetupOneFragment
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("firstName", firstName)
                putString("lastName", lastName)
                putString("externalId", externalId)
                putString("providerId", providerId)
            }
        }
    }

    companion object {
        /**
         * The private class is returned as NavDirections, so callers can hand it to navigation but
         * cannot read its fields.
         */
        fun actionRegisterFragmentToAccountSetupOneFragment(
            firstName: String,
            lastName: String,
            externalId: String,
            providerId: String
        ): NavDirections = ActionRegisterFragmentToAccountSetupOneFragment(
            firstName,
            lastName,
            externalId,
            providerId
        )

        /**
         * Defaults are filled in here before the call, so NavGraphDirections always gets explicit
         * values. recentSearchedText can still be passed through as null.
         */
        fun actionMainactivityToSearchFragment(searchType: String, screenType: String, isSearchByVoice: Boolean = false, recentSearchedText: String? = ""): NavDirections {
            return NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice, recentSearchedText)
        }

        fun actionMainactivityToProductListPageFragment3(link: String, categoryName: String, showFilter: Boolean, searchKey:String, fromScreen:String, banner: String, promoName: String, creativeName: String, promoId: String, creativeSlot: String, locationId: String, product: String? = null , isSearchByPopular:Boolean = false): NavDirections {
            // Only product and isSearchByPopular are passed by name; the rest go positionally in
            // declaration order. Reordering the many String parameters here would swap values
            // without a compile error.
            return NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName,promoId,creativeSlot,locationId, product = product, isSearchByPopular = isSearchByPopular)

        }

        fun actionMainactivityToProductDetailFragment(productid: String, sku: String, categoryName: String, isFrom: String, banner:String, promoName: String, creativeName: String, promoId: String, creativeSlot: String, locationId: String): NavDirections {
            return NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName, isFrom, banner, promoName, creativeName,promoId,creativeSlot,locationId)
        }

        fun actionMainactivityToRaListing(searchKey: String = "",
                                          isFromSearch: Boolean = false,
                                          sortby: String = "",
                                          filter: String = "",
                                          isFromLinkClick: Boolean = false,
                                          cgid:String="",
                                          openTab:String?="",
                                          isSearchByPopular:Boolean = false
        ): NavDirections {
            // All arguments go positionally, and each is a String, a nullable String or a Boolean,
            // so a misordered edit of same-typed arguments would still compile.
            return NavGraphDirections.actionMainactivityToRaListing(searchKey,
                isFromSearch,sortby,filter,isFromLinkClick,cgid,openTab, isSearchByPopular)
        }
        /**
         * All three flags default to false, so a call with no arguments opens login with every
         * flag false.
         */
        fun actionMainactivityToLoginFragment(showGuestCheckout: Boolean = false, isShowDueToInvalidCreds: Boolean = false,isProductSubscriptionItemAvailable:Boolean =false): NavDirections {
            return NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout, isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
        }
    }
}
