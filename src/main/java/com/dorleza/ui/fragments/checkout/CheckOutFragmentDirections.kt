/*
 * Builds the Navigation component directions that the checkout screen uses to leave for other
 * destinations. Each factory in the companion object returns a NavDirections whose getActionId
 * names an action in the navigation graph and whose getArguments packs the values into a Bundle
 * under fixed string keys, which the destination must read back under the same names. Three
 * private data classes carry arguments. Actions with no arguments use ActionOnlyNavDirections, and
 * the remaining factories forward to NavGraphDirections for actions shared across the graph.
 * Model-typed arguments are stored as Parcelable or Serializable, decided by reflection each time
 * getArguments runs.
 */
package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorleza.NavGraphDirections
import com.dorleza.R
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; callers use only the companion
 * factories.
 */
class CheckOutFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions with the same four arguments
   * compare equal.
   */
  private data class ActionCheckOutFragmentToAddAddressFragment2(
    val addaddress: AddAddressRequestModel? = null,
    val pagename: String,
    val warrantyProduct : Boolean,
    val isMFARequired : Boolean
  ) : NavDirections {
    /**
     * The id must name an action declared on the checkout destination in the navigation graph, or
     * navigating with it fails at runtime.
     */
    override fun getActionId(): Int = R.id.action_checkOutFragment_to_addAddressFragment2

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model implementing both interfaces is stored with
        // putParcelable. If the class implements neither, no "addaddress" entry is written at all.
        // A null addaddress still passes the cast and is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
          result.putParcelable("addaddress", this.addaddress as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
          result.putSerializable("addaddress", this.addaddress as Serializable?)
        }
        // Bundle keys are case-sensitive and must match the argument names the receiving fragment
        // reads, for example "pagename" in lowercase.
        result.putString("pagename", this.pagename)
        result.putBoolean("warrantyProduct", this.warrantyProduct)
        result.putBoolean("isMFARequired", this.isMFARequired)
        return result
      }
  }

  /**
   * Only orderId has no default, so a caller can build this with just an order id and get empty
   * strings, false flags and null models for the rest.
   */
  private data class ActionCheckOutFragmentToCheckOutOrderDoneFragment(
    val OrderInfo: PlaceOrderAPIResponse? = null,
    val orderinfoforweb: WebviewOrderInfoModel? = null,
    val orderId: String,
    val budgetPayValues: BudgetPayValues? = null,
    val isGuestCheckout : Boolean = false,
    val nameTitle : String = "",
    val fname : String = "",
    val lname : String = "",
    val mobile : String = "",
    val email : String = "",
    val paymentMethod : String = "",
    val isProductSubscriptionItemAvailable : Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_checkOutFragment_to_checkOutOrderDoneFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "OrderInfo" starts with a capital letter, matching the property name, and the
        // destination must use that exact spelling.
        if (Parcelable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
          result.putParcelable("OrderInfo", this.OrderInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
          result.putSerializable("OrderInfo", this.OrderInfo as Serializable?)
        }
        // The same model type and key appear in the webview direction below, so both destinations
        // read the order info the same way.
        if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          result.putParcelable("orderinfoforweb", this.orderinfoforweb as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          result.putSerializable("orderinfoforweb", this.orderinfoforweb as Serializable?)
        }
        result.putString("orderId", this.orderId)
        // Each model type is checked separately, because each class may implement a different one
        // of the two interfaces.
        if (Parcelable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
          result.putParcelable("budgetPayValues", this.budgetPayValues as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
          result.putSerializable("budgetPayValues", this.budgetPayValues as Serializable?)
        }
        result.putBoolean("isGuestCheckout", this.isGuestCheckout)
        result.putString("nameTitle", this.nameTitle)
        result.putString("fname", this.fname)
        result.putString("lname", this.lname)
        result.putString("mobile", this.mobile)
        result.putString("email", this.email)
        result.putString("paymentMethod",this.paymentMethod)
        // The property is read here without this, which gives the same value as the lines above.
        result.putBoolean("isProductSubscriptionItemAvailable",isProductSubscriptionItemAvailable)
        return result
      }
  }

  /**
   * Carries the order info and a payment type string to the checkout webview destination.
   */
  private data class ActionCheckOutFragmentToCheckOutWebviewFragment(
    val orderinfoforweb: WebviewOrderInfoModel? = null,
    val paymenttype: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_checkOutFragment_to_checkOutWebviewFragment

    @SuppressWarnings("CheckResult")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          result.putParcelable("orderinfoforweb", this.orderinfoforweb as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          result.putSerializable("orderinfoforweb", this.orderinfoforweb as Serializable?)
        }
        result.putString("paymenttype", this.paymenttype)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, which keeps the private classes out of
   * callers' reach, and their defaults mirror the constructors' defaults.
   */
  companion object {
    fun actionCheckOutFragmentToAddAddressFragment2(
      addaddress: AddAddressRequestModel? = null,
      pagename: String,
      warrantyProduct: Boolean,
      isMFARequired : Boolean
    ): NavDirections =
        ActionCheckOutFragmentToAddAddressFragment2(addaddress, pagename, warrantyProduct, isMFARequired)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so the payment screen receives
     * nothing from checkout.
     */
    fun actionCheckOutFragmentToPaymentAddFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkOutFragment_to_paymentAddFragment)

    fun actionCheckOutFragmentToCheckOutOrderDoneFragment(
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
      isProductSubscriptionItemAvailable : Boolean = false
    ): NavDirections =
        ActionCheckOutFragmentToCheckOutOrderDoneFragment(OrderInfo, orderinfoforweb,
            orderId, budgetPayValues,isGuestCheckout,nameTitle,fname,lname,mobile,email, paymentMethod, isProductSubscriptionItemAvailable)

    fun actionCheckOutFragmentToCheckOutWebviewFragment(
      orderinfoforweb: WebviewOrderInfoModel? = null,
      paymenttype: String
    ): NavDirections =
        ActionCheckOutFragmentToCheckOutWebviewFragment(orderinfoforweb, paymenttype)

    /**
     * Like the payment action, this one passes no arguments, unlike the webview direction above
     * that carries order info.
     */
    fun actionCheckOutFragmentToWebview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkOutFragment_to_webview)

    /**
     * Delegates to the shared NavGraphDirections so that a global action can be started from
     * checkout without redefining it here. recentSearchedText may be null, but it defaults to an
     * empty string.
     */
    fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText : String? = ""
    ): NavDirections =
        NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice, recentSearchedText)

    /**
     * All eleven string arguments are required, and only product and isSearchByPopular have
     * defaults (null and false).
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
      isSearchByPopular : Boolean = false
    ): NavDirections =
        NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
            showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId, product, isSearchByPopular)

    /**
     * Every argument is required here, so callers must supply empty strings for any tracking
     * fields they lack.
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
    ): NavDirections =
        NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName,
            isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Each argument has a default, so calling with no arguments gives empty strings and false
     * flags, with openTab set to an empty string rather than null.
     */
    fun actionMainactivityToRaListing(
      searchKey: String = "",
      isFromSearch: Boolean = false,
      sortby: String = "",
      filter: String = "",
      isFromLinkClick: Boolean = false,
      cgid: String = "",
      openTab: String? = "",
      isSearchByPopular : Boolean = false
    ): NavDirections =
        NavGraphDirections.actionMainactivityToRaListing(searchKey,
            isFromSearch, sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

    /**
     * With all defaults, the login screen opens with the guest checkout, invalid-credentials and
     * subscription flags set to false.
     */
    fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionMainactivityToLoginFragment(
            showGuestCheckout,isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
