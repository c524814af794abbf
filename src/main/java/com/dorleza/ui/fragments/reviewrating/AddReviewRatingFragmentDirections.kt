/*
 * Builds the navigation actions that leave the add-review screen. The thank-you action uses this
 * screen's own action id. The other four pass their arguments, in the same order, to
 * NavGraphDirections, so a caller here gets the same graph-wide action with the same defaults.
 */
package com.dorleza.ui.fragments.reviewrating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * Holds no state; the private constructor leaves only the companion factories: the action to the
 * thank-you screen, and the graph-wide actions of the same name from NavGraphDirections.
 */
class AddReviewRatingFragmentDirections private constructor() {
  /**
   * Callers use these as static factories, for example
   * AddReviewRatingFragmentDirections.actionAddReviewRatingFragmentToThankYouAfterReviewFragment(),
   * with no instance.
   */
  companion object {
    /**
     * Takes no arguments, so the thank-you screen gets an empty argument bundle.
     */
    public fun actionAddReviewRatingFragmentToThankYouAfterReviewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addReviewRatingFragment_to_thankYouAfterReviewFragment)

    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = "",
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
        screenType, isSearchByVoice, recentSearchedText)

    /**
     * Eleven String parameters come in a row, so swapping two of them still compiles but sends the
     * wrong value. Only product and isSearchByPopular may be left out.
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
     * No parameter has a default, so a caller must supply all ten, even ones with nothing to send.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku,
        categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every parameter has a default, so a call with no arguments opens the listing with empty
     * search, sort and filter.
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
     * All three flags default to false.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
