/*
 * Builds the navigation requests that leave the guest checkout screen, each one an action id plus
 * a Bundle of arguments. The companion's factory functions work in three ways:
 * ActionOnlyNavDirections for actions with no arguments, forwarding to NavGraphDirections for
 * actions shared across the graph, or building one of the private data classes below. Each data
 * class keeps its arguments as properties and only packs them into a fresh Bundle when
 * getArguments is called. The Bundle keys are the property names exactly as spelled, so renaming a
 * property without changing its key string changes nothing on the wire, and vice versa.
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
 * The private constructor leaves the companion functions as the only way in; the class itself
 * holds no state.
 */
class GuestCheckOutFragmentDirections private constructor() {
    companion object {
        /**
         * Only addaddress has a default; pagename and both flags must be given on every call.
         */
        fun actionCheckOutFragmentToAddAddressFragment2(
            addaddress: AddAddressRequestModel? = null,
            pagename: String,
            warrantyProduct: Boolean,
            isMFARequired: Boolean
        ): NavDirections =
                ActionCheckOutFragmentToAddAddressFragment2(addaddress = addaddress, pagename = pagename,
                        warrantyProduct = warrantyProduct, isMFARequired = isMFARequired)

        /**
         * ActionOnlyNavDirections returns an empty Bundle, so the destination of this action gets
         * no arguments from here.
         */
        fun actionCheckOutFragmentToPaymentAddFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_checkOutFragment_to_paymentAddFragment)

        /**
         * orderId is the only argument with no default, so a call like
         * actionGuestCheckOutFragmentToCheckOutOrderDoneFragment(orderId = "42") sends null
         * models, isGuestCheckout false and empty strings for every contact field.
         */
        fun actionGuestCheckOutFragmentToCheckOutOrderDoneFragment(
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
        ): NavDirections =
                ActionGuestCheckOutFragmentToCheckOutOrderDoneFragment(OrderInfo = OrderInfo,
                        orderinfoforweb = orderinfoforweb, orderId = orderId, budgetPayValues = budgetPayValues,
                        isGuestCheckout = isGuestCheckout, nameTitle = nameTitle, fname = fname, lname = lname,
                        mobile = mobile, email = email, paymentMethod = paymentMethod,
                        isProductSubscriptionItemAvailable = isProductSubscriptionItemAvailable)

        /**
         * Both arguments are forwarded unchanged; paymenttype is required while the order model
         * may be null.
         */
        fun actionCheckOutFragmentToCheckOutWebviewFragment(
            orderinfoforweb: WebviewOrderInfoModel? = null,
            paymenttype: String
        ): NavDirections = ActionCheckOutFragmentToCheckOutWebviewFragment(orderinfoforweb =
        orderinfoforweb, paymenttype = paymenttype)

        /**
         * Carries the same guest contact fields as the order-done action, so a guest's name,
         * mobile and email can pass through the webview dialog step too.
         */
        fun actionCheckOutFragmentToCheckOutWebviewDialogFragment(
            orderinfoforweb: WebviewOrderInfoModel? = null,
            paymenttype: String,
            isGuestCheckout: Boolean = false,
            nameTitle: String = "",
            fname: String = "",
            lname: String = "",
            mobile: String = "",
            email: String = ""
        ): NavDirections =
                ActionCheckOutFragmentToCheckOutWebviewDialogFragment(orderinfoforweb = orderinfoforweb,
                        paymenttype = paymenttype, isGuestCheckout = isGuestCheckout, nameTitle = nameTitle,
                        fname = fname, lname = lname, mobile = mobile, email = email)

        fun actionCheckOutFragmentToWebview(): NavDirections =
                ActionOnlyNavDirections(R.id.action_checkOutFragment_to_webview)

        /**
         * The following factories pass their arguments to NavGraphDirections by position, not by
         * name, so the parameter order here must keep matching the order of the graph-level
         * function.
         */
        fun actionMainactivityToSearchFragment(
            searchType: String,
            screenType: String,
            isSearchByVoice: Boolean = false,
            recentSearchedText: String = ""
        ): NavDirections = NavGraphDirections.actionMainactivityToSearchFragment(searchType, screenType,
                isSearchByVoice, recentSearchedText)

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
        ): NavDirections = NavGraphDirections.actionMainactivityToProductListPageFragment3(link, categoryName,
                showFilter, searchKey, fromScreen, banner, promoName, creativeName, promoId, creativeSlot, locationId,
                product, isSearchByPopular)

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
         * openTab is nullable with an empty-string default, so callers can send either null or ""
         * and the two are forwarded as given.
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
         * All three flags default to false, so a bare call forwards three false values.
         */
        fun actionMainactivityToLoginFragment(
            showGuestCheckout: Boolean = false,
            isShowDueToInvalidCreds: Boolean = false,
            isProductSubscriptionItemAvailable: Boolean = false
        ): NavDirections = NavGraphDirections.actionMainactivityToLoginFragment(showGuestCheckout,
                isShowDueToInvalidCreds, isProductSubscriptionItemAvailable)
    }

    /**
     * Being a data class, two instances with equal arguments compare equal and share a hash code.
     */
    private data class ActionCheckOutFragmentToAddAddressFragment2(
        val addaddress: AddAddressRequestModel? = null,
        val pagename: String,
        val warrantyProduct: Boolean,
        val isMFARequired: Boolean
    ) : NavDirections {
        /**
         * The id names the action in the navigation resource, not the destination screen.
         */
        override fun getActionId(): Int = R.id.action_checkOutFragment_to_addAddressFragment2

        /**
         * The annotation silences the warning about the casts below; which cast runs is decided at
         * runtime by the reflection checks, so only the matching cast is ever executed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // When AddAddressRequestModel implements Parcelable it is stored as a parcelable,
                // otherwise as a serializable; if it implements neither, no "addaddress" entry is
                // written at all. A null addaddress still writes the key with a null value.
                if (Parcelable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
                    result.putParcelable("addaddress", this.addaddress as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AddAddressRequestModel::class.java)) {
                    result.putSerializable("addaddress", this.addaddress as Serializable?)
                }
                // Strings and booleans are stored directly with no null handling needed, since
                // these properties are non-null.
                result.putString("pagename", this.pagename)
                result.putBoolean("warrantyProduct", this.warrantyProduct)
                result.putBoolean("isMFARequired", this.isMFARequired)
                return result
            }
    }

    /**
     * orderId is the only property without a default; the three model properties are nullable and
     * default to null.
     */
    private data class ActionGuestCheckOutFragmentToCheckOutOrderDoneFragment(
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
         * The id is a guest-checkout action, while the sibling classes use checkOutFragment action
         * ids.
         */
        override fun getActionId(): Int = R.id.action_guestCheckOutFragment_to_checkOutOrderDoneFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Each of the three model properties gets the same Parcelable-then-Serializable
                // check, so each may be written under either kind, or omitted if its type
                // implements neither.
                if (Parcelable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
                    // The key keeps the capital O of the property name, so a reader looking up
                    // "orderInfo" would not find it.
                    result.putParcelable("OrderInfo", this.OrderInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
                    result.putSerializable("OrderInfo", this.OrderInfo as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
                    result.putParcelable("orderinfoforweb", this.orderinfoforweb as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
                    result.putSerializable("orderinfoforweb", this.orderinfoforweb as Serializable?)
                }
                // orderId sits between the model entries; Bundle entries are looked up by key, so
                // this position has no effect on readers.
                result.putString("orderId", this.orderId)
                if (Parcelable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
                    result.putParcelable("budgetPayValues", this.budgetPayValues as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
                    result.putSerializable("budgetPayValues", this.budgetPayValues as Serializable?)
                }
                result.putBoolean("isGuestCheckout", this.isGuestCheckout)
                // Empty-string defaults are written as real entries, so the keys are present even
                // when the caller supplied nothing.
                result.putString("nameTitle", this.nameTitle)
                result.putString("fname", this.fname)
                result.putString("lname", this.lname)
                result.putString("mobile", this.mobile)
                result.putString("email", this.email)
                result.putString("paymentMethod", this.paymentMethod)
                // The subscription flag is the only argument this action has beyond the webview
                // dialog's set apart from OrderInfo, orderId, budgetPayValues and paymentMethod.
                result.putBoolean("isProductSubscriptionItemAvailable",
                        this.isProductSubscriptionItemAvailable)
                return result
            }
    }

    /**
     * Holds only the webview order model and the payment type string.
     */
    private data class ActionCheckOutFragmentToCheckOutWebviewFragment(
        val orderinfoforweb: WebviewOrderInfoModel? = null,
        val paymenttype: String
    ) : NavDirections {
        /**
         * The id names the webview fragment action, separate from the dialog variant below.
         */
        override fun getActionId(): Int = R.id.action_checkOutFragment_to_checkOutWebviewFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Same type check as the other classes: parcelable if possible, serializable
                // otherwise, omitted if neither.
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
     * The fields match the dialog factory's parameters one to one, with the same defaults.
     */
    private data class ActionCheckOutFragmentToCheckOutWebviewDialogFragment(
        val orderinfoforweb: WebviewOrderInfoModel? = null,
        val paymenttype: String,
        val isGuestCheckout: Boolean = false,
        val nameTitle: String = "",
        val fname: String = "",
        val lname: String = "",
        val mobile: String = "",
        val email: String = ""
    ) : NavDirections {
        /**
         * This is a different action id from the full-screen webview one, even though both carry
         * orderinfoforweb and paymenttype.
         */
        override fun getActionId(): Int =
                R.id.action_checkOutFragment_to_checkOutWebviewDialogFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                // A new Bundle is built on every call, so changes a caller makes to a returned
                // Bundle do not affect later calls.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
                    result.putParcelable("orderinfoforweb", this.orderinfoforweb as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
                    result.putSerializable("orderinfoforweb", this.orderinfoforweb as Serializable?)
                }
                // Unlike the model entry, paymenttype is always written because it is a non-null
                // String.
                result.putString("paymenttype", this.paymenttype)
                result.putBoolean("isGuestCheckout", this.isGuestCheckout)
                result.putString("nameTitle", this.nameTitle)
                result.putString("fname", this.fname)
                result.putString("lname", this.lname)
                result.putString("mobile", this.mobile)
                result.putString("email", this.email)
                return result
            }
    }
}
