/*
 * Builds navigation actions for the product list filter screen by delegating to
 * NavGraphDirections. Each companion function passes its arguments, unchanged and in the same
 * order, to the NavGraphDirections function of the same name and returns the NavDirections it gets
 * back. No state is kept and no call order is needed. The only logic here is the default values,
 * which fill in arguments a caller leaves out.
 */
package com.dorleza.ui.fragments.plp

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

/**
 * The private constructor means the companion functions are the only way to use this type.
 */
class ProductListFilterFragmentDirections private constructor() {
    companion object {
        /**
         * A caller may pass only the two type strings. Voice search is then sent as false and the
         * recent text as an empty string, while an explicit null for recentSearchedText is
         * forwarded as null.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String, screenType: String, isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ): NavDirections =
            NavGraphDirections.actionMainactivityToSearchFragment(
                searchType,
                screenType,
                isSearchByVoice,
                recentSearchedText
            )

        /**
         * The first eleven arguments are required. If omitted, product is sent as null and
         * isSearchByPopular as false.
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
         * None of these arguments has a default, so all ten must be supplied.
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
         * Every argument has a default, so a call with none forwards five empty strings, openTab
         * included, and three false flags.
         */
        fun actionMainactivityToRaListing(
            searchKey: String = "", isFromSearch: Boolean = false, sortby: String = "",
            filter: String = "", isFromLinkClick: Boolean = false, cgid: String = "",
            openTab: String? = "", isSearchByPopular: Boolean = false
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
         * A call with no arguments forwards all three login flags as false.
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
