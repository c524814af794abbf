/*
 * Navigation entry points reachable from the account credit screen. Each factory passes its
 * arguments unchanged, in the same order, to the NavGraphDirections function of the same name and
 * returns the resulting NavDirections for a NavController. The private constructor leaves the
 * companion functions as the only way to use the class.
 */
package com.dorleza.ui.fragments.accountcredit

import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections

class AccountCreditFragmentDirections private constructor() {
    companion object {
        /**
         * isSearchByVoice defaults to false, and recentSearchedText is nullable and defaults to an
         * empty string.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String, screenType: String, isSearchByVoice: Boolean = false, recentSearchedText: String? = ""
        ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice, recentSearchedText)

        /**
         * The first eleven arguments are required. product defaults to null and isSearchByPopular
         * to false.
         */
        fun actionMainactivityToProductListPageFragment3(
            link: String, categoryName: String, showFilter: Boolean, searchKey: String, fromScreen: String, banner: String, promoName: String, creativeName: String, promoId: String, creativeSlot: String, locationId: String, product: String? = null, isSearchByPopular: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId, product, isSearchByPopular)

        /**
         * None of the ten arguments has a default, so every caller must supply all of them.
         */
        fun actionMainactivityToProductDetailFragment(
            productid: String, sku: String, categoryName: String, isFrom: String, banner: String, promoName: String, creativeName: String, promoId: String, creativeSlot: String, locationId: String
        ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

        /**
         * Every argument has a default, so the function can be called with no arguments; openTab
         * is the only nullable one.
         */
        fun actionMainactivityToRaListing(
            searchKey: String = "", isFromSearch: Boolean = false, sortby: String = "", filter: String = "", isFromLinkClick: Boolean = false, cgid: String = "", openTab: String? = "", isSearchByPopular: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

        /**
         * All three flags default to false.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false, isShowDueToInvalidCreds: Boolean = false, isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout, isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
    }
}
