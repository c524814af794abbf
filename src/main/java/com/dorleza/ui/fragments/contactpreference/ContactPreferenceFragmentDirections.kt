/*
 * Gives the contact preference screen typed navigation actions by forwarding each call unchanged
 * to the matching action in NavGraphDirections, so every destination reached here is defined on
 * the whole navigation graph. The class cannot be constructed; callers use the companion functions
 * and pass the returned NavDirections to a NavController. Defaults declared here are applied
 * before forwarding, so omitted arguments take these values.
 */
package com.dorleza.ui.fragments.contactpreference

import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections

class ContactPreferenceFragmentDirections private constructor() {
  companion object {
    /**
     * Only searchType and screenType are required; voice search defaults to false, and the recent
     * search text defaults to an empty string rather than null.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * Ten strings and showFilter are required; product defaults to null and isSearchByPopular to
     * false, and all thirteen values are forwarded in declaration order.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
        showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot,
        locationId, product, isSearchByPopular)

    /**
     * All ten arguments are required strings with no defaults, passed through in the same order.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every argument has a default, so a call with no arguments is valid: strings default to empty
     * and flags to false, and openTab, though nullable, defaults to an empty string.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
        isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three flags default to false, so a plain call requests the login destination with none
     * of these options set.
     */
    fun actionMainactivityToLoginFragment(showGuestCheckout: Boolean = false, isShowDueToInvalidCreds: Boolean= false, isProductSubscriptionItemAvailable: Boolean=false): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
            isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
