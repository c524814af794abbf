/*
 * Builds the navigation actions that leave the first account-setup screen. One action packs six
 * sign-up values into a Bundle for the second setup screen. The other factories pass their
 * arguments straight through to the matching NavGraphDirections factories. Each factory returns a
 * NavDirections, which pairs an action id with the argument Bundle that is delivered to the
 * destination. The keys written here must match the keys that
 * AccountSetupTwoFragmentArgs.fromBundle reads back.
 */
package com.dorleza.ui.fragments.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * factories.
 */
class AccountSetupOneFragmentDirections private constructor() {
  /**
   * Kept private so that callers see only NavDirections; being a data class gives it value
   * equality over all six fields.
   */
  private data class ActionAccountSetupOneToAccountSetupTwo(
    public val firstName: String,
    public val lastName: String,
    public val externalId: String,
    public val providerId: String,
    public val email: String,
    public val isAccountExist: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_accountSetupOne_to_accountSetupTwo

    /**
     * A fresh Bundle is built on every call. Each key string must match the key fromBundle checks,
     * or the destination throws IllegalArgumentException for a missing argument.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        result.putString("externalId", this.externalId)
        result.putString("providerId", this.providerId)
        result.putString("email", this.email)
        result.putBoolean("isAccountExist", this.isAccountExist)
        return result
      }
  }

  public companion object {
    public fun actionAccountSetupOneToAccountSetupTwo(
      firstName: String,
      lastName: String,
      externalId: String,
      providerId: String,
      email: String,
      isAccountExist: Boolean
    ): NavDirections = ActionAccountSetupOneToAccountSetupTwo(firstName, lastName, externalId,
        providerId, email, isAccountExist)

    /**
     * When omitted, isSearchByVoice defaults to false and recentSearchedText to an empty string;
     * recentSearchedText also accepts null.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * Only product (default null) and isSearchByPopular (default false) are optional; the eleven
     * strings before them are required, and the return type is taken from NavGraphDirections.
     */
    public fun
        actionMainactivityToProductListPageFragment3(link: String, categoryName: String,
        showFilter: Boolean, searchKey: String, fromScreen: String, banner: String, promoName: String,
        creativeName: String, promoId: String, creativeSlot: String, locationId: String, product: String? = null,
        isSearchByPopular: Boolean = false) =
        NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName, showFilter, searchKey, fromScreen,
        banner, promoName, creativeName, promoId, creativeSlot, locationId, product, isSearchByPopular)

    public fun
        actionMainactivityToProductDetailFragment(productid: String, sku: String, categoryName: String,
        isFrom: String, banner: String, promoName: String, creativeName: String, promoId: String,
        creativeSlot: String, locationId: String) =
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every parameter has a default, so actionMainactivityToRaListing() with no arguments is a
     * valid call with empty strings and false flags.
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
    ) = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
        isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three flags default to false, so a call with no arguments opens the login screen with
     * none of them set.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ) = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
