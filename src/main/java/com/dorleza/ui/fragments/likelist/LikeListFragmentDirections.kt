/*
 * Builds the navigation actions that leave the like-list screen. Each action is a NavDirections,
 * which pairs an action id with a Bundle of arguments. Only the product-detail action is defined
 * here. The other functions forward their arguments unchanged to NavGraphDirections, which holds
 * the graph-wide actions.
 */
package com.dorleza.ui.fragments.likelist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor means no instance can be made, so the class serves only as a namespace
 * for its companion functions.
 */
class LikeListFragmentDirections private constructor() {
  /**
   * Private, so callers see only NavDirections. Being a data class, two instances with the same
   * ten strings compare equal.
   */
  private data class ActionLikeListFragmentToProductDetailFragment(
    val productid: String,
    val sku: String,
    val categoryName: String,
    val isFrom: String,
    val banner: String,
    val promoName: String,
    val creativeName: String,
    val promoId: String,
    val creativeSlot: String,
    val locationId: String
  ) : NavDirections {
    /**
     * This id must match an action declared for the like-list destination in the navigation graph,
     * or navigating with it fails to resolve.
     */
    override fun getActionId(): Int =
      R.id.action_likeListFragment_to_productDetailFragment

    /**
     * Creates a new Bundle on every call. Each key must match an argument name declared on the
     * product-detail destination, because the receiving screen reads values by key.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("productid", this.productid)
        result.putString("sku", this.sku)
        result.putString("categoryName", this.categoryName)
        result.putString("isFrom", this.isFrom)
        result.putString("banner", this.banner)
        result.putString("promoName", this.promoName)
        result.putString("creativeName", this.creativeName)
        result.putString("promoId", this.promoId)
        result.putString("creativeSlot", this.creativeSlot)
        result.putString("locationId", this.locationId)
        return result
      }
  }

  companion object {
    /**
     * All ten parameters are Strings passed by position, so swapping two of them still compiles
     * but sends mislabelled data.
     */
    public fun actionLikeListFragmentToProductDetailFragment(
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
    ): NavDirections = ActionLikeListFragmentToProductDetailFragment(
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
     * Delegates to the graph-wide search action, and its defaults let callers omit the voice flag
     * and the recent text.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = "",
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
        screenType, isSearchByVoice, recentSearchedText)

    /**
     * Forwards all thirteen arguments in the same order, and product and isSearchByPopular are
     * optional.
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
        categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
        creativeSlot, locationId, product, isSearchByPopular)

    /**
     * Takes the same ten arguments as the local product-detail action but uses the graph-wide
     * action id instead of this screen's own.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid,
        sku, categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot,
        locationId)

    /**
     * Every parameter has a default, so a call with no arguments is valid.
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
