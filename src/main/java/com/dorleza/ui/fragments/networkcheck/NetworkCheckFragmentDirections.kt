/*
 * Builds navigation requests from the offline screen toward the main activity's shared
 * destinations: search, product list, product detail, the listing behind
 * actionMainactivityToRaListing, and login. Each function only forwards its arguments, in order,
 * to the same-named function on NavGraphDirections and returns that result. What a destination
 * receives is decided there, and this object adds no state or checks of its own.
 */
package com.dorleza.ui.fragments.networkcheck

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

/**
 * This class is never instantiated: the constructor is private and every entry point sits in the
 * companion.
 */
public class NetworkCheckFragmentDirections private constructor() {
  public companion object {
    /**
     * For example, passing just the two type strings gives voice search off and no recent text.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String = "",
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
        screenType, isSearchByVoice, recentSearchedText)

    /**
     * product defaults to null and isSearchByPopular to false; the eleven values before them have
     * no defaults and must be given by every caller.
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

    /**
     * There are no defaults here, so productid, sku and the eight other values are all passed
     * through unchanged.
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
      locationId: String,
    ): NavDirections =
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Callers may name only the arguments they need, such as cgid alone; the rest fall back to
     * empty strings, false and an empty openTab.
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
     * Calling it with no arguments gives a login request with guest checkout, the
     * invalid-credentials case and the subscription-item flag all false.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
