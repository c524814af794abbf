/*
 * Offers five navigation actions from the full-screen media dialog. Each one forwards its
 * arguments unchanged and in the same order to the matching function on NavGraphDirections, and
 * returns whatever NavDirections that call builds. The private constructor leaves the companion
 * functions as the only entry points. Defaults declared here apply only when a caller omits an
 * argument, and the forwarded call then receives those values explicitly.
 */
package com.dorleza.ui.fragments.pdp

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

class DialogFragmentFullScreenMediaViewDirections private constructor() {
  companion object {
    /**
     * Only searchType and screenType are required. Voice search defaults to false and
     * recentSearchedText to an empty string, though null may also be passed for it.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections =
        NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * All eleven strings and showFilter must be supplied; product defaults to null and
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
    ): NavDirections =
        NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
        categoryName, showFilter, searchKey, fromScreen, banner, promoName,
        creativeName, promoId, creativeSlot, locationId, product,
        isSearchByPopular)

    /**
     * There are no defaults: all ten strings are required, in the same order as the properties of
     * ProductDetailFragmentArgs.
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
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid,
        sku, categoryName, isFrom, banner, promoName, creativeName, promoId,
        creativeSlot, locationId)

    /**
     * Every parameter has a default, so a bare call forwards empty strings and false flags.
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
        NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby,
        filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three flags default to false, so a call with no arguments is valid.
     */
    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
