/*
 * Builds the navigation actions offered by the order-history list screen. The one local action
 * wraps detailId into a NavDirections, whose action id and argument bundle are consumed by the
 * NavController. Every other companion method passes its arguments unchanged to
 * NavGraphDirections. The constructor is private, so callers use only the companion.
 */
package com.dorleza.ui.fragments.orderhistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

public class OrderHistoryFragmentDirections private constructor() {
  /**
   * It is private so that callers get it only through the factory below, which returns it typed as
   * NavDirections. Being a data class gives it value equality on detailId.
   */
  private data class ActionOrderHistoryFragmentToOrderHistoryDetailsFragment(
    public val detailId: String,
  ) : NavDirections {
    override public fun getActionId(): Int =
        R.id.action_orderHistoryFragment_to_orderHistoryDetailsFragment

    /**
     * It uses the same "detailId" key that OrderHistoryDetailsFragmentArgs.fromBundle reads, so
     * renaming either side makes that read throw.
     */
    override public fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("detailId", this.detailId)
            return result
        }
  }

  public companion object {
    public fun actionOrderHistoryFragmentToOrderHistoryDetailsFragment(detailId: String):
        NavDirections = ActionOrderHistoryFragmentToOrderHistoryDetailsFragment(detailId)

    /**
     * A call with only searchType and screenType passes isSearchByVoice=false and
     * recentSearchedText="" (not null) on to NavGraphDirections.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = "",
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice, recentSearchedText)

    /**
     * The eleven leading arguments are required and are passed in the same order, so reordering
     * parameters here or there would silently swap same-typed strings.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
        categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName,
        promoId, creativeSlot, locationId, product, isSearchByPopular)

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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid,
        sku, categoryName, isFrom, banner, promoName, creativeName, promoId,
        creativeSlot, locationId)

    /**
     * Every parameter has a default, so a bare call passes empty strings, false flags and
     * openTab="".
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
        sortby, filter, isFromLinkClick, cgid, openTab,
        isSearchByPopular)

    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
