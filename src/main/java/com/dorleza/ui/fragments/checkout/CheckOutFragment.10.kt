package com.dorleza.ui.fragments.checkout

import android.app.Activity
import android.os.SystemClock
import android.view.View

import androidx.navigation.NavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BillingAddressBottomSheetBinding
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.checkout.AddCardRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.BillingDetails
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.requestModel.checkout.Card
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardVerificationRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardsRequestModel
import com.dorleza.repository.model.requestModel.checkout.Profile
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.TJCCreditPlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.TjcApplyCreditRequestModelNew
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateCustomerDetailsRequestModel
import com.dorleza.repository.model.responseModel.accountcredit.AccountCreditResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressProfileResponseModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.auth.LoginModel
import com.dorleza.repository.model.responseModel.checkout.AddCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.AddPaymentResponseModel
import com.dorleza.repository.model.responseModel.checkout.ApplicableShippingMethod
import com.dorleza.repository.model.responseModel.checkout.ApplyTJCCreditResponseModel
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.CheckoutResponseModel
import com.dorleza.repository.model.responseModel.checkout.DwsidResponse
import com.dorleza.repository.model.responseModel.checkout.GetSavedCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.GetShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.GiftSaveMessageResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeCardVerificationResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeGPaySingleUseTokenResponse
import com.dorleza.repository.model.responseModel.checkout.PaySafeProfileResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeResponseModel
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.repository.model.responseModel.checkout.UpdateBillingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateCustomerDetailsResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateDeliveryAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.repository.model.responseModel.myprofile.AccountProfileResponseModel
import com.dorleza.repository.model.responseModel.myprofile.UpdateProfileResponseModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.paysafe.data.authentications.cards.PaymentCard
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.LogoutResponseModel
import unnamed.PromoBase

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener, DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, CheckoutPaymentCustomview.BillingAddressListener,
    CheckoutPaymentCustomview.CardDetailsListener, CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener, FullNameCustomView.FullNameListener {
    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private var deliveryAddressList: ArrayList<Addresse> = ArrayList()
    private var savedCardListList: ArrayList<SaveCardsInfo> = ArrayList()
    private var applyiedCouponItems: ArrayList<String> = ArrayList()
    private lateinit var navController: NavController
    private var customerAPIFlag: Boolean = false
    private var getShippingAddressResponseModel: GetShippingAddressResponseModel? = null
    private var updateDeliveryAddressResponse: UpdateDeliveryAddressResponseModel? = null
    private var selectedRadioButton: String = ""
    private var cartId: String? = null
    private var orderID: String? = null
    private var shippingMethodId: String? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    var initialAPICallFlag = false
    var isinitialAddressCallFlag = false
    private var isPlaceOrderButtonClicked = false
    private var isUpdateShippingMethodisChecked = false
    private var isDeliveryAddressChecked = false
    private var isBillingAddressChecked = false
    private var isAddPaymentMethodisChecked = false
    private var userFirstName: String? = ""
    private var userLastName: String? = ""
    private var promoCodeApplied: String? = null
    private var bottomSheetCardDetails: BillingAddressBottomSheetBinding? = null
    private var selectedDeliveryCountryName: String? = null
    private var selectedBillingCountryName: String? = null
    private lateinit var checkOutPaymentCardAdapter: CheckOutPaymentCardAdapter
    private var checkoutInfo: CheckoutInfo? = null
    var isCustomerDetailsAvailable: Boolean = false
    var isCheckoutResponseFlag = false
    var isDeliveryOptionResponseFlag = false
    var initialPaymentValue: Double = 0.0
    var isAddingNewPaymentCard = false
    private var budgetPayValues: BudgetPayValues? = null
    private var mLastClickTime: Long = 0
    private var promoRequestModel: PromoRequestModel? = null
    private var deletePromoRequestModel: DeletePromoRequestModel? = null
    private var isPaymentMethodUpdateSecondTime =false
    private var isCardSelectedorNot:Boolean = false
    var cardType:String? = null
    var paymentInstrumentID:String? = null
    private var isProcessingToSetDefaultCard = false
    private lateinit var paysafeViewModel : PreviewViewModel
    private var paysafeNewAddingCardIdOnPaysafe:String? = null
    private var paysafeProfileId:String? = null
    private var netbanxUserId:String? = null
    private var paysafeBillingAddressId:String? = null
    private var payingAmount: Double = 0.0
    private var paySafeCardsRequestModel:PaySafeCardsRequestModel? =null
    private var paysafeNewAddingCardDetails:SaveCardsInfo?= null
    private var paySafeCardVerificationRequestModel:PaySafeCardVerificationRequestModel? =null
    private var promoCodeDelteFlag = false
    private var trace: Trace? = null
    private var userNameLogsData : String? = ""
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    private lateinit var loginViewModel: LoginViewModel
    private var dataInfoForPayPalWebView:WebviewOrderInfoModel? = null
    private var priceAdjustmentId: String? = ""
    private var isbillingAddrClicked = false
    private var tjcCreditFullAmountEntered = false
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var shippingPriceAdjustmentId : String? = null
    private var applicableShippingMethods : ApplicableShippingMethod? = null
    private var isFreeShippingForTJCCredit : Boolean = false
    private var isDeliveryOptionProgressDialog= false
    private var warrantyFlag: Boolean = false
    private var isProductSubscriptionItemAvailable = false
    private var isGpaySingleUseTokenApiCalling: Boolean =false
    private var cardDataGpay:CardData?=null
    private var billingAddressObect:BillingAddress?= null
    private val uiScope = CoroutineScope(Dispatchers.Main)

    /**
     * Handles view clicks and every API response delivered to this observer,
     * updating the checkout screen and its state accordingly.
     */
    override fun update(o: Observable?, response: Any?) {
        if(!initialAPICallFlag && !customerAPIFlag && !isGpaySingleUseTokenApiCalling && !isAddingNewPaymentCard) {
            if(!(activity as MainActivity).isCartFailedFromPayPal()) {
                Constants.getInstance()?.cancelProgressDialog()
            }
        }
        if(activity!=null && isAdded){
            try {
                if(checkInvalidPasswordAndRedirectToLogin(response)){
                    return
                }
                if (response is View){
                        when (response.id) {

                            R.id.ic_helpText -> {
                                callTolltip( bindingCheckOut.icHelpText,resources.getString(R.string.str_gift_message))
                            }

                            R.id.const_gpay_button ->{
                                if (selectedRadioButton == Constants.PAYMENT_METHOD_ID_GPAY) {
                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                        return
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime()
                                    GPayPaymentsUtil
                                        .requestPayment(
                                            requireActivity(),
                                            (activity as MainActivity).paymentsClient,
                                            bindingCheckOut.textViewCheckOutTotalAmount.text.toString(),
                                            false
                                        )
                                }
                            }
                            R.id.textViewProceedToCheckOut -> {
                                paysafeNewAddingCardDetails = null
                                paysafeNewAddingCardIdOnPaysafe = ""
                                val mActivity: Activity = requireActivity() as Activity
                                keyPadClose(mActivity)

                                if (isCusomerDetailsUpdated() && isDeliveryAddressChecked) {
                                    if (!isUpdateShippingMethodisChecked) {
                                        bindingCheckOut.nestedScrollViewCheckOut.scrollTo(0, bindingCheckOut.customDeliveryOptionView.top)
                                        showCustomToastMessage(
                                            getString(R.string.isdeliveryoption_address),
                                            resources.getColor(R.color.red_color),
                                            resources.getColor(R.color.like_list_remove_bg),
                                            R.drawable.ic_like_list_removed,
                                            context
                                        )
                                    } else if (!isBillingAddressChecked) {
                                        bindingCheckOut.nestedScrollViewCheckOut.scrollTo(0, bindingCheckOut.customViewCheckOutPayment.top)
                                        showCustomToastMessage(
                                            getString(R.string.strbillingaddr),
                                            resources.getColor(R.color.red_color),
                                            resources.getColor(R.color.like_list_remove_bg),
                                            R.drawable.ic_like_list_removed,
                                            context
                                        )
                                    } else if (!isAddPaymentMethodisChecked && !selectedRadioButton.equals("CreditDebit")) {
                                        bindingCheckOut.nestedScrollViewCheckOut.scrollTo(0, bindingCheckOut.customViewCheckOutPayment.top)
                                        showCustomToastMessage(
                                            getString(R.string.isaddpayment_address),
                                            resources.getColor(R.color.red_color),
                                            resources.getColor(R.color.like_list_remove_bg),
                                            R.drawable.ic_like_list_removed,
                                            context
                                        )
                                    } else {
                                        // place order with the selected payment method
                                        if (selectedRadioButton != "CreditDebit" && selectedRadioButton != "BudgetPay") {
                                            val creditDebitCvvLength = bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.text.toString().length
                                            if (creditDebitCvvLength in 3..4) {
                                                if (selectedRadioButton == "CreditDebit") {
                                                    isPlaceOrderButtonClicked = true
                                                    val checkLength = CryptLib.encryptPlainTextWithRandomIV(payingAmount.toString())
                                                    val addPayment = AddPaymentRequestModel(
                                                        amount = payingAmount,
                                                        methodId = "Paysafe",
                                                        checkLen = checkLength
                                                    )
                                                    Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                                    activity?.let {
                                                        checkoutViewModel.callAddPaymentApi(cartId,it,addPayment,paymentInstrumentID)
                                                    }
                                                } else {
                                                    placeOrder()
                                                }
                                            } else {
                                                val budgetPayCvvLength = bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.text.toString().length
                                                if (budgetPayCvvLength in 3..4) {
                                                    if (selectedRadioButton == "BudgetPay") {
                                                        isPlaceOrderButtonClicked = true
                                                        val checkLength = CryptLib.encryptPlainTextWithRandomIV(initialPaymentValue.toString())
                                                        val addPayment = AddPaymentRequestModel(
                                                            amount = initialPaymentValue,
                                                            methodId = "BudgetPay",
                                                            checkLen = checkLength
                                                        )
                                                        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                                        activity?.let {
                                                            checkoutViewModel.callAddPaymentApi(cartId,it,addPayment,paymentInstrumentID)
                                                        }
                                                    } else {
                                                        placeOrder()
                                                    }
                                                } else if (selectedRadioButton != "" && selectedRadioButton != "") {
                                                    if (selectedRadioButton == "Paypal") {
                                                        isPlaceOrderButtonClicked = true
                                                        val checkLength = CryptLib.encryptPlainTextWithRandomIV(payingAmount.toString())
                                                        val addPayment = AddPaymentRequestModel(
                                                            amount = payingAmount,
                                                            methodId = "PayPal",
                                                            checkLen = checkLength
                                                        )
                                                        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                                        activity?.let {
                                                            checkoutViewModel.callAddPaymentApi(cartId,it,addPayment,paymentInstrumentID)
                                                        }
                                                    } else if (selectedRadioButton == "PaypalCredit") {
                                                        isPlaceOrderButtonClicked = true
                                                        val checkLength = CryptLib.encryptPlainTextWithRandomIV(payingAmount.toString())
                                                        val addPayment = AddPaymentRequestModel(
                                                            amount = payingAmount,
                                                            methodId = "PayPalCredit",
                                                            checkLen = checkLength
                                                        )
                                                        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                                        activity?.let {
                                                            checkoutViewModel.callAddPaymentApi(cartId,it,addPayment,paymentInstrumentID)
                                                        }
                                                    } else {
                                                        placeOrder()
                                                    }
                                                } else {
                                                    Constants.getInstance()
                                                        ?.checkOutAlertDialog(
                                                            activity,
                                                            getString(R.string.str_enter_valid_cvv)
                                                        )
                                                }
                                            }
                                        } else if (!isAddingNewPaymentCard) {
                                            isPlaceOrderButtonClicked = true
                                            var payingValue = initialPaymentValue
                                            var paymethodName = "BudgetPay"
                                            if (selectedRadioButton == "CreditDebit") {
                                                paymethodName = "Paysafe"
                                                payingValue = payingAmount
                                            }
                                            val checkLength = CryptLib.encryptPlainTextWithRandomIV(payingValue.toString())
                                            val addPayment = AddPaymentRequestModel(
                                                amount = payingValue,
                                                methodId = paymethodName,
                                                checkLen = checkLength
                                            )
                                            Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                            activity?.let {
                                                checkoutViewModel.callAddPaymentApi(cartId,it,addPayment,paymentInstrumentID)
                                            }
                                        } else if (bindingCheckOut.customViewCheckOutPayment.isValidCardPaymentDetails()) {
                                            isPlaceOrderButtonClicked = true
                                            val cardDetails = bindingCheckOut.customViewCheckOutPayment.fetchCardDetails()
                                            val billingDetails = BillingDetails(
                                                billingAddressObect!!.city,
                                                billingAddressObect!!.countryCode,
                                                billingAddressObect!!.stateCode,
                                                billingAddressObect!!.address1,
                                                billingAddressObect!!.postalCode
                                            )
                                            val expireDate = cardDetails.expireDate ?: ""
                                            val expiryValue = if (expireDate.trim().isNotEmpty()) expireDate.trim() else ""
                                            if (expiryValue.isNotEmpty()) {
                                                // expiry is entered as MM/YY
                                                val expiryParts = expiryValue.split("/").map { it.trim() }
                                                val expiryYear = expiryParts[1].toInt() + 2000
                                                val expiryMonth = expiryParts[0].toInt()
                                                val cardExpiry = CardExpiry(expiryMonth, expiryYear)
                                                val cardNumber = cardDetails.cardNumber?.replace(" ", "") ?: ""
                                                val card = Card(cardExpiry, cardNumber, cardDetails.cardCvv)
                                                val profile = Profile(
                                                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String,
                                                    userFirstName,
                                                    userLastName
                                                )
                                                paySafeCardVerificationRequestModel = PaySafeCardVerificationRequestModel(
                                                    billingDetails, card, "", "", "", profile
                                                )
                                                paySafeCardsRequestModel = PaySafeCardsRequestModel(
                                                    paysafeBillingAddressId,
                                                    cardExpiry,
                                                    cardNumber,
                                                    cardDetails.nameOnCard ?: "",
                                                    cardDetails.nameOnCard ?: ""
                                                )
                                                keyPadClose(requireActivity())
                                                Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                                if (paysafeProfileId != "" && paySafeCardsRequestModel != null) {
                                                    callPaysafeBillingAddressApi()
                                                } else {
                                                    if (paysafeProfileId == "") {
                                                        callPaysafeProfileApi()
                                                    } else {
                                                        Constants.getInstance()?.cancelProgressDialog()
                                                    }
                                                    val logJsonObject = JsonObject()
                                                    logJsonObject.addProperty("firstName", userFirstName)
                                                    logJsonObject.addProperty("lastName", userLastName)
                                                    logJsonObject.addProperty("paysafeBillingAddressId", paysafeBillingAddressId)
                                                    logJsonObject.addProperty("paysafeProfileId", paysafeProfileId)
                                                    logJsonObject.addProperty("selectedPaymentType", selectedRadioButton)
                                                    logJsonObject.addProperty("step", "PAYSAFE_BILLING_PROFILE_ID_EMPTY")
                                                    uploadLogsForOnePoundAuction(logJsonObject,false)
                                                }
                                            }
                                        }
                                    }
                                }
                                firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                                FirebaseEvents.logplaceorderclick(
                                    firebaseAnalytic,
                                    (activity as MainActivity).APP_UI_VERSION
                                )
                            }
                            R.id.textViewPaymentChangeCardDetail -> {
                                showDeliveryBottomSheet(deliveryAddressList)
                            }

                        }
                }
                else if(response is PaySafeCardResponseModel){
                    paysafeNewAddingCardIdOnPaysafe = ""
                    paysafeNewAddingCardDetails = null

                    if(response.error?.code =="7503"){
                        var message: kotlin.String? = ""
                        if(response.error!!.message!=null && response.error!!.message!!.isNotEmpty()){
                            message = response.error!!.message
                        }
                        if (!message.isNullOrEmpty()) {
                            val ids = message.split(" - ").map { it.trim() }
                            val savedCard =
                                savedCardListList.find { it.id == ids[1] }
                            if(savedCard!=null){
                                Constants.getInstance()?.cancelProgressDialog()
                                showCustomToastMessage(
                                    ids[0],
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                            } else {
                                paysafeNewAddingCardIdOnPaysafe = ids[1]
                                paymentAddViewModel.callPaySafeGetCardsApi(paysafeProfileId!!,ids[1])
                            }
                        }
                    }
                    else if(response.error?.code =="5068"){
                        Constants.getInstance()?.cancelProgressDialog()
                        Constants.getInstance()
                            ?.checkOutAlertDialog(
                                activity,
                                getString(R.string.str_incorrect_details)
                            )
                    }
                    else if(response.error?.code =="5279"){
                        Constants.getInstance()?.cancelProgressDialog()
                        if (response.error?.message != null) {
                            Constants.getInstance()
                                ?.checkOutAlertDialog(
                                    activity,
                                    getString(R.string.str_incorrect_details)
                                )
                        }
                    }
                   else {
                        val cardExpiry = response.cardExpiry?.let { responseExpiry ->
                            val month = responseExpiry.month
                            response.cardExpiry?.let {
                                com.dorleza.repository.model.responseModel.checkout.CardExpiry(month, it.year)
                            }
                        }
                        val cardBin = response.cardBin
                        val id = response.id
                        val cardType = response.cardType
                        val lastDigits = response.lastDigits
                        val paymentToken = response.paymentToken
                        val netbanxUserId = paysafeProfileId
                        var saveCardsInfo: SaveCardsInfo? = null
                        if(id!=null && cardType!=null && lastDigits!=null && paymentToken!=null && netbanxUserId!=null) {
                            saveCardsInfo = SaveCardsInfo(
                                cardExpiry = cardExpiry!!,
                                cardType = cardType,
                                id = id,
                                lastDigits = lastDigits,
                                netbanxUserId = netbanxUserId,
                                paymentToken = paymentToken,
                                cardBin = cardBin ?: "",
                                cardChecked = false,
                                isInPaySafe = true
                            )
                        }
                        paysafeNewAddingCardDetails = saveCardsInfo
                        if(saveCardsInfo!=null){
                            paysafeNewAddingCardIdOnPaysafe = saveCardsInfo.id
                            val cardExpiryData = "${saveCardsInfo.cardExpiry.month.toString()}/${
                                saveCardsInfo.cardExpiry.year.toString()
                            }"

                            paysafeViewModel.setCard(
                                PaymentCard(
                                    cardBin ?: "",
                                    "",
                                    cardExpiryData,
                                    "Unknown flow (New card)",
                                    saveCardsInfo.paymentToken
                                )
                            )
                            LogDebugUtils.logDebug("PLACE_ORDER_START", "CALLING AT 3123")

                            paysafeViewModel.getOrderId_2()
                        }
                        else{
                            Constants.getInstance()?.cancelProgressDialog()
                            val logJsonObject = JsonObject()
                            logJsonObject.addProperty("firstName", userFirstName)
                            logJsonObject.addProperty("lastName", userLastName)
                            logJsonObject.addProperty("orderID", orderID)
                            logJsonObject.addProperty("selectedPaymentType", selectedRadioButton)
                            logJsonObject.addProperty(
                                "step",
                                "paysafeNewAddingCardDetails_EMPTY"
                            )
                            uploadLogsForOnePoundAuction(logJsonObject,false)
                        }
                    }
                }
                else if(response is PaySafeResponseModel){
                    if(response.status.equals("READY",true)){
                        callPaysafeProfileApi()
                    }
                }
                else if(response is PaySafeProfileResponseModel){
                    if(response.error!=null) {
                        var message: kotlin.String? = ""
                        if(response.error!!.message!=null &&  response.error!!.message!!.isNotEmpty()){
                            message = response.error!!.message
                        }
                        var id = listOf<String>()
                        if (!message.isNullOrEmpty()) {
                            id = message.split(" - ").map { it.trim() }
                        }
                        try {
                            paysafeProfileId = id[1]
                        }
                        catch (e:Exception){
                        }
                    } else{
                        paysafeProfileId = response.id
                    }
                }
                else if(response is PaySafeAddressResponseModel){
                    paysafeBillingAddressId = response.id
                    if(paysafeBillingAddressId=="" || this.paySafeCardsRequestModel==null){
                        Constants.getInstance()?.cancelProgressDialog()
                        val logJsonObject = JsonObject()
                        logJsonObject.addProperty("firstName", userFirstName)
                        logJsonObject.addProperty("lastName", userLastName)
                        logJsonObject.addProperty("paysafeBillingAddressId", paysafeBillingAddressId)
                        logJsonObject.addProperty("paysafeProfileId", paysafeProfileId)
                        logJsonObject.addProperty("selectedPaymentType", selectedRadioButton)
                        logJsonObject.addProperty(
                            "step",
                            "PAYSAFE_BILLING_PROFILE_ID_EMPTY_FROM_BILLING_ADDRESS"
                        )
                        uploadLogsForOnePoundAuction(logJsonObject,false)
                    } else {
                        this.paySafeCardsRequestModel!!.billingAddressId = paysafeBillingAddressId
                        paymentAddViewModel.callPaySafeAddCardsApi(
                            paysafeProfileId!!, this.paySafeCardsRequestModel!!
                        )
                    }
                }
                else if(response is AccountProfileResponseModel){
                    if (response.getProfileInformation != null) {
                        val isShowUserFirstNameLastNameView =
                            response.getProfileInformation.firstName == "" || response.getProfileInformation.lastName == ""

                        val emailData = StoreSharedPrefData.INSTANCE
                            .getPref(ApiUtils.USEREMAIL, "", context) as String

                        if(emailData=="" && response.getProfileInformation.email.isNotEmpty()){
                            StoreSharedPrefData.INSTANCE
                                .savePrefValue(
                                    ApiUtils.USEREMAIL,
                                    response.getProfileInformation.email,
                                    requireContext()
                                )
                        }

                        isCustomerDetailsAvailable = !isShowUserFirstNameLastNameView
                        bindingCheckOut.fullnameCustomView.setDetailsVisibility(
                            isShowUserFirstNameLastNameView
                        )
                        val logJsonObject = JsonObject()
                        logJsonObject.addProperty("step", "AccountProfileResponseModel")
                        logJsonObject.addProperty("isShowUserFirstNameLastNameView", isShowUserFirstNameLastNameView)
                        try {
                            logJsonObject.addProperty("responseData", response.getProfileInformation.toString())
                        } catch (_: java.lang.Exception) {
                        }
                        uploadLogsForFirstNameLastNameMissing(logJsonObject)
                    }
                }
                else if(response is PaySafeGPaySingleUseTokenResponse){
                    if(response.error == null){
                        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                        if(response.id!=null && response.paymentToken!=null && response.card!=null && response.card.cardBin!=null && response.card.lastDigits!=null && response.card.cardType!=null) {
                            cardDataGpay = CardData(
                                CardExpiry(0, 0),
                                returnCardType(response.card.cardType),
                                response.id,
                                response.card.lastDigits,
                                response.paymentToken,
                                response.card.cardBin
                            )
                            paysafeViewModel.setCard(
                                PaymentCard(
                                    response.card.cardBin,
                                    "",
                                    "",
                                    "Unknown flow (New card)",
                                    response.paymentToken
                                )
                            )
                            LogDebugUtils.logDebug("PLACE_ORDER_START", "CALLING AT 3273")
                            paysafeViewModel.getOrderId_2()
                        }
                    }
                }
                else if(response is UpdateProfileResponseModel){
                    Constants.getInstance()?.cancelProgressDialog()
                    if(response.editProfileInformation !=null){
                        StoreSharedPrefData.INSTANCE
                            .savePrefValue(
                                ApiUtils.USERNAME,
                                response.editProfileInformation!!.name +" "+bindingCheckOut.fullnameCustomView.fetchLastName(),
                                requireContext()
                            )
                        isCustomerDetailsAvailable = true
                        bindingCheckOut.fullnameCustomView.setDetailsVisibility(false)

                        LogDebugUtils.logDebug("UserNameDetails","firstName=$userFirstName lastName=$userLastName at place 7")

                        userNameLogsData+=" [firstName=$userFirstName lastName=$userLastName at place 7]"

                            val logJsonObject = JsonObject()
                            logJsonObject.addProperty("step", "UpdateProfileResponseModel")
                            logJsonObject.addProperty("logs", "firstName=$userFirstName lastName=$userLastName at place 7")
                            try {
                                logJsonObject.addProperty("responseData", response.editProfileInformation.toString())
                            } catch (_: Exception) {
                            }
                            uploadLogsForFirstNameLastNameMissing(logJsonObject)

                        if(userFirstName=="" || userLastName==""){

                            userFirstName = response.editProfileInformation!!.name ?: ""
                            userLastName = bindingCheckOut.fullnameCustomView.fetchLastName()

                            LogDebugUtils.logDebug("UserNameDetails","firstName=$userFirstName lastName=$userLastName at place 7 at second time")

                            userNameLogsData+=" [firstName=$userFirstName lastName=$userLastName at place 7 second time]"
                            callToUpdateBillingAddress()
                        }
                    }
                }
                else if(response is PlaceOrderAPIResponse){
                    if (response.orderInfo != null) {
                        val mActivity: Activity = requireActivity() as Activity
                        keyPadClose(mActivity)

                        /** BUDGETPAY **/
                        if(selectedRadioButton == "BudgetPay")
                        {
                            navController.navigate(
                                CheckOutFragmentDirections.actionCheckOutFragmentToCheckOutOrderDoneFragment(response,null,"",budgetPayValues,
                                    selectedPaymentType = selectedRadioButton,
                                    isProductSubscriptionItemAvailable = isProductSubscriptionItemAvailable)
                            )
                        }
                        else
                        {
                            navController.navigate(
                                CheckOutFragmentDirections.actionCheckOutFragmentToCheckOutOrderDoneFragment(response,null,"",null,
                                    selectedPaymentType = selectedRadioButton,
                                    isProductSubscriptionItemAvailable = isProductSubscriptionItemAvailable)
                            )
                        }
                    } else {
                        isPlaceOrderButtonClicked = false
                        if (response.error?.code == "M3017") {
                            if(response.error!=null) {
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    "" +response.error?.message!!,
                                    "" +response.error?.code!!,
                                    "Order_place_error",
                                    "Checkout_error"
                                )
                            }
                            firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                            FirebaseEvents.logCheckoutFailEvent(
                                firebaseAnalytic,
                                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String,
                                response.error?.message)
                            if(isTJcCreditAPPliedSecondTime) {
                                isBackPressed = true
                                Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                checkoutViewModel.deletetjcCreditNew(priceAdjustmentId, requireActivity(),shippingPriceAdjustmentId)

                                val mActivity: Activity = requireActivity() as Activity
                                keyPadClose(mActivity)
                                showCustomToastMessage(
                                    response.error?.message,
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                            } else {
                                showCustomToastMessage(
                                    response.error?.message,
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                              navController.popBackStack()
                            }


                        } else if (response.error?.code == "3019" && response.error?.isPaymentFailure!!) {
                            Constants.getInstance()?.checkOutAlertDialog(activity, response.error?.message)
                            if(response.error!=null) {
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    "" +response.error?.message!!,
                                    "" +response.error?.code!!,
                                    "Order_place_error",
                                    "Checkout_error"
                                )
                            }
                        } else if (response.error?.message!!.contains("technical problem")) {
                            isPlaceOrderButtonClicked = false
                            showCustomToastMessage(
                                response.error?.message,
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                            if(response.error!=null) {
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    "" +response.error?.message!!,
                                    "" +response.error?.code!!,
                                    "Order_place_error",
                                    "Checkout_error"
                                )
                            }
                        } else {
                            isPlaceOrderButtonClicked = false
                            Constants.getInstance()?.checkOutAlertDialog(activity, response.error?.message)
                            if(response.error!=null) {
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    "" +response.error?.message!!,
                                    "" +response.error?.code!!,
                                    "order_place_error",
                                    "Checkout_error"
                                )
                            }
                        }
                    }
                }
                else if(response is DwsidResponse){
                    Constants.getInstance()?.cancelProgressDialog()
                    try {
                        val logJsonObject = JsonObject()
                        logJsonObject.addProperty("firstName", userFirstName)
                        logJsonObject.addProperty("lastName", userLastName)
                        logJsonObject.addProperty("orderID", orderID)
                        logJsonObject.addProperty("selectedPaymentType", selectedRadioButton)
                        logJsonObject.addProperty("step", LOG_STEP_NAME.CHECKOUT_SCREEN_START_PAYMENT.stepName)
                        uploadLogsForOnePoundAuction(logJsonObject,true)

                        navController.navigate(
                            CheckOutFragmentDirections.actionCheckOutFragmentToCheckOutWebviewFragment(
                                dataInfoForPayPalWebView,selectedRadioButton
                            ))
                    } catch (_: Exception) {
                    }
                }

                else if (response is CheckoutResponseModel) {
                    if (response.checkoutInfo != null) {
                        trace?.stop()
                        isCheckoutResponseFlag = true
                        checkoutInfo = response.checkoutInfo
                        setDataValues(response.checkoutInfo!!)

                        val logJsonObject = JsonObject()
                        logJsonObject.addProperty("step", LOG_STEP_NAME.CHECKOUT_SCREEN_LOADS.stepName)
                        uploadLogsForOnePoundAuction(logJsonObject, true)
                        if(paysafeBillingAddressId == ""){
                            paymentAddViewModel.callCheckPaySafeApi()
                        }
                    } else {
                        if (response.error != null) {
                            initialAPICallFlag = false
                            Constants.getInstance()?.cancelProgressDialog()
                        }
                        if(response.error!=null) {
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" +response.error?.message!!,
                                "" +response.error?.code!!,
                                "Order_place_error",
                                "Checkout_error"
                            )
                        }

                    }
                } else if (response is PromoBase) {
                    if (response.error == null) {
                        promoCodeApplied = ""
                        setDataValues(response.couponInfo!!)
                        resetPromo()
                       if(isAddPaymentMethodisChecked) {
                           isPaymentMethodUpdateSecondTime = true
                       }
                        if (!promoCodeDelteFlag) {
                            bindingCheckOut.constPromoinput.visibility = View.GONE
                            bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_more_expand_arrow)
                            showCustomToastMessage(
                                getString(R.string.coupon_Added),
                                resources.getColor(R.color.black),
                                resources.getColor(R.color.all_toast_bg),
                                R.drawable.ic_succes_toast,
                                context
                            )

                        } else {
                            promoCodeDelteFlag = false
                        }
                    } else {
                        if(response.error!=null) {
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" +response.error?.message!!,
                                "" +response.error?.code!!,
                                "apply_coupon_error",
                                "Checkout_error"
                            )
                        }
                        if (applyiedCouponItems
                                .indexOf(bindingCheckOut.etPromoCode.text.toString().trim()) != -1
                        ) {
                            bindingCheckOut.textInputLayoutPromoCode.error =
                                resources.getString(R.string.promo_already_applied)
                            bindingCheckOut.textInputLayoutPromoCode.errorIconDrawable = null
                            showCustomToastMessage(
                                resources.getString(R.string.promo_already_applied),
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                            resetPromo()
                        } else {
                            bindingCheckOut.etPromoCode.setText(" ")
                            bindingCheckOut.textInputLayoutPromoCode.errorIconDrawable = null
                            ViewUtil.hideKeyboard(requireActivity())
                            showCustomToastMessage(
                                response.error?.message,
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                    }
                }
                else if(response is ErrorHandler){

                    if(response.error is String){
                        Constants.getInstance()?.cancelProgressDialog()
                    }

                    val errorRequest =response.requestType ?: LOG_STEP_NAME.ERROR_CHECKOUT_PROCESS.stepName
                    val errorMessage = if (response.error is String) {
                        response.error as String
                    } else {
                        "UNKNOWN_ERROR"
                    }
                    val logJsonObject = JsonObject()
                    logJsonObject.addProperty("step", errorRequest)
                    logJsonObject.addProperty("error",errorMessage)
                    updateLogData(logJsonObject)
                }

                else if (response is AddCardResponseModel) {

                    if (response.addNewCardInfo != null && !isAddingNewPaymentCard) {
                        Constants.getInstance()?.cancelProgressDialog()
                    }
                    if (isPlaceOrderButtonClicked && !isProcessingToSetDefaultCard) {
                        isProcessingToSetDefaultCard = true
                        onUseDefaultAddCardClick(savedCardListList.size - 1,savedCardListList[savedCardListList.size - 1],false)
                    } else if (!isPlaceOrderButtonClicked || !isProcessingToSetDefaultCard) {
                        isProcessingToSetDefaultCard = false
                    } else if (isPlaceOrderButtonClicked && isProcessingToSetDefaultCard) {


                        isProcessingToSetDefaultCard = false
                        if (selectedRadioButton == "CreditDebit" || selectedRadioButton == "BudgetPay") {
                            val payingValue =
                                if (selectedRadioButton == "CreditDebit") payingAmount else initialPaymentValue
                            val paymethodName =
                                if (selectedRadioButton == "CreditDebit") "Paysafe" else "BudgetPay"
                            val checkLength =
                                CryptLib.encryptPlainTextWithRandomIV(payingValue.toString())
                            val addPayment = AddPaymentRequestModel(
                                amount = payingValue,
                                methodId = paymethodName,
                                checkLen = checkLength
                            )

                            Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                            activity?.let {
                                checkoutViewModel.callAddPaymentApi(cartId,it,addPayment,paymentInstrumentID)
                            }
                        }
                    }
                }
                else if (response is AddPaymentResponseModel) {
                    if (response.paymentMethodInfo != null) {
                        isAddPaymentMethodisChecked = true

                        if (!isPlaceOrderButtonClicked || !isAddingNewPaymentCard) {
                            Constants.getInstance()?.cancelProgressDialog()
                        }

                        if ((selectedRadioButton.equals("Paypal") || selectedRadioButton.equals("PaypalCredit")) && !isPlaceOrderButtonClicked) {
                            showPayPalDialog()

                        }
                        if(response.paymentMethodInfo!!.paymentInstruments.size >0){
                            paymentInstrumentID  = response.paymentMethodInfo!!.paymentInstruments[0].paymentInstrumentId
                        }

                        if(tjcCreditFullAmountEntered)
                        {
                            LogDebugUtils.logDebug("isFreeCredit", "isFreeCredit= ${isFreeShippingForTJCCredit}")
                            Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                            val placeorderModel  = TJCCreditPlaceOrderRequestModel(
                                pin = Constants.getInstance()?.deviceName as String,
                                deviceid = ApiUtils.DEVICEIDSTATIC,
                                deviceType = ApiUtils.DEVICETYPE+"2.6.44175(44492)",
                                isFreeCredit = isFreeShippingForTJCCredit
                            )
                            if(activity!=null){
                                checkoutViewModel.callTJCCreditPlaceOrderAPI(requireActivity(),placeorderModel,checkoutInfo?.isTJCPlusMember!!)
                            }
                            isFreeShippingForTJCCredit = false
                        }
                        else if (isPlaceOrderButtonClicked) {
                            placeOrder()
                        }
                        else {
                            setDataValues(response.paymentMethodInfo!!)
                        }

                    } else {
                        Constants.getInstance()?.cancelProgressDialog()
                        if(response.error!=null) {
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" +response.error?.message!!,
                                "" +response.error?.code!!,
                                "add_payment_method_error",
                                "Checkout_error"
                            )
                        }
                        if (response.error != null && response.error?.message!=null) {
                            Constants.getInstance()?.checkOutAlertDialog(activity, response.error?.message)
                        }
                    }
                } else if (response is GetShippingAddressResponseModel) {
                    if (response.getDeliveryOptions != null) {

                        if(initialAPICallFlag) {
                            initialAPICallFlag = false
                            bindingCheckOut.constCheckout.visibility = View.VISIBLE
                            bindingCheckOut.shimmerLayoutCheckout?.visibility = View.GONE
                            bindingCheckOut.shimmerLayoutCheckout?.stopShimmer()

                            if(updateDeliveryAddressResponse == null) {
                                val checkoutCustomerModel = UpdateCustomerDetailsRequestModel(
                                    email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
                                )
                                activity?.let {
                                    checkoutViewModel.callUpdateCustomerDetailsApi(cartId,it,checkoutCustomerModel)
                                }
                                customerAPIFlag = true
                            }
                            else {
                                customerAPIFlag = true
                            }
                        }
                        isDeliveryOptionResponseFlag = true
                        getShippingAddressResponseModel = response
                       if(isAddPaymentMethodisChecked) {
                           isPaymentMethodUpdateSecondTime = true
                       }

                        if(updateDeliveryAddressResponse == null) {
                            bindingCheckOut.customDeliveryOptionView.setValues(
                                shippingMethodId,
                                response.getDeliveryOptions!!.applicableShippingMethods,
                                this, deliveryAddressList
                            )
                        }

                        if (shippingMethodId != null && isDeliveryOptionResponseFlag) {
                            isDeliveryOptionResponseFlag = false
                            isUpdateShippingMethodisChecked = true
                        }

                        if (updateDeliveryAddressResponse != null) {
                            val addressLine2 = if(updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.address2.isNullOrEmpty())"" else updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.address2+"," // Address line 2
                            val addressLine3 = if(updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.address3.isNullOrEmpty())"" else updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.address3+"," // Address line 3


                            checkUserFirstLastNameEmpty()
                            val addressLines = "$addressLine2$addressLine3"

                            LogDebugUtils.logDebug("UserNameDetails", "firstName=$userFirstName lastName=$userLastName at place 9")
                            userNameLogsData += " [firstName=$userFirstName lastName=$userLastName at place 9]"

                            val updateBillingAddressRequestModel =
                                UpdateBillingAddressRequestModel(
                                    title = StoreSharedPrefData.INSTANCE
                                        .getPref(ApiUtils.USERTITLE, "", context) as String,
                                    firstName = userFirstName,
                                    lastName = userLastName,
                                    address1 = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.address1,
                                    address2 = addressLines,
                                    cityName = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.city,
                                    stateName = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.stateCode,
                                    zipCode = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.postalCode,
                                    countryCode = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.countryCode,
                                    phone = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.phone
                                )
                            if(!customerAPIFlag){
                                if(!(activity as MainActivity).isCartFailedFromPayPal()) {

                                    Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                }
                            }
                            activity?.let {
                                checkoutViewModel.callUpdateBillingAddressApi(cartId,it,updateBillingAddressRequestModel)
                            }
                        }
                    } else {
                        initialAPICallFlag = false
                        Constants.getInstance()?.cancelProgressDialog()
                    }
                } else if (response is UpdateShippingAddressResponseModel) {
                    if (response.getDeliveryOptions != null) {
                        isUpdateShippingMethodisChecked = true
                        setDataValues(response.getDeliveryOptions!!)
                       if(isAddPaymentMethodisChecked) {
                           isPaymentMethodUpdateSecondTime = true
                       }
                    } else {
                        showCustomToastMessage(
                            response.error?.message!!,
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                } else if (response is UpdateBillingAddressResponseModel) {
                    if (response.billingAddress != null) {
                        isBillingAddressChecked = true
                        this.bottomSheetDialog?.dismiss()
                        shippingMethodId = response.billingAddress!!.shipments[0].shippingMethod.id
                        bindingCheckOut.customDeliveryOptionView.setValues(
                            response.billingAddress!!.shipments[0].shippingMethod.id,
                            getShippingAddressResponseModel?.getDeliveryOptions?.applicableShippingMethods!!,
                            this, deliveryAddressList
                        )

                        setDataValues(response.billingAddress!!)
                        if (response.billingAddress!!.billingAddress != null && response.billingAddress!!.billingAddress !is String) {
                            val billingAddress = getBillingAddress(response.billingAddress!!.billingAddress)
                            bindingCheckOut.customViewCheckOutPayment.setValues(billingAddress , selectedRadioButton,selectedBillingCountryName)
                        }
                        if (customerAPIFlag) {
                            val checkoutCustomerModel =
                                UpdateCustomerDetailsRequestModel(email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String)

                            activity?.let {
                                checkoutViewModel.callUpdateCustomerDetailsApi(cartId,it,checkoutCustomerModel)
                            }
                        }
                        isGpaySingleUseTokenApiCalling = false

                    } else {
                        Constants.getInstance()?.cancelProgressDialog()
                        FirebaseEvents.errorLogCustomEvent(
                            firebaseAnalytic,
                            "address_not_update",
                            "",
                            "update_billing_address_error",
                            "Checkout_error")
                    }
                } else if (response is UpdateCustomerDetailsResponseModel) {
                    if (response.setCustomerInformation != null) {
                        if(activity!=null){
                            checkoutViewModel.callGetSavedCardsApi(cartId)
                        }
                        setDataValues(response.setCustomerInformation!!)
                    } else {
                        initialAPICallFlag = false
                        Constants.getInstance()?.cancelProgressDialog()
                    }
                } else if (response is UpdateDeliveryAddressResponseModel) {
                    if (response.deliveryAddress != null) {
                        isDeliveryAddressChecked = true
                        this.bottomSheetDialog?.dismiss()
                        isbillingAddrClicked = true
                        updateDeliveryAddressResponse = response

                        if(isDeliveryOptionProgressDialog){
                            if(!(activity as MainActivity).isCartFailedFromPayPal()) {
                                Constants.getInstance()?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                            }
                        }
                        isDeliveryOptionProgressDialog=true
                        checkoutViewModel.callGetShippingAddressApi(
                            cartId,
                            response.deliveryAddress!!.isTJCPlusMember,
                            response.deliveryAddress!!.productItems[0].cIsWarrantyProduct,
                            requireContext()
                        )

                        setDataValues(response.deliveryAddress!!)
                        if (response.deliveryAddress!!.billingAddress != null && response.deliveryAddress!!.billingAddress !is String) {
                            val billingAddress = getBillingAddress(response.deliveryAddress!!.billingAddress)
                            bindingCheckOut.customViewCheckOutPayment.setValues(billingAddress , selectedRadioButton,selectedBillingCountryName)
                        }

                    } else {
                        showCustomToastMessage(
                            response.error?.message!!,
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                        initialAPICallFlag = false
                        Constants.getInstance()?.cancelProgressDialog()
                        if(response.error!=null) {
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" +response.error?.message!!,
                                "" +response.error?.code!!,
                                "update_delivery_address_error",
                                "shooping_cart_error"
                            )
                        }
                    }
                } else if (response is GiftSaveMessageResponseModel) {
                    if (response.giftMessageInfo != null) {
                        if (bindingCheckOut.chGifts.isChecked) {
                            bindingCheckOut.saveGiftLayout.visibility = View.VISIBLE
                            bindingCheckOut.btnGiftEdit.visibility = View.VISIBLE
                            bindingCheckOut.editGiftMsgLayout.visibility = View.GONE
                            bindingCheckOut.tvGiftMsg.text = response.giftMessageInfo!!.shipments[0].giftMessage
                            bindingCheckOut.tvFrom.text = response.giftMessageInfo!!.shipments[0].giftRecipientName
                        }
                        setDataValues(response.giftMessageInfo!!)

                    } else {
                        showCustomToastMessage(
                            response.error?.message!!,
                            resources.getColor(R.color.red_color),
                            resources.getColor(R.color.like_list_remove_bg),
                            R.drawable.ic_like_list_removed,
                            context
                        )
                    }
                } else if (response is AccountCreditResponseModel) {

                } else if (response is AddressProfileResponseModel) {
                    if (response.addresses != null) {

                        if (response.addresses!!.size != 0 || !initialAPICallFlag) {
                            bindingCheckOut.constCheckout.visibility = View.VISIBLE
                            bindingCheckOut.shimmerLayoutCheckout?.visibility = View.GONE
                            bindingCheckOut.shimmerLayoutCheckout?.stopShimmer()
                            Constants.getInstance()?.cancelProgressDialog()
                        }
                        else{
                            bindingCheckOut.constCheckout.visibility = View.VISIBLE
                            bindingCheckOut.shimmerLayoutCheckout?.visibility = View.GONE
                            bindingCheckOut.shimmerLayoutCheckout?.stopShimmer()

                            shippingMethodId = checkoutInfo?.shipments?.get(0)?.shippingMethod?.id!!

                            checkoutViewModel.callGetShippingAddressApi(
                                cartId,
                                checkoutInfo?.isTJCPlusMember!!,
                                checkoutInfo?.productItems?.get(0)?.cIsWarrantyProduct!!,
                                requireContext()
                            )
                        }
                        deliveryAddressList.clear()
                        deliveryAddressList.addAll(response.addresses!!)
                        if(isinitialAddressCallFlag)
                        {
                            isinitialAddressCallFlag=false
                            if (warrantyFlag) {
                                for (i in deliveryAddressList.indices) {
                                    if (deliveryAddressList[i].countryCode.equals("GB") && deliveryAddressList[i].isDefault) {
                                        selectedBillingCountryName = deliveryAddressList[i].country
                                        selectedDeliveryCountryName = deliveryAddressList[i].country
                                        val addressLine2 = if(deliveryAddressList[i].street2.isNullOrEmpty())"" else deliveryAddressList[i].street2+"," // Address line 2
                                        val addressLine3 = if(deliveryAddressList[i].street3.isNullOrEmpty())"" else deliveryAddressList[i].street3+"," // Address line 3
                                        val addressLine4 = if(deliveryAddressList[i].street4.isNullOrEmpty())"" else deliveryAddressList[i].street4 // Address line 4
                                        checkUserFirstLastNameEmpty()
                                        val addressLines = "$addressLine2$addressLine3$addressLine4"

                                        LogDebugUtils.logDebug("UserNameDetails", "firstName=$userFirstName lastName=$userLastName at place 10")
                                        userNameLogsData += " [firstName=$userFirstName lastName=$userLastName at place 10]"
                                        val updateBillingAddressRequestModel =
                                            UpdateBillingAddressRequestModel(
                                                title = StoreSharedPrefData.INSTANCE
                                                    .getPref(ApiUtils.USERTITLE, "", context) as String,
                                                firstName = userFirstName,
                                                lastName = userLastName,
                                                address1 = deliveryAddressList[i].street,
                                                address2 = addressLines,
                                                cityName = deliveryAddressList[i].city,
                                                stateName = deliveryAddressList[i].state,
                                                zipCode = deliveryAddressList[i].zipCode,
                                                countryCode = deliveryAddressList[i].countryCode,
                                                phone = deliveryAddressList[i].phone
                                            )
                                        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                        activity?.let {
                                            checkoutViewModel.callUpdateDeliveryAddressApi(
                                                cartId,
                                                it,
                                                updateBillingAddressRequestModel,
                                                deliveryAddressList[i].addressId
                                            )
                                        }
                                        break
                                    } else if (deliveryAddressList[i].countryCode.equals("GB"))
                                    {
                                        selectedBillingCountryName = deliveryAddressList[i].country
                                        selectedDeliveryCountryName = deliveryAddressList[i].country

                                        val addressLine2 = if(deliveryAddressList[i].street2.isNullOrEmpty())"" else deliveryAddressList[i].street2+"," // Address line 2
                                        val addressLine3 = if(deliveryAddressList[i].street3.isNullOrEmpty())"" else deliveryAddressList[i].street3+"," // Address line 3
                                        val addressLine4 = if(deliveryAddressList[i].street4.isNullOrEmpty())"" else deliveryAddressList[i].street4 // Address line 4

                                        checkUserFirstLastNameEmpty()
                                        val addressLines = "$addressLine2$addressLine3$addressLine4"

                                        LogDebugUtils.logDebug("UserNameDetails", "firstName=$userFirstName lastName=$userLastName at place 11")
                                        userNameLogsData += " [firstName=$userFirstName lastName=$userLastName at place 11]"

                                        val updateBillingAddressRequestModel =
                                            UpdateBillingAddressRequestModel(
                                                title = StoreSharedPrefData.INSTANCE
                                                    .getPref(ApiUtils.USERTITLE, "", context) as String,
                                                firstName = userFirstName,
                                                lastName = userLastName,
                                                address1 = deliveryAddressList[i].street,
                                                address2 = addressLines,
                                                cityName = deliveryAddressList[i].city,
                                                stateName = deliveryAddressList[i].state,
                                                zipCode = deliveryAddressList[i].zipCode,
                                                countryCode = deliveryAddressList[i].countryCode,
                                                phone = deliveryAddressList[i].phone
                                            )
                                        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                        activity?.let {
                                            checkoutViewModel.callUpdateDeliveryAddressApi(
                                                cartId,
                                                it,
                                                updateBillingAddressRequestModel,
                                                deliveryAddressList[i].addressId
                                            )
                                        }
                                        break
                                    } else if (i == deliveryAddressList.size - 1) {
                                        Constants.getInstance()?.cancelProgressDialog()
                                        showCheckoutAlertDialog()
                                        break
                                    }
                                }
                            } else {
                                for (i in deliveryAddressList) {
                                    if (i.isDefault) {
                                        selectedBillingCountryName = i.country
                                        selectedDeliveryCountryName = i.country

                                        val addressLine2 = if(i.street2.isNullOrEmpty())"" else i.street2+"," // Address line 2
                                        val addressLine3 = if(i.street3.isNullOrEmpty())"" else i.street3+"," // Address line 3
                                        val addressLine4 = if(i.street4.isNullOrEmpty())"" else i.street4 // Address line 4
                                        checkUserFirstLastNameEmpty()
                                        val addressLines = "$addressLine2$addressLine3$addressLine4"

                                        LogDebugUtils.logDebug("UserNameDetails", "firstName=$userFirstName lastName=$userLastName at place 12")
                                        userNameLogsData += " [firstName=$userFirstName lastName=$userLastName at place 12]"

                                        val updateBillingAddressRequestModel =
                                            UpdateBillingAddressRequestModel(
                                                title = StoreSharedPrefData.INSTANCE
                                                    .getPref(ApiUtils.USERTITLE, "", context) as String,
                                                firstName = userFirstName,
                                                lastName = userLastName,
                                                address1 = i.street,
                                                address2 = addressLines,
                                                cityName = i.city,
                                                stateName = i.state,
                                                zipCode = i.zipCode,
                                                countryCode = i.countryCode,
                                                phone = i.phone
                                            )
                                        if(!(activity as MainActivity).isCartFailedFromPayPal()) {
                                            Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                        }
                                        activity?.let {
                                            checkoutViewModel.callUpdateDeliveryAddressApi(
                                                cartId,
                                                it,
                                                updateBillingAddressRequestModel,
                                                i.addressId
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else{
                            if(warrantyFlag) {
                                val tempList = ArrayList<Addresse>()
                                for (i in deliveryAddressList.indices) {
                                    if (deliveryAddressList[i].countryCode.equals("GB"))
                                        tempList.add(deliveryAddressList[i])
                                }
                                deliveryAddressList.clear()
                                deliveryAddressList.addAll(tempList)
                                showDeliveryBottomSheet(deliveryAddressList)
                            }
                            else
                                showDeliveryBottomSheet(deliveryAddressList)
                        }
                    } else {
                        initialAPICallFlag = false
                        Constants.getInstance()?.cancelProgressDialog()
                    }
                }
                else if(response is GetSavedCardResponseModel){
                    if(response.saveCardsInfo!=null){
                        savedCardListList.clear()
                        customerAPIFlag = false
                        Constants.getInstance()?.cancelProgressDialog()
                        var isDefCardSelected =false
                        if(response.saveCardsInfo!!.size==1) { // set any one default selected card if only one is available
                            response.saveCardsInfo!![0].setCardChecked(true)
                        }
                        else {
                            for (i in 0 until response.saveCardsInfo!!.size) {
                                if (response.saveCardsInfo!![i].default == 1L) {
                                    response.saveCardsInfo!![i].setCardChecked(true)
                                    isDefCardSelected = true
                                } else {
                                    response.saveCardsInfo!![i].setCardChecked(false)
                                }
                            }
                            // in case of there are multiple saved card and none of them are default card then set the first one default
                            if ( !isDefCardSelected && response.saveCardsInfo?.isNotEmpty() == true){
                                    response.saveCardsInfo!![0].setCardChecked(true)
                                }
                        }
                        savedCardListList.addAll(response.saveCardsInfo!!)
                        isCardSelectedorNot = savedCardListList.size!=0
                        cardTypeSetting()
                        var indexValue = 0
                        if(savedCardListList.size!=0){
                             for(i in savedCardListList.indices){
                                 if (savedCardListList[i].cardChecked)
                                     indexValue = i
                             }
                        }
                        if (savedCardListList.size > 0) {
                            savedCardListList[indexValue].setCardChecked(true)
                        }
                        bindingCheckOut.customViewCheckOutPayment.setCardValues(indexValue, savedCardListList,selectedRadioButton,isCardSelectedorNot)

                    } else {
                        initialAPICallFlag = false
                        Constants.getInstance()?.cancelProgressDialog()
                    }
                }
                else if(response is ApplyTJCCreditResponseModel){
                    if (response.creditInfo != null) {

                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.text?.clear()
                        if(isBackPressed){
                            isBackPressed=false
                            navController.popBackStack()
                        }
                        else {
                            if(isAddPaymentMethodisChecked) {
                                isPaymentMethodUpdateSecondTime = true
                            }
                            isTJcCreditAPPliedSecondTime =true
                            bindingCheckOut.nestedScrollViewCheckOut.fullScroll(View.FOCUS_UP)
                            val mActivity: Activity = requireActivity()
                            keyPadClose(mActivity)
                            setDataValues(response.creditInfo!!)
                            bindingCheckOut.customViewOrderSummary.setValues(response.creditInfo!!,selectedRadioButton)
                            if(tjcCreditFullAmountEntered)
                            {
                                val creditInfo = response.creditInfo!!
                                if(creditInfo.orderTotal > 0.0) {

                                    isFreeShippingForTJCCredit = true


                                    Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))

                                    // sending total amount of tjc credit on updateAmountValue filed
                                    val shippingPriceAdjustmentId = try {
                                        creditInfo.shippingItems[0].itemId

                                    } catch (_: Exception) {
                                        null
                                    }

                                    val tacrm = TjcApplyCreditRequestModelNew(
                                        updateAmountValue = creditInfo.orderTotal,
                                        tjcCreditPriceAdjustmentId = shippingPriceAdjustmentId

                                    )
                                    if (activity != null) {
                                        checkoutViewModel.applytjcCreditNew(requireActivity(), tacrm)
                                    }

                                }
                               else {
                                    val checkLength = CryptLib.encryptPlainTextWithRandomIV("0.0")
                                    val addPayment = AddPaymentRequestModel(
                                        amount = 0.0,
                                        methodId = "TJCCredit",
                                        checkLen = checkLength
                                    )
                                    Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                    activity?.let {
                                        checkoutViewModel.callAddPaymentApi(cartId, it, addPayment, paymentInstrumentID)
                                    }

                                }

                            }
                            if(applicableShippingMethods!=null){
                                Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                                startToCallUpdateDeliveryOptions(applicableShippingMethods!!)
                            }
                            else if (promoRequestModel!=null){

                                applyCouponCode()
                            }
                            else if(deletePromoRequestModel!=null){
                                removeAppliedPromoCode()
                            }
                            promoRequestModel = null
                            applicableShippingMethods = null
                            deletePromoRequestModel = null
                        }
                    }
                    else {
                        promoRequestModel = null
                        applicableShippingMethods = null
                        deletePromoRequestModel = null
                        if(response.error!!.code =="M1047") {
                            showCustomToastMessage(
                                response.error?.message!!,
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                        else{
                            showCustomToastMessage(
                                response.error?.message!!,
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                        if(response.error!=null) {
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                "" +response.error?.message!!,
                                "" +response.error?.code!!,
                                "tjc_credit_error",
                                "Checkout_error"
                            )
                        }
                    }
                }
                else if(response is LogoutResponseModel){

                    if (response.logoutInformation.status) {

                        val mActivity = requireActivity()
                        uiScope.launch(Dispatchers.IO) {
                            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, "", mActivity)
                        }
                        Constants.getInstance()?.showProgressDialog(requireActivity(),resources.getString(R.string.progressmsg))
                        val mailId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", mActivity) as String

                        val password = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.PASSWORD, "", mActivity) as String

                        loginViewModel.callLoginApi(
                            mailId,
                            password,
                            ""
                        )
                    } else if (response.error != null) {
                        Constants.getInstance()?.showToastMessage(response.error?.message,context)
                    }
                }
                else if(response is LoginModel){
                    if (response.loginInformation?.status != null) {
                        keyPadClose(requireActivity())
                        StoreSharedPrefData.INSTANCE
                            .savePrefValue(
                                ApiUtils.USERNAME,
                                response.loginInformation!!.firstName + " " + response.loginInformation!!.lastName,
                                requireContext()
                            )
                        StoreSharedPrefData.INSTANCE
                            .savePrefValue(
                                ApiUtils.USEREMAIL,
                                response.loginInformation!!.email,
                                requireContext()
                            )

                        val mobileNumber = response.loginInformation!!.mobileNumber
                        if( mobileNumber != null) {

                            StoreSharedPrefData.INSTANCE
                                .savePrefValue(
                                    ApiUtils.USERMOBILENUMBER,
                                    mobileNumber,
                                    requireContext()
                                )
                        }


                        StoreSharedPrefData.INSTANCE
                            .savePrefValue(
                                ApiUtils.USEREMAIL,
                                response.loginInformation!!.email,
                                requireContext()
                            )
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.AUTHTOKEN, response.loginInformation!!.authToken,requireContext())
                        StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.TOKEN, response.token,requireContext())

                        val logJsonObject = JsonObject()
                        logJsonObject.addProperty("firstName", userFirstName)
                        logJsonObject.addProperty("lastName", userLastName)
                        logJsonObject.addProperty("orderID", orderID)
                        logJsonObject.addProperty("selectedPaymentType", selectedRadioButton)
                        logJsonObject.addProperty("step", LOG_STEP_NAME.CHECKOUT_SCREEN_START_PAYMENT.stepName)
                        uploadLogsForOnePoundAuction(logJsonObject,true)

                        isPaymentMethodUpdateSecondTime = false
                        isPlaceOrderButtonClicked =false


                        navController.navigate(
                            CheckOutFragmentDirections.actionCheckOutFragmentToCheckOutWebviewFragment(
                                dataInfoForPayPalWebView,selectedRadioButton
                            ))

                    } else if (response.error != null) {
                        if(response.error?.code =="M1004"){
                            showToastMessage(getString(R.string.pleasecontactcustomercare),requireContext())
                        }
                        else{
                            showToastMessage(getString(R.string.pleasecontactcustomercare),requireContext())
                        }
                    } else {
                        showToastMessage(getString(R.string.somethingwentwrong),requireContext())
                    }
                }
                else if (response is PaySafeCardVerificationResponseModel) {
                    if (response.error != null) {
                        Constants.getInstance()?.cancelProgressDialog()
                        Constants.getInstance()
                            ?.checkOutAlertDialog(
                                activity,
                                getString(R.string.paysafe_bank_error)
                            )
                        paymentAddViewModel.callDeleteCardsFromPaysafeApi(
                            paysafeProfileId!!,
                            paysafeNewAddingCardIdOnPaysafe
                        )
                    } else if(response.cvvVerification.equals("MATCH", ignoreCase = true)) {
                        if (savedCardListList.size > 0) {
                            for (k in savedCardListList) {
                                k.setCardChecked(false)
                            }
                        }
                        if(paysafeNewAddingCardDetails!=null){
                            paysafeNewAddingCardDetails!!.setCardChecked(true)
                            savedCardListList.add(paysafeNewAddingCardDetails!!)
                            val addCardRequestModel =
                                AddCardRequestModel(
                                    cardExpiry = CardExpiry(month = paysafeNewAddingCardDetails!!.cardExpiry.month, year = paysafeNewAddingCardDetails!!.cardExpiry.year),
                                    cardType = paysafeNewAddingCardDetails!!.cardType,
                                    lastDigits = paysafeNewAddingCardDetails!!.lastDigits,
                                    paymentToken = paysafeNewAddingCardDetails!!.paymentToken,
                                    netBanxProfileId = paysafeNewAddingCardDetails!!.netbanxUserId,
                                    id = paysafeNewAddingCardDetails!!.id,
                                    cardBin = paysafeNewAddingCardDetails!!.cardBin
                                )
                            checkoutViewModel.callAddCardAPI(cartId,requireContext(),addCardRequestModel)
                            cardTypeSetting()
                            if (this::checkOutPaymentCardAdapter.isInitialized) {
                                netbanxUserId = paysafeNewAddingCardDetails!!.netbanxUserId
                                checkOutPaymentCardAdapter.notifyDataSetChanged()
                            } else {
                                checkOutPaymentCardAdapter =
                                    getContext()?.let { context ->
                                        CheckOutPaymentCardAdapter(
                                            context,
                                            savedCardListList
                                        )
                                    }!!
                                bottomSheetCardDetails?.recyclerViewDeliveryAddress?.adapter =
                                    checkOutPaymentCardAdapter
                                checkOutPaymentCardAdapter.setAddCardClickListener(this)

                                bottomSheetCardDetails?.textViewNoAddressAvailable?.visibility =
                                    View.GONE
                            }
                        }
                        else {
                            Constants.getInstance()?.cancelProgressDialog()
                            val logJsonObject = JsonObject()
                            logJsonObject.addProperty("firstName", userFirstName)
                            logJsonObject.addProperty("lastName", userLastName)
                            logJsonObject.addProperty("orderID", orderID)
                            logJsonObject.addProperty("selectedPaymentType", selectedRadioButton)
                            logJsonObject.addProperty(
                                "step",
                                "paysafeNewAddingCardDetails_EMPTY"
                            )
                            uploadLogsForOnePoundAuction(logJsonObject,false)
                        }
                    } else {
                        Constants.getInstance()?.cancelProgressDialog()
                        Constants.getInstance()
                            ?.checkOutAlertDialog(
                                activity,
                                getString(R.string.str_enter_valid_cvv)
                            )
                        paymentAddViewModel.callDeleteCardsFromPaysafeApi(
                            paysafeProfileId!!,
                            paysafeNewAddingCardIdOnPaysafe
                        )
                    }
                } else {
                    if(response is ErrorHandler && response.error is String){
                        Constants.getInstance()?.cancelProgressDialog()
                    }
                }
            }
            catch (e: Exception){
                promoRequestModel = null
                applicableShippingMethods = null
                deletePromoRequestModel = null
                LogDebugUtils.logDebug("GETTING_EXCEPTIONS", "onResponse: ${e.message}")
                Constants.getInstance()?.cancelProgressDialog()
                bindingCheckOut.shimmerLayoutCheckout?.visibility = View.GONE
                bindingCheckOut.shimmerLayoutCheckout?.stopShimmer()
            }
        }
        setViewBackgroundColor()
    }

}
