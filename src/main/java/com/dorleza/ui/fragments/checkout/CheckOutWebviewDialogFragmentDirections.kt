/*
 * Builds the navigation requests that leave the checkout web view dialog. The companion's first
 * factory wraps twelve order and customer values in a private NavDirections object, whose
 * getArguments packs them into a Bundle under fixed string keys. Parcelable values go in with
 * putParcelable and Serializable ones with putSerializable, chosen by a runtime type check. The
 * other companion factories hand their arguments straight to NavGraphDirections and return its
 * result.
 */
package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import java.io.Serializable

/**
 * The constructor is private and nothing here creates an instance, so the class is used only
 * through its companion object.
 */
class CheckOutWebviewDialogFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same twelve values are equal and share a hash code;
   * orderId is the only constructor parameter without a default.
   */
  private data class ActionCheckOutWebviewDialogFragmentToCheckOutOrderDoneFragment(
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
    public val isProductSubscriptionItemAvailable: Boolean = false,
  ) : NavDirections {
    /**
     * This action resource id is what a NavController resolves to find the destination.
     */
    public override fun getActionId(): Int =
        R.id.action_checkOutWebviewDialogFragment_to_checkOutOrderDoneFragment

    /**
     * The casts are checked only at runtime, so the warning is silenced. Each branch below casts
     * only after isAssignableFrom has confirmed the class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        // A fresh Bundle is built on every call, so changes to it do not reach this object.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored as
        // Parcelable. If it implements neither, the "OrderInfo" key is left out of the Bundle
        // entirely.
        if (Parcelable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
          // A null OrderInfo casts to Parcelable? without error, so the key is still written with
          // a null value.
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
        // The booleans and strings are written even when they hold their defaults, so a guest flag
        // of false is stored as false and an unset fname as "".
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

  public companion object {
    /**
     * The parameter orderInfo fills the OrderInfo property, stored under the "OrderInfo" key. The
     * arguments are passed by position, so their order has to match the data class constructor.
     */
    public fun actionCheckOutWebviewDialogFragmentToCheckOutOrderDoneFragment(
      orderInfo: PlaceOrderAPIResponse? = null,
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
    ): NavDirections = ActionCheckOutWebviewDialogFragmentToCheckOutOrderDoneFragment(
        orderInfo, orderinfoforweb, orderId, budgetPayValues, isGuestCheckout, nameTitle, fname,
        lname, mobile, email, paymentMethod, isProductSubscriptionItemAvailable)

    /**
     * This and the factories below add no logic of their own; they forward their arguments to
     * NavGraphDirections in the same order.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = "",
    ): NavDirections =
        NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice,
        recentSearchedText)

    /**
     * showFilter and the promotion-related strings have no defaults, so callers must supply every
     * one of them.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName, showFilter,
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
      locationId: String,
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    public fun actionMainactivityToRaListing(
      searchKey: String = "",
      isFromSearch: Boolean = false,
      sortby: String = "",
      filter: String = "",
      isFromLinkClick: Boolean = false,
      cgid: String = "",
      openTab: String? = "",
      isSearchByPopular: Boolean = false,
    ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter,
        isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * All three flags default to false, so calling this with no arguments passes three false
     * values.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false,
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
