/*
 * Supplies navigation actions for this fragment by forwarding each call to the same-named function
 * on NavGraphDirections, passing the arguments unchanged and in the same order, and returning the
 * NavDirections that function builds. No state is held, so the functions can be called in any
 * order and any number of times.
 */
package com.dorleza.ui.fragments.livetvhome

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

/**
 * The private constructor prevents instances, so the companion functions are the only way to use
 * this class.
 */
class RoaListFilterFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults let a typed search pass only the two type strings. recentSearchedText may
         * also be passed as null explicitly.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = "",
        ): NavDirections =
            NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
                isSearchByVoice, recentSearchedText)
        /**
         * The ten strings and showFilter have no defaults and must be supplied. Only product and
         * isSearchByPopular can be omitted; they default to null and false.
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
            isSearchByPopular: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
                showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
                creativeSlot, locationId, product, isSearchByPopular)

        /**
         * Every parameter is required, so a caller without values for banner through locationId
         * must still pass something for each of those six.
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
            locationId: String,
        ): NavDirections =
            NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
                isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

        /**
         * All eight parameters have defaults, so a call with no arguments forwards empty strings
         * and false flags. openTab is the only nullable parameter.
         */
        fun actionMainactivityToRaListing(
            searchKey: String = "",
            isFromSearch: Boolean = false,
            sortby: String = "",
            filter: String = "",
            isFromLinkClick: Boolean = false,
            cgid: String = "",
            openTab: String? = "",
            isSearchByPopular: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
                isFromLinkClick, cgid, openTab, isSearchByPopular)
        /**
         * Called with no arguments, all three flags are forwarded as false.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout, isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
    }
}
