/*
 * Provides navigation requests for the rising-auction product list filter screen by forwarding
 * every call to NavGraphDirections. It has no actions of its own and keeps no state. Each
 * companion method takes the destination's arguments, passes them through in the same order and
 * returns the resulting NavDirections, which a caller hands to a NavController.
 */
package com.dorleza.ui.fragments.risingauction.plp

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

/**
 * The private constructor makes the class only a namespace for its companion methods.
 */
class RAProductListFilterFragmentDirections private constructor() {
  public companion object {
    public fun actionMainactivityToSearchFragment(searchType: String, screenType: String,
        isSearchByVoice: Boolean = false, recentSearchedText: String? = ""): NavDirections =
        NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * product is the only nullable parameter here and defaults to null. showFilter and the strings
     * before it have no defaults and must always be supplied.
     */
    public fun actionMainactivityToProductListPageFragment3(link: String, categoryName: String,
        showFilter: Boolean, searchKey: String, fromScreen: String, banner: String, promoName:
        String, creativeName: String, promoId: String, creativeSlot: String, locationId: String,
        product: String? = null, isSearchByPopular: Boolean = false): NavDirections =
        NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
        showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot,
        locationId, product, isSearchByPopular)

    public fun actionMainactivityToProductDetailFragment(productid: String, sku: String,
        categoryName: String, isFrom: String, banner: String, promoName: String, creativeName:
        String, promoId: String, creativeSlot: String, locationId: String): NavDirections =
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    public fun actionMainactivityToRaListing(searchKey: String = "", isFromSearch: Boolean = false,
        sortby: String = "", filter: String = "", isFromLinkClick: Boolean = false, cgid: String =
        "", openTab: String? = "", isSearchByPopular: Boolean = false): NavDirections =
        NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
        isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three flags default to false, so a call with no arguments forwards false, false and
     * false.
     */
    public fun actionMainactivityToLoginFragment(showGuestCheckout: Boolean = false,
        isShowDueToInvalidCreds: Boolean = false, isProductSubscriptionItemAvailable: Boolean =
        false): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
