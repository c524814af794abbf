/*
 * Builds navigation requests that leave the order history details screen. Each companion factory
 * returns a NavDirections whose action id names the navigation action and whose Bundle carries the
 * arguments, ready to hand to a NavController's navigate call. Three screen-local actions are
 * private data classes that only the companion constructs, while the remaining factories forward
 * to NavGraphDirections for graph-level actions. Values are stored exactly as passed, with no
 * checks or conversion.
 */
package com.dorleza.ui.fragments.orderhistory

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor keeps the class from being instantiated, so callers reach everything
 * through the companion object.
 */
class OrderHistoryDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same five values compare equal and share a hash
   * code, so equality follows destination and arguments rather than object identity.
   */
  private data class ActionOrderHistoryDetailsFragmentToOrderTrackFragment(
    val amsOrderId: String,
    val orderDate: String,
    val orderNumber: String,
    val detailID: String,
    val isPSProductAvailable: Boolean
  ) : NavDirections {
    /**
     * The id selects the navigation action; it has to be reachable from the current destination in
     * the graph, or the navigation controller rejects the request.
     */
    override fun getActionId(): Int = R.id.action_orderHistoryDetailsFragment_to_orderTrackFragment

    @SuppressLint("DefaultLocale")
    override fun getArguments(): Bundle {
        // A fresh Bundle is built on every call, so changing one returned Bundle does not affect
        // the next.
        val result = Bundle()
        // Each key is the literal argument name, and the receiving screen reads values back by
        // these same strings, so renaming only one side loses the value.
        result.putString("amsOrderId", this.amsOrderId)
        result.putString("orderDate", this.orderDate)
        result.putString("orderNumber", this.orderNumber)
        result.putString("detailID", this.detailID)
        // Stored with putBoolean, so the receiver must read this key as a boolean; reading it as a
        // string yields null.
        result.putBoolean("isPSProductAvailable", this.isPSProductAvailable)
        return result
      }
  }

  private data class ActionOrderHistoryDetailsFragmentToAddReviewRatingFragment(
    val productSku: String,
    val productImage: String,
    val productName: String,
    val selectedRatings: String,
    val orderId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_orderHistoryDetailsFragment_to_addReviewRatingFragment

    @SuppressLint("DefaultLocale")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // All five review values are strings, selectedRatings included, so a numeric rating has to
        // be turned into text before this call.
        result.putString("productSku", this.productSku)
        result.putString("productImage", this.productImage)
        result.putString("productName", this.productName)
        result.putString("selectedRatings", this.selectedRatings)
        result.putString("orderId", this.orderId)
        return result
      }
  }

  /**
   * Carries the same ten arguments, in the same order, as
   * actionMainactivityToProductDetailFragment below, but uses the action scoped to this screen.
   */
  private data class ActionOrderHistoryDetailsFragmentToProductDetailFragment(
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
    override fun getActionId(): Int = R.id.action_orderHistoryDetailsFragment_to_productDetailFragment

    @SuppressLint("DefaultLocale")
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
     * Returns the private type as the NavDirections interface, keeping the concrete class hidden
     * from callers.
     */
    fun actionOrderHistoryDetailsFragmentToOrderTrackFragment(
      amsOrderId: String,
      orderDate: String,
      orderNumber: String,
      detailID: String,
      isPSProductAvailable: Boolean
    ): NavDirections =
        ActionOrderHistoryDetailsFragmentToOrderTrackFragment(amsOrderId, orderDate, orderNumber,
        detailID, isPSProductAvailable)

    fun actionOrderHistoryDetailsFragmentToAddReviewRatingFragment(
      productSku: String,
      productImage: String,
      productName: String,
      selectedRatings: String,
      orderId: String
    ): NavDirections =
        ActionOrderHistoryDetailsFragmentToAddReviewRatingFragment(productSku, productImage,
        productName, selectedRatings, orderId)

    fun actionOrderHistoryDetailsFragmentToProductDetailFragment(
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
        ActionOrderHistoryDetailsFragmentToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Forwards unchanged to the graph-level action; false and an empty string apply when the
     * caller omits the last two, and recentSearchedText may also be passed as null.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * Eleven required values come before two optional ones; product defaults to null and
     * isSearchByPopular to false.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
        categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku,
        categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every parameter has a default, so a call with no arguments yields a listing action with
     * empty strings and false flags.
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
     * All three flags default to false, so the plain call opens login with none of these options
     * set.
     */
    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
