/*
 * Supplies the navigation requests available from the profile-update screen, each as a
 * NavDirections value a NavController can navigate with. Every factory passes its parameters
 * straight to the same-named function on NavGraphDirections, so both must keep matching order and
 * types. Nothing is stored between calls.
 */
package com.dorleza.ui.fragments.myprofile

import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections

/**
 * The private constructor blocks instances; the companion is the only entry point, as in
 * UpdateProfileDirections.actionMainactivityToLoginFragment().
 */
class UpdateProfileDirections private constructor() {

    companion object {
        /**
         * A call giving only searchType and screenType yields isSearchByVoice false and an empty
         * recentSearchedText.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String = ""
        ): NavDirections =
            NavGraphDirections.actionMainactivityToSearchFragment( searchType, screenType, isSearchByVoice, recentSearchedText )
        /**
         * Arguments up to locationId have no defaults; product is null unless given, and
         * isSearchByPopular is false unless given.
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
                link, categoryName, showFilter,
                searchKey, fromScreen, banner,
                promoName, creativeName, promoId,
                creativeSlot, locationId, product,
                isSearchByPopular
            )
        /**
         * All ten arguments are required strings forwarded in order, so their positions must match
         * the order NavGraphDirections expects.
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
         * Every argument is optional; openTab accepts null but falls back to an empty string, not
         * null, when left out.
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
         * Leaving out all three flags requests the login screen with each of them false.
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
