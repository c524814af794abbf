/*
 * Builds the navigation requests that leave the checkout order-done screen, each as a
 * NavDirections holding an action id and, where needed, a Bundle of arguments for a NavController
 * to follow. The only way in is the companion's factories, because the constructor is private. The
 * guest-register action carries six strings under fixed keys in its own private class. The home
 * action carries no arguments. The remaining factories pass their parameters straight to
 * NavGraphDirections, keeping the same defaults, so that class decides how those arguments are
 * packed.
 */
package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor keeps the class from being created, so callers reach the factories
 * through the companion only.
 */
class CheckOutOrderDoneFragmentDirections private constructor() {
  /**
   * As a data class it compares equal to another instance when all six strings match, which lets
   * repeated requests with the same values be treated as the same directions.
   */
  private data class ActionOrderConfirmationToGuestUserRegister(
    val email: String,
    val mobile: String,
    val title: String,
    val fname: String,
    val lname: String,
    val orderId: String
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_orderConfirmation_to_guestUserRegister

    /**
     * A new Bundle is built on each call, with each value stored under its parameter name, so the
     * destination must read exactly these keys; for example the order id is read back as
     * "orderId".
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("mobile", this.mobile)
        result.putString("title", this.title)
        result.putString("fname", this.fname)
        result.putString("lname", this.lname)
        result.putString("orderId", this.orderId)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections gives only the action id and an empty argument Bundle.
     */
    public fun actionCheckOutOrderDoneFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkOutOrderDoneFragment_to_homeFragment)

    /**
     * All six values are required and non-null here, so the destination always receives every key.
     */
    public fun actionOrderConfirmationToGuestUserRegister(
      email: String,
      mobile: String,
      title: String,
      fname: String,
      lname: String,
      orderId: String
    ): NavDirections = ActionOrderConfirmationToGuestUserRegister(email, mobile, title, fname,
        lname, orderId)

    /**
     * The defaults mean a plain call sends isSearchByVoice false and an empty recent text, while
     * null can still be passed on purpose for recentSearchedText.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections =
        NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * Only product and isSearchByPopular are optional, so callers must supply the other eleven
     * values in this exact order.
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
      isSearchByPopular: Boolean = false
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
      locationId: String
    ): NavDirections =
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every parameter has a default, so a call with no arguments opens the listing with empty
     * strings and false flags.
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
    ): NavDirections =
        NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
        isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * With no arguments, all three flags are sent as false.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
