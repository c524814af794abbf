/*
 * Builds navigation requests from the my-subscriptions screen to the main activity's shared
 * destinations: search, product list, product detail, the listing reached through
 * actionMainactivityToRaListing, and login. Every function here hands its arguments straight to
 * the function of the same name on NavGraphDirections and returns the NavDirections it gets back.
 * Destination ids and argument packing are therefore decided there, not here.
 */
package com.dorleza.ui.fragments.mysubscriptions

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

/**
 * The private constructor leaves the companion object as the only way in, and since nothing here
 * keeps state, the functions can be called in any order.
 */
public class MySubscriptionsFragmentDirections private constructor() {
  public companion object {
    /**
     * Only searchType and screenType must be given; leaving out the last two sends false and an
     * empty string.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String = "",
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
        screenType, isSearchByVoice, recentSearchedText)

    /**
     * Values are forwarded by position, so reordering these String parameters without changing
     * NavGraphDirections to match would silently swap values.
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
     * None of the ten parameters has a default, so every caller must supply each promotion field.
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
     * Every parameter is optional, so a bare call asks for the listing with empty strings and
     * false flags; openTab is nullable yet defaults to an empty string rather than null.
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
     * A call with no arguments passes all three flags through as false.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
