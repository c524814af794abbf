/*
 * Builds the navigation directions that leave the checkout webview screen. The order-done route is
 * a private data class whose fields become Bundle entries in getArguments, under keys that the
 * destination must read by the same names. The companion object is the only way to create it,
 * since the constructor is private, and it returns the value typed as NavDirections. The remaining
 * companion functions forward their arguments unchanged to the matching graph-wide actions in
 * NavGraphDirections.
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

class CheckOutWebviewFragmentDirections private constructor() {
    /**
     * Holds one navigation's argument values; being a data class, two instances with equal fields
     * compare equal. Only orderId has no default, so every caller must supply it.
     */
    private data class ActionCheckOutWebviewFragmentToCheckOutOrderDoneFragment(
        val OrderInfo: PlaceOrderAPIResponse? = null,
        val orderinfoforweb: WebviewOrderInfoModel? = null,
        val orderId: String,
        val budgetPayValues: BudgetPayValues? = null,
        val isGuestCheckout: Boolean = false,
        val nameTitle: String = "",
        val fname: String = "",
        val lname: String = "",
        val mobile: String = "",
        val email: String = "",
        val paymentMethod: String = "",
        val isProductSubscriptionItemAvailable: Boolean = false
    ) : NavDirections {
        /**
         * Builds a fresh Bundle on each call. For each of the three model types the class itself,
         * not the stored value, is tested at runtime: Parcelable is tried first, then
         * Serializable, and if the type is neither the key is left out of the Bundle entirely. A
         * null field is still written under its key as a null value.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Because this branch comes first, a type implementing both interfaces is stored as
            // Parcelable.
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
            // Written unconditionally; the empty-string defaults below are likewise stored as
            // empty strings rather than omitted.
            result.putString("orderId", this.orderId)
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

        /**
         * Resource id of the navigation action that the controller resolves to the order-done
         * destination.
         */
        override fun getActionId(): Int = R.id.action_checkOutWebviewFragment_to_checkOutOrderDoneFragment
    }

    companion object {
        /**
         * The parameter named response is stored in the OrderInfo field and so ends up under the
         * Bundle key OrderInfo; all other parameters keep their names as keys.
         */
        fun actionCheckOutWebviewFragmentToCheckOutOrderDoneFragment(
            response: PlaceOrderAPIResponse? = null,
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
        ): NavDirections = ActionCheckOutWebviewFragmentToCheckOutOrderDoneFragment(
            OrderInfo = response,
            orderinfoforweb = orderinfoforweb,
            orderId = orderId,
            budgetPayValues = budgetPayValues,
            isGuestCheckout = isGuestCheckout,
            nameTitle = nameTitle,
            fname = fname,
            lname = lname,
            mobile = mobile,
            email = email,
            paymentMethod = paymentMethod,
            isProductSubscriptionItemAvailable = isProductSubscriptionItemAvailable
        )

        /**
         * Forwards to the graph-wide search action, passing an empty string, not null, for
         * recentSearchedText when omitted.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String? = ""
        ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType, isSearchByVoice, recentSearchedText)

        /**
         * Forwards all thirteen arguments in order; only product and isSearchByPopular have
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
        ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName, showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId, product, isSearchByPopular)

        /**
         * Every one of the ten arguments is required and passed positionally, so their order must
         * match NavGraphDirections.
         */
        fun actionMainactivityToProductDetailFragment(productid: String, sku: String, categoryName: String, isFrom: String, banner: String, promoName: String, creativeName: String, promoId: String, creativeSlot: String, locationId: String): NavDirections = NavGraphDirections.actionMainactivityToProductDetailFragment(productid, sku, categoryName, isFrom, banner, promoName, creativeName, promoId, creativeSlot, locationId)

        /**
         * All eight arguments have defaults, so a bare call yields empty strings and false flags.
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
        ): NavDirections = NavGraphDirections.actionMainactivityToRaListing(searchKey, isFromSearch, sortby, filter, isFromLinkClick, cgid, openTab, isSearchByPopular)

        /**
         * All three flags default to false and are forwarded in the same order.
         */
        fun actionMainactivityToLoginFragment(showGuestCheckout: Boolean = false, isShowDueToInvalidCreds: Boolean = false, isProductSubscriptionItemAvailable: Boolean = false): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout, isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
    }
}
