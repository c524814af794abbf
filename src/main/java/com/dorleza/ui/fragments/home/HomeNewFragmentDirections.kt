/*
 * Builds navigation requests that leave the home screen. Each companion factory wraps its
 * arguments in a private immutable data class. That class's getActionId returns a navigation
 * action resource, and its getArguments copies every field into a new Bundle under a key equal to
 * the field's name. Callers only see the NavDirections interface and hand it to a NavController,
 * which reads the id and the bundle. The Mainactivity factories build nothing here and return
 * whatever NavGraphDirections builds from the same argument list.
 */
package com.dorleza.ui.fragments.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor means nothing can create an instance of the outer class, so the
 * companion factories are the only entry point.
 */
class HomeNewFragmentDirections private constructor() {
  /**
   * The fields keep the same order as the matching factory's parameters. Because this is a data
   * class, two requests with equal values in all 13 fields compare equal.
   */
  private data class ActionHomeFragmentToProductListPageFragment3(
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
    public override fun getActionId(): Int = R.id.action_homeFragment_to_productListPageFragment3

    /**
     * Fills a fresh Bundle with 13 entries on every call. The product key is written even when its
     * value is null, so the key is present with a null value. With the defaults, for example,
     * product is null and isSearchByPopular is false. Each string key must match the argument name
     * the destination reads, or the value is never found.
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
      result.putString("product", this.product)
      result.putBoolean("isSearchByPopular", this.isSearchByPopular)
      return result
    }
  }

  /**
   * All ten arguments are non-null Strings with no defaults, so every caller must supply the promo
   * and location values, even as empty strings.
   */
  private data class ActionHomeFragmentToProductDetailFragment(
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
    public override fun getActionId(): Int = R.id.action_homeFragment_to_productDetailFragment

    /**
     * Copies the ten fields under keys equal to their names. None of them can be null, so every
     * key holds a string value.
     */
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
   * Carries five fields with the same names and types as the first five of the product-list
   * request, and the Bundle holds only those five keys.
   */
  private data class ActionHomeFragmentToShoppingBagFragment(
    public val link: String,
    public val categoryName: String,
    public val showFilter: Boolean,
    public val searchKey: String,
    public val fromScreen: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_shoppingBagFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("link", this.link)
      result.putString("categoryName", this.categoryName)
      result.putBoolean("showFilter", this.showFilter)
      result.putString("searchKey", this.searchKey)
      result.putString("fromScreen", this.fromScreen)
      return result
    }
  }

  /**
   * The tab position travels as a String rather than an Int. It is stored with putString and must
   * be read back as a string under the key tabposition.
   */
  private data class ActionHomeFragmentToWatchTVFragment(
    public val tabposition: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_watchTVFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("tabposition", this.tabposition)
      return result
    }
  }

  /**
   * Every field has a default, so the request can be built with no arguments. openTab is nullable
   * but defaults to an empty string, so it is null only when a caller passes null explicitly.
   */
  private data class ActionHomeFragmentToDashboardRaisingAuctionListFragment(
    public val searchKey: String = "",
    public val isFromSearch: Boolean = false,
    public val sortby: String = "",
    public val filter: String = "",
    public val isFromLinkClick: Boolean = false,
    public val cgid: String = "",
    public val openTab: String? = "",
    public val isSearchByPopular: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_dashboardRaisingAuctionListFragment

    /**
     * Writes all eight keys every time. For example, a request built with only searchKey = "shoes"
     * yields "shoes", false, "", "", false, "", "" and false, in declaration order.
     */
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
   * Holds one url argument, passed to the destination under the key url.
   */
  private data class ActionHomeFragmentToOneForOneiVideoFullFragment(
    public val url: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_oneForOneiVideoFullFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }
  }

  public companion object {
    /**
     * Returns the private class typed as NavDirections. Most parameters are Strings, so swapping
     * two positional arguments still compiles; named arguments keep the 11 required values in
     * their intended places.
     */
    public fun actionHomeFragmentToProductListPageFragment3(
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
        ActionHomeFragmentToProductListPageFragment3(link, categoryName, showFilter,
        searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot,
        locationId, product, isSearchByPopular)

    /**
     * Every argument is required. The values pass straight into the request in the order declared
     * here.
     */
    public fun actionHomeFragmentToProductDetailFragment(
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
    ): NavDirections = ActionHomeFragmentToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Needs all five values, including showFilter, because none of the parameters has a default.
     */
    public fun actionHomeFragmentToShoppingBagFragment(
      link: String,
      categoryName: String,
      showFilter: Boolean,
      searchKey: String,
      fromScreen: String
    ): NavDirections = ActionHomeFragmentToShoppingBagFragment(link, categoryName, showFilter,
        searchKey, fromScreen)

    public fun actionHomeFragmentToWatchTVFragment(tabposition: String): NavDirections =
        ActionHomeFragmentToWatchTVFragment(tabposition)

    /**
     * With no arguments this returns a request whose bundle holds empty strings and false flags.
     */
    public fun actionHomeFragmentToDashboardRaisingAuctionListFragment(
      searchKey: String = "",
      isFromSearch: Boolean = false,
      sortby: String = "",
      filter: String = "",
      isFromLinkClick: Boolean = false,
      cgid: String = "",
      openTab: String? = "",
      isSearchByPopular: Boolean = false
    ): NavDirections = ActionHomeFragmentToDashboardRaisingAuctionListFragment(searchKey,
        isFromSearch, sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

    public fun actionHomeFragmentToOneForOneiVideoFullFragment(url: String): NavDirections =
        ActionHomeFragmentToOneForOneiVideoFullFragment(url)

    /**
     * Forwards to NavGraphDirections. Every argument is passed explicitly, so when a caller omits
     * one, the default declared here is the one that takes effect.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
        screenType, isSearchByVoice, recentSearchedText)

    /**
     * Takes the same parameters as the home-screen product-list factory but returns the action
     * that NavGraphDirections builds. Its action id therefore comes from NavGraphDirections rather
     * than from this file.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
        categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName,
        promoId, creativeSlot, locationId, product, isSearchByPopular)

    /**
     * Forwards the ten product-detail values unchanged, in the same order, to NavGraphDirections.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid,
        sku, categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot,
        locationId)

    /**
     * Mirrors the parameters and defaults of the auction-list factory above, but delegates to the
     * NavGraphDirections RaListing action.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch,
        sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three flags default to false, so a call with no arguments requests the login destination
     * with each flag off.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
