package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.view.View
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.AuthenticationData
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.paysafe.data.authentications.cards.PaymentCard
import java.util.Observer

/**
 * Receives callbacks from the promo code, delivery, payment and full-name views and adapters, and
 * implements java.util.Observer.
 */
class CheckOutFragment() : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener, DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, CheckoutPaymentCustomview.BillingAddressListener,
    CheckoutPaymentCustomview.CardDetailsListener,
    CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener, FullNameCustomView.FullNameListener {

    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private lateinit var paysafeViewModel: PreviewViewModel

    private var isCardValueUpdated: Boolean = false
    /**
     * The entry with cardChecked set is the card that the order is placed with.
     */
    private var savedCardListList: ArrayList<SaveCardsInfo> = arrayListOf()
    private var isAddingNewPaymentCard: Boolean = false
    private var isPlaceOrderButtonClicked: Boolean = false
    private var isPaymentMethodUpdateSecondTime: Boolean = false
    /**
     * Compared against "CreditDebit", "BudgetPay", "Paypal", "PaypalCredit" and
     * Constants.PAYMENT_METHOD_ID_GPAY; an empty value matches none of the named branches.
     */
    private var selectedRadioButton: String = ""

    private var orderID: String? = null
    /**
     * Only read on the GPay path; while it is null, placeOrderPaySafe sends nothing for GPay.
     */
    private var cardDataGpay: CardData? = null
    private var userFirstName: String? = null
    private var userLastName: String? = null
    private var netbanxUserId: String? = null
    private var checkoutInfo: CheckoutInfo? = null

    fun placeOrderPaySafe(status: String) {
        var cardData: CardData? = null
        if (selectedRadioButton == Constants.PAYMENT_METHOD_ID_GPAY) {
            // Only a status of "Y" or "A" attaches the authentication result from
            // paysafeViewModel; any other status sends the order with no authentication data.
            val authDataGpay = if (status == "Y" || status == "A") {
                paysafeViewModel.authData.value?.let {
                    AuthenticationData(
                        it.eci.toInt(),
                        it.cavv,
                        it.threeDResult,
                        it.threeDSecureVersion,
                        it.directoryServerTransactionId
                    )
                }
            } else {
                null
            }
            // Throws when Constants has no instance or deviceName is null.
            val deviceName = Constants.getInstance()?.deviceName!!
            val gpayCardData = cardDataGpay
            // When cardDataGpay is null, nothing is sent and no progress dialog appears, so the
            // GPay card must be stored before this method runs.
            if (gpayCardData != null) {
                val model = PlaceOrderRequestModel(
                    gpayCardData,
                    ApiUtils.DEVICEIDSTATIC,
                    ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                    deviceName,
                    false,
                    "",
                    netbanxUserId,
                    orderID,
                    authDataGpay
                )
                Constants.getInstance()?.showProgressDialog(
                    activity as Context?,
                    resources.getString(R.string.progressmsg)
                )
                if (activity != null) {
                    // checkoutInfo must already be loaded: the !! on isTJCPlusMember throws when
                    // checkoutInfo or that flag is null.
                    Companion.checkoutViewModel.callPlaceOrderAPI(
                        requireActivity(),
                        model,
                        checkoutInfo?.isTJCPlusMember!!
                    )
                }
            }
        } else {
            // Place Order
            for (i in savedCardListList.indices) {
                if (savedCardListList[i].cardChecked) {
                    val cardExpiry = CardExpiry(
                        savedCardListList[i].cardExpiry.month,
                        savedCardListList[i].cardExpiry.year
                    )
                    val id = savedCardListList[i].id ?: ""
                    val cardType = returnCardType(savedCardListList[i].cardType)
                    cardData = CardData(
                        cardExpiry,
                        cardType,
                        id,
                        savedCardListList[i].lastDigits,
                        savedCardListList[i].paymentToken,
                        savedCardListList[i].cardBin
                    )
                    val authDataGpay = if (status == "Y" || status == "A") {
                        paysafeViewModel.authData.value?.let {
                            AuthenticationData(
                                it.eci.toInt(),
                                it.cavv,
                                it.threeDResult,
                                it.threeDSecureVersion,
                                it.directoryServerTransactionId
                            )
                        }
                    } else {
                        null
                    }
                    // Only "BudgetPay" and "CreditDebit" send a request; any other value builds
                    // cardData and then does nothing.
                    if (selectedRadioButton == "BudgetPay") {
                        val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
                        // The sixth argument is the name typed into the BudgetPay layout, where
                        // the GPay path sends an empty string.
                        val model = PlaceOrderRequestModel(
                            cardData,
                            ApiUtils.DEVICEIDSTATIC,
                            ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                            Constants.getInstance()?.deviceName!!,
                            false,
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.text.toString(),
                            netbanxUserId,
                            orderID,
                            authDataGpay
                        )
                        Constants.getInstance()?.showProgressDialog(
                            activity as Context?,
                            resources.getString(R.string.progressmsg)
                        )
                        if (activity != null) {
                            Companion.checkoutViewModel.callPlaceOrderAPI(
                                requireActivity(),
                                model,
                                checkoutInfo?.isTJCPlusMember!!
                            )
                        }
                    } else if (selectedRadioButton == "CreditDebit") {
                        val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
                        // Same request as the BudgetPay branch, but the name comes from the
                        // credit/debit card layout.
                        val model = PlaceOrderRequestModel(
                            cardData,
                            ApiUtils.DEVICEIDSTATIC,
                            ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                            Constants.getInstance()?.deviceName!!,
                            false,
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.text.toString(),
                            netbanxUserId,
                            orderID,
                            authDataGpay
                        )
                        Constants.getInstance()?.showProgressDialog(
                            activity as Context?,
                            resources.getString(R.string.progressmsg)
                        )
                        if (activity != null) {
                            Companion.checkoutViewModel.callPlaceOrderAPI(
                                requireActivity(),
                                model,
                                checkoutInfo?.isTJCPlusMember!!
                            )
                        }
                    }
                }
            }
        }
    }

    fun placeOrder() {
        LogDebugUtils.logDebug(
            "PLACE_ORDER_START",
            "VALUES_ARE $isAddingNewPaymentCard AND $selectedRadioButton"
        )
        // Branch order matters: a newly added card wins over isCardValueUpdated, which wins over
        // the plain saved-card path, and PayPal is the fallback.
        if (isAddingNewPaymentCard && (selectedRadioButton == "CreditDebit" ||
                    selectedRadioButton == "BudgetPay")) {
            // The flag is cleared before the request is sent, so a second tap takes one of the
            // later branches even if this order fails.
            isAddingNewPaymentCard = false
            val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
            val deviceName = Constants.getInstance()?.deviceName!!
            val authentication = paysafeViewModel.authData.value
            var authenticationData: com.dorleza.repository.model.requestModel.checkout.AuthenticationData? =
                null
            // Unlike placeOrderPaySafe, authentication data is attached whenever the view model
            // holds it, with no status check.
            if (authentication != null) {
                authenticationData =
                    com.dorleza.repository.model.requestModel.checkout.AuthenticationData(
                        authentication.eci.toInt(),
                        authentication.cavv,
                        authentication.threeDResult,
                        authentication.threeDSecureVersion,
                        authentication.directoryServerTransactionId
                    )
            }
            var cardData: CardData? = null
            // The loop overwrites cardData on each checked card, so only the last checked card is
            // sent and at most one request goes out.
            for (i in savedCardListList.indices) {
                if (savedCardListList[i].cardChecked) {
                    val cardExpiry = CardExpiry(
                        savedCardListList[i].cardExpiry.month,
                        savedCardListList[i].cardExpiry.year
                    )
                    val id = savedCardListList[i].id ?: ""
                    val cardType = returnCardType(savedCardListList[i].cardType)
                    cardData = CardData(
                        cardExpiry, cardType, id,
                        savedCardListList[i].lastDigits,
                        savedCardListList[i].paymentToken,
                        savedCardListList[i].cardBin
                    )
                }
            }
            // With no checked card, no order is placed: the progress dialog is closed and a
            // diagnostic log is uploaded instead.
            if (cardData != null) {
                val model = PlaceOrderRequestModel(
                    cardData,
                    ApiUtils.DEVICEIDSTATIC,
                    ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                    deviceName,
                    false,
                    "",
                    netbanxUserId,
                    orderID,
                    authenticationData
                )
                Constants.getInstance()?.showProgressDialog(
                    activity as Context?,
                    resources.getString(R.string.progressmsg)
                )
                if (activity != null) {
                    Companion.checkoutViewModel.callPlaceOrderAPI(
                        requireActivity(),
                        model,
                        checkoutInfo?.isTJCPlusMember!!
                    )
                }
            } else {
                Constants.getInstance()?.cancelProgressDialog()
                val gettingCardDetailsEmpty = JsonObject()
                gettingCardDetailsEmpty.addProperty("firstName", userFirstName)
                gettingCardDetailsEmpty.addProperty("lastName", userLastName)
                gettingCardDetailsEmpty.addProperty("orderID", orderID)
                gettingCardDetailsEmpty.addProperty(
                    "selectedPaymentType",
                    selectedRadioButton
                )
                // The step marker identifies this failure in the uploaded log.
                gettingCardDetailsEmpty.addProperty("step", "GETTING_CARD_DETAILS_EMPTY")
                uploadLogsForOnePoundAuction(gettingCardDetailsEmpty, false)
            }
        } else if (isCardValueUpdated) {
            // Use previous saved card for orderID generation
            for (i in savedCardListList.indices) {
                if (savedCardListList[i].cardChecked) {
                    // A card without a BIN cannot be handed to paysafeViewModel; the user gets a
                    // toast and no order id is requested.
                    if (savedCardListList[i].cardBin.isNotEmpty()) {
                        // Expiry is sent as month/year without padding, e.g. month 7 and year 2026
                        // become "7/2026".
                        val expiry =
                            "${savedCardListList[i].cardExpiry.month}/${savedCardListList[i].cardExpiry.year}"
                        paysafeViewModel.setCard(
                            PaymentCard(
                                savedCardListList[i].cardBin,
                                "",
                                expiry,
                                "Unknown flow (New card)",
                                savedCardListList[i].paymentToken
                            )
                        )
                        // Cleared before getOrderId_2 so the click flag does not stay set while
                        // the order id request runs.
                        isPlaceOrderButtonClicked = false
                        Constants.getInstance()?.showProgressDialog(
                            activity as Context?,
                            resources.getString(R.string.progressmsg)
                        )
                        LogDebugUtils.logDebug("PLACE_ORDER_START", "CALLING AT 2382")
                        paysafeViewModel.getOrderId_2()
                    } else {
                        showCustomToastMessage(
                            "cardBin required",
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                }
            }
        } else if (selectedRadioButton != "Paypal" && selectedRadioButton != "PaypalCredit") {
            // With no saved cards this branch does nothing and shows no message.
            if (savedCardListList.size != 0 && savedCardListList.size > 0) {
                // Call this when card is present and new card is not added
                for (i in savedCardListList.indices) {
                    // Every checked card with a BIN starts its own getOrderId_2 call.
                    if (savedCardListList[i].cardChecked) {
                        if (savedCardListList[i].cardBin.isNotEmpty()) {
                            val expiry = "${savedCardListList[i].cardExpiry.month}/${
                                savedCardListList[i].cardExpiry
                                    .year
                            }"
                            paysafeViewModel.setCard(
                                PaymentCard(
                                    savedCardListList[i].cardBin,
                                    "",
                                    expiry,
                                    "Unknown flow (New card)",
                                    savedCardListList[i].paymentToken
                                )
                            )
                            isPlaceOrderButtonClicked = false
                            Constants.getInstance()?.showProgressDialog(
                                activity as Context?,
                                resources.getString(R.string.progressmsg)
                            )
                            LogDebugUtils.logDebug("PLACE_ORDER_START", "CALLING AT 2435")
                            paysafeViewModel.getOrderId_2()
                        } else {
                            showCustomToastMessage(
                                "cardBin required",
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                    }
                }
            }
        } else { // Call this for paypal option
            // PayPal and PayPal Credit skip card handling and start by fetching a Dswid.
            Constants.getInstance()?.showProgressDialog(
                activity as Context?,
                resources.getString(R.string.progressmsg)
            )
            // Both flags are reset so the PayPal flow starts from a clean state on each tap.
            isPaymentMethodUpdateSecondTime = false
            isPlaceOrderButtonClicked = false
            Companion.checkoutViewModel.getDswid(requireContext())
        }
    }
}
