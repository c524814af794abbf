/*
 * Builds navigation requests that start from the order history screen. The one action defined here
 * wraps a detail id in a NavDirections whose arguments hold it under "detailId". Every other
 * method passes its parameters unchanged, in the same order, to the matching NavGraphDirections
 * method. The defaults declared in this class are the ones its callers get.
 */
package com.dorleza.ui.fragments.orderhistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The constructor is private, so nothing can create an instance; callers use only the companion
 * methods.
 */
class OrderHomeFragmentDirections private constructor() {
  /**
   * It is private, so code outside reaches it only through the companion factory below. Because it
   * is a data class, two requests with the same detailId are equal.
   */
  private data class ActionOrderHistoryFragmentToOrderHistoryDetailsFragment(
    val detailId: String
  ) : NavDirections {
    /**
     * This is the action id that the navigation controller looks up in the graph when the request
     * is followed.
     */
    override fun getActionId(): Int =
        R.id.action_orderHistoryFragment_to_orderHistoryDetailsFragment

    /**
     * Each call builds a new Bundle, so changing one returned bundle does not affect later calls.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("detailId", this.detailId)
      return result
    }
  }

  companion object {
    fun actionOrderHistoryFragmentToOrderHistoryDetailsFragment(detailId: String): NavDirections =
        ActionOrderHistoryFragmentToOrderHistoryDetailsFragment(detailId)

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
     * Every parameter has a default, so this can be called with no arguments; openTab can be null,
     * but its default is not null.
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
     * All three flags default to false, so a call with no arguments opens login with none of them
     * set.
     */
    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
