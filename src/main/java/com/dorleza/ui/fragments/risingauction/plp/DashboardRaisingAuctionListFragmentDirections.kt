/*
 * Builds the navigation requests that lead away from the rising-auction dashboard list. Two
 * private data classes each pair one destination action id with a Bundle of string and boolean
 * arguments. The companion's factory methods construct them but expose only the NavDirections
 * interface. The remaining factories pass their arguments straight to NavGraphDirections, so
 * graph-wide actions can be reached from the same place. No state is kept: each factory call
 * yields a new immutable value, and each getArguments call builds a fresh Bundle.
 */
package com.dorleza.ui.fragments.risingauction.plp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor leaves the companion object as the only entry point; the class itself is
 * never instantiated.
 */
class DashboardRaisingAuctionListFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same three strings compare equal by value.
   */
  private data class ActionDashboardRaisingAuctionListFragmentToRaisingAuctionHomeTabFragment(
    public val tabposition: String,
    public val paycount: String,
    public val bidcount: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_dashboardRaisingAuctionListFragment_to_raisingAuctionHomeTabFragment

    /**
     * The keys are plain string literals, separate from the property names, so renaming a property
     * does not change the key the receiving side must look up.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tabposition", this.tabposition)
        result.putString("paycount", this.paycount)
        result.putString("bidcount", this.bidcount)
        return result
      }
  }

  private data class ActionDashboardRaisingAuctionListFragmentToRaisingAuctionProductDetailFragment(
    public val productid: String,
    public val sku: String,
    public val categoryName: String,
    public val productIsAlreadyInCart: Boolean = false,
    public val customerBiddedAlready: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_dashboardRaisingAuctionListFragment_to_raisingAuctionProductDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("productid", this.productid)
        result.putString("sku", this.sku)
        result.putString("categoryName", this.categoryName)
        // The booleans are written even when false, so with the defaults the Bundle holds
        // productIsAlreadyInCart=false and customerBiddedAlready=false rather than missing those
        // keys.
        result.putBoolean("productIsAlreadyInCart", this.productIsAlreadyInCart)
        result.putBoolean("customerBiddedAlready", this.customerBiddedAlready)
        return result
      }
  }

  public companion object {
    public fun
        /**
         * Returning the NavDirections interface keeps the private data class out of callers'
         * reach. For example, passing "1", "0" and "3" gives a Bundle with tabposition "1",
         * paycount "0" and bidcount "3".
         */
        actionDashboardRaisingAuctionListFragmentToRaisingAuctionHomeTabFragment(tabposition: String,
        paycount: String, bidcount: String): NavDirections =
        ActionDashboardRaisingAuctionListFragmentToRaisingAuctionHomeTabFragment(tabposition,
        paycount, bidcount)

    public fun
        actionDashboardRaisingAuctionListFragmentToRaisingAuctionProductDetailFragment(productid:
        String, sku: String, categoryName: String, productIsAlreadyInCart: Boolean = false,
        customerBiddedAlready: Boolean = false): NavDirections =
        ActionDashboardRaisingAuctionListFragmentToRaisingAuctionProductDetailFragment(productid,
        sku, categoryName, productIsAlreadyInCart, customerBiddedAlready)

    /**
     * This and each following factory pass every argument, in the same order, to
     * NavGraphDirections. The defaults declared here are what a caller sends when omitting those
     * arguments.
     */
    public fun actionMainactivityToSearchFragment(searchType: String, screenType: String,
        isSearchByVoice: Boolean = false, recentSearchedText: String? = ""): NavDirections =
        NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    public fun actionMainactivityToProductListPageFragment3(link: String, categoryName: String,
        showFilter: Boolean, searchKey: String, fromScreen: String, banner: String, promoName:
        String, creativeName: String, promoId: String, creativeSlot: String, locationId: String,
        product: String? = null, isSearchByPopular: Boolean = false): NavDirections =
        NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
        showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot,
        locationId, product, isSearchByPopular)

    public fun actionMainactivityToProductDetailFragment(productid: String, sku: String,
        categoryName: String, isFrom: String, banner: String, promoName: String, creativeName:
        String, promoId: String, creativeSlot: String, locationId: String): NavDirections =
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every parameter has a default, so a bare call works. openTab is nullable but defaults to an
     * empty string, not null.
     */
    public fun actionMainactivityToRaListing(searchKey: String = "", isFromSearch: Boolean = false,
        sortby: String = "", filter: String = "", isFromLinkClick: Boolean = false, cgid: String =
        "", openTab: String? = "", isSearchByPopular: Boolean = false): NavDirections =
        NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
        isFromLinkClick, cgid, openTab, isSearchByPopular)

    public fun actionMainactivityToLoginFragment(showGuestCheckout: Boolean = false,
        isShowDueToInvalidCreds: Boolean = false, isProductSubscriptionItemAvailable: Boolean =
        false): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
