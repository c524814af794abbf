/*
 * Gives the add-address screen navigation actions that are defined in the shared graph. Each
 * function passes its arguments unchanged and in the same order to the function of the same name
 * on NavGraphDirections, and returns the NavDirections it builds. The private constructor means
 * callers only reach these through the companion. The defaults declared here (empty strings,
 * false, null) are what the destination receives when a caller leaves those arguments out, so
 * changing one changes navigation behaviour.
 */
package com.dorleza.ui.fragments.addressbook

import androidx.navigation.NavDirections

import com.dorleza.NavGraphDirections

class AddAddressFragmentDirections private constructor() {
  companion object {
    /**
     * Unless given, voice search is off and recentSearchedText is an empty string; callers may
     * also pass null for it.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * Only product and isSearchByPopular are optional, and the ten strings and showFilter before
     * them, including every promotion field, must be passed.
     */
    fun
        actionMainactivityToProductListPageFragment3(link: String, categoryName: String,
        showFilter: Boolean, searchKey: String, fromScreen: String, banner: String, promoName:
        String, creativeName: String, promoId: String, creativeSlot: String, locationId: String,
        product: String? = null, isSearchByPopular: Boolean = false): NavDirections =
        NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
        showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot,
        locationId, product, isSearchByPopular)

    /**
     * None of the ten arguments has a default, so every call must supply all of them.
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
     * Every argument has a default, so a call with no arguments navigates with empty strings and
     * false flags.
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
        NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
        isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three login flags default to false when omitted.
     */
    fun
        actionMainactivityToLoginFragment(showGuestCheckout: Boolean = false,
        isShowDueToInvalidCreds: Boolean = false, isProductSubscriptionItemAvailable: Boolean =
        false): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
