/*
 * Builds navigation requests that the shop dashboard screen hands to the Navigation component. A
 * caller picks a companion function, passes the screen arguments, and gets back a NavDirections
 * whose action id and argument Bundle drive the move. Only the shop-to-product-list action is
 * built here, as a private data class that writes every field into a Bundle. The search, second
 * product-list, product-detail, listing and login functions forward their arguments unchanged to
 * NavGraphDirections. No state is kept between calls.
 */
package com.dorleza.ui.fragments.shophome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor leaves the companion object as the only entry point, so this outer class
 * is never instantiated.
 */
class DashboardShopFragmentDirections private constructor() {
  /**
   * As a data class, two requests with equal arguments compare equal and hash alike. Being
   * private, callers only ever see it as NavDirections.
   */
  private data class ActionShopFragmentToProductListPageFragment(
    public val link: String,
    public val categoryName: String,
    public val showFilter: Boolean,
    public val searchKey: String,
    public val fromScreen: String,
    public val banner: String,
    public val promoName: String,
    public val creativeName: String,
    public val promoId: String,
    public val creativeSlot: String,
    public val locationId: String,
    public val product: String? = null,
    public val isSearchByPopular: Boolean = false
  ) : NavDirections {
    /**
     * Ties this request to the action declared for the shop fragment in the navigation resources,
     * not to a graph-level action.
     */
    public override fun getActionId(): Int =
      R.id.action_shopFragment_to_productListPageFragment

    /**
     * Each call makes a new Bundle, so a caller can change the result without affecting this
     * object. The keys match the constructor property names, and the receiving screen must read
     * them back by these same strings.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("link", this.link)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("showFilter", this.showFilter)
        result.putString("searchKey", this.searchKey)
        result.putString("fromScreen", this.fromScreen)
        result.putString("banner", this.banner)
        result.putString("promoName", this.promoName)
        result.putString("creativeName", this.creativeName)
        result.putString("promoId", this.promoId)
        result.putString("creativeSlot", this.creativeSlot)
        result.putString("locationId", this.locationId)
        // A null product is still written, as a present key holding null. For example, with both
        // defaults the bundle holds "product" → null and "isSearchByPopular" → false.
        result.putString("product", this.product)
        result.putBoolean("isSearchByPopular", this.isSearchByPopular)
        return result
      }
  }

  public companion object {
    /**
     * This is the only factory that uses the local action id. It takes the same thirteen
     * arguments, with the same defaults, as actionMainactivityToProductListPageFragment3.
     */
    public fun actionShopFragmentToProductListPageFragment(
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
    ): NavDirections = ActionShopFragmentToProductListPageFragment(
      link,
      categoryName,
      showFilter,
      searchKey,
      fromScreen,
      banner,
      promoName,
      creativeName,
      promoId,
      creativeSlot,
      locationId,
      product,
      isSearchByPopular
    )

    /**
     * Passes its values straight through. recentSearchedText defaults to an empty string but also
     * accepts null.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(
      searchType,
      screenType,
      isSearchByVoice,
      recentSearchedText
    )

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
      isSearchByPopular: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(
      link,
      categoryName,
      showFilter,
      searchKey,
      fromScreen,
      banner,
      promoName,
      creativeName,
      promoId,
      creativeSlot,
      locationId,
      product,
      isSearchByPopular
    )

    /**
     * Unlike the list actions, this has no defaults, so all ten arguments must be supplied.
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
      locationId: String
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(
      productid,
      sku,
      categoryName,
      isFrom,
      banner,
      promoName,
      creativeName,
      promoId,
      creativeSlot,
      locationId
    )

    /**
     * Every argument has a default, so it can be called with no arguments to open the listing.
     */
    public fun actionMainactivityToRaListing(
      searchKey: String = "",
      isFromSearch: Boolean = false,
      sortby: String = "",
      filter: String = "",
      isFromLinkClick: Boolean = false,
      cgid: String = "",
      openTab: String? = "",
      isSearchByPopular: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(
      searchKey,
      isFromSearch,
      sortby,
      filter,
      isFromLinkClick,
      cgid,
      openTab,
      isSearchByPopular
    )

    /**
     * All three flags default to false when omitted.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(
      showGuestCheckout,
      isShowDueToInvalidCreds,
      isProductSubscriptionItemAvailable
    )
  }
}
