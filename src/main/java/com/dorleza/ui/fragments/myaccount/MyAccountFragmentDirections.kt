/*
 * Builds the navigation actions that lead away from the my-account screen, each returned as a
 * NavDirections for a NavController to follow. One action carries no arguments and is made here
 * directly. The others pass their arguments unchanged to the same-named global actions in
 * NavGraphDirections, so the argument rules live in one place.
 */
package com.dorleza.ui.fragments.myaccount

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The constructor is private, so the class is never instantiated and callers use only the
 * companion functions.
 */
class MyAccountFragmentDirections private constructor(){
    companion object {
        public fun actionMyAccountFragmentToNotification(): NavDirections {
            // ActionOnlyNavDirections holds only the action id, so the notification destination
            // receives no arguments from this screen.
            return ActionOnlyNavDirections(R.id.action_myAccountFragment_to_notification)
        }

        public fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ): NavDirections {
            // Callers may pass only the two search strings: isSearchByVoice defaults to false and
            // recentSearchedText to an empty string, and both defaults are forwarded.
            return NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice, recentSearchedText)
        }

        public fun actionMainactivityToProductListPageFragment3(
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
        ): NavDirections {
            // Arguments are passed by position, and eleven of them are plain Strings, so this
            // order must match the NavGraphDirections signature exactly; swapped strings would
            // still compile but reach the wrong argument.
            return NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId, product, isSearchByPopular)
        }

        public fun actionMainactivityToProductDetailFragment(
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
        ): NavDirections {
            return NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)
        }

        public fun actionMainactivityToRaListing(
            searchKey: String = "",
            isFromSearch: Boolean = false,
            sortby: String = "",
            filter: String = "",
            isFromLinkClick: Boolean = false,
            cgid: String = "",
            openTab: String? = "",
            isSearchByPopular: Boolean = false
        ): NavDirections {
            // Every parameter has a default, so a caller can open the listing with no arguments,
            // which sends empty strings and false flags.
            return NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)
        }

        public fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections {
            // All three login flags default to false, so a call with no arguments asks for the
            // plain login flow.
            return NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout, isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
        }
    }
}
