/*
 * Carries the checkout webview screen's two navigation arguments to and from an Android Bundle: an
 * optional order-info model and a required payment type string. toBundle writes them under the
 * keys "orderinfoforweb" and "paymenttype", and fromBundle reads the same keys back, so both
 * methods must keep those key strings identical.
 */
package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import java.io.Serializable

data class CheckOutWebviewFragmentArgs(
    val orderinfoforweb: WebviewOrderInfoModel? = null,
    val paymenttype: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The model is stored as Parcelable if its class implements it, otherwise as Serializable.
        // If it is neither, no entry is written, and fromBundle then returns null for it.
        if (Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
            result.putParcelable("orderinfoforweb", this.orderinfoforweb as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java)) {
            result.putSerializable("orderinfoforweb", this.orderinfoforweb as Serializable?)
        }
        result.putString("paymenttype", this.paymenttype)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckOutWebviewFragmentArgs {
            // The bundle needs this class loader to rebuild the model class when it reads it back.
            bundle.classLoader = CheckOutWebviewFragmentArgs::class.java.classLoader
            val hasOrderInfo: Boolean = bundle.containsKey("orderinfoforweb")
            val orderinfoforweb: WebviewOrderInfoModel?
            if (hasOrderInfo) {
                orderinfoforweb = if (!Parcelable::class.java.isAssignableFrom(WebviewOrderInfoModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        WebviewOrderInfoModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        WebviewOrderInfoModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    bundle.get("orderinfoforweb") as WebviewOrderInfoModel?
                }
            } else {
                orderinfoforweb = null
            }

            // The payment type has no default, so a missing key and a key holding null both throw
            // IllegalArgumentException.
            if (!bundle.containsKey("paymenttype")) {
                throw IllegalArgumentException("Required argument \"paymenttype\" is missing and does not have an android:defaultValue")
            } else {
                val paymenttype: String = bundle.getString("paymenttype")
                    ?: throw IllegalArgumentException("Argument \"paymenttype\" is marked as non-null but was passed a null value.")
                return CheckOutWebviewFragmentArgs(orderinfoforweb, paymenttype)
            }
        }
    }
}
