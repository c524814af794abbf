package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.os.SystemClock
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.navigation.NavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetLoginBinding
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.repository.model.responseModel.auth.ForgotPasswordResponseModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.checkout.AddPaymentResponseModel
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.BpCustomerAuth
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.CheckoutResponseModel
import com.dorleza.repository.model.responseModel.checkout.ContactDetailsInfo
import com.dorleza.repository.model.responseModel.checkout.DwsidResponse
import com.dorleza.repository.model.responseModel.checkout.GetShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.GpayPaymentToken
import com.dorleza.repository.model.responseModel.checkout.PaySafeGPaySingleUseTokenResponse
import com.dorleza.repository.model.responseModel.checkout.PaySafeResponseModel
import com.dorleza.repository.model.responseModel.checkout.PaySafeSingleUseTokenResponseModel
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.Shipment
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.repository.model.responseModel.checkout.UpdateBillingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateDeliveryAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.CustomAlertDialogForgotPassword
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.paysafe.data.authentications.cards.PaymentCard

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

import unnamed.PromoBase

class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    AddAddressCustomView.AddAddressCallback,
    CheckoutPromoCodeAdapter.RemoveProductClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {


    /**
     * Companion state is shared by every instance of this fragment and outlives any single one.
     * The flags and the price adjustment id therefore carry over when the fragment is recreated.
     */
    companion object {
        private var isTJcCreditAPPliedSecondTime = false
        private var isBackPressed = false
        lateinit var checkoutViewModel: CheckoutViewModel
        private var priceAdjustmentId = ""

    }

    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    /**
     * True while the place-order chain of requests is running. Several response branches check it
     * to decide whether to go to the next step or stop and close the progress dialog.
     */
    private var isPlaceOrderButtonClicked = false
    private var bottomSheetDialog: BottomSheetDialog? = null

    private lateinit var bottomSheetLoginBinding: BottomSheetLoginBinding


    private var isProductSubscriptionItemAvailable = false
    private var checkoutInfo: CheckoutInfo? = null
    private var budgetPayValues: BudgetPayValues? = null
    private var dataInfoForPayPalWebView: WebviewOrderInfoModel? = null
    private var selectedRadioButton: String = ""
    private var initialPaymentValue = 0.0
    private var payingAmount = 0.0
    private lateinit var navController: NavController
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    private lateinit var paysafeViewModel: PreviewViewModel
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    private var billingAddressDetailsModel: AddressSearchRetriveResponseModel? = null
    private var deliveryAddressDetailsModel: AddressSearchRetriveResponseModel? = null
    private var billingAddressObect: BillingAddress? = null
    private var shippingAddressObj: ShippingAddress? = null
    private var contactDetailsInfo: ContactDetailsInfo? = null
    private var getShippingAddressResponseModel: GetShippingAddressResponseModel? = null

    private var cartId: String = ""
    private var paymentInstrumentID: String = ""
    private var promoCodeApplied: String = ""
    private var promoCodeDelteFlag: Boolean = false
    private var applyiedCouponItems: ArrayList<String> = ArrayList()
    private var deliveryAddressList: ArrayList<Addresse> = ArrayList()

    /**
     * Gates for the checkout sections. Each one turns on only after the section before it
     * succeeds.
     */
    private var canActivateDeliveryAddress = ObservableBoolean(false)
    private var canActivateDeliveryOptions = ObservableBoolean(false)
    private var canActivatePlaceOrder = ObservableBoolean(false)

    private lateinit var reSendEmail: String
    private var isResendEmail: Boolean? = false

    private var isBillingAddress: Boolean = false
    private var isBillingAddressModified: Boolean = false
    private var isDeliveryAddressModified: Boolean = false
    private var shippingMethodId: String? = null
    private var isBpCustomerAuthenticated: Boolean = false
    private var isPaySafeisReady: Boolean = false
    private var isContinueToContactDetailsButtonClicked: Boolean = false
    private var paysafeSingleTokenResponseModel: PaySafeSingleUseTokenResponseModel? = null
    private var cardData: CardData? = null
    private var gpayPymentToken: GpayPaymentToken? = null
    /**
     * Time of the last accepted Google Pay request, from SystemClock.elapsedRealtime.
     */
    private var mLastClickTime: Long = 0
    /**
     * Set when a saved delivery address should lead to a billing address update after the shipping
     * options reload.
     */
    private var shouldCallUpdateBillingAddressApi = false


    // Reacts to results posted by the observed view models and to clicks forwarded from the views.
    override fun update(o: Observable?, response: Any?) {
        bindingCheckOut.nestedScrollViewCheckOut.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        bindingCheckOut.nestedScrollViewCheckOut.alpha = 1.0f
        // Responses can arrive after the fragment has left its activity; nothing below runs then.
        if (activity == null || !isAdded) {
            return
        }
        try {
            // A response for an invalid password sends the user to login, and nothing more is
            // handled for it.
            if (checkInvalidPasswordAndRedirectToLogin(response)) {
                return
            }
            when (response) {
                is View -> {
                    when (response.id) {
                        R.id.textViewProceedToCheckOut -> {
                            // Placing an order is allowed only after the earlier sections have
                            // turned this gate on.
                            if (canActivatePlaceOrder.get()) {
                                placeOrder()
                            }
                        }
                        R.id.const_gpay_button -> {
                            if (selectedRadioButton == Constants.PAYMENT_METHOD_ID_GPAY) {

                                // Check the time since the last payment request to prevent multiple requests.
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                    return
                                }
                                mLastClickTime = SystemClock.elapsedRealtime()
                                GPayPaymentsUtil.requestPayment(
                                    requireActivity(),
                                    (activity as MainActivity?)!!.paymentsClient, bindingCheckOut.textViewCheckOutTotalAmount.text.toString(),false
                                )
                            }
                        }
                    }
                }
                is ValidateEmailResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    if (response.status == false) {
                        if (response.error?.message != null) {
                            // The field error is shown only when the server sent a message.
                            bindingCheckOut.fullnameCustomView.setErrorOnEmailField(response.error.message)
                        }
                    } else if (response.status == true) {
                        // Moves on to the delivery address only when the validation came from the
                        // continue button. The flag is cleared on any successful validation.
                        if(isContinueToContactDetailsButtonClicked){
                            bindingCheckOut.fullnameCustomView.changeIsDetailsEditing(false)
                            canActivateDeliveryAddress.set(true)
                            bindingCheckOut.customAddAddressView.changeIsAddressEditing(true)
                        }
                        isContinueToContactDetailsButtonClicked = false
                    }
                }
                is PromoBase -> {
                    // Any promo response ends a pending place-order attempt.
                    isPlaceOrderButtonClicked = false
                    Constants.instance?.cancelProgressDialog()
                    if (response.error == null) {
                        bindingCheckOut.fullnameCustomView.changeContactClick()
                        // The promo input is cleared only on success. On failure the entered code
                        // is still needed for the duplicate check.
                        promoCodeApplied = ""
                        setDataValues(response.couponInfo)
                        resetPromo()
                        // promoCodeDelteFlag marks a coupon removal. A removal skips the collapse
                        // and the success toast, and clears the flag so the next apply shows them.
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
                        if (response.error != null) {
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic,
                                response.error.message!! + "",
                                response.error.code!! + "",
                                "guest_cart_error",
                                "apply_coupon_error"
                            )
                        }
                        // Compares the trimmed input with the coupons already applied. A match
                        // shows the "already applied" message instead of the server error.
                        if (applyiedCouponItems.indexOf(bindingCheckOut.etPromoCode.text.toString().trim()) != -1) {
                            bindingCheckOut.textInputLayoutPromoCode.error =
                                resources.getString(R.string.promo_already_applied)
                            bindingCheckOut.textInputLayoutPromoCode.errorIconDrawable = null
                            showCustomToastMessage(getResources().getString(R.string.promo_already_applied), resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed ,context)
                            resetPromo()
                        } else {
                            bindingCheckOut.etPromoCode.setText(" ")
                            bindingCheckOut.textInputLayoutPromoCode.errorIconDrawable = null
                            ViewUtil.hideKeyboard(requireActivity())
                            showCustomToastMessage(response.error.message,  resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  ,context)
                        }
                    }
                }

                is RegisterFormResponseModel -> {
                    // The form data goes to both the delivery address view and the billing address
                    // view. The Paysafe readiness check is started once the form has loaded.
                    bindingCheckOut.customAddAddressView.setFormData(response)
                    bindingCheckOut.customViewCheckOutPayment.setFormData(response)
                    paymentAddViewModel.callCheckPaySafeApi()
                }

                is AddressSearchSuggestionResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    bindingCheckOut.customAddAddressView.setAddressData(response)
                    bindingCheckOut.customViewCheckOutPayment.setAddressData(response)
                }

                is AddressSearchRetriveResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    // Billing and delivery address lookups return the same response type.
                    // isBillingAddress decides which model and which view get the result, so it
                    // must be set before the retrieve request is made.
                    if (isBillingAddress) {
                        billingAddressDetailsModel = response
                        bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(response)
                    } else {
                        deliveryAddressDetailsModel = response
                        bindingCheckOut.customAddAddressView.setAddressDetailsData(response)
                    }
                }

                is CheckoutResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    bindingCheckOut.constCheckout.visibility = View.VISIBLE
                    bindingCheckOut.shimmerLayoutCheckout?.visibility = View.GONE
                    bindingCheckOut.shimmerLayoutCheckout?.stopShimmer()
                    if (response.checkoutInfo != null) {
                        checkoutInfo = response.checkoutInfo
                        setDataValues(checkoutInfo!!)
                        // Takes the first shipment's method as the selected one. This assumes the
                        // checkout has at least one shipment, and the next call assumes at least
                        // one product item.
                        shippingMethodId =
                            checkoutInfo?.shipments?.get(0)?.shippingMethod?.id!!
                        checkoutViewModel.callGetShippingAddressApi(
                            cartId,
                            checkoutInfo?.isTJCPlusMember!!,
                            checkoutInfo?.productItems?.get(0)?.cIsWarrantyProduct!!,
                            requireContext()
                        )
                    }
                }

                is GetShippingAddressResponseModel -> {
                    // Kept so that a later billing update can re-bind the delivery options without
                    // another request.
                    if (response.getDeliveryOptions != null) {
                        getShippingAddressResponseModel = response
                        bindingCheckOut.customDeliveryOptionView.setValues(
                            shippingMethodId,
                            response.getDeliveryOptions.applicableShippingMethods,
                            this,
                            deliveryAddressList
                        )
                        // The flag is read and then cleared, so the billing update runs only for
                        // the shipping-options reload that a saved delivery address started. Other
                        // reloads just close the progress dialog.
                        if(shouldCallUpdateBillingAddressApi){
                            isBillingAddressModified = false
                            callToUpdateBillingAddress()
                        }else{
                            Constants.instance?.cancelProgressDialog()
                        }
                        // Cleared after being read, so the next shipping-options reload does not
                        // update billing again.
                        shouldCallUpdateBillingAddressApi = false
                    } else {
                        Constants.instance?.cancelProgressDialog()
                    }
                }

                is UpdateDeliveryAddressResponseModel -> {
                    if (response.deliveryAddress != null) {
                        isDeliveryAddressModified = false
                        checkoutInfo = response.deliveryAddress
                        setDataValues(response.deliveryAddress)
                        setVisibilityOfBudgetPayView(checkoutInfo?.bpEligiblity)
                        // The shipping address is taken only when a shipment exists. Otherwise the
                        // previously stored address is used below.
                        if(response.deliveryAddress.shipments.size != 0)
                            shippingAddressObj = response.deliveryAddress.shipments.get(0).shippingAddress
                        if (shippingAddressObj != null) {
                            // The list is rebuilt to hold exactly this one address. Names and
                            // phone come from contact details, so contact details must be set
                            // before a delivery address is saved.
                            deliveryAddressList.clear()
                            deliveryAddressList.add(
                                Addresse(
                                    shippingAddressObj?.id ?: "",
                                    "",
                                    shippingAddressObj?.city ?: "",
                                    "",
                                    shippingAddressObj?.countryCode ?: "",
                                    shippingAddressObj?.countryCode ?: "",
                                    "",
                                    contactDetailsInfo?.firstName ?: "",
                                    true,
                                    contactDetailsInfo?.lastName ?: "",
                                    contactDetailsInfo?.mobileNumber ?: "",
                                    contactDetailsInfo!!.mobileNumber ?: "",
                                    shippingAddressObj?.stateCode ?: "",
                                    shippingAddressObj?.address1 ?: "",
                                    shippingAddressObj?.address2,
                                    shippingAddressObj?.address3,
                                    "",
                                    contactDetailsInfo?.title ?: "",
                                    shippingAddressObj?.postalCode ?: "",
                                    true
                                )
                            )
                        }
                        // Set before the request so the GetShippingAddressResponseModel branch
                        // goes on to update the billing address. The order is: save delivery
                        // address, reload delivery options, then update billing.
                        shouldCallUpdateBillingAddressApi = true
                        checkoutViewModel.callGetShippingAddressApi(
                            cartId,
                            response.deliveryAddress.isTJCPlusMember,
                            response.deliveryAddress.productItems[0].cIsWarrantyProduct,
                            requireContext()
                        )
                        // Delivery options become selectable only after a delivery address has
                        // been saved.
                        canActivateDeliveryOptions.set(true)
                    } else {
                        showCustomToastMessage(response.error?.message!!, resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  ,context)
                        Constants.instance?.cancelProgressDialog()
                        isPlaceOrderButtonClicked = false
                    }
                }
                is UpdateShippingAddressResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    if (response.getDeliveryOptions != null) {
                        setDataValues(response.getDeliveryOptions)
                    } else if (response.error != null) {
                        showCustomToastMessage(response.error?.message!!, resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)
                        Constants.instance?.cancelProgressDialog()
                        isPlaceOrderButtonClicked = false
                    }
                }

                is UpdateBillingAddressResponseModel -> {
                    // During place order the progress dialog stays open, because the chain goes on
                    // to the Paysafe calls. It is only closed here when no order is being placed.
                    if (!isPlaceOrderButtonClicked) {
                        Constants.instance?.cancelProgressDialog()
                    }
                    if (response.billingAddress != null) {
                        // The first shipment's method becomes the selected option again. This
                        // relies on a shipping-options response being stored earlier.
                        shippingMethodId =
                            response.billingAddress.shipments[0].shippingMethod.id
                        bindingCheckOut.customDeliveryOptionView.setValues(
                            (response.billingAddress.shipments[0] as Shipment).shippingMethod.id,
                            getShippingAddressResponseModel?.getDeliveryOptions?.applicableShippingMethods!!,
                            this,
                            deliveryAddressList
                        )
                        setDataValues(response.billingAddress)
                        // The billingAddress field is checked for being a String, so it is not
                        // always an object. Only the non-string form is turned into a
                        // BillingAddress.
                        if (response.billingAddress.billingAddress != null && response.billingAddress.billingAddress !is String) {
                            billingAddressObect =
                                getBillingAddress(response.billingAddress.billingAddress)
                        }
                        // Place-order chain: billing update, then Paysafe readiness, then
                        // single-use token, then add payment method, then the order-id or DWSID
                        // call. Every failure branch along the chain sets
                        // isPlaceOrderButtonClicked back to false.
                        if (isPlaceOrderButtonClicked) {
                            callNextPaysafeApi()
                        }
                    } else {
                        isPlaceOrderButtonClicked = false
                        Constants.instance?.cancelProgressDialog()
                    }
                }

                is PaySafeResponseModel -> {
                    // The status check ignores case, so "ready" also counts. Any other status ends
                    // the place-order chain; the token call below runs only while the flag is
                    // still set.
                    if (response.status.equals("READY", true)) {
                        isPaySafeisReady = true
                    } else {
                        isPlaceOrderButtonClicked = false
                    }
                    if (isPlaceOrderButtonClicked) {
                        callPaySafeSingleUseToken()
                    }
                }

                is PaySafeSingleUseTokenResponseModel -> {
                    // The token response is kept so the later add-payment step can build the card
                    // for the order-id call.
                    if (response.error == null) {
                        paysafeSingleTokenResponseModel = response
                        val cardExpiry = CardExpiry(
                            response.card.cardExpiry.month,
                            response.card.cardExpiry.year
                        )
                        // The card type string is mapped before it is put into CardData.
                        val cardType = returnCardType(response.card.cardType)
                        val singleUseToken = response.id
                        val lastDigits = response.card.lastDigits
                        val paymentToken = response.paymentToken
                        val cardBin = response.card.cardBin
                        cardData =
                            CardData(cardExpiry, cardType, singleUseToken, lastDigits, paymentToken, cardBin)

                        // The amount depends on the method. BudgetPay sends initialPaymentValue
                        // under "BudgetPay". CreditDebit sends payingAmount under "Paysafe". Any
                        // other selection makes no payment-method call.
                        if (selectedRadioButton.equals("BudgetPay")) {
                            callPaymentMethodApi("BudgetPay", initialPaymentValue)
                        } else if (selectedRadioButton.equals("CreditDebit")) {
                            callPaymentMethodApi("Paysafe", payingAmount)
                        }
                    } else {
                        Constants.instance?.cancelProgressDialog()
                        showCustomToastMessage(getString(R.string.paysafe_error), resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)
                    }
                }

                is PaySafeGPaySingleUseTokenResponse -> {
                    gpayPymentToken = response.googlePayPaymentToken
                    // The Google Pay token is used only when the id, payment token and card bin,
                    // last digits and type are all present. Otherwise only gpayPymentToken is
                    // stored and the flow stops here.
                    if (response.error == null && response.id != null && response.paymentToken != null && response.card != null && response.card.cardBin != null && response.card.lastDigits != null && response.card.cardType != null) {
                        // This response carries no card expiry, so 0/0 is sent.
                        val cardExpiry = CardExpiry(
                            0,
                            0
                        )
                        val cardType = returnCardType(response.card.cardType)
                        val singleUseToken = response.id
                        val lastDigits = response.card.lastDigits
                        val paymentToken = response.paymentToken
                        val cardBin = response.card.cardBin
                        cardData =
                            CardData(cardExpiry, cardType, singleUseToken, lastDigits, paymentToken, cardBin)
                        // Google Pay goes straight to the order-id request. It does not add a
                        // payment method first.
                        paysafeViewModel.setCard(
                            PaymentCard(
                                response.card.cardBin, "", "", "Unknown flow (New card)", response.paymentToken
                            )
                        )
                        paysafeViewModel.getOrderId_2()
                    }
                }

                is AddPaymentResponseModel -> {
                    if (response.paymentMethodInfo != null) {
                        // The PayPal dialog appears only when the payment method was added outside
                        // the place-order chain. During place order, PayPal goes on to the DWSID
                        // request instead.
                        if ((selectedRadioButton.equals("Paypal") || selectedRadioButton.equals("PaypalCredit")) && !isPlaceOrderButtonClicked) {
                            showPayPalDialog()
                        }

                        setDataValues(response.paymentMethodInfo)
                        // Only the first payment instrument's id is kept. If the list is empty,
                        // the previous id stays.
                        if (response.paymentMethodInfo.paymentInstruments.size > 0) {
                            paymentInstrumentID =
                                response.paymentMethodInfo.paymentInstruments[0].paymentInstrumentId
                        }
                        if (isPlaceOrderButtonClicked) {
                            if (selectedRadioButton.equals("CreditDebit") || selectedRadioButton.equals("BudgetPay")) {
                                // With no Paysafe token stored, the card flow cannot go on, so the
                                // chain stops and the dialog closes.
                                if (paysafeSingleTokenResponseModel != null) {
                                    val paymentTokenObj = paysafeSingleTokenResponseModel!!
                                    // Builds "month/year" with no zero padding. For example, month
                                    // 7 and year 2027 give "7/2027".
                                    val cardExpiry =
                                        "${paymentTokenObj.card.cardExpiry.month}/${paymentTokenObj.card.cardExpiry.year}"
                                    paysafeViewModel.setCard(
                                        PaymentCard(
                                            paymentTokenObj.card.cardBin, "", cardExpiry, "Unknown flow (New card)", paymentTokenObj.paymentToken
                                        )
                                    )
                                    paysafeViewModel.getOrderId_2()
                                }else {
                                    isPlaceOrderButtonClicked = false
                                    Constants.instance?.cancelProgressDialog()
                                }
                            } else if (selectedRadioButton.equals("Paypal") || selectedRadioButton.equals("PaypalCredit")) {
                                // PayPal methods request a DWSID. Its response opens the web view
                                // dialog.
                                checkoutViewModel.getDswid(requireContext())
                            } else {
                                isPlaceOrderButtonClicked = false
                                Constants.instance?.cancelProgressDialog()
                            }
                        }else{
                            Constants.instance?.cancelProgressDialog()
                        }
                    } else {
                        isPlaceOrderButtonClicked = false
                        Constants.instance?.cancelProgressDialog()
                        if (response.error != null && response.error.message != null) {
                            Constants.instance?.checkOutAlertDialog(
                                activity as Context?,
                                response.error.message
                            )
                        }
                    }
                }

                is PlaceOrderAPIResponse -> {
                    Constants.instance?.cancelProgressDialog()
                    if (response.orderInfo != null) {
                        keyPadClose(requireActivity())
                        // Both navigations pass the same arguments. The only difference is that
                        // BudgetPay also passes budgetPayValues.
                        if (selectedRadioButton.equals("BudgetPay")) {
                            val action =
                                GuestCheckOutFragmentDirections.actionGuestCheckOutFragmentToCheckOutOrderDoneFragment(
                                    response,
                                    null,
                                    "",
                                    budgetPayValues,
                                    true,
                                    contactDetailsInfo?.title ?: "",
                                    contactDetailsInfo?.firstName ?:"",
                                    contactDetailsInfo?.lastName ?:"",
                                    contactDetailsInfo?.mobileNumber ?: "",
                                    contactDetailsInfo?.email ?: "",
                                    selectedRadioButton,
                                    isProductSubscriptionItemAvailable
                                )
                            navController.navigate(action)
                        } else {
                            val action =
                                GuestCheckOutFragmentDirections.actionGuestCheckOutFragmentToCheckOutOrderDoneFragment(
                                    response,
                                    null,
                                    "",
                                    null,
                                    true,
                                    contactDetailsInfo?.title ?: "",
                                    contactDetailsInfo?.firstName ?:"",
                                    contactDetailsInfo?.lastName ?:"",
                                    contactDetailsInfo?.mobileNumber ?: "",
                                    contactDetailsInfo?.email ?: "",
                                    selectedRadioButton,
                                    isProductSubscriptionItemAvailable
                                )
                            navController.navigate(action)
                        }
                    } else {
                        isPlaceOrderButtonClicked = false
                        // For this error code, the result depends on the shared
                        // isTJcCreditAPPliedSecondTime flag. When it is set, the credit with
                        // priceAdjustmentId is deleted and isBackPressed is set. Otherwise the
                        // message is shown and the fragment pops back.
                        if (response.error.code.equals("M3017")) {
                            if (isTJcCreditAPPliedSecondTime) {
                                isBackPressed = true
                                Constants.instance?.showProgressDialog(
                                    activity as Context?,
                                    resources.getString(R.string.progressmsg)
                                )
                                checkoutViewModel.calDeleteTJCCredit(priceAdjustmentId, requireActivity())
                                keyPadClose(requireActivity())
                                showCustomToastMessage(response.error.message, resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)
                            } else {
                                showCustomToastMessage(response.error.message, resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)
                                navController.popBackStack()
                            }
                            if (response.error != null) {
                                // The analytics instance is fetched again before logging, so
                                // logging does not depend on earlier setup.
                                firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    response.error.message!! + "",
                                    response.error.code!! + "",
                                    "checkout_error",
                                    "order_place_error"
                                )
                            }
                        } else if (response.error.code.equals("3019") && response.error.isPaymentFailure) {
                            Constants.instance?.checkOutAlertDialog(
                                activity as Context?,
                                response.error.message
                            )
                            if (response.error != null) {
                                firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    response.error.message!! + "",
                                    response.error.code!! + "",
                                    "checkout_error",
                                    "order_place_error"
                                )
                            }
                        } else if (response.error.message.contains("technical problem")) {
                            isPlaceOrderButtonClicked = false
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.CARTID,
                                "",
                                requireContext()
                            )
                            showCustomToastMessage(response.error.message, resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)

                            if (response.error != null) {
                                firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    response.error.message!! + "",
                                    response.error.code!! + "",
                                    "checkout_error",
                                    "order_place_error"
                                )
                            }
                        } else {
                            isPlaceOrderButtonClicked = false
                            Constants.instance?.checkOutAlertDialog(activity as Context?, response.error.message)
                            if (response.error != null) {
                                firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic,
                                    response.error.message!! + "",
                                    response.error.code!! + "",
                                    "checkout_error",
                                    "order_place_error"
                                )
                            }
                        }
                    }
                }
                is DwsidResponse -> {
                    // Reaching this response ends the place-order chain, so the flag and the
                    // dialog are reset before navigating.
                    isPlaceOrderButtonClicked = false
                    Constants.instance?.cancelProgressDialog()
                    val action =
                        GuestCheckOutFragmentDirections.actionCheckOutFragmentToCheckOutWebviewDialogFragment(
                            dataInfoForPayPalWebView,
                            selectedRadioButton,
                            true,
                            contactDetailsInfo?.title ?: "",
                            contactDetailsInfo?.firstName ?:"",
                            contactDetailsInfo?.lastName ?:"",
                            contactDetailsInfo?.mobileNumber ?: "",
                            contactDetailsInfo?.email ?: ""
                        )
                    navController.navigate(action)
                }
                is BpCustomerAuth -> {
                    isPlaceOrderButtonClicked = false
                    Constants.instance?.cancelProgressDialog()
                    // Only the exact, case-sensitive "Success" counts as authenticated. The
                    // place-order flag and the dialog are reset whatever the result.
                    if (response.authentication_status.equals("Success")) {
                        isBpCustomerAuthenticated = true
                        handleViewVisibilityForAuthentication()
                    } else {
                        showCustomToastMessage(resources.getString(R.string.given_password_incorrect), resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed, context)
                    }
                }
                is ForgotPasswordResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    if (response.forgotPasswordInformation?.status != null) {
                        if (response.forgotPasswordInformation.status) {
                            // isResendEmail starts false. The first success shows the dialog with
                            // a resend option. Resending, or closing the dialog, sets the flag.
                            // The next success then shows a toast and clears the flag again.
                            if (isResendEmail == false) {
                                bottomSheetDialog?.dismiss()
                                CustomAlertDialogForgotPassword.showAlertDialog(
                                    context,
                                    getString(R.string.forgetpassword),
                                    getString(R.string.resetcontent),
                                    "Resend Email",
                                    "close",
                                    false,
                                    false,
                                    true,
                                    object : CustomAlertDialogForgotPassword.DialogClickListener {
                                        override fun dialogOkBtnClicked(input: String?) {

                                            // Marked before the request so its response takes the
                                            // toast branch instead of opening this dialog again.
                                            isResendEmail = true
                                            showProgressDialog(
                                                requireActivity(),
                                                this@GuestCheckOutFragment.activity!!.resources.getString(
                                                    R.string.progressmsg
                                                )
                                            )
                                            loginViewModel.callForgotPassword(reSendEmail)
                                        }

                                        override fun dialogNoBtnClicked(input: String?) {
                                            isResendEmail = true
                                        }
                                    })
                            } else {
                                isResendEmail = false
                                showCustomToastMessage(
                                    "Mail has been sent to your registered Email address.",
                                    resources.getColor(R.color.black),
                                    resources.getColor(R.color.all_toast_bg),
                                    R.drawable.ic_succes_toast,
                                    context
                                )
                            }
                        } else {
                            // A false status keeps the bottom sheet open and puts the error on its
                            // email field, so the user can correct it.
                            bottomSheetLoginBinding.textInputLayout.error = getString(R.string.errormsg)
                            bottomSheetLoginBinding.textInputLayout.errorIconDrawable = null
                            bottomSheetLoginBinding.edEmail.requestFocus()
                            if (response.error != null) {
                                firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                                FirebaseEvents.errorLogCustomEvent(
                                    firebaseAnalytic, response.error.message!! + "", response.error.code!! + "",
                                    "",
                                    "forgot_password_error"
                                )
                            }
                        }
                    } else {
                        // A missing status is treated as an unexpected failure, and the bottom
                        // sheet is closed.
                        bottomSheetDialog?.dismiss()
                        showToastMessage(getString(R.string.somethingwentwrong),  requireContext())
                        if (response.error != null) {
                            firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
                            FirebaseEvents.errorLogCustomEvent(
                                firebaseAnalytic, response.error.message!! + "",
                                response.error.code!! + "",
                                "",
                                "forgot_password_error"
                            )
                        }
                    }
                }
                is ErrorHandler -> {
                    // Only a String error closes the progress dialog here. Other error shapes
                    // leave it open.
                    if (response.error is String) {
                        Constants.instance?.cancelProgressDialog()
                    }
                }
            }
        } catch (ex: Exception) {

        }
    }

}
