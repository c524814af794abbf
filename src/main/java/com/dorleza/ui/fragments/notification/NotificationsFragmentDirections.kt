/*
 * Builds navigation actions that lead away from the notifications screen. One action is defined
 * for this screen alone. The rest pass their arguments unchanged, in the same order, to the
 * matching functions on NavGraphDirections, so those destinations can be reached from here through
 * this class.
 */
package com.dorleza.ui.fragments.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
class NotificationsFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections holds just the action id and an empty argument bundle, so the
         * contact preference screen gets no data.
         */
        fun actionNotificationFragmentToContactPreferenceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_notificationFragment_to_contactPreferenceFragment)
        

        /**
         * If the caller leaves them out, voice search is off and the recent text is an empty
         * string; null is passed through only when given explicitly.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ) = NavGraphDirections.actionMainactivityToSearchFragment(
            searchType,
            screenType,
            isSearchByVoice,
            recentSearchedText
        )

        /**
         * Eleven arguments are required, and only product and isSearchByPopular are optional; most
         * are Strings, so a swapped positional argument still compiles.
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
        ) = NavGraphDirections.actionMainactivityToProductListPageFragment3(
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
         * All ten arguments are required, and productid and sku are both Strings, so swapping them
         * compiles; named arguments keep them apart.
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
        ) = NavGraphDirections.actionMainactivityToProductDetailFragment(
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
         * Every parameter has a default, so a call with no arguments opens the listing with empty
         * strings and false flags.
         */
        fun actionMainactivityToRaListing(
            searchKey: String = "",
            isFromSearch: Boolean = false,
            sortby: String = "",
            filter: String = "",
            isFromLinkClick: Boolean = false,
            cgid: String = "",
            openTab: String? = "",
            isSearchByPopular: Boolean= false
        ) = NavGraphDirections.actionMainactivityToRaListing(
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
         * All three flags default to false.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ) = NavGraphDirections.actionMainactivityToLoginFragment(
            showGuestCheckout,
            isShowDueToInvalidCreds,
            isProductSubscriptionItemAvailable
        )
    }
}
