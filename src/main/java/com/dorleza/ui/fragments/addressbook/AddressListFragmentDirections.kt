/*
 * Builds navigation requests for moves away from the address list screen, each pairing an action
 * id with a Bundle of arguments. Two private data classes hold the arguments for the add-address
 * and login actions. They write those arguments into a fresh Bundle under fixed string keys
 * whenever the navigation component calls getArguments. The companion's factory methods are the
 * only way to create them. The other factories forward to NavGraphDirections, and every call
 * returns a new object with no shared state.
 */
package com.dorleza.ui.fragments.addressbook

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class AddressListFragmentDirections private constructor() {
  private data class ActionAddressListFragmentToAddAddressFragment(
    val addaddress: AddAddressRequestModel? = null,
    val pagename: String,
    val warrantyProduct: Boolean,
    val isMFARequired: Boolean
  ) : NavDirections {
    /**
     * As a data class, two instances with equal arguments compare equal and give the same action
     * id.
     */
    override fun getActionId(): Int = R.id.action_addressListFragment_to_addAddressFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is made against the class, not the value, so the same branch runs on every call.
      // If the model is neither Parcelable nor Serializable, no addaddress entry is written at
      // all. If the value is null, a null entry is still stored under the key.
      if (Parcelable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
        result.putParcelable("addaddress", this.addaddress as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
        result.putSerializable("addaddress", this.addaddress as Serializable?)
      }
      // These keys must match the argument names the destination reads, since the receiver looks
      // values up by these exact strings.
      result.putString("pagename", this.pagename)
      result.putBoolean("warrantyProduct", this.warrantyProduct)
      result.putBoolean("isMFARequired", this.isMFARequired)
      return result
    }
  }

  private data class ActionAddressListFragmentToLoginFragment(
    val showGuestCheckout: Boolean = false,
    val isShowDueToInvalidCreds: Boolean = false,
    val isProductSubscriptionItemAvailable: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_addressListFragment_to_loginFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // All three values default to false, so a call with no arguments still yields a Bundle with
      // three false entries rather than an empty one.
      result.putBoolean("showGuestCheckout", this.showGuestCheckout)
      result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
      result.putBoolean("isProductSubscriptionItemAvailable",
          this.isProductSubscriptionItemAvailable)
      return result
    }
  }

  companion object {
    fun actionAddressListFragmentToAddAddressFragment(
      addaddress: AddAddressRequestModel? = null,
      pagename: String,
      warrantyProduct: Boolean,
      isMFARequired: Boolean
    ): NavDirections = ActionAddressListFragmentToAddAddressFragment(addaddress, pagename,
        warrantyProduct, isMFARequired)

    fun actionAddressListFragmentToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = ActionAddressListFragmentToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)

    /**
     * Kotlin applies these defaults at this call site and passes them explicitly onward, so
     * callers get the defaults declared here.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * Eleven parameters are required; only product (null) and isSearchByPopular (false) have
     * defaults.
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
     * Every parameter has a default, so this can be called with no arguments. The nullable openTab
     * defaults to an empty string, not null.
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
     * This takes the same flags as the local login action but delegates to NavGraphDirections,
     * which resolves its own action id.
     */
    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
