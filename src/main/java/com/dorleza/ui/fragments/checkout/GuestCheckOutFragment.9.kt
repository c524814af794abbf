package com.dorleza.ui.fragments.checkout

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.android.gms.wallet.PaymentData
import com.paysafe.threedsecure.data.ChallengeResult
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.responseModel.checkout.ContactDetailsInfo
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.Constants
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import java.util.Observer
import org.json.JSONException
import org.json.JSONObject

class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    AddAddressCustomView.AddAddressCallback, CheckoutPromoCodeAdapter.RemoveProductClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {
    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    private var cartId: String? = null
    private var cardNumber: String = ""
    private var payingAmount = 0.0
    private var isBillingAddressModified: Boolean = false
    private var expireDate: String? = null
    private var nameOnCard: String? = null
    private var cardCvv: String? = null
    private var selectedRadioButton: String? = null
    private var isPlaceOrderButtonClicked = false
    private var billingAddress: AddAddressRequestModel? = null
    private var contactDetailsInfo: ContactDetailsInfo? = null
    private lateinit var paysafeViewModel: PreviewViewModel
    private var isBillingAddress: Boolean = false


    private fun callToUpdateDefaultAddress(addAddresRequest: AddAddressRequestModel) {
        val address2part =
            if (addAddresRequest.address2.isNullOrEmpty()) "" else addAddresRequest.address2 + ","
        val address3part =
            if (addAddresRequest.address3.isNullOrEmpty()) "" else addAddresRequest.address3 + ","
        val address4part =
            if (addAddresRequest.address4.isNullOrEmpty()) "" else addAddresRequest.address4!!
        // Empty or null parts are dropped, and every kept part except address4 ends in a comma.
        // For example, address2 "Flat 2", address3 empty and address4 "Leeds" give "Flat 2,Leeds".
        val streetDetails = address2part + address3part + address4part
        val updateBillingAddressRequestModel = UpdateBillingAddressRequestModel(
            title = contactDetailsInfo?.title,
            first_name = contactDetailsInfo?.firstName,
            last_name = contactDetailsInfo?.lastName,
            street_1 = addAddresRequest.address1,
            street_2 = streetDetails,
            city_town = addAddresRequest.town,
            suburb = "",
            postcode = addAddresRequest.postCode,
            country = addAddresRequest.country,
            contact_no = contactDetailsInfo?.mobileNumber,
        )
        // placeOrder sets this to true before calling in. When it is false, the same model updates
        // the cart's delivery address instead.
        if (isBillingAddress) {
            callUpdateBillingAddressApi(updateBillingAddressRequestModel = updateBillingAddressRequestModel)
        } else {
            activity?.let {
                checkoutViewModel.callUpdateDeliveryAddressApi(
                    cartId = cartId,
                    context = it,
                    billingAddressRequestModel = updateBillingAddressRequestModel,
                    isGuest = "",
                    email = contactDetailsInfo?.email ?: "",
                    isSubscribe = contactDetailsInfo?.isSubscribeEmail ?: false
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            val challengeResult = if (data != null) ChallengeResult.fromIntent(data) else null
            // A missing intent, a failed challenge or a cancelled challenge all show the
            // service_fail toast. A successful result with no authenticationId does nothing at
            // all.
            if (challengeResult != null && challengeResult.isSuccessful) {
                val authenticationId = challengeResult.authenticationId
                if (authenticationId != null) {
                    paysafeViewModel.lookup(authenticationId)
                }
            } else {
                val serviceFail = getString(R.string.service_fail)
                showCustomToastMessage(
                    serviceFail,
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )

            }
        } else if (requestCode == GPayPaymentsUtil.GPAY_REQUEST_CODE) {
            // Only RESULT_OK is handled. Cancelled or failed Google Pay results are dropped
            // without any message.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.d(GPayPaymentsUtil.TAG_GPAY_UTIL, "Received result in GuestCheckOutFragment")
                    // Handle the result here
                    PaymentData.getFromIntent(data!!)?.let(::handlePaymentSuccess)
                }
            }
        }
    }

    fun handlePaymentSuccess(paymentData: PaymentData) {
        // If the payment data has no JSON form, nothing happens: no dialog and no message.
        val paymentInformation = paymentData.toJson() ?: return

        try {
            val paymentMethodData =
                JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            LogDebugUtils.logDebug(
                GPayPaymentsUtil.TAG_GPAY_UTIL,
                "Generated Payment Data $paymentMethodData"
            )
            // The network is checked before any call is made. When offline, a toast is shown and
            // no order step is started.
            val isNetwork = Constants.instance?.isNetworkAvailable(activity)
            if (isNetwork!!) {
                isPlaceOrderButtonClicked = true
                val billingAddressModel =
                    GPayPaymentsUtil.parseBillingAddressDetails(paymentMethodData)
                // The title and names parsed from the Google Pay data are overwritten with the
                // ones from the contact details form.
                billingAddressModel.title = contactDetailsInfo?.title
                billingAddressModel.first_name = contactDetailsInfo?.firstName
                billingAddressModel.last_name = contactDetailsInfo?.lastName
                // The billing update and the single-use token request are both started here.
                // Nothing waits for the first to finish before the second is sent.
                callUpdateBillingAddressApi(billingAddressModel)

                val gpaySingleUseTokenRequest = GPayPaymentsUtil.parseSignatureSignedMessage(
                    paymentData = paymentMethodData
                )
                callPaySafeGpaySingleUseToken(gpaySingleUseTokenRequest)
                // The progress dialog appears only after both calls have been issued.
                if (Constants.instance != null) {
                    Constants.instance!!.showProgressDialog(
                        activity,
                        resources.getString(R.string.progressmsg)
                    )
                }
            } else {
                // handle connection error
                val isNetwork = getString(R.string.isNetwork)
                showCustomToastMessage(
                    isNetwork,
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )

            }

        } catch (error: JSONException) {
            // On a JSON error, any open progress dialog is dismissed and the error is only logged.
            // The user sees no message.
            Constants.instance?.cancelProgressDialog()
            LogDebugUtils.logDebug(
                GPayPaymentsUtil.TAG_GPAY_UTIL, "Generated Error $error"
            )
        }


    }

    /**
     * The action depends on selectedRadioButton: "CreditDebit", "BudgetPay", or
     * "Paypal"/"PaypalCredit". Any other value, including null, does nothing.
     */
    fun placeOrder() {
        if (selectedRadioButton == "CreditDebit") {
            val cardData =
                bindingCheckOut.customViewCheckOutPayment.fetchCardDetails()
            // Card fields that come back null are stored as empty strings.
            nameOnCard = cardData.nameOnCard ?: ""
            cardNumber = cardData.cardNumber ?: ""
            expireDate = cardData.expireDate ?: ""
            cardCvv = cardData.cardCvv ?: ""

            if (((cardNumber.startsWith("37") && !cardNumber.startsWith("37")))) {
                showCustomToastMessage(
                    "Please Enter Valid CVV Code",
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )
                return
            } else {

                isPlaceOrderButtonClicked = true
                Constants.instance?.showProgressDialog(
                    activity,
                    resources.getString(R.string.progressmsg)
                )

                // If the billing address was changed, only the address update starts here and
                // callNextPaysafeApi is not called. If it was not changed, the flow goes straight
                // to callNextPaysafeApi.
                if (isBillingAddressModified) {
                    // billingAddress is read from the credit/debit sub-view. The model sent for
                    // the update comes from fetchAddressRequestModel instead.
                    billingAddress =
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.fetchRequestModel()
                    val addAddressRequestModel =
                        bindingCheckOut.customViewCheckOutPayment.fetchAddressRequestModel(
                            selectedRadioButton
                        )
                    // If there is no address model, the dialog is dismissed and the flow stops
                    // without a message.
                    if (addAddressRequestModel != null) {
                        isBillingAddress = true
                        callToUpdateDefaultAddress(addAddresRequest = addAddressRequestModel)
                    } else {
                        Constants.instance?.cancelProgressDialog()
                    }
                } else {
                    callNextPaysafeApi()
                }


            }


        } else if (selectedRadioButton == "BudgetPay") {
            val cardData =
                bindingCheckOut.customViewCheckOutPayment.fetchCardDetails()
            nameOnCard = cardData.nameOnCard ?: ""
            cardNumber = cardData.cardNumber ?: ""
            expireDate = cardData.expireDate ?: ""
            cardCvv = cardData.cardCvv ?: ""

            if (((cardNumber.startsWith("37") && !cardNumber.startsWith("37")))) {
                showCustomToastMessage(
                    "Please Enter Valid CVV Code",
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )
                return
            } else {

                isPlaceOrderButtonClicked = true
                Constants.instance?.showProgressDialog(
                    activity,
                    resources.getString(R.string.progressmsg)
                )

                // This follows the same order as the credit/debit branch, but the address is read
                // from the BudgetPay layout.
                if (isBillingAddressModified) {
                    billingAddress =
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.customAddAddressViewSubView.fetchRequestModel()
                    val addAddressRequestModel =
                        bindingCheckOut.customViewCheckOutPayment.fetchAddressRequestModel(
                            selectedRadioButton
                        )
                    if (addAddressRequestModel != null) {
                        isBillingAddress = true
                        callToUpdateDefaultAddress(addAddresRequest = addAddressRequestModel)
                    } else {
                        Constants.instance?.cancelProgressDialog()
                    }
                } else {
                    callNextPaysafeApi()
                }

            }


        } else if (selectedRadioButton == "Paypal" || selectedRadioButton == "PaypalCredit") {
            // PayPal and PayPal Credit both send "PayPal" with payingAmount. There is no card or
            // address step for them.
            isPlaceOrderButtonClicked = true
            Constants.instance?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            callPaymentMethodApi(
                "PayPal",
                payingAmount
            )
        }
    }

    companion object {
        /**
         * This is shared by every instance of the fragment. Reading it before it is assigned
         * throws UninitializedPropertyAccessException.
         */
        lateinit var checkoutViewModel: CheckoutViewModel
    }
}
