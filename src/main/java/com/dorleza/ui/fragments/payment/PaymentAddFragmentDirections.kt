/*
 * Builds navigation requests that start from the payment add screen. Each method passes its
 * parameters unchanged, in the same order, to the matching NavGraphDirections method and returns
 * that result. This class adds no actions or arguments of its own. The defaults declared here are
 * the ones its callers get.
 */
package com.dorleza.ui.fragments.payment

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

/**
 * The constructor is private, so nothing can create an instance; callers use only the companion
 * methods.
 */
class PaymentAddFragmentDirections private constructor() {
  companion object {
    /**
     * recentSearchedText can be null, but its default is an empty string, not null.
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
     * Only product and isSearchByPopular are optional; the eleven parameters before them must
     * always be given.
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
        NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
            showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
            creativeSlot, locationId, product, isSearchByPopular)

    /**
     * None of the ten string parameters has a default, so every one must be given.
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
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
            isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every parameter has a default, so this can be called with no arguments.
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

    /**
     * All three flags default to false.
     */
    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
