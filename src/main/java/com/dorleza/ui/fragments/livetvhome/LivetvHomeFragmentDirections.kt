/*
 * Builds navigation requests that leave the live TV home screens, each pairing a navigation action
 * id with a Bundle of named arguments. Callers use only the companion factories. Each factory
 * returns a NavDirections backed by a private data class, and the navigation component then calls
 * getActionId and getArguments to pick the route and pass the values. The first five factories
 * build local actions, while the last five forward unchanged to com.dorleza.NavGraphDirections.
 * Bundle keys are fixed strings, so the receiving screen must read exactly the same names.
 */
package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorleza.R
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import java.io.Serializable
import java.lang.UnsupportedOperationException

/**
 * The private constructor leaves the companion object as the only entry point, so instances of
 * this type are never created.
 */
class LivetvHomeFragmentDirections private constructor() {
  /**
   * As a data class, two requests with equal field values compare equal and hash alike. Only
   * orderId is required; every other field has a default.
   */
  private data class ActionLiveFragmentToCheckOutOrderDoneFragment(
    public val OrderInfo: PlaceOrderAPIResponse? = null,
    public val orderinfoforweb: WebviewOrderInfoModel? = null,
    public val orderId: String,
    public val budgetPayValues: BudgetPayValues? = null,
    public val isGuestCheckout: Boolean = false,
    public val nameTitle: String = "",
    public val fname: String = "",
    public val lname: String = "",
    public val mobile: String = "",
    public val email: String = "",
    public val paymentMethod: String = "",
    public val isProductSubscriptionItemAvailable: Boolean = false
  ) : NavDirections {
    /**
     * The navigation component looks up the route in the current graph by this id.
     */
    public override fun getActionId(): Int = R.id.action_liveFragment_to_checkOutOrderDoneFragment

    /**
     * Builds a fresh Bundle on each call. For the three model fields, putParcelable or
     * putSerializable is chosen from the declared class, not the runtime value, so a null field is
     * still written as a null entry under its key. If a declared class implements neither
     * interface, that key is left out entirely.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
          result.putParcelable("OrderInfo", this.OrderInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
          result.putSerializable("OrderInfo", this.OrderInfo as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          result.putParcelable("orderinfoforweb", this.orderinfoforweb as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          result.putSerializable("orderinfoforweb", this.orderinfoforweb as Serializable?)
        }
        // orderId is non-null, so this key always holds a real string.
        result.putString("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
          result.putParcelable("budgetPayValues", this.budgetPayValues as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
          result.putSerializable("budgetPayValues", this.budgetPayValues as Serializable?)
        }
        // Defaults are written too, so a caller passing only orderId still gets every key. For
        // orderId "A1", the Bundle holds isGuestCheckout false, nameTitle through paymentMethod
        // each "", isProductSubscriptionItemAvailable false, and null for the model keys that were
        // written.
        result.putBoolean("isGuestCheckout", this.isGuestCheckout)
        result.putString("nameTitle", this.nameTitle)
        result.putString("fname", this.fname)
        result.putString("lname", this.lname)
        result.putString("mobile", this.mobile)
        result.putString("email", this.email)
        result.putString("paymentMethod", this.paymentMethod)
        result.putBoolean("isProductSubscriptionItemAvailable",
            this.isProductSubscriptionItemAvailable)
        return result
      }
  }

  /**
   * The media value is required, so the type test in getArguments can use the runtime class of the
   * object passed in.
   */
  private data class ActionLiveFragmentToDialogFragmentFullScreenMediaView(
    public val MediaListData: MediaListData
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_liveFragment_to_DialogFragmentFullScreenMediaView

    /**
     * Parcelable is checked first, so a class implementing both interfaces is stored as
     * Parcelable. Unlike the checkout action, a value that is neither makes this call throw
     * instead of dropping the key.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(this.MediaListData.javaClass)) {
          result.putParcelable("MediaListData", this.MediaListData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.MediaListData.javaClass)) {
          result.putSerializable("MediaListData", this.MediaListData as Serializable)
        } else {
          // The message names the concrete runtime class, which may be a subclass of
          // MediaListData.
          throw UnsupportedOperationException(this.MediaListData.javaClass.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds one string argument, which getArguments stores under "url".
   */
  private data class ActionWatchTVFragmentToLiveTvVideoFragment(
    public val url: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_watchTVFragment_to_liveTvVideoFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * All ten arguments are required non-null strings, written under keys equal to the field names.
   * An empty string is stored as given.
   */
  private data class ActionWatchTVFragmentToProductDetailFragment(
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
    public override fun getActionId(): Int = R.id.action_watchTVFragment_to_productDetailFragment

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
   * Same shape as the product detail action, plus the showFilter and isSearchByPopular booleans
   * and an optional product that defaults to null.
   */
  private data class ActionWatchTVFragmentToProductListPageFragment(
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
    public override fun getActionId(): Int = R.id.action_watchTVFragment_to_productListPageFragment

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
        // product may be null; putString then stores a null entry under "product" rather than
        // omitting the key.
        result.putString("product", this.product)
        result.putBoolean("isSearchByPopular", this.isSearchByPopular)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, which keeps the concrete data classes
   * private to this type.
   */
  public companion object {
    /**
     * Arguments pass positionally into the data class, so parameter order here must stay aligned
     * with the constructor. Swapping two String parameters such as fname and lname would compile
     * and silently mix the values.
     */
    public fun actionLiveFragmentToCheckOutOrderDoneFragment(
      OrderInfo: PlaceOrderAPIResponse? = null,
      orderinfoforweb: WebviewOrderInfoModel? = null,
      orderId: String,
      budgetPayValues: BudgetPayValues? = null,
      isGuestCheckout: Boolean = false,
      nameTitle: String = "",
      fname: String = "",
      lname: String = "",
      mobile: String = "",
      email: String = "",
      paymentMethod: String = "",
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections = ActionLiveFragmentToCheckOutOrderDoneFragment(
      OrderInfo, orderinfoforweb, orderId, budgetPayValues, isGuestCheckout, nameTitle, fname,
        lname, mobile, email, paymentMethod, isProductSubscriptionItemAvailable)

    /**
     * The argument is not checked here. A MediaListData that is neither Parcelable nor
     * Serializable fails only later, when getArguments is called.
     */
    public fun actionLiveFragmentToDialogFragmentFullScreenMediaView(MediaListData: MediaListData):
        NavDirections = ActionLiveFragmentToDialogFragmentFullScreenMediaView(MediaListData)

    public fun actionWatchTVFragmentToLiveTvVideoFragment(url: String): NavDirections =
        ActionWatchTVFragmentToLiveTvVideoFragment(url)

    public fun actionWatchTVFragmentToProductDetailFragment(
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
    ): NavDirections = ActionWatchTVFragmentToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    public fun actionWatchTVFragmentToProductListPageFragment(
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
    ): NavDirections = ActionWatchTVFragmentToProductListPageFragment(link, categoryName, showFilter,
        searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId,
        product, isSearchByPopular)

    /**
     * This and the four factories below build no local request. Each returns whatever
     * com.dorleza.NavGraphDirections builds from the same arguments, passed in the same order, so
     * its behaviour changes only if that type changes.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = "",
    ): NavDirections = com.dorleza.NavGraphDirections.actionMainactivityToSearchFragment(
        searchType, screenType, isSearchByVoice, recentSearchedText)

    /**
     * Same parameters and defaults as actionWatchTVFragmentToProductListPageFragment, but the
     * request carries the NavGraphDirections action instead of the watch TV action id.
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
    ): NavDirections =
        com.dorleza.NavGraphDirections.actionMainactivityToProductListPageFragment3(link,
        categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
        creativeSlot, locationId, product, isSearchByPopular)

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
    ): NavDirections =
        com.dorleza.NavGraphDirections.actionMainactivityToProductDetailFragment(productid,
        sku, categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot,
        locationId)

    /**
     * Every parameter has a default, so a call with no arguments is allowed. openTab, like
     * recentSearchedText above, defaults to an empty string rather than null, though both accept
     * null.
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
    ): NavDirections = com.dorleza.NavGraphDirections.actionMainactivityToRaListing(searchKey,
        isFromSearch, sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections =
        com.dorleza.NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
