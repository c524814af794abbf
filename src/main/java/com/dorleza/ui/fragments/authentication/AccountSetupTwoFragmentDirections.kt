/*
 * Builds the navigation actions that lead away from this screen, each returning a NavDirections
 * for a NavController to follow. The functions do no work themselves: each passes every argument
 * unchanged, and in the same order, to the same-named function on NavGraphDirections and returns
 * that result, so the rules for the arguments are kept there.
 */
package com.dorleza.ui.fragments.authentication

import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections

/**
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
class AccountSetupTwoFragmentDirections private constructor() {
  companion object {
    /**
     * searchType and screenType must be supplied; isSearchByVoice defaults to false and
     * recentSearchedText to an empty string, though null may also be passed for it.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = "",
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
        screenType, isSearchByVoice, recentSearchedText)

    /**
     * Eleven arguments are required, and only product (null) and isSearchByPopular (false) have
     * defaults; since most of the parameters sit side by side as Strings, named arguments keep a
     * value from landing in the wrong slot.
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
      isSearchByPopular: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
        showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot,
        locationId, product, isSearchByPopular)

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
      locationId: String,
    ): NavDirections =
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every argument has a default, so a bare call is allowed and forwards empty strings and false
     * flags.
     */
    public fun actionMainactivityToRaListing(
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
     * All three flags default to false, so a call with no arguments passes false for each.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
