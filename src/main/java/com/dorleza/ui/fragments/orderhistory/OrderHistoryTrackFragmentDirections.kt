/*
 * Builds navigation directions for leaving the order-history tracking screen: one local action to
 * the review-and-rating screen, plus pass-throughs to app-wide actions. Each companion function
 * returns a NavDirections meant for NavController.navigate, which uses getActionId to pick the
 * route and getArguments to fill the destination's arguments. The local action is a private data
 * class, so it can only be made through its factory.
 */
package com.dorleza.ui.fragments.orderhistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor leaves only the companion functions usable; the class itself is never
 * instantiated.
 */
class OrderHistoryTrackFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same five strings compare equal; all five are
   * non-null, so the bundle never carries a null for them.
   */
  private data class ActionOrderHistoryTrackFragmentToAddReviewRatingFragment(
    val productSku: String,
    val productImage: String,
    val productName: String,
    val selectedRatings: String,
    val orderId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderHistoryTrackFragment_to_addReviewRatingFragment

    /**
     * Builds a fresh Bundle on each call; each key must match the argument name the destination
     * declares, or the value will not be found there.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("productSku", this.productSku)
      result.putString("productImage", this.productImage)
      result.putString("productName", this.productName)
      result.putString("selectedRatings", this.selectedRatings)
      result.putString("orderId", this.orderId)
      return result
    }
  }

  companion object {
    /**
     * Returns the NavDirections interface, so callers never see or depend on the private class.
     */
    fun actionOrderHistoryTrackFragmentToAddReviewRatingFragment(
      productSku: String,
      productImage: String,
      productName: String,
      selectedRatings: String,
      orderId: String
    ): NavDirections =
        ActionOrderHistoryTrackFragmentToAddReviewRatingFragment(productSku, productImage,
        productName, selectedRatings, orderId)

    /**
     * Delegates unchanged to the graph-wide action and keeps its defaults; for example, passing
     * only searchType and screenType sends isSearchByVoice as false and recentSearchedText as an
     * empty string.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections =
        NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice,
        recentSearchedText)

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
        showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot,
        locationId, product, isSearchByPopular)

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
     * Every parameter has a default, so a bare call passes empty strings and false flags to the
     * graph-wide action.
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

    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
