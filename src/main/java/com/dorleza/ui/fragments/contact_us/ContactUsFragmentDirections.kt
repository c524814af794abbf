/*
 * Exposes this screen's navigation actions as static factories, each forwarding its arguments
 * unchanged to the matching global action in NavGraphDirections, where the destination and
 * argument bundle are built. The private constructor leaves the companion as the only entry point.
 */
package com.dorleza.ui.fragments.contact_us

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

class ContactUsFragmentDirections private constructor() {
    companion object {
        /**
         * Nullable recentSearchedText defaults to an empty string rather than null, and voice
         * search is off unless requested.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
                isSearchByVoice, recentSearchedText)

        /**
         * Every string argument except product must be given; product defaults to null and popular
         * search to false.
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
        ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
                showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
                creativeSlot, locationId, product, isSearchByPopular)

        /**
         * All ten arguments are required with no defaults, so callers must supply every promotion
         * field explicitly.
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
        ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku,
                categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot,
                locationId)

        /**
         * Every parameter has a default, so a bare call opens the listing with no search key,
         * sort, filter or category.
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
        ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
                isFromLinkClick, cgid, openTab, isSearchByPopular)

        /**
         * All three flags default to false and are forwarded in the same order.
         */
        fun actionMainactivityToLoginFragment(
                showGuestCheckout: Boolean = false,
                isShowDueToInvalidCreds: Boolean = false,
                isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
                isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
    }
}
