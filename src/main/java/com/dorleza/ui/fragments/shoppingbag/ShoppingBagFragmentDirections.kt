/*
 * Builds navigation requests for the shopping bag screen. Each companion factory wraps its
 * parameters in a private NavDirections value: getActionId names a navigation action, and
 * getArguments copies every field into a fresh Bundle under a fixed string key. Callers see only
 * the NavDirections interface and hand the object to the Navigation controller, which reads the
 * action id and the Bundle together. The last five factories keep no class of their own and
 * forward to NavGraphDirections for graph-wide actions. No state is shared between calls, and each
 * factory returns a new immutable object.
 */
package com.dorleza.ui.fragments.shoppingbag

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
 * The private constructor means no instance is ever created, so everything is reached through the
 * companion object.
 */
class ShoppingBagFragmentDirections private constructor() {
  /**
   * All ten strings are required with no defaults, so a caller must pass each one, even an empty
   * one. As a data class, two requests with equal fields compare equal.
   */
  private data class ShoppingBagFragmentToProductDetailFragment(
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
    /**
     * The Navigation controller looks this id up from the current destination, and navigate throws
     * if no action with this id is reachable there.
     */
    public override fun getActionId(): Int = R.id.shoppingBagFragment_to_productDetailFragment

    /**
     * A new Bundle is built on every call. The key strings are what the destination receives as
     * its arguments, so each key must match the argument name declared for that destination, or
     * the value will not be found.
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
   * Only the two flags have defaults. For example, a call with ("12", "ABC", "Rings") alone
   * produces a Bundle where productIsAlreadyInCart and customerBiddedAlready are both false.
   */
  private data class ShoppingBagFragmentToRaisingAuctionProductDetailFragment(
    public val productid: String,
    public val sku: String,
    public val categoryName: String,
    public val productIsAlreadyInCart: Boolean = false,
    public val customerBiddedAlready: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.shoppingBagFragment_to_raisingAuctionProductDetailFragment

    /**
     * Flags are stored with putBoolean, so the receiving side has to read them as booleans rather
     * than strings.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("productid", this.productid)
        result.putString("sku", this.sku)
        result.putString("categoryName", this.categoryName)
        result.putBoolean("productIsAlreadyInCart", this.productIsAlreadyInCart)
        result.putBoolean("customerBiddedAlready", this.customerBiddedAlready)
        return result
      }
  }

  /**
   * orderId is the only required value. The three model objects are nullable and the contact
   * strings default to empty, so passing just orderId gives a Bundle of nulls, empty strings and
   * false flags.
   */
  private data class ActionShoppingBagFragmentToCheckOutOrderDoneFragment(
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
    public override fun getActionId(): Int = R.id.action_shoppingBagFragment_to_checkOutOrderDoneFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The model type is checked at run time. A Parcelable class is stored as a parcel;
        // otherwise a Serializable class is stored as serializable; a class that is neither leaves
        // the key out of the Bundle entirely. The cast cannot fail because each branch runs only
        // when the class matches, and a null field is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
          result.putParcelable("OrderInfo", this.OrderInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
          result.putSerializable("OrderInfo", this.OrderInfo as Serializable?)
        }
        // Uses the same Parcelable-first, then Serializable, choice as OrderInfo, so this key is
        // also absent if the type is neither.
        if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          result.putParcelable("orderinfoforweb", this.orderinfoforweb as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
          result.putSerializable("orderinfoforweb", this.orderinfoforweb as Serializable?)
        }
        result.putString("orderId", this.orderId)
        // The same run-time type test decides how budgetPayValues is stored.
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
        result.putString("paymentMethod", this.paymentMethod)
        result.putBoolean("isProductSubscriptionItemAvailable", this.isProductSubscriptionItemAvailable)
        return result
      }
  }

  /**
   * Quantities and prices travel as strings, while warrantyDuration is an Int. warrantyPrice
   * defaults to the text "0", not an empty string, and warrantyDuration defaults to 0.
   */
  private data class ActionShoppingBagFragmentToWarrantyDetails(
    public val productImage: String,
    public val productName: String,
    public val productQyt: String,
    public val warrantyDuration: Int = 0,
    public val warrantyQyt: String,
    public val productPrice: String,
    public val warrantyPrice: String = "0",
    public val warrantySelected: Boolean = false,
    public val tjcPlus: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_shoppingBagFragment_to_warrantyDetails

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("productImage", this.productImage)
        result.putString("productName", this.productName)
        result.putString("productQyt", this.productQyt)
        // This is the only Int in this Bundle, so the receiver has to read it with an Int getter.
        result.putInt("warrantyDuration", this.warrantyDuration)
        result.putString("warrantyQyt", this.warrantyQyt)
        result.putString("productPrice", this.productPrice)
        result.putString("warrantyPrice", this.warrantyPrice)
        result.putBoolean("warrantySelected", this.warrantySelected)
        result.putBoolean("tjcPlus", this.tjcPlus)
        return result
      }
  }

  /**
   * All three flags default to false, so a call with no arguments yields a Bundle holding three
   * false values.
   */
  private data class ActionShoppingBagFragmentToLoginFragment(
    public val showGuestCheckout: Boolean = false,
    public val isShowDueToInvalidCreds: Boolean = false,
    public val isProductSubscriptionItemAvailable: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_shoppingBagFragment_to_loginFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("showGuestCheckout", this.showGuestCheckout)
        result.putBoolean("isShowDueToInvalidCreds", this.isShowDueToInvalidCreds)
        result.putBoolean("isProductSubscriptionItemAvailable", this.isProductSubscriptionItemAvailable)
        return result
      }
  }

  /**
   * Carries a single flag, which defaults to false and is always written to the Bundle.
   */
  private data class ActionShoppingBagFragmentToCheckoutFragment(
    public val isProductSubscriptionItemAvailable: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_shoppingBagFragment_to_checkoutFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isProductSubscriptionItemAvailable", this.isProductSubscriptionItemAvailable)
        return result
      }
  }

  /**
   * Each factory passes its parameters to the private class by position, in declaration order. If
   * a class's fields are reordered without updating the call here, values of the same type are
   * silently swapped.
   */
  companion object {
    public fun shoppingBagFragmentToProductDetailFragment(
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
    ): NavDirections = ShoppingBagFragmentToProductDetailFragment(productid, sku, categoryName,
        isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * The defaults repeat those of the private class. Leaving out both flags sends false for each.
     */
    public fun shoppingBagFragmentToRaisingAuctionProductDetailFragment(
      productid: String,
      sku: String,
      categoryName: String,
      productIsAlreadyInCart: Boolean = false,
      customerBiddedAlready: Boolean = false
    ): NavDirections = ShoppingBagFragmentToRaisingAuctionProductDetailFragment(productid, sku,
        categoryName, productIsAlreadyInCart, customerBiddedAlready)

    /**
     * orderId comes after two optional parameters, so a call such as
     * actionShoppingBagFragmentToCheckOutOrderDoneFragment(orderId = "1001") needs named
     * arguments. All the other values then take their defaults.
     */
    public fun actionShoppingBagFragmentToCheckOutOrderDoneFragment(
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
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = ActionShoppingBagFragmentToCheckOutOrderDoneFragment(OrderInfo, orderinfoforweb,
        orderId, budgetPayValues, isGuestCheckout, nameTitle, fname, lname, mobile, email,
        paymentMethod, isProductSubscriptionItemAvailable)

    /**
     * warrantyQyt, productPrice and productName have no defaults, while warrantyDuration, placed
     * before warrantyQyt, does. A positional call must therefore also supply warrantyDuration to
     * reach the later required values.
     */
    public fun actionShoppingBagFragmentToWarrantyDetails(
      productImage: String,
      productName: String,
      productQyt: String,
      warrantyDuration: Int = 0,
      warrantyQyt: String,
      productPrice: String,
      warrantyPrice: String = "0",
      warrantySelected: Boolean = false,
      tjcPlus: Boolean = false
    ): NavDirections = ActionShoppingBagFragmentToWarrantyDetails(productImage, productName,
        productQyt, warrantyDuration, warrantyQyt, productPrice, warrantyPrice, warrantySelected,
        tjcPlus)

    /**
     * Mirrors the private login class one-to-one, passing the three flags through in the same
     * order.
     */
    public fun actionShoppingBagFragmentToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = ActionShoppingBagFragmentToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)

    /**
     * With no argument, this sends isProductSubscriptionItemAvailable as false.
     */
    public fun actionShoppingBagFragmentToCheckoutFragment(isProductSubscriptionItemAvailable:
        Boolean = false): NavDirections = ActionShoppingBagFragmentToCheckoutFragment(isProductSubscriptionItemAvailable)

    /**
     * Forwards unchanged to NavGraphDirections. recentSearchedText is nullable but defaults to an
     * empty string, not null.
     */
    public fun actionMainactivityToSearchFragment(
      searchType: String,
      screenType: String,
      isSearchByVoice: Boolean = false,
      recentSearchedText: String? = ""
    ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
        isSearchByVoice, recentSearchedText)

    /**
     * All thirteen parameters are forwarded in the same order. Only product, defaulting to null,
     * and isSearchByPopular, defaulting to false, may be left out.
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
        categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId,
        creativeSlot, locationId, product, isSearchByPopular)

    /**
     * Takes the same ten strings as shoppingBagFragmentToProductDetailFragment but uses the
     * graph-level action from NavGraphDirections instead of this screen's own action id.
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
    ): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku,
        categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

    /**
     * Every parameter has a default, so a bare call is valid. openTab is nullable yet defaults to
     * an empty string.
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
     * Same parameters as actionShoppingBagFragmentToLoginFragment, but it delegates to
     * NavGraphDirections rather than using R.id.action_shoppingBagFragment_to_loginFragment.
     */
    public fun actionMainactivityToLoginFragment(
      showGuestCheckout: Boolean = false,
      isShowDueToInvalidCreds: Boolean = false,
      isProductSubscriptionItemAvailable: Boolean = false
    ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
        isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
  }
}
