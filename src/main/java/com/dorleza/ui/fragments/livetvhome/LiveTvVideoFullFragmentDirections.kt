/*
 * Exposes navigation actions that callers reach through this class name. Each function forwards
 * its arguments unchanged and in the same order to the matching function on NavGraphDirections,
 * and returns the NavDirections value built there.
 */
package com.dorleza.ui.fragments.livetvhome

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

/**
 * The private constructor stops instances from being made, so the companion functions are the only
 * way to use this class.
 */
class LiveTvVideoFullFragmentDirections private constructor() {
    companion object {
        /**
         * Only searchType and screenType are required; a call with just those two passes
         * isSearchByVoice as false and recentSearchedText as an empty string, not null.
         */
        fun actionMainactivityToSearchFragment(searchType: String, screenType: String, isSearchByVoice: Boolean = false, recentSearchedText: String? = ""): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice, recentSearchedText)

        /**
         * Eleven arguments are required here; only product (null by default) and isSearchByPopular
         * (false by default) may be left out.
         */
        fun actionMainactivityToProductListPageFragment3(link: String, categoryName: String, showFilter: Boolean, searchKey: String, fromScreen: String, banner: String, promoName: String, creativeName: String, promoId: String, creativeSlot: String, locationId: String, product: String? = null, isSearchByPopular: Boolean = false): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId, product, isSearchByPopular)

        /**
         * Has no defaults, so every one of the ten arguments must be supplied.
         */
        fun actionMainactivityToProductDetailFragment(productid: String, sku: String, categoryName: String, isFrom: String, banner: String, promoName: String, creativeName: String, promoId: String, creativeSlot: String, locationId: String): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

        /**
         * All eight arguments have defaults, so a bare call passes empty strings and false flags;
         * openTab is the only one that accepts null.
         */
        fun actionMainactivityToRaListing(searchKey: String = "", isFromSearch: Boolean = false, sortby: String = "", filter: String = "", isFromLinkClick: Boolean = false, cgid: String = "", openTab: String? = "", isSearchByPopular: Boolean = false): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

        /**
         * A call with no arguments passes false for all three flags.
         */
        fun actionMainactivityToLoginFragment(showGuestCheckout: Boolean = false, isShowDueToInvalidCreds: Boolean = false, isProductSubscriptionItemAvailable: Boolean = false): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout, isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
    }
}
