/*
 * Creates navigation actions for the webview screen by passing each argument to the matching
 * action in NavGraphDirections, which builds the NavDirections. The wrappers add no logic of their
 * own; what they add is default values, so callers can leave out trailing arguments. Because
 * arguments are passed by position, each wrapper's parameter order must stay aligned with the
 * generated action it calls.
 */
package com.dorleza.ui.webview

import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections

/**
 * The private constructor means no instance is ever created, so the companion functions are the
 * only way to use this class.
 */
class WebviewStaticDirections private constructor() {
    companion object {
        /**
         * The voice flag defaults to false and the recent text to an empty string; both are passed
         * on unchanged.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String = ""
        ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(
            searchType, screenType,
            isSearchByVoice, recentSearchedText
        )

        /**
         * All thirteen values are passed by position. Only product (nullable, default null) and
         * isSearchByPopular (default false) may be left out.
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
        ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(
                link, categoryName, showFilter,
                searchKey, fromScreen, banner, promoName, creativeName,
                promoId, creativeSlot, locationId, product,isSearchByPopular)

        /**
         * No parameter has a default, so callers must supply all ten values, including the
         * promotion fields.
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
        ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(
                productid, sku, categoryName, isFrom, banner, promoName, creativeName,
                promoId, creativeSlot, locationId)

        /**
         * Every parameter has a default, so a call with no arguments passes empty strings and
         * false flags. openTab is the only nullable parameter.
         */
        fun actionMainactivityToRaListing(
            searchKey: String = "",
            isFromSearch: Boolean = false,
            sortby: String = "",
            filter: String = "",
            isFromLinkClick: Boolean = false,
            cgid: String = "",
            openTab: String? = "",
            isSearchByPopular:Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(
                searchKey, isFromSearch, sortby, filter,
                isFromLinkClick, cgid, openTab,isSearchByPopular)

        /**
         * All three flags default to false, so a bare call asks for a plain login screen.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
            isShowDueToInvalidCreds,
            isProductSubscriptionItemAvailable)
    }
}
