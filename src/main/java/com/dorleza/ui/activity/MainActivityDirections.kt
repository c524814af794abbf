/*
 * Builds the navigation actions reachable from the main activity. Each of the five functions
 * passes its arguments unchanged and in the same order to the factory with the same name in
 * NavGraphDirections, which creates the NavDirections value. The private constructor means callers
 * can only reach these functions through the companion object.
 */
package com.dorleza.ui.activity

import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections

class MainActivityDirections private constructor() {
  companion object {
    /**
     * Only searchType and screenType are required. When omitted, the voice flag is false and
     * recentSearchedText is an empty string rather than null, although null may still be passed.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.
        actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice,
        recentSearchedText)

    /**
     * The ten required strings and showFilter go in by position. Swapping two string arguments
     * still compiles, so named arguments are the only guard against mixing them up.
     */
    public fun actionMainactivityToProductListPageFragment3(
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
    ): NavDirections = NavGraphDirections.
        actionMainactivityToProductListPageFragment3(link, categoryName, showFilter, searchKey,
        fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId, product,
        isSearchByPopular)

    /**
     * All ten parameters are required strings with no defaults, so the same risk of swapped
     * positional strings applies here.
     */
    public fun actionMainactivityToProductDetailFragment(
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
    ): NavDirections = NavGraphDirections.
        actionMainactivityToProductDetailFragment(productid, sku, categoryName, isFrom, banner,
        promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every parameter has a default, so a call with no arguments gives a listing action with empty
     * strings and false flags.
     */
    public fun actionMainactivityToRaListing(
      searchKey: String = "",
      isFromSearch: Boolean = false,
      sortby: String = "",
      filter: String = "",
      isFromLinkClick: Boolean = false,
      cgid: String = "",
      openTab: String? = "",
      isSearchByPopular: Boolean = false
    ): NavDirections = NavGraphDirections.
        actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter, isFromLinkClick,
        cgid, openTab, isSearchByPopular)

    /**
     * When omitted, all three login flags are false.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.
        actionMainactivityToLoginFragment(showGuestCheckout, isShowDueToInvalidCreds,
        isProductSubscriptionItemAvailable)
  }
}
