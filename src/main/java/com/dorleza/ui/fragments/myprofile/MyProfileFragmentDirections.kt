/*
 * Builds the navigation requests reachable from the profile screen as NavDirections values for a
 * NavController. One opens the profile-update screen with no arguments. Every other factory passes
 * its parameters, in the same order, to the same-named function on NavGraphDirections. No state is
 * kept, so calls may come in any order.
 */
package com.dorleza.ui.fragments.myprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * With a private constructor no instance can exist, so callers reach the factories as
 * MyProfileFragmentDirections.actionMyProfileFragmentToUpdateProfile().
 */
class MyProfileFragmentDirections private constructor() {

    companion object {
        /**
         * ActionOnlyNavDirections holds only the action id and an empty argument bundle, so the
         * update screen receives nothing from this call.
         */
        fun actionMyProfileFragmentToUpdateProfile(): NavDirections =
            ActionOnlyNavDirections ( R.id.action_myProfileFragment_to_updateProfile )
        /**
         * Only searchType and screenType are required; omitting the rest sends isSearchByVoice as
         * false and recentSearchedText as an empty string.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String = ""
        ): NavDirections =
            NavGraphDirections.actionMainactivityToSearchFragment( searchType, screenType, isSearchByVoice, recentSearchedText )
        /**
         * The eleven leading arguments must all be supplied; product is nullable and stays null
         * when omitted.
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
         * Ten required strings go through unchanged in declared order, so swapping two of them
         * still compiles but delivers the wrong values.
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
         * A call with no arguments is allowed, because every parameter has a default; openTab is
         * nullable but defaults to an empty string, so null reaches the destination only when
         * passed explicitly.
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
         * All three flags default to false, so a bare call asks for the login screen with every
         * option off.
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
