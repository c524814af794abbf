package com.dorleza.ui.fragments.checkout

import android.view.View
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.AuthenticationData
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.ContactDetailsInfo
import com.dorleza.repository.model.responseModel.checkout.GpayPaymentToken
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.paysafe.data.authentications.PaymentStatus
import com.dorleza.viewmodel.paysafe.store.PaymentOption
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(), View.OnClickListener, AddAddressCustomView.AddAddressCallback,
    CheckoutPromoCodeAdapter.RemoveProductClickListener, CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    ContactDetailsCustomView.ContactDetailsListener, GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback,
    Observer {

    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    private var cardData: CardData? = null
    private var checkoutInfo: CheckoutInfo? = null
    private var contactDetailsInfo: ContactDetailsInfo? = null
    private var gpayPymentToken: GpayPaymentToken? = null
    private var initialPaymentValue = 0.0
    private var payingAmount = 0.0
    private lateinit var paysafeViewModel: PreviewViewModel
    private var cartId: String? = null
    private var selectedRadioButton: String? = null
    private var cardCvv: String? = null
    private var orderID: String? = null

    /*FUNCTION TO ADD OBSERVERS - PAYSAFE VIEW MODEL*/
    private fun addObservers() {
        paysafeViewModel.challengeResolution.observe(viewLifecycleOwner) {
            // The challenge result comes back through the fragment's result callback with request
            // code 10. getContentIfNotHandled makes the challenge start once per event, even when
            // the observer is attached again.
            it?.getContentIfNotHandled()?.startForResult(this, 10)
        }
        paysafeViewModel.orderId.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { genOrder: String ->
                paysafeViewModel.paysafeU = true
                // This is stored before the empty check, so placeOrderPaySafe sends whichever id
                // was last received.
                orderID = genOrder
                // An empty order id stops the payment. The progress dialog is closed, the user
                // sees a toast and the step is logged instead of calling pay.
                if (genOrder != "") {
                    paysafeViewModel.genOrderId = genOrder
                    // For BudgetPay only the initial payment is authorised. Every other option
                    // authorises the full payingAmount.
                    if (selectedRadioButton == "BudgetPay") {
                        paysafeViewModel.totalPrice = this.initialPaymentValue
                    } else {
                        paysafeViewModel.totalPrice =
                            payingAmount
                    }
                    paysafeViewModel.checkoutInfo = checkoutInfo
                    paysafeViewModel.paymentRadio = selectedRadioButton
                    // Orders placed from this flow always use the S3D payment method.
                    paysafeViewModel.paymentMethod = PaymentOption.S3D.name
                    // The cardholder name is first and last name joined by a space. A missing
                    // email is sent as an empty string.
                    paysafeViewModel.pay(
                        "${contactDetailsInfo?.firstName} ${contactDetailsInfo?.lastName}",
                        contactDetailsInfo?.email ?: ""
                    )
                } else {
                    Constants.getInstance()?.cancelProgressDialog()
                    showToastMessage(getString(R.string.somethingwentwrong), requireContext())
                    val jsonObject = JsonObject().apply {
                        addProperty(
                            "error",
                            LOG_STEP_NAME.ERROR_GETTING_ORDER_ID_EMPTY.stepName
                        )
                    }
                    setLogsToUpload(jsonObject)
                }
            }
        }
        // Log data is a plain value, not a one-shot event, so every emission is forwarded.
        paysafeViewModel.logData.observe(viewLifecycleOwner) { jsonObject: JsonObject ->
            updateLogData(
                jsonObject
            )
        }
        paysafeViewModel.transactionStatus.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Every branch closes the progress dialog first. Only COMPLETED, "Y" and "A" go on
                // to place the order. "N"/"R" and "U" show different bank messages, and any other
                // value shows the generic error.
                when (it) {
                    PaymentStatus.COMPLETED.name -> {
                        Constants.getInstance()?.cancelProgressDialog()
                        // The status passed here is "COMPLETED", so placeOrderPaySafe attaches no
                        // 3D Secure data for it.
                        placeOrderPaySafe(it)
                    }

                    "N", "R" -> {
                        Constants.getInstance()?.cancelProgressDialog()
                        showCustomToastMessage(
                            getString(R.string.paysafe_bank_error),
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                    "U" -> {
                        Constants.getInstance()?.cancelProgressDialog()
                        showCustomToastMessage(
                            getString(R.string.paysafe_bank_error_1),
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                    "Y" -> {
                        Constants.getInstance()?.cancelProgressDialog()
                        placeOrderPaySafe(it)
                    }
                    "A" -> {
                        Constants.getInstance()?.cancelProgressDialog()
                        placeOrderPaySafe(it)
                    }
                    else -> {
                        Constants.getInstance()?.cancelProgressDialog()
                        showCustomToastMessage(
                            getString(R.string.paysafe_error),
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                }
            }
        }
    }

    fun placeOrderPaySafe(status: String) {
        // Only these three options place an order. Any other value of selectedRadioButton does
        // nothing.
        when (selectedRadioButton) {
            "CreditDebit", "BudgetPay" -> {
                // 3D Secure data is only sent for the "Y" and "A" results
                val authenticationData =
                    if (status == "Y" || status == "A") {
                        // If no authentication data has been received, this is null even for "Y"
                        // or "A".
                        paysafeViewModel.authData.value?.let {
                            AuthenticationData(
                                eci = it.eci.toInt(),
                                cavv = it.cavv,
                                threeDResult = it.threeDResult,
                                threeDSecureVersion = it.threeDSecureVersion,
                                directoryServerTransactionId = it.directoryServerTransactionId
                            )
                        }
                    } else {
                        null
                    }
                // Without card data nothing is sent and no progress dialog is shown.
                if (cardData != null) {
                    val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
                    val deviceName = Constants.getInstance()?.deviceName as String
                    // The CVV is read again from the payment view at this point rather than from
                    // the cardCvv field.
                    val placeOrderModel = PlaceOrderRequestModel(
                        cardData!!,
                        ApiUtils.DEVICEIDSTATIC,
                        ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                        deviceName,
                        false,
                        bindingCheckOut.customViewCheckOutPayment.fetchCardDetails().cardCvv!!,
                        "",
                        orderID,
                        authenticationData
                    )
                    // The dialog is shown before the request. The transaction observer has already
                    // closed the previous one.
                    Constants.getInstance()?.showProgressDialog(
                        activity,
                        resources.getString(R.string.progressmsg)
                    )
                    cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                    // The API call only runs while the fragment is attached, so requireActivity
                    // inside cannot fail here.
                    activity?.let {
                        checkoutViewModel.callPlaceOrderAPI(
                            requireActivity(),
                            placeOrderModel,
                            checkoutInfo?.isTJCPlusMember!!
                        )
                    }
                }
            }
            Constants.PAYMENT_METHOD_ID_GPAY -> {
                // 3D Secure data is only sent for "Y"/"A" results on CARD_ON_FILE tokens
                val authenticationData =
                    if (status == "Y" || status == "A") {
                        paysafeViewModel.authData.value?.let {
                            // Google Pay tokens of any other payment method send no 3D Secure
                            // data, even after a "Y" or "A" result.
                            if (gpayPymentToken?.paymentMethod == "CARD_ON_FILE") {
                                AuthenticationData(
                                    eci = it.eci.toInt(),
                                    cavv = it.cavv,
                                    threeDResult = it.threeDResult,
                                    threeDSecureVersion = it.threeDSecureVersion,
                                    directoryServerTransactionId = it.directoryServerTransactionId
                                )
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
                val deviceName = Constants.getInstance()?.deviceName as String
                // Google Pay sends an empty CVV because the card details come from the token, not
                // the payment view.
                val placeOrderModel = PlaceOrderRequestModel(
                    cardData!!,
                    ApiUtils.DEVICEIDSTATIC,
                    ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                    deviceName,
                    false,
                    "",
                    "",
                    orderID,
                    authenticationData
                )
                // Logs the order id used for the Google Pay order.
                LogDebugUtils.logDebug("GPAY_ORDER", orderID.toString())
                Constants.getInstance()?.showProgressDialog(
                    activity,
                    resources.getString(R.string.progressmsg)
                )
                cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                activity?.let {
                    checkoutViewModel.callPlaceOrderAPI(
                        requireActivity(),
                        placeOrderModel,
                        checkoutInfo?.isTJCPlusMember!!
                    )
                }
            }
        }
    }
}
