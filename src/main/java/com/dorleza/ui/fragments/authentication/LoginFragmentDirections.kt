/*
 * Builds NavDirections objects, each pairing an action id from R with a Bundle of that action's
 * arguments. Three private data classes hold the arguments for the actions that leave the login
 * destination. The companion factories are the only way to create them and return them typed as
 * NavDirections. The remaining factories forward their arguments unchanged to NavGraphDirections,
 * so the graph-wide actions can also be reached from this class. Callers never see the concrete
 * types.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor means this class is never instantiated; all access goes through the
 * companion.
 */
class LoginFragmentDirections private constructor() {
    /**
     * Being a data class, two directions with equal flags compare equal.
     */
    private data class ActionLoginFragmentToGuestCheckOutFragment(
        val isProductSubscriptionItemAvailable: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_guestCheckOutFragment

        /**
         * A new Bundle is built on each call, so changing a returned bundle does not affect later
         * calls.
         */
        override fun getArguments(): Bundle {
                val __result = Bundle()
                // This is the same key string that LoginFragmentArgs uses for this flag.
                __result.putBoolean("isProductSubscriptionItemAvailable",
                    this.isProductSubscriptionItemAvailable)
                return __result
            }
    }

    private data class ActionLoginFragmentToRegisterFragment(
        val isShowDueToInvalidCreds: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_registerFragment

        override fun getArguments(): Bundle {
                val __result = Bundle()
                __result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
                return __result
            }
    }

    /**
     * All four values are non-null Strings with no defaults, so every caller must supply each one.
     */
    private data class ActionLoginFragmentToAccountSetupOneFragment(
        val firstName: String,
        val lastName: String,
        val externalId: String,
        val providerId: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_accountSetupOneFragment

        /**
         * The keys are the property names, so renaming a property here requires changing the
         * reading side as well.
         */
        override fun getArguments(): Bundle {
                val __result = Bundle()
                __result.putString("firstName", this.firstName)
                __result.putString("lastName", this.lastName)
                __result.putString("externalId", this.externalId)
                __result.putString("providerId", this.providerId)
                return __result
            }
    }

    companion object {
        /**
         * The false default lets callers omit the flag.
         */
        fun actionLoginFragmentToGuestCheckOutFragment(isProductSubscriptionItemAvailable: Boolean =
                false): NavDirections = ActionLoginFragmentToGuestCheckOutFragment(isProductSubscriptionItemAvailable)

        fun actionLoginFragmentToRegisterFragment(isShowDueToInvalidCreds: Boolean = false): NavDirections = ActionLoginFragmentToRegisterFragment(isShowDueToInvalidCreds)

        fun actionLoginFragmentToAccountSetupOneFragment(
            firstName: String,
            lastName: String,
            externalId: String,
            providerId: String
        ): NavDirections = ActionLoginFragmentToAccountSetupOneFragment(firstName, lastName, externalId, providerId)

        /**
         * recentSearchedText is nullable but defaults to an empty string rather than null. The
         * argument order must match the NavGraphDirections signature because the values are passed
         * positionally.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
            screenType,
            isSearchByVoice, recentSearchedText)

        /**
         * Eleven String arguments are required and passed positionally. Swapping two of them still
         * compiles, so their order needs care. Only product (default null) and isSearchByPopular
         * (default false) are optional.
         */
        fun actionMainactivityToProductListPageFragment3(
            link: String,
            categoryName: String,
            showFilter: Boolean,
            searchKey: String,
            fromScreen: String,
            banner: String,
            promoName: String,
            creativeName: String,
            promoId: String,
            creativeSlot: String,
            locationId: String,
            product: String? = null,
            isSearchByPopular: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
            categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName,
            promoId, creativeSlot, locationId, product, isSearchByPopular)

        /**
         * Every argument is a required String, and all ten are forwarded in the same order.
         */
        fun actionMainactivityToProductDetailFragment(
            productid: String,
            sku: String,
            categoryName: String,
            isFrom: String,
            banner: String,
            promoName: String,
            creativeName: String,
            promoId: String,
            creativeSlot: String,
            locationId: String
        ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid,
            sku,
            categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot,
            locationId)

        /**
         * Every parameter has a default, so this can be called with no arguments. openTab is the
         * only nullable one.
         */
        fun actionMainactivityToRaListing(
            searchKey: String = "",
            isFromSearch: Boolean = false,
            sortby: String = "",
            filter: String = "",
            isFromLinkClick: Boolean = false,
            cgid: String = "",
            openTab: String? = "",
            isSearchByPopular: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch,
            sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

        /**
         * The defaults match the false fallbacks that LoginFragmentArgs.fromBundle applies to
         * absent keys.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
            isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
    }
}
