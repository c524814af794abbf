/*
 * Carries the arguments for the order-completed checkout screen between navigation destinations by
 * packing them into an Android Bundle and reading them back. toBundle writes each property under a
 * key equal to its name, and fromBundle reads the same keys back. When a key is absent, fromBundle
 * fills in the property's default, and it rejects a missing or null orderId. The keys and types
 * used by the two methods must stay in step: a value written under one key and read under another
 * silently falls back to its default. Model-typed properties are stored as Parcelable or
 * Serializable, chosen at runtime by checking which interface the class implements.
 */
package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import java.io.Serializable

/**
 * orderId is the only parameter without a default, so every caller must supply it. The other
 * parameters default to null, an empty string or false, the same values fromBundle uses when their
 * keys are absent.
 */
data class CheckOutOrderDoneFragmentArgs (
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
    val isProductSubscriptionItemAvailable: Boolean = false) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. If the class implements neither, the key is never written and fromBundle
        // leaves the field null. A null OrderInfo is still written under its key, so containsKey
        // returns true when it is read back.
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

        // orderId is written unconditionally because fromBundle throws when this key is missing.
        result.putString("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
            result.putParcelable("budgetPayValues", this.budgetPayValues as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
            result.putSerializable("budgetPayValues", this.budgetPayValues as Serializable?)
        }

        result.putBoolean("isGuestCheckout", this.isGuestCheckout)
        // Empty strings are stored as they are, so a round trip returns "" rather than null and
        // passes the null checks in fromBundle.
        result.putString("nameTitle", this.nameTitle)
        result.putString("fname", this.fname)
        result.putString("lname", this.lname)
        result.putString("mobile", this.mobile)
        result.putString("email", this.email)
        result.putString("paymentMethod", this.paymentMethod)
        result.putBoolean("isProductSubscriptionItemAvailable", this.isProductSubscriptionItemAvailable)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckOutOrderDoneFragmentArgs {
            // Setting the class loader lets the Bundle find the app's own model classes when it
            // unmarshals them. Without it, reading the Parcelable values below can fail to resolve
            // their classes.
            bundle.classLoader = CheckOutOrderDoneFragmentArgs::class.java.classLoader
            var OrderInfo: PlaceOrderAPIResponse? = null
            if (bundle.containsKey("OrderInfo")) {
                // The interface check runs only when the key is present. It throws when the model
                // class implements neither interface, so an unsupported type is rejected before
                // any cast is attempted.
                if (!Parcelable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java) && !Serializable::class.java.isAssignableFrom(PlaceOrderAPIResponse::class.java)) {
                    throw UnsupportedOperationException(PlaceOrderAPIResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null passes this cast and yields a null field. A value of another type
                // stored under this key fails here with a ClassCastException.
                OrderInfo = bundle.get("OrderInfo") as PlaceOrderAPIResponse?
            }
            var orderinfoforweb: WebviewOrderInfoModel? = null
            if (bundle.containsKey("orderinfoforweb")) {
                if (!Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java) && !Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
                    throw UnsupportedOperationException(WebviewOrderInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                orderinfoforweb = bundle.get("orderinfoforweb") as WebviewOrderInfoModel?
            }
            val orderId : String
            // orderId is the only argument that makes this method throw when its key is absent. A
            // key present but holding null also throws, while an empty string is accepted.
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            var budgetPayValues: BudgetPayValues? = null
            if (bundle.containsKey("budgetPayValues")) {
                if (!Parcelable::class.java.isAssignableFrom(BudgetPayValues::class.java) && !Serializable::class.java.isAssignableFrom(BudgetPayValues::class.java)) {
                    throw UnsupportedOperationException(BudgetPayValues::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                budgetPayValues = bundle.get("budgetPayValues") as BudgetPayValues?
            }
            // A missing boolean key gives false, which matches the constructor default.
            val isGuestCheckout : Boolean = if (bundle.containsKey("isGuestCheckout")) {
                bundle.getBoolean("isGuestCheckout")
            } else {
                false
            }
            val nameTitle : String = if (bundle.containsKey("nameTitle")) {
                // A present key holding null throws here, while an absent key yields "". For
                // example, a Bundle built with putString("nameTitle", null) fails, and one without
                // nameTitle succeeds.
                bundle.getString("nameTitle") ?: throw IllegalArgumentException("Argument \"nameTitle\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val fname : String = if (bundle.containsKey("fname")) {
                bundle.getString("fname") ?: throw IllegalArgumentException("Argument \"fname\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val lname : String = if (bundle.containsKey("lname")) {
                bundle.getString("lname") ?: throw IllegalArgumentException("Argument \"lname\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val mobile : String = if (bundle.containsKey("mobile")) {
                bundle.getString("mobile") ?: throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val email : String = if (bundle.containsKey("email")) {
                bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val paymentMethod : String = if (bundle.containsKey("paymentMethod")) {
                bundle.getString("paymentMethod") ?: throw IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val isProductSubscriptionItemAvailable : Boolean = if (bundle.containsKey("isProductSubscriptionItemAvailable")) {
                bundle.getBoolean("isProductSubscriptionItemAvailable")
            } else {
                false
            }
            // The arguments are positional, so they must follow the constructor's parameter order.
            // Swapping two String values, such as fname and lname, would still compile but would
            // exchange the two fields.
            return CheckOutOrderDoneFragmentArgs(OrderInfo, orderinfoforweb, orderId, budgetPayValues, isGuestCheckout, nameTitle, fname, lname, mobile, email, paymentMethod, isProductSubscriptionItemAvailable)
        }
    }
}
