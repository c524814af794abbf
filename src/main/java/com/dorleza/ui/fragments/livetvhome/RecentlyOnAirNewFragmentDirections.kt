/*
 * Builds the NavDirections objects this screen passes to the Navigation component, each pairing an
 * action id with the Bundle of arguments for its destination. The two actions that belong to this
 * screen are private data classes that build their Bundle only when getArguments is called. The
 * watch-TV action carries no arguments. The remaining factories forward their parameters, in the
 * same order, to NavGraphDirections. Callers can only reach any of these through the companion
 * object.
 */
package com.dorleza.ui.fragments.livetvhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.repository.model.responseModel.pdp.MediaListData
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; the class is used only through its
 * companion functions.
 */
class RecentlyOnAirNewFragmentDirections private constructor() {
  private data class ActionRecentlyOnAirFragmentToProductDetailFragment(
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
     * Ties these arguments to the product-detail action declared for this screen.
     */
    override fun getActionId(): Int = R.id.action_recentlyOnAirFragment_to_productDetailFragment

    /**
     * Each call builds a new Bundle holding one string entry per property, keyed by that
     * property's name, so all ten keys are always present, even when a value is an empty string.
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

  /**
   * Holds a single MediaListData value; as a data class, two instances with equal media data
   * compare equal.
   */
  private data class ActionRoaFragmentToDialogFragmentFullScreenMediaView(
    val MediaListData: MediaListData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_roaFragment_to_DialogFragmentFullScreenMediaView

    /**
     * The casts below are guarded by the runtime type checks, so this compiler warning is
     * silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MediaListData::class.java)) {
          result.putParcelable("MediaListData", this.MediaListData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MediaListData::class.java)) {
          result.putSerializable("MediaListData", this.MediaListData as Serializable)
        } else {
          // The failure happens when the arguments are read, not when the directions object is
          // built.
          throw UnsupportedOperationException(MediaListData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Wraps the media data in the private action class, whose Bundle is built later.
     */
    fun actionRoaFragmentToDialogFragmentFullScreenMediaView(MediaListData: MediaListData):
        NavDirections = ActionRoaFragmentToDialogFragmentFullScreenMediaView(MediaListData)

    /**
     * ActionOnlyNavDirections supplies an empty Bundle, so this destination gets no arguments.
     */
    fun actionWatchTVFragmentToLiveTvVideoFullFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_watchTVFragment_to_liveTvVideoFullFragment)

    /**
     * Uses this screen's own product-detail action. actionMainactivityToProductDetailFragment
     * takes the same ten strings but uses the graph-wide action instead.
     */
    fun actionRecentlyOnAirFragmentToProductDetailFragment(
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
    ): NavDirections = ActionRecentlyOnAirFragmentToProductDetailFragment(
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
     * If only the two required strings are passed, the search is not by voice and
     * recentSearchedText is an empty string rather than null.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections =
        NavGraphDirections.actionMainactivityToSearchFragment(
        searchType,
        screenType,
        isSearchByVoice,
        recentSearchedText
    )

    /**
     * The last two parameters are optional: product defaults to null and isSearchByPopular to
     * false.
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
     * Every parameter has a default, so calling this with no arguments sends empty strings and
     * false flags. Only openTab may be null.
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
     * All three flags default to false, so a call with no arguments opens login in its plain mode.
     */
    fun actionMainactivityToLoginFragment(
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
