/*
 * Builds navigation requests for the active-bids screen of auction management. The login route is
 * built here by a private data class, which carries three flags and writes them into a Bundle
 * under fixed keys, paired with its own action id. The other companion functions pass their
 * arguments unchanged to NavGraphDirections. Callers receive only NavDirections and never see the
 * private class.
 */
package com.dorleza.ui.fragments.risingauction.manageauction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

class ManageAuctionActiveBidsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same three flags are equal. All three flags default to
   * false.
   */
  private data class ActionManageAuctionActiveBidsFragmentToLoginFragment(
    val showGuestCheckout: Boolean = false,
    val isShowDueToInvalidCreds: Boolean = false,
    val isProductSubscriptionItemAvailable: Boolean = false,
  ) : NavDirections {
    /**
     * This action id belongs to the active-bids screen, unlike the login route further down, which
     * goes through NavGraphDirections.
     */
    public override fun getActionId(): Int = R.id.action_manageAuctionActiveBidsFragment_to_loginFragment

    public override fun getArguments(): Bundle {
        // Each call makes a new Bundle, and all three keys are always written, even when every
        // flag is false.
        val result = Bundle()
        // The keys match the property names, and the receiving side looks each flag up by these
        // exact strings.
        result.putBoolean("showGuestCheckout", this.showGuestCheckout)
        result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
        result.putBoolean("isProductSubscriptionItemAvailable",
            this.isProductSubscriptionItemAvailable)
        return result
      }
  }

  companion object {
    /**
     * Wraps the flags in the private class. For example, a call with only showGuestCheckout = true
     * gives a Bundle holding true, false and false under the three keys.
     */
    public fun actionManageAuctionActiveBidsFragmentToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections =
        ActionManageAuctionActiveBidsFragmentToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)

    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = "",
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
        screenType, isSearchByVoice, recentSearchedText)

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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku,
        categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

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
     * Reaches login through the shared NavGraphDirections action rather than the local action id
     * above, with the same three false defaults.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
