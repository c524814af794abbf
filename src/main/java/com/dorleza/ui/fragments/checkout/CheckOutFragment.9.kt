package com.dorleza.ui.fragments.checkout

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer as LiveDataObserver
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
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
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.paysafe.data.authentications.PaymentStatus
import com.dorleza.viewmodel.paysafe.store.PaymentOption
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observer

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener,
    DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    CheckoutPaymentCustomview.BillingAddressListener, CheckoutPaymentCustomview.CardDetailsListener,
    CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener, FullNameCustomView.FullNameListener {

    private var checkoutInfo: CheckoutInfo? = null
    /**
     * The amount charged when the BudgetPay option is selected.
     */
    private var initialPaymentValue = 0.0
    /**
     * The amount charged for every option except BudgetPay.
     */
    private var payingAmount = 0.0
    private var isAddingNewPaymentCard = false
    private var paysafeProfileId: String? = null

    /**
     * The card id created on Paysafe while a new card is being added. It is deleted again when
     * authentication fails ("N", "R", "U" or an unknown status).
     */
    private var paysafeNewAddingCardIdOnPaysafe: String? = null

    private lateinit var paysafeViewModel: PreviewViewModel
    private var userNameLogsData: String = ""
    /**
     * Compared with "BudgetPay" and "CreditDebit" to choose the amount and the new-card flow.
     */
    private var selectedRadioButton: String? = null
    private var orderID: String? = null

    private var userFirstName: String? = null
    private var userLastName: String? = null

    private lateinit var paymentAddViewModel: PaymentAddViewModel

    /**
     * Each card brand is accepted in two spellings: a two-letter code and a full name. Both
     * spellings map to the same label in returnCardType.
     */
    companion object {
        private const val CARD_TYPE_VISA: String = "VI"
        private const val CARD_TYPE_VISA_EXTERNAL: String = "Visa"
        private const val CARD_TYPE_MASTERCARD: String = "MC"
        private const val CARD_TYPE_MASTERCARD_EXTERNAL: String = "MasterCard"
        private const val CARD_TYPE_AMEX: String = "AM"
        private const val CARD_TYPE_AMEX_EXTERNAL: String = "American Express"
        private const val CARD_TYPE_VISA_ELECTRON: String = "VE"
        private const val CARD_TYPE_VISA_ELECTRON_EXTERNAL: String = "Visa Electron"
        private const val CARD_TYPE_MAESTRO: String = "MD"
        private const val CARD_TYPE_MAESTRO_EXTERNAL: String = "Maestro"
        private const val CARD_TYPE_JCB: String = "JC"
        private const val CARD_TYPE_JCB_EXTERNAL: String = "JCB"
        private const val CARD_TYPE_DISCOVER: String = "DI"
        private const val CARD_TYPE_DISCOVER_EXTERNAL: String = "Discover"
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Call
     * this only after paysafeViewModel has been initialised.
     */
    private fun addObservers() {
        // Each event is taken only once, so re-observing after a view recreation does not relaunch
        // the challenge.
        paysafeViewModel.challengeResolution.observe(viewLifecycleOwner, LiveDataObserver { event ->
            // 10 is the request code of the 3DS challenge result
            event?.getContentIfNotHandled()?.startForResult(this, 10)
        })
        // Fires once per order id. Either it starts the Paysafe payment or it reports the failure,
        // and it always uploads a start-of-payment log.
        paysafeViewModel.orderId.observe(viewLifecycleOwner, LiveDataObserver { event ->
            event.getContentIfNotHandled()?.let {
                paysafeViewModel.setPaysafeU(true)

                val userName = StoreSharedPrefData.INSTANCE
                    .getPref(ApiUtils.USERNAME, "", context) as String
                val userEmail = StoreSharedPrefData.INSTANCE
                    .getPref(ApiUtils.USEREMAIL, "", context) as String

                orderID = it
                // An empty order id stops the payment here. The dialog is closed and an error is
                // shown, but the log below is still uploaded.
                if (it != "") {
                    paysafeViewModel.setGenOrderId(it)

                    // BudgetPay charges only the initial instalment (initialPaymentValue). Every
                    // other payment type charges the full payingAmount.
                    if (selectedRadioButton == "BudgetPay")
                        paysafeViewModel.setTotalPrice(initialPaymentValue)
                    else
                        paysafeViewModel.setTotalPrice(payingAmount)

                    paysafeViewModel.setCheckoutInfo(checkoutInfo)
                    paysafeViewModel.setPaymentRadio(selectedRadioButton)
                    paysafeViewModel.setPaymentMethod(PaymentOption.S3D.name)

                    paysafeViewModel.pay(userName, userEmail)
                } else {
                    Constants.getInstance()?.cancelProgressDialog()
                    val errorMessage = getString(R.string.somethingwentwrong)
                    showToastMessage(errorMessage, requireContext())
                }

                checkUserFirstLastNameEmpty()
                LogDebugUtils
                    .logDebug("UserNameDetails", "firstName=$userFirstName lastName=$userLastName at place 6")
                // Appends on every order id event, so this string grows for the life of the
                // fragment.
                userNameLogsData += " [firstName=$userFirstName lastName=$userLastName at place 6]"

                val logJson = JsonObject().apply {
                    // The "error" key is present only when no order id came back, so logs can be
                    // filtered by it.
                    if (orderID == "") {
                        val errorStr = LOG_STEP_NAME.ERROR_GETTING_ORDER_ID_EMPTY
                        addProperty("error", errorStr.getStepName())
                    }
                    addProperty("userName", userName)
                    addProperty("firstName", userFirstName)
                    addProperty("lastName", userLastName)
                    addProperty("orderID", orderID)
                    addProperty("selectedPaymentType", selectedRadioButton)
                    addProperty("step", LOG_STEP_NAME.CHECKOUT_SCREEN_START_PAYMENT.getStepName())
                }

                uploadLogsForOnePoundAuction(logJson, true)
            }
        })
        paysafeViewModel.logData.observe(viewLifecycleOwner, LiveDataObserver {
            updateLogData(it!!)
        })
        // Statuses arrive as strings. These are either a PaymentStatus name or a single-letter
        // authentication result, and the when block below matches each one.
        paysafeViewModel.transactionStatus.observe(viewLifecycleOwner, LiveDataObserver { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    PaymentStatus.COMPLETED.name -> {
                        // COMPLETED, "Y" and "A" are handled the same way. A card being added
                        // under BudgetPay or CreditDebit goes on to
                        // start3DSBeforeCVVVerificationForNewCard, and the progress dialog stays
                        // up for it. Every other case closes the dialog and places the order.
                        if (isAddingNewPaymentCard && (selectedRadioButton == "BudgetPay" || selectedRadioButton == "CreditDebit")) {
                            start3DSBeforeCVVVerificationForNewCard(it)
                        } else {
                            Constants.getInstance()?.cancelProgressDialog()
                            placeOrderPaySafe(it)
                        }
                    }

                    "N", "R" -> {
                        // Remove the card that was just added on Paysafe
                        if (isAddingNewPaymentCard && paysafeNewAddingCardIdOnPaysafe != "") {
                            paymentAddViewModel.callDeleteCardsFromPaysafeApi(
                                paysafeProfileId!!, paysafeNewAddingCardIdOnPaysafe
                            )
                        }
                        Constants.getInstance()?.cancelProgressDialog()
                        val bankNotAcceptedMessage = getString(R.string.paysafe_bank_error)
                        showCustomToastMessage(
                            bankNotAcceptedMessage, resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed, context
                        )

                    }

                    "U" -> {
                        // Same card cleanup as "N"/"R". This branch also logs the status so the
                        // failed authentication can be traced.
                        if (isAddingNewPaymentCard && paysafeNewAddingCardIdOnPaysafe != "") {
                            paymentAddViewModel.callDeleteCardsFromPaysafeApi(
                                paysafeProfileId!!, paysafeNewAddingCardIdOnPaysafe
                            )
                        }
                        Constants.getInstance()?.cancelProgressDialog()
                        val errorMessage = getString(R.string.paysafe_bank_error_1)
                        showCustomToastMessage(
                            errorMessage, resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed, context
                        )

                        val logJson = JsonObject().apply {
                            addProperty("step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.getStepName())
                            addProperty("error", "GETTING_STATUS_U")
                        }
                        updateLogData(logJson)
                    }

                    "Y" -> {
                        if (isAddingNewPaymentCard && (selectedRadioButton == "BudgetPay" || selectedRadioButton == "CreditDebit")) {
                            start3DSBeforeCVVVerificationForNewCard(it)
                        } else {
                            Constants.getInstance()?.cancelProgressDialog()
                            placeOrderPaySafe(it)
                        }
                    }

                    "A" -> {
                        if (isAddingNewPaymentCard && (selectedRadioButton == "BudgetPay" || selectedRadioButton == "CreditDebit")) {
                            start3DSBeforeCVVVerificationForNewCard(it)
                        } else {
                            Constants.getInstance()?.cancelProgressDialog()
                            placeOrderPaySafe(it)
                        }
                    }

                    else -> {
                        // An unrecognised status counts as a failure: the card is cleaned up, the
                        // status is logged and a generic error is shown.
                        if (isAddingNewPaymentCard && paysafeNewAddingCardIdOnPaysafe != "") {
                            paymentAddViewModel.callDeleteCardsFromPaysafeApi(
                                paysafeProfileId!!, paysafeNewAddingCardIdOnPaysafe
                            )
                        }
                        val logJson = JsonObject().apply {
                            addProperty("step", LOG_STEP_NAME.ERROR_3DS_PROCESS_AUTH.getStepName())
                            addProperty("error", "GETTING_UNKNOWN_STATUS")
                        }

                        updateLogData(logJson)
                        Constants.getInstance()?.cancelProgressDialog()
                        val errorMessage = getString(R.string.paysafe_error)
                        showCustomToastMessage(
                            errorMessage, resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed, context
                        )
                    }
                }
            }
        })
    }

    /**
     * Shows the message as a long Toast.
     */
    private fun showAuthenticationDialog(dialogMessage: String, currentRadioUrl: Boolean = false) =
        Toast.makeText(requireContext(), dialogMessage, Toast.LENGTH_LONG).show()

    /**
     * Maps a card type to its display label by matching, case-insensitively, either the short code
     * or the full name. For example, "vi", "VI" and "visa" all give str_visa. Matching is
     * whole-string, so "Visa Electron" reaches str_visa_electron, not str_visa. An unknown type
     * returns "".
     */
    private fun returnCardType(cardType: String): String = when {
        cardType.equals(CARD_TYPE_VISA, true) || cardType.equals(
            CARD_TYPE_VISA_EXTERNAL,
            true
        ) -> {
            getString(R.string.str_visa)
        }

        cardType.equals(CARD_TYPE_MASTERCARD, true) || cardType.equals(
            CARD_TYPE_MASTERCARD_EXTERNAL,
            true
        ) -> {
            getString(R.string.str_mastercard)
        }

        cardType.equals(CARD_TYPE_AMEX, true) || cardType.equals(
            CARD_TYPE_AMEX_EXTERNAL,
            true
        ) -> {
            getString(R.string.str_american_express)
        }

        cardType.equals(CARD_TYPE_VISA_ELECTRON, true) || cardType.equals(
            CARD_TYPE_VISA_ELECTRON_EXTERNAL,
            true
        ) -> {
            getString(R.string.str_visa_electron)
        }

        cardType.equals(CARD_TYPE_MAESTRO, true) || cardType.equals(
            CARD_TYPE_MAESTRO_EXTERNAL,
            true
        ) -> {
            getString(R.string.str_maestro)
        }

        cardType.equals(CARD_TYPE_JCB, true) || cardType.equals(
            CARD_TYPE_JCB_EXTERNAL,
            true
        ) -> {
            getString(R.string.str_jcb)
        }

        cardType.equals(CARD_TYPE_DISCOVER, true) || cardType.equals(
            CARD_TYPE_DISCOVER_EXTERNAL,
            true
        ) -> {
            getString(R.string.str_discover)
        }

        else -> ""
    }
}
