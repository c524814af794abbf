/*
 * Builds the NavDirections objects used to navigate away from the search screen. Each companion
 * factory either wraps its arguments in one of the private data classes or hands them to
 * NavGraphDirections for actions defined at graph level. Each data class pairs a fixed action id
 * from R.id with a Bundle whose keys copy its property names, and the navigation library uses
 * these to find the destination and deliver the arguments. Callers only ever see the NavDirections
 * interface, never the concrete classes, and pass the result to a navigate call.
 */
package com.dorleza.ui.fragments.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R

/**
 * The private constructor means this class is never instantiated. All entry points live in the
 * companion object.
 */
class SearchFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions built with the same arguments
   * compare equal. Only product and isSearchByPopular have defaults; every other argument must be
   * supplied.
   */
  private data class ActionSearchFragmentToProductListPageFragment(
    val link: String,
    val categoryName: String,
    val showFilter: Boolean,
    val searchKey: String,
    val fromScreen: String,
    val banner: String,
    val promoName: String,
    val creativeName: String,
    val promoId: String,
    val creativeSlot: String,
    val locationId: String,
    val product: String? = null,
    val isSearchByPopular: Boolean = false
  ) : NavDirections {
    /**
     * The id must name an action that starts at the search fragment in the navigation graph
     * resource, or navigation with these directions fails.
     */
    override fun getActionId(): Int = R.id.action_searchFragment_to_productListPageFragment

    /**
     * A new Bundle is built on every call. The keys are string literals, so renaming a property
     * does not rename its key, and each key must match an argument declared on the destination.
     */
    override fun getArguments(): Bundle {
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
        // When product is null, putString still writes the key with a null value, so the key is
        // present in the Bundle either way.
        result.putString("product", this.product)
        result.putBoolean("isSearchByPopular", this.isSearchByPopular)
        return result
      }
  }

  /**
   * Every argument has a default, so a call with no arguments yields empty strings and false
   * flags. openTab is nullable, yet its default is an empty string rather than null.
   */
  private data class ActionSearchFragmentToDashboardRaisingAuctionListFragment(
    val searchKey: String = "",
    val isFromSearch: Boolean = false,
    val sortby: String = "",
    val `filter`: String = "",
    val isFromLinkClick: Boolean = false,
    val cgid: String = "",
    val openTab: String? = "",
    val isSearchByPopular: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_searchFragment_to_dashboardRaisingAuctionListFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("searchKey", this.searchKey)
        result.putBoolean("isFromSearch", this.isFromSearch)
        result.putString("sortby", this.sortby)
        // The backticks only quote the property name in Kotlin. The Bundle key is still the plain
        // literal "filter".
        result.putString("filter", this.`filter`)
        result.putBoolean("isFromLinkClick", this.isFromLinkClick)
        result.putString("cgid", this.cgid)
        // A null openTab is stored as a null value under "openTab", which is not the same as the
        // empty-string default.
        result.putString("openTab", this.openTab)
        result.putBoolean("isSearchByPopular", this.isSearchByPopular)
        return result
      }
  }

  /**
   * All ten arguments are required non-null strings, with no defaults.
   */
  private data class ActionSearchFragmentToProductDetailFragment(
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
    override fun getActionId(): Int = R.id.action_searchFragment_to_productDetailFragment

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

  /**
   * These factories return NavDirections, which keeps the private classes hidden. The first three
   * build local action classes, and the rest forward to NavGraphDirections.
   */
  companion object {
    fun actionSearchFragmentToProductListPageFragment(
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
    ): NavDirections = ActionSearchFragmentToProductListPageFragment(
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
     * Example: passing only searchKey = "shoes" gives a Bundle with searchKey "shoes",
     * isFromSearch false, sortby "", filter "", isFromLinkClick false, cgid "", openTab "" and
     * isSearchByPopular false.
     */
    fun actionSearchFragmentToDashboardRaisingAuctionListFragment(
      searchKey: String = "",
      isFromSearch: Boolean = false,
      sortby: String = "",
      `filter`: String = "",
      isFromLinkClick: Boolean = false,
      cgid: String = "",
      openTab: String? = "",
      isSearchByPopular: Boolean = false
    ): NavDirections = ActionSearchFragmentToDashboardRaisingAuctionListFragment(
      searchKey,
      isFromSearch,
      sortby,
      `filter`,
      isFromLinkClick,
      cgid,
      openTab,
      isSearchByPopular
    )

    fun actionSearchFragmentToProductDetailFragment(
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
    ): NavDirections = ActionSearchFragmentToProductDetailFragment(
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
     * Arguments are forwarded by position, so their order here must match the NavGraphDirections
     * signature exactly.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType,
        screenType, isSearchByVoice, recentSearchedText)

    /**
     * Takes the same arguments as actionSearchFragmentToProductListPageFragment, but the action id
     * comes from NavGraphDirections rather than from a search-fragment action.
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

    /**
     * Forwards the same ten product-detail arguments, in the same order, to the graph-level
     * action.
     */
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
     * The defaults mirror actionSearchFragmentToDashboardRaisingAuctionListFragment, including the
     * empty-string default for the nullable openTab.
     */
    fun actionMainactivityToRaListing(
      searchKey: String = "",
      isFromSearch: Boolean = false,
      sortby: String = "",
      `filter`: String = "",
      isFromLinkClick: Boolean = false,
      cgid: String = "",
      openTab: String? = "",
      isSearchByPopular: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch,
        sortby, `filter`, isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three flags default to false, so a call with no arguments forwards three false values to
     * the graph-level login action.
     */
    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
