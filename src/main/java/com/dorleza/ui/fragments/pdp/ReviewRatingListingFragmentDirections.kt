/*
 * Gives the review listing screen its outgoing navigation actions by passing every argument
 * unchanged to the function of the same name in NavGraphDirections. Each function returns that
 * NavDirections for the caller to hand to a navigation controller. The private constructor leaves
 * the companion functions as the only entry point. Every parameter is forwarded explicitly, so the
 * defaults declared here, not those in NavGraphDirections, decide what an omitted argument
 * becomes.
 */
package com.dorleza.ui.fragments.pdp

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

class ReviewRatingListingFragmentDirections private constructor() {
    companion object {
        /**
         * recentSearchedText is nullable but defaults to an empty string, so leaving it out sends
         * "" rather than null.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ): NavDirections =
            NavGraphDirections.actionMainactivityToSearchFragment(
                searchType,
                screenType,
                isSearchByVoice,
                recentSearchedText
            )

        /**
         * The eleven required Strings are forwarded by position. Swapping two of them here or in
         * the call would still compile and send values to the wrong arguments. product defaults to
         * null and isSearchByPopular to false.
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
        ): NavDirections =
            NavGraphDirections.actionMainactivityToProductListPageFragment3(
                link,
                categoryName,
                showFilter,
                searchKey,
                fromScreen,
                banner,
                promoName,
                creativeName,
                promoId,
                creativeSlot,
                locationId,
                product,
                isSearchByPopular
            )

        /**
         * No parameter has a default, so callers must supply all ten Strings. They are forwarded
         * positionally in the same order as declared.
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
        ): NavDirections =
            NavGraphDirections.actionMainactivityToProductDetailFragment(
                productid,
                sku,
                categoryName,
                isFrom,
                banner,
                promoName,
                creativeName,
                promoId,
                creativeSlot,
                locationId
            )

        /**
         * Every parameter has a default, so a call with no arguments is valid. openTab is the only
         * nullable one, and it defaults to "" rather than null.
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
        ): NavDirections =
            NavGraphDirections.actionMainactivityToRaListing(
                searchKey,
                isFromSearch,
                sortby,
                filter,
                isFromLinkClick,
                cgid,
                openTab,
                isSearchByPopular
            )

        /**
         * All three flags default to false, so a bare call navigates with none of them set.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionMainactivityToLoginFragment(
                showGuestCheckout,
                isShowDueToInvalidCreds,
                isProductSubscriptionItemAvailable
            )
    }
}
