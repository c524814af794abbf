/*
 * Lists the navigation actions the rising auction product detail screen can take. The private
 * constructor means the class is never instantiated; all five companion functions forward their
 * arguments unchanged, in the same order, to the NavGraphDirections action of the same name. The
 * defaults declared here apply when a caller leaves an argument out; for example,
 * actionMainactivityToLoginFragment() passes false for all three flags.
 */
package com.dorleza.ui.fragments.risingauction.pdp

import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections

class RaisingAuctionProductDetailFragmentDirections private constructor() {
  companion object {
    /**
     * Leaving out the last two arguments sends false for voice search and an empty string for the
     * recent text.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(
        searchType, screenType, isSearchByVoice, recentSearchedText)

    /**
     * All eleven strings and showFilter are required; product defaults to null and
     * isSearchByPopular to false.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
        categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName,
        promoId, creativeSlot, locationId, product, isSearchByPopular)

    /**
     * Has no defaults, so every one of the ten strings must be supplied.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku,
        categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every argument has a default, so a bare call passes empty strings and false throughout.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch,
        sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
