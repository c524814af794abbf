package com.dorleza.ui.fragments.checkout

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.android.gms.wallet.PaymentData
import com.paysafe.threedsecure.data.ChallengeResult
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.requestModel.checkout.GpaySingleUseTokenRequest
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import java.util.Observer
import org.json.JSONException
import org.json.JSONObject

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener,
    DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    CheckoutPaymentCustomview.BillingAddressListener,
    CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckoutPaymentCustomview.CardDetailsListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener,
    FullNameCustomView.FullNameListener {

    private var userFirstName: String? = null
    private var userLastName: String? = null
    private var cartId: String? = null
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    private lateinit var paysafeViewModel: PreviewViewModel
    private var isGpaySingleUseTokenApiCalling: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10 is the request code of the 3-D Secure challenge
        if (requestCode == 10) {
            // A missing intent and a failed challenge both end in the service-failure toast. A
            // successful challenge without an authentication id does nothing.
            val result = data?.let { ChallengeResult.fromIntent(it) }
            if (result != null && result.isSuccessful()) {
                result.authenticationId?.let { paysafeViewModel.lookup(it) }
            } else {
                showCustomToastMessage(
                    getString(R.string.service_fail), resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed, context
                )
            }
        } else if (requestCode ==
            GPayPaymentsUtil.GPAY_REQUEST_CODE
        ) {
            // Any result other than RESULT_OK, such as the user cancelling the Google Pay sheet,
            // is ignored without a message.
            if (resultCode == Activity.RESULT_OK) {
                Log.d(GPayPaymentsUtil.TAG_GPAY_UTIL, "Received result in CheckOutFragment")
                val payment_data = PaymentData.getFromIntent(data!!)
                if (payment_data != null) {
                    handlePaymentSuccess(payment_data)
                }
            }
        }
    }

    fun handlePaymentSuccess(paymentData: PaymentData) {
        val paymentInformation = paymentData.toJson()
        try {
            // If the payment data has no JSON, return before any request is sent or progress
            // dialog is shown.
            paymentInformation ?: return
            val billingAddressDetails = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            LogDebugUtils.logDebug(
                GPayPaymentsUtil.TAG_GPAY_UTIL,
                "Generated Payment Data $billingAddressDetails"
            )
            if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
                val paymentAddRequestModel = GPayPaymentsUtil.parseBillingAddressDetails(billingAddressDetails)
                // Falls back to an empty title when none is stored.
                paymentAddRequestModel.title =
                    StoreSharedPrefData.INSTANCE
                        .getPref(ApiUtils.USERTITLE, "", context) as String
                // The user's first and last names come from this fragment's fields, so they are
                // null unless set earlier.
                paymentAddRequestModel.first_name = userFirstName
                paymentAddRequestModel.last_name = userLastName
                // Set before either request goes out, so it is already true by the time their
                // results arrive.
                isGpaySingleUseTokenApiCalling = true
                // The billing update runs only while the fragment is attached to an activity, but
                // the single-use token request below is sent either way.
                activity?.let {
                    checkoutViewModel
                        .callUpdateBillingAddressApi(cartId, it, paymentAddRequestModel)
                }
                val message = GPayPaymentsUtil.parseSignatureSignedMessage(
                    billingAddressDetails
                )
                callPaySafeGpaySingleUseToken(message)
                // The progress dialog is shown only after both requests have been dispatched.
                Constants.getInstance()
                    ?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            } else {
                showCustomToastMessage(
                    getString(R.string.isNetwork),
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )
            }
        } catch (e: JSONException) {
            // A malformed payment response is only logged and never shown to the user.
            Constants.getInstance()?.cancelProgressDialog()
            LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Generated Error $e")
        }
    }

    private fun callPaySafeGpaySingleUseToken(message: GpaySingleUseTokenRequest) {
        paymentAddViewModel.callPaySafeGooglePaySingleUseTokenApi(message)
    }
}
