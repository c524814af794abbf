/*
 * Builds navigation requests that lead from the main activity to five destinations, each carrying
 * its own set of arguments. Each private data class stores one destination's arguments. It returns
 * a fixed action id from R.id and copies its fields into a Bundle. The companion object's factory
 * functions are the only way to create these classes, because both the classes and the outer
 * constructor are private. Callers hand the resulting NavDirections to a navigation call such as
 * NavController.navigate, which reads the action id and the arguments.
 */
package com.dorleza

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means this class is never instantiated; it only groups the companion
 * factories.
 */
class NavGraphDirections private constructor() {
  /**
   * isSearchByVoice defaults to false and recentSearchedText to an empty string.
   * recentSearchedText may also be null, in which case putString still writes the key, with a null
   * value.
   */
  private data class ActionMainactivityToSearchFragment(
    public val searchType: String,
    public val screenType: String,
    public val isSearchByVoice: Boolean = false,
    public val recentSearchedText: String? = ""
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainactivity_to_searchFragment

    /**
     * A new Bundle is built on every call, so changing a returned bundle affects neither this
     * object nor later calls.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("searchType", this.searchType)
        result.putString("screenType", this.screenType)
        result.putBoolean("isSearchByVoice", this.isSearchByVoice)
        result.putString("recentSearchedText", this.recentSearchedText)
        return result
      }
  }

  /**
   * Ten strings and showFilter have no default and must be given. Only product (null) and
   * isSearchByPopular (false) are optional.
   */
  private data class ActionMainactivityToProductListPageFragment3(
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
    public override fun getActionId(): Int =
        R.id.action_mainactivity_to_productListPageFragment3

    /**
     * The keys are string literals separate from the property names, so renaming a property leaves
     * its key unchanged. The receiving destination reads its values by these exact strings.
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
        // When product is null the key is still present, holding null, rather than being absent.
        result.putString("product", this.product)
        result.putBoolean("isSearchByPopular", this.isSearchByPopular)
        return result
      }
  }

  /**
   * All ten arguments are required non-null strings, so every key in the bundle holds a non-null
   * string.
   */
  private data class ActionMainactivityToProductDetailFragment(
    public val productid: String,
    public val sku: String,
    public val categoryName: String,
    public val isFrom: String,
    public val banner: String,
    public val promoName: String,
    public val creativeName: String,
    public val promoId: String,
    public val creativeSlot: String,
    public val locationId: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainactivity_to_productDetailFragment

    public override fun getArguments(): Bundle {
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

  /**
   * Every argument has a default. Calling actionMainactivityToRaListing() with nothing gives empty
   * strings for searchKey, sortby, filter, cgid and openTab, and false for all three flags; only
   * openTab accepts null.
   */
  private data class ActionMainactivityToRaListing(
    public val searchKey: String = "",
    public val isFromSearch: Boolean = false,
    public val sortby: String = "",
    public val filter: String = "",
    public val isFromLinkClick: Boolean = false,
    public val cgid: String = "",
    public val openTab: String? = "",
    public val isSearchByPopular: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainactivity_to_ra_listing

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("searchKey", this.searchKey)
        result.putBoolean("isFromSearch", this.isFromSearch)
        result.putString("sortby", this.sortby)
        result.putString("filter", this.filter)
        result.putBoolean("isFromLinkClick", this.isFromLinkClick)
        result.putString("cgid", this.cgid)
        result.putString("openTab", this.openTab)
        result.putBoolean("isSearchByPopular", this.isSearchByPopular)
        return result
      }
  }

  /**
   * All three flags default to false. A call with no arguments therefore yields a bundle with
   * three false entries, not an empty bundle.
   */
  private data class ActionMainactivityToLoginFragment(
    public val showGuestCheckout: Boolean = false,
    public val isShowDueToInvalidCreds: Boolean = false,
    public val isProductSubscriptionItemAvailable: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainactivity_to_loginFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("showGuestCheckout", this.showGuestCheckout)
        result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
        result.putBoolean("isProductSubscriptionItemAvailable",
            this.isProductSubscriptionItemAvailable)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see the private classes.
   * The parameters and defaults mirror the constructors, and the values are passed on by position.
   * Reordering two String parameters in only one place would still compile but would swap the
   * values.
   */
  public companion object {
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = ActionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice,
        recentSearchedText)

    /**
     * Example: passing just the eleven required values gives a bundle with product null and
     * isSearchByPopular false.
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
    ): NavDirections = ActionMainactivityToProductListPageFragment3(link, categoryName, showFilter,
        searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId,
        product, isSearchByPopular)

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
    ): NavDirections = ActionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Named arguments let a caller set just one value, for example cgid, while every other entry
     * keeps its default.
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
    ): NavDirections = ActionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
        isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * Passing isShowDueToInvalidCreds = true alone leaves showGuestCheckout and
     * isProductSubscriptionItemAvailable false in the bundle.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = ActionMainactivityToLoginFragment(showGuestCheckout, isShowDueToInvalidCreds,
        isProductSubscriptionItemAvailable)
  }
}
