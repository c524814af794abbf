/*
 * Builds NavDirections for the live TV video screen to open search, product list, product detail,
 * listing and login destinations. Each function takes the destination's arguments, fills any
 * omitted ones from defaults, and passes them unchanged and in the same order to the matching
 * function on NavGraphDirections. The screen therefore reuses the graph-wide actions instead of
 * defining its own.
 */
package com.dorleza.ui.fragments.livetvhome

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

/**
 * The private constructor blocks instances, so callers use the companion functions directly on the
 * class name.
 */
class LiveTvVideoFragmentDirections private constructor() {
  companion object {
    /**
     * isSearchByVoice defaults to false and recentSearchedText to an empty string, but null may
     * still be passed for recentSearchedText.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = "",
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * Eleven arguments have no default and must be supplied; only product (null) and
     * isSearchByPopular (false) may be left out.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
        categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
        creativeSlot, locationId, product, isSearchByPopular)

    /**
     * All ten arguments are required, since none has a default.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku,
        categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every argument has a default, so a call with no arguments is valid.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch,
        sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three flags default to false when left out.
     */
    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
