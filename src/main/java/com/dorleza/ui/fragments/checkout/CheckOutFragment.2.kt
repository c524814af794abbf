package com.dorleza.ui.fragments.checkout

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.repository.model.responseModel.checkout.Shipment
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.Constants
import com.dorleza.utils.Constants.Companion.getInstance
import com.dorleza.utils.CurrencyHelper
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.ArrayList
import java.util.Observer
import java.util.regex.Pattern

/**
 * Checkout screen. It acts as a java.util.Observer for the checkout, login, profile and
 * payment-add view models, so their results arrive through update() rather than through callbacks
 * here. It casts activity to MainActivity in several places, so it must be hosted by MainActivity
 * or those casts throw ClassCastException.
 */
class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener,
    DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    CheckoutPaymentCustomview.BillingAddressListener,
    CheckoutPaymentCustomview.CardDetailsListener,
    CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener,
    FullNameCustomView.FullNameListener {

    /**
     * This is the only view model obtained through ViewModelProviders, so it is scoped to the
     * fragment. The others are constructed directly, and a new one is created on every
     * onCreateView.
     */
    private lateinit var apiLogViewModel: TjcApiLogsViewModel

    companion object {
        /**
         * This is shared by every instance of the fragment. onCreateView reads it
         * (callCheckoutApi, bindingCheckOut.viewModel) without ever assigning it, so it must
         * already be set when the view is created. Otherwise the read throws
         * UninitializedPropertyAccessException.
         */
        lateinit var checkoutViewModel: CheckoutViewModel
        /**
         * These are companion fields, so they outlive any single fragment instance. The value left
         * by one checkout is still there when the next instance starts.
         * isTJcCreditAPPliedSecondTime decides what the toolbar back icon does.
         */
        private var isBackPressed = false
        private var isTJcCreditAPPliedSecondTime = false
    }

    private lateinit var bindingCheckOut: FragmentCheckoutBinding

    private var mView: View? = null

    private var isCardSelectedorNot = false
    private var isAddingNewPaymentCard = false
    private var isFreeShippingForTJCCredit = false
    private var isCardValueUpdated = false
    private var creditCardOptionCheck = false
    private var isAddPaymentMethodisChecked: Boolean = false
    private var isDeliveryBillingAddress: Boolean = false
    private lateinit var navController: NavController
    private var isPlaceOrderButtonClicked = false
    private lateinit var firebaseAnalytic: FirebaseAnalytics
    private var isBudgetPayAvailable = false
    private var isPaypalThresholdAvailable = false
    private var trace: Trace? = null
    private var isProductSubscriptionItemAvailable = false

    private lateinit var paysafeViewModel: PreviewViewModel
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private lateinit var paymentAddViewModel: PaymentAddViewModel

    /**
     * Both amounts start at 0.0 until a checkout response arrives. Every add-payment request built
     * before then carries 0.0.
     */
    private var initialPaymentValue = 0.0
    private var payingAmount = 0.0
    private var isbillingAddrClicked: Boolean = false

    private var billingAddressObect: BillingAddress? = null
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var loginViewModel: LoginViewModel

    /**
     * These start empty. The payment radio group ignores selections until deliveryAddressList and
     * shipmentList hold data.
     */
    private var deliveryAddressList: ArrayList<Addresse> = ArrayList()
    private var savedCardListList: ArrayList<SaveCardsInfo> = ArrayList()
    private var shipmentList: ArrayList<Shipment> = ArrayList()
    private var shippingAddressObj: ShippingAddress? = null
    /**
     * Holds one of "PaypalCredit", "Paypal", "CreditDebit", "BudgetPay", "TJCCREDIT" or
     * Constants.PAYMENT_METHOD_ID_GPAY. These are local keys, not the method ids sent to the API.
     */
    private var selectedRadioButton: String? = null
    private var cartId: String? = null



    /**
     * These stay null until set from responses, and they are passed on as they are to the payment
     * and credit-removal calls.
     */
    private var selectedBillingCountryName: String? = null
    private var paymentInstrumentID: String? = null
    private var priceAdjustmentId: String? = null
    private var shippingPriceAdjustmentId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        apiLogViewModel = ViewModelProviders.of(this).get(TjcApiLogsViewModel::class.java)
        // A new profile view model is built and observed on every view creation, and its profile
        // request below is sent each time.
        updateProfileViewModel = UpdateProfileViewModel(requireContext()).also { it.addObserver(this) }
        this.isFreeShippingForTJCCredit = false

        paymentAddViewModel = PaymentAddViewModel()
        paymentAddViewModel.addObserver(this)
        LogDebugUtils.logDebug("GETTING_EXCEPTIONS", "onResponse:133444 ")

        // This throws only when the fragment has no arguments bundle. A bundle without the key
        // reads as false.
        isProductSubscriptionItemAvailable=arguments?.getBoolean("isProductSubscriptionItemAvailable")!!

        // This replaces the mode set at the start of the method. The keyboard starts hidden while
        // the window still resizes when it opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // mView is kept across view re-creation, for example when returning from the back stack.
        // The binding is inflated and callCheckoutAPI is sent only the first time for this
        // instance. Everything after this block runs on every onCreateView, so listeners,
        // observers and analytics events are set up again each time.
        if (mView == null) {
            bindingCheckOut = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_checkout,
                container,
                false
            )
            mView = bindingCheckOut.root
            firebasePopupUpdate()
            trace?.start()
            callCheckoutAPI()
        }

        // The loading placeholder restarts on every view creation, including when the cached view
        // is reused.
        bindingCheckOut.shimmerLayoutCheckout?.visibility= View.VISIBLE
        bindingCheckOut.shimmerLayoutCheckout?.startShimmer()

        // addressUpdateFlag is shared state set outside this fragment. "NOTGB" and "PAYPAL" are
        // cleared here so they act once per return. "Delivery" and "Billing" are left as they are.
        when {
            Constants.addressUpdateFlag == "Delivery" || Constants.addressUpdateFlag == "Billing" -> {
                callAPI()
            }
            Constants.addressUpdateFlag == "NOTGB" -> {
                Constants.addressUpdateFlag = ""
                callCheckoutAPI()
            }
            Constants.addressUpdateFlag == "PAYPAL" -> {
                // After a PayPal cart failure the checkout is reloaded without a progress dialog.
                if (!(activity as MainActivity).isCartFailedFromPayPal())
                    getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))

                // The reload uses cartId as currently held, which is null until it has been
                // assigned.
                activity?.let { checkoutViewModel.callCheckoutApi(cartId, it) }
                Constants.addressUpdateFlag = ""
            }
        }
        updateProfileViewModel.callgetEditProfileApi()
        bindingCheckOut.viewModel = checkoutViewModel
        checkoutViewModel.addObserver(this)
        navController = findNavController()
        loginViewModel = LoginViewModel(requireContext())
        paysafeViewModel = PreviewViewModel(requireContext().applicationContext as Application)
        loginViewModel.addObserver(this)
        addObservers()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("CHECKOUT")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // These screen events are logged every time the view is created, including returns from
        // the back stack.
        FirebaseEvents.logCheckoutScreenView(firebaseAnalytic, (activity as MainActivity).APP_UI_VERSION);

        FirebaseEvents.eventFirebaseScreenView(
                firebaseAnalytic,
                "Checkout",
                "CheckOutFragment",
                (activity as MainActivity).APP_UI_VERSION
        );
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)

        setupListeners()
        bindingCheckOut.buttonPromoApply.setOnClickListener(this)
        // When checked, the saved message is shown if either field has text, and the editor is
        // shown if both are empty. When unchecked, both fields are cleared, all gift layouts are
        // hidden, and the server is told via callSaveGiftmsgAPi(false).
        bindingCheckOut.chGifts.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val giftMessageText = bindingCheckOut.editTextGiftMessage.getText().toString()
                val giftMessageToText = bindingCheckOut.editTextGiftMessageTo.getText().toString()
                if (giftMessageText.length == 0 && giftMessageToText.length == 0) {
                    bindingCheckOut.saveGiftLayout.visibility = View.GONE
                    bindingCheckOut.btnGiftEdit.visibility = View.GONE
                    bindingCheckOut.editGiftMsgLayout.visibility = View.VISIBLE
                } else {
                    bindingCheckOut.saveGiftLayout.visibility = View.VISIBLE
                    bindingCheckOut.btnGiftEdit.visibility = View.VISIBLE
                    bindingCheckOut.editGiftMsgLayout.visibility = View.GONE

                }

            } else {
                bindingCheckOut.editTextGiftMessage.getText()?.clear()
                bindingCheckOut.editTextGiftMessageTo.getText()?.clear()
                bindingCheckOut.saveGiftLayout.visibility = View.GONE
                bindingCheckOut.btnGiftEdit.visibility = View.GONE
                bindingCheckOut.editGiftMsgLayout.visibility = View.GONE
                callSaveGiftmsgAPi(false)
            }
        }

        // Assigning chGifts.isChecked at the end of each branch fires the checkbox listener
        // synchronously, because the value always flips. That listener then sets the three layouts
        // again and overrides the visibility set just above. Unchecking also clears both fields
        // and calls callSaveGiftmsgAPi(false). Checking always finds both fields empty, since this
        // else branch has just cleared them, so the edit layout ends up shown.
        bindingCheckOut.tvIsGift.setOnClickListener {

            if (bindingCheckOut.chGifts.isChecked) {
                val giftMessageText = bindingCheckOut.editTextGiftMessage.text.toString()
                val giftMessageToText = bindingCheckOut.editTextGiftMessageTo.getText().toString()
                if (giftMessageText.length != 0 && giftMessageToText.length == 0) {
                    bindingCheckOut.saveGiftLayout.setVisibility(View.GONE)
                    bindingCheckOut.btnGiftEdit.setVisibility(View.GONE)
                    bindingCheckOut.editGiftMsgLayout.setVisibility(View.VISIBLE)
                } else {
                    bindingCheckOut.saveGiftLayout.setVisibility(View.VISIBLE)
                    bindingCheckOut.btnGiftEdit.setVisibility(View.VISIBLE)
                    bindingCheckOut.editGiftMsgLayout.setVisibility(View.GONE)

                }
                bindingCheckOut.chGifts.isChecked = false
            } else {
                bindingCheckOut.editTextGiftMessage.getText()!!.clear()
                bindingCheckOut.editTextGiftMessageTo.getText()!!.clear()
                bindingCheckOut.saveGiftLayout.setVisibility(View.GONE)
                bindingCheckOut.btnGiftEdit.setVisibility(View.GONE)
                bindingCheckOut.editGiftMsgLayout.setVisibility(View.GONE)
                bindingCheckOut.chGifts.isChecked = true
            }
        }

        bindingCheckOut.btnGiftEdit.setOnClickListener(this)
        bindingCheckOut.buttonGiftMessageSave.setOnClickListener(this)

        bindingCheckOut.constraintLayoutHavePromoCode.setOnClickListener(this)
        bindingCheckOut.fullnameCustomView.setFullNameListener(this)
        bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_more_expand_arrow)

        // The visible-password variation keeps the text readable while turning off word
        // suggestions on most keyboards. The multi-line flag still allows line breaks.
        bindingCheckOut.editTextGiftMessage.inputType = InputType.TYPE_CLASS_TEXT.or(
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD).or(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        (activity as MainActivity).activityBinding.toolbarMain.backIcon.setOnClickListener {
            FirebaseEvents.logCheckoutAbandonmentEvent(firebaseAnalytic, (activity as MainActivity).APP_UI_VERSION);
            if (isTJcCreditAPPliedSecondTime) {
                isBackPressed = true
                getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                checkoutViewModel.deletetjcCreditNew(priceAdjustmentId, requireActivity(), shippingPriceAdjustmentId)
                keyPadClose(requireActivity())
            } else {
                isBackPressed = false
                navController.popBackStack()
                keyPadClose(requireActivity())
            }

        }

        // The isPressed check limits this to the user's own taps. Changes made from code, such as
        // unchecking it below, skip the billing logic.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditcheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    if (shippingAddressObj != null) {
                        callToUpdateBillingAddress()
                    } else {
                        // With no shipping address there is nothing to copy into billing, so the
                        // tick is taken back.
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditcheckBox.isChecked =
                            false
                    }
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constraintLayoutBillingAddress.visibility =
                        View.GONE
                } else {
                    isbillingAddrClicked = false
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constraintLayoutBillingAddress.visibility =
                        View.VISIBLE
                }
            }
        }

        // A payment option only takes effect once both a delivery address and a shipment are
        // loaded. shippingAddressObj always comes from the first shipment, and the billing
        // checkboxes copy from it. With no delivery address, every option is unchecked again. With
        // addresses present but no shipment, a selection changes nothing.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.radioGp.setOnCheckedChangeListener { _, checkedId ->

            if (deliveryAddressList.size != 0) {
                if (shipmentList.size != 0) {
                    shippingAddressObj = shipmentList[0].shippingAddress

                    when (checkedId) {
                        R.id.paypalCRb -> {
                            isPlaceOrderButtonClicked = false
                            isAddingNewPaymentCard = false
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                                View.VISIBLE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                                View.GONE

                            // getInstance() must not return null. The !! turns a null into a
                            // NullPointerException instead of treating it as offline, and the same
                            // check repeats in every branch.
                            if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
                                // Card Values Update
                                isCardValueUpdated = false

                                selectedRadioButton = "PaypalCredit"

                                isAddPaymentMethodisChecked = false
                                // The amount goes in both plain and through CryptLib as its string
                                // form, for example 40.5 as "40.5". Both must come from the same
                                // value. The method id sent is "PayPalCredit", while the local key
                                // in selectedRadioButton is "PaypalCredit", so they are not
                                // interchangeable.
                                val requestModel = AddPaymentRequestModel(
                                    payingAmount,
                                    "PayPalCredit",
                                    CryptLib.encryptPlainTextWithRandomIV(payingAmount.toString())
                                )
                                setMarginPaddingForPaymentMethod()


                                getInstance()?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                                activity?.let {
                                    checkoutViewModel.callAddPaymentApi(
                                        cartId,
                                        it,
                                        requestModel,
                                        paymentInstrumentID
                                    )
                                }

                                if (billingAddressObect != null)
                                    bindingCheckOut.customViewCheckOutPayment.setValues(
                                        billingAddressObect,
                                        selectedRadioButton,
                                        selectedBillingCountryName
                                    )
                                bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
                                bindingCheckOut.constGpayButton.visibility = View.GONE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentView.visibility =
                                    View.VISIBLE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
                                    View.GONE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutPayPalCreditView.visibility =
                                    View.VISIBLE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutVisaDetails.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutCardDetails.visibility =
                                    View.GONE

                                // The divider next to the selected option is hidden and the others
                                // are shown. The Budget Pay and Paypal Credit dividers appear only
                                // when those options are available.
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBCreditDebitCard.visibility =
                                    View.VISIBLE
                                if (isBudgetPayAvailable) {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility =
                                        View.VISIBLE
                                } else {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility =
                                        View.GONE
                                }
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBLinePayPal.visibility =
                                    View.VISIBLE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                                    View.GONE

                                // The selected option gets the md_white_1000 background and every
                                // other option gets shippingaddressscreenbg. Each branch sets all
                                // five so that no earlier selection stays highlighted.
                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )

                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.md_white_1000
                                        )
                                    )
                                }

                                // This listener is registered each time Paypal Credit is selected.
                                // setOnCheckedChangeListener replaces the previous one, so only
                                // one is active. Unlike the card and Budget Pay listeners it has
                                // no isPressed filter, so setting isChecked from code also runs
                                // it.
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.creditcheckBox.setOnCheckedChangeListener { _, isChecked ->
                                    if (isChecked) {
                                        if (shippingAddressObj != null) {
                                            callToUpdateBillingAddress()
                                        } else {
                                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.creditcheckBox.isChecked =
                                                false
                                        }
                                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutBillingAddress.visibility =
                                            View.GONE
                                    } else {
                                        isbillingAddrClicked = false
                                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutBillingAddress.visibility =
                                            View.VISIBLE
                                    }
                                }
                            } else {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.isChecked
                                this.getString(R.string.isNetwork).showCustomToastMessage(
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                            }
                        }

                        R.id.paypalRb -> {
                            isPlaceOrderButtonClicked = false
                            isAddingNewPaymentCard = false
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                                View.VISIBLE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                                View.GONE

                            if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
                                // Card Values Update
                                isCardValueUpdated = false

                                selectedRadioButton = "Paypal"
                                setMarginPaddingForPaymentMethod()
                                isAddPaymentMethodisChecked = false

                                // Add payment
                                val requestModel = AddPaymentRequestModel(
                                    payingAmount,
                                    "PayPal",
                                    CryptLib.encryptPlainTextWithRandomIV(payingAmount.toString())
                                )
                                getInstance()?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                                activity?.let {
                                    checkoutViewModel.callAddPaymentApi(
                                        cartId,
                                        it,
                                        requestModel,
                                        paymentInstrumentID
                                    )
                                }

                                if (billingAddressObect != null)
                                    bindingCheckOut.customViewCheckOutPayment.setValues(
                                        billingAddressObect,
                                        selectedRadioButton,
                                        selectedBillingCountryName
                                    )
                                bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
                                bindingCheckOut.constGpayButton.visibility = View.GONE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutPayPalCreditView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentView.visibility =
                                    View.VISIBLE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
                                    View.GONE


                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constraintLayoutCardDetails.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constraintLayoutVisaDetails.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.viewLineVISA.visibility =
                                    View.GONE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBCreditDebitCard.visibility =
                                    View.VISIBLE
                                if (isBudgetPayAvailable) {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility =
                                        View.VISIBLE
                                } else {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility =
                                        View.GONE
                                }
                                if (isPaypalThresholdAvailable) {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                                            View.VISIBLE
                                } else {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                                            View.GONE
                                }
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBLinePayPal.visibility =
                                    View.GONE

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )

                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.md_white_1000
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                // Like the Paypal Credit listener, this one is replaced on every
                                // selection and also runs for changes made from code.
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.creditcheckBox.setOnCheckedChangeListener { _, isChecked ->
                                    if (isChecked) {
                                        if (shippingAddressObj != null) {
                                            callToUpdateBillingAddress()
                                        } else {
                                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.creditcheckBox.isChecked =
                                                false
                                        }
                                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constraintLayoutBillingAddress.visibility =
                                            View.GONE
                                    } else {
                                        isbillingAddrClicked = false
                                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constraintLayoutBillingAddress.visibility =
                                            View.VISIBLE
                                    }
                                }
                            } else {
                                this.getString(R.string.isNetwork).showCustomToastMessage(
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                            }
                        }

                        R.id.debitRb -> {
                            isPlaceOrderButtonClicked = false
                            isAddingNewPaymentCard = false
                            // When the cart holds subscription items, this branch leaves gpayRB's
                            // visibility as it was, and likewise the Paypal divider further down.
                            // The Paypal branches show gpayRB unconditionally.
                            if (!isProductSubscriptionItemAvailable)
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                                    View.VISIBLE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                                View.GONE

                            if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
                                // Card Values Update
                                isCardValueUpdated = true

                                if (savedCardListList.size != 0) {
                                    cardTypeSetting()
                                }
                                selectedRadioButton = "CreditDebit"
                                setMarginPaddingForPaymentMethod()
                                bindingCheckOut.customViewCheckOutPayment.setDefaultViewForNewCardPayment(
                                    selectedRadioButton
                                )
                                isAddPaymentMethodisChecked = false
                                creditCardOptionCheck = true
                                // With no saved cards the new-card form is the only way to pay, so
                                // isAddingNewPaymentCard is set and changeCheckoutButtonBg is
                                // called with false.
                                if (savedCardListList.isEmpty()) {
                                    isAddingNewPaymentCard = true
                                    bindingCheckOut.customViewCheckOutPayment.setNewCardPaymentViewVisibility(
                                        selectedRadioButton)
                                    changeCheckoutButtonBg(false)
                                }

                                val requestModel = AddPaymentRequestModel(
                                    payingAmount,
                                    "Paysafe",
                                    CryptLib.encryptPlainTextWithRandomIV(payingAmount.toString())
                                )
                                getInstance()?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                                activity?.let {
                                    checkoutViewModel.callAddPaymentApi(
                                        cartId,
                                        it,
                                        requestModel,
                                        paymentInstrumentID
                                    )
                                }
                                // The last card with cardChecked set wins, because the loop does
                                // not stop at the first match. For example, flags [false, true,
                                // true] give 2. With no card checked, or no saved cards at all,
                                // the position is 0.
                                val pos = if (savedCardListList.size != 0) {
                                    var selectedCardPosition = 0
                                    for (i in savedCardListList.indices) {
                                        if (savedCardListList[i].cardChecked) {
                                            selectedCardPosition = i
                                        }
                                    }
                                    selectedCardPosition
                                } else
                                    0

                                bindingCheckOut.customViewCheckOutPayment.setCardValues(
                                    pos,
                                    savedCardListList,
                                    selectedRadioButton,
                                    isCardSelectedorNot
                                )

                                if (billingAddressObect != null)
                                    bindingCheckOut.customViewCheckOutPayment.setValues(
                                        billingAddressObect,
                                        selectedRadioButton,
                                        selectedBillingCountryName
                                    )
                                bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
                                bindingCheckOut.constGpayButton.visibility = View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentView.visibility =
                                    View.VISIBLE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
                                    View.GONE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutPayPalCreditView.visibility =
                                    View.GONE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBCreditDebitCard.visibility =
                                    View.GONE
                                if (isBudgetPayAvailable) {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility =
                                        View.VISIBLE
                                } else {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility =
                                        View.GONE
                                }
                                 if (isPaypalThresholdAvailable) {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                                            View.VISIBLE
                                } else {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                                            View.GONE
                                }
                                if (!isProductSubscriptionItemAvailable)
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBLinePayPal.visibility =
                                        View.VISIBLE


                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.md_white_1000
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )

                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }
                            }
                        }

                        R.id.budgetPay -> {
                            isPlaceOrderButtonClicked = false
                            if (!isProductSubscriptionItemAvailable)
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                                    View.VISIBLE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                                View.GONE
                            isAddingNewPaymentCard = false
                            if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
                                // Card Values Update
                                isCardValueUpdated = true

                                selectedRadioButton = "BudgetPay"

                                setMarginPaddingForPaymentMethod()

                                isAddPaymentMethodisChecked = false
                                bindingCheckOut.customViewCheckOutPayment.setDefaultViewForNewCardPayment(
                                    selectedRadioButton
                                )

                                if (savedCardListList.size != 0) {
                                    cardTypeSetting()
                                }
                                if (savedCardListList.isEmpty()) {
                                    isAddingNewPaymentCard = true
                                    bindingCheckOut.customViewCheckOutPayment.setNewCardPaymentViewVisibility(
                                        selectedRadioButton
                                    )
                                    changeCheckoutButtonBg(false)
                                }

                                // Budget Pay is the one option that charges initialPaymentValue
                                // instead of payingAmount, in both the plain and the encrypted
                                // field.
                                val requestModel = AddPaymentRequestModel(
                                    initialPaymentValue,
                                    "BudgetPay",
                                    CryptLib.encryptPlainTextWithRandomIV(initialPaymentValue.toString())
                                )
                                getInstance()?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                                activity?.let {
                                    checkoutViewModel.callAddPaymentApi(
                                        cartId,
                                        it,
                                        requestModel,
                                        paymentInstrumentID
                                    )
                                }
                                val pos = if (savedCardListList.size != 0) {
                                    var selectedCardPosition = 0
                                    for (i in savedCardListList.indices) {
                                        if (savedCardListList[i].cardChecked) {
                                            selectedCardPosition = i
                                        }
                                    }
                                    selectedCardPosition
                                } else
                                    0
                                bindingCheckOut.customViewCheckOutPayment.setCardValues(
                                    pos,
                                    savedCardListList,
                                    selectedRadioButton,
                                    isCardSelectedorNot
                                )

                                if (billingAddressObect != null)
                                    bindingCheckOut.customViewCheckOutPayment.setValues(
                                        billingAddressObect,
                                        selectedRadioButton,
                                        selectedBillingCountryName
                                    )
                                bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
                                bindingCheckOut.constGpayButton.visibility = View.GONE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentView.visibility =
                                    View.VISIBLE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentView.visibility =
                                    View.GONE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
                                    View.GONE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutInitialPayment.visibility =
                                    View.VISIBLE

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBCreditDebitCard.visibility =
                                    View.VISIBLE
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility =
                                    View.GONE
                                if (!isProductSubscriptionItemAvailable)
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBLinePayPal.visibility =
                                        View.VISIBLE
                                 if (isPaypalThresholdAvailable) {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                                            View.VISIBLE
                                } else {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                                            View.GONE
                                }
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutPayPalCreditView.visibility =
                                    View.GONE


                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.md_white_1000
                                        )
                                    )

                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                activity?.let {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.setBackgroundColor(
                                        it.resources.getColor(
                                            R.color.shippingaddressscreenbg
                                        )
                                    )
                                }

                                // Budget Pay keeps the isPressed filter, so only user taps update
                                // the billing address here.
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                                    if (buttonView.isPressed) {
                                        if (isChecked) {
                                            if (shippingAddressObj != null) {
                                                callToUpdateBillingAddress()
                                            } else {
                                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcheckBox.isChecked =
                                                    false
                                            }
                                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutBillingAddress.visibility =
                                                View.GONE
                                        } else {
                                            isbillingAddrClicked = false
                                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutBillingAddress.visibility =
                                                View.VISIBLE
                                        }
                                    }
                                }
                            } else {
                                this.getString(R.string.isNetwork).showCustomToastMessage(
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                            }
                        }

                        // Here the layout switches to Google Pay before the network check. When
                        // offline it stays switched, even though no add-payment call is made. The
                        // usual proceed button is swapped for constGpayButton.
                        R.id.gpayRB -> {
                            isPlaceOrderButtonClicked = false
                            isAddingNewPaymentCard = false
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                                View.GONE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                                View.VISIBLE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentView.visibility =
                                View.GONE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentView.visibility =
                                View.GONE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentView.visibility =
                                View.GONE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentView.visibility =
                                View.GONE

                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
                                View.VISIBLE

                            bindingCheckOut.textViewProceedToCheckOut.visibility = View.GONE
                            bindingCheckOut.constGpayButton.visibility = View.VISIBLE

                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBCreditDebitCard.visibility =
                                View.VISIBLE

                            activity?.let {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.setBackgroundColor(
                                    it.resources.getColor(
                                        R.color.md_white_1000
                                    )
                                )
                            }

                            activity?.let {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.setBackgroundColor(
                                    it.resources.getColor(
                                        R.color.shippingaddressscreenbg
                                    )
                                )
                            }

                            activity?.let {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.setBackgroundColor(
                                    it.resources.getColor(
                                        R.color.shippingaddressscreenbg
                                    )
                                )

                            }

                            activity?.let {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.setBackgroundColor(
                                    it.resources.getColor(
                                        R.color.shippingaddressscreenbg
                                    )
                                )
                            }

                            activity?.let {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.setBackgroundColor(
                                    it.resources.getColor(
                                        R.color.shippingaddressscreenbg
                                    )
                                )
                            }
                            if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {

                                // For Google Pay the local key and the method id sent to the API
                                // are the same constant.
                                selectedRadioButton = Constants.PAYMENT_METHOD_ID_GPAY
                                setMarginPaddingForPaymentMethod()
                                getInstance()?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                                val requestModel = AddPaymentRequestModel(
                                    payingAmount,
                                    Constants.PAYMENT_METHOD_ID_GPAY,
                                    CryptLib.encryptPlainTextWithRandomIV(payingAmount.toString())
                                )
                                activity?.let {
                                    checkoutViewModel.callAddPaymentApi(
                                        cartId, it,
                                        requestModel, paymentInstrumentID)
                                }


                            } else {
                                this.getString(R.string.isNetwork).showCustomToastMessage(
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                            }
                        }
                    }
                }
            } else {
                // Unchecks every option and restores the unselected Google Pay row, so no method
                // looks chosen while there is no delivery address.
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.isChecked = false
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.isChecked = false
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.isChecked = false
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.isChecked = false
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.isChecked = false
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                    View.VISIBLE
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                    View.GONE
            }
        }

        bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCrditBillingAddrChange.setOnClickListener {
            if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
                isDeliveryBillingAddress = true
                // Either label sets selectedRadioButton to "TJCCREDIT" and requests the address
                // book. The label only reflects whether a billing address1 exists.
                if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCrditBillingAddrChange.text
                        .toString().trim()
                        .equals("Add", ignoreCase = true)
                ) {

                    this.selectedRadioButton = "TJCCREDIT"

                    getInstance()?.showProgressDialog(
                        activity,
                        resources.getString(R.string.progressmsg)
                    )
                    checkoutViewModel.callAddressBookListApi()

                } else {
                    this.selectedRadioButton = "TJCCREDIT"
                    getInstance()?.showProgressDialog(
                        activity, resources.getString(
                            R.string.progressmsg
                        )
                    );
                    checkoutViewModel.callAddressBookListApi()
                }
            } else {
                this.getString(R.string.isNetwork).showCustomToastMessage(
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )
            }
        }

        bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.setOnClickListener(
            View.OnClickListener {
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.setCursorVisible(
                    true
                )
            })
        // All the logic lives in onTextChanged. Any setText or clear inside it re-enters this
        // watcher before the outer call finishes.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var tjcAppliedAmount = s.toString()

                if (s != null) {
                    try {
                        // Allow at most two decimal places; drop the last typed character otherwise
                        val pattern = Pattern.compile("^\\d*\\.?\\d{0,2}$")
                        if (!pattern.matcher(s).matches()) {
                            // Setting text from inside onTextChanged runs this watcher again
                            // before the outer call returns. Each pass drops the last character
                            // until the text matches. For example, "12.345" becomes "12.34". A
                            // pasted "ab" goes to "a" and then to "". An empty string matches the
                            // pattern, so subSequence(0, -1) is never reached.
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.setText(
                                s.subSequence(
                                    0,
                                    s.length - 1
                                ).toString()
                            )
                            // After setText the cursor is placed at the end of the trimmed text so
                            // typing continues there.
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.setSelection(
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.text?.length
                                    ?: 0
                            )
                            // The rest of the method works with the trimmed value, not the
                            // rejected input.
                            tjcAppliedAmount =
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.text.toString()
                        }
                    } catch (e: Exception) {
                    }
                }
                if (tjcAppliedAmount.toString() != "" && tjcAppliedAmount.length != 0 && tjcAppliedAmount.toString() != ".") {
                    val tjcAppliedAmountValue: Double = tjcAppliedAmount.toString().toDouble()
                    // Double.toString always keeps a fractional part, so 40 becomes "40.0" and
                    // 19.99 stays "19.99". Writing this value back into the field passes the
                    // two-decimal pattern only while payingAmount has at most two decimals in that
                    // form.
                    val defaultTjcValue = payingAmount.toString()
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditAmount.setBackgroundResource(
                        R.drawable.ic_tjc_credit_edit_rectangle
                    )
                    // Less than zero means the credit covers part of payingAmount. Greater than
                    // zero means it exceeds payingAmount and gets clamped. Zero means it covers
                    // the whole amount. While payingAmount is still its initial 0.0, any positive
                    // entry counts as greater and is replaced by "0.0".
                    val amountCheck = tjcAppliedAmountValue.compareTo(payingAmount)
                    // Focus and the cursor are requested on each valid change so the field stays
                    // editable after text is replaced in code.
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.requestFocus()
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.setCursorVisible(
                        true
                    )
                    when {
                        amountCheck > 0 -> {
                            // Both clear() and setText() re-enter the watcher before this branch
                            // finishes. clear() passes through the empty-input branch.
                            // setText(defaultTjcValue) then lands in the equal branch. For
                            // example, with payingAmount 40.0 and "45" typed, the field ends up as
                            // "40.0". The rest of this branch then runs on top of that.
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.text?.clear()
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.setText(
                                defaultTjcValue
                            )
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.setSelection(
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.length()
                            )
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.buttonTJCCreditApply.text =
                                getString(R.string.pay_now_str)
                            val billingAddress1: String
                            val billingAddress2: String
                            val billingAddressCity: String
                            val homeAddrState: String
                            val billingAddressZipcode: String
                            // A null address1 is what flips the label to "Add". The label's click
                            // handler checks that text, but both outcomes load the address book
                            // the same way.
                            if (billingAddressObect?.address1 == null) {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCrditBillingAddrChange.setText(
                                    getString(R.string.str_add)
                                )

                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                                    View.GONE
                            } else {
                                billingAddress1 = billingAddressObect?.address1.orEmpty()
                                billingAddress2 = billingAddressObect?.address2.orEmpty()
                                billingAddressCity = billingAddressObect?.city.orEmpty()
                                homeAddrState = billingAddressObect?.stateCode.orEmpty()
                                billingAddressZipcode = billingAddressObect?.postalCode.orEmpty()
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCrditBillingAddrChange.setText(
                                    getString(R.string.str_change)
                                )
                                // Only selectedBillingCountryName can be null here, because the
                                // other parts went through orEmpty(). The replace chain collapses
                                // the gaps left by empty parts. For example, "A, , C, , E, F"
                                // becomes "A, C, E, F", and any "null" text is removed.
                                if (billingAddress1.isNotEmpty()) {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.text =
                                        listOfNotNull(
                                            billingAddress1,
                                            billingAddress2,
                                            billingAddressCity,
                                            homeAddrState,
                                            billingAddressZipcode,
                                            selectedBillingCountryName
                                        ).joinToString(
                                            ", "
                                        ).replace("null,", "").replace("null", "")
                                            .replace(", ,", ",").replace(", , ", ", ")
                                            .replace(",,", ",")
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                                        View.VISIBLE
                                } else {
                                    // address1 is empty on this path, so the text starts from
                                    // address2.
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.text =
                                        listOfNotNull(
                                            billingAddress2,
                                            billingAddressCity,
                                            homeAddrState,
                                            billingAddressZipcode,
                                            selectedBillingCountryName
                                        ).joinToString(
                                            ", "
                                        ).replace("null,", "").replace("null", "")
                                            .replace(", ,", ",").replace(", , ", ", ")
                                            .replace(",,", ",")
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                                        View.VISIBLE
                                }
                            }


                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditBillingAddress.visibility =
                                View.VISIBLE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.checkBoxTJCCredit.visibility =
                                View.VISIBLE

                            // Mirrors the billing checkbox rule used in the other payment layouts.
                            // Ticked means the separate billing address block is hidden, and
                            // unticked shows it.
                            if (isbillingAddrClicked) {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.checkBoxTJCCredit.isChecked =
                                    true
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditBillingAddress.visibility =
                                    View.GONE
                            } else {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.checkBoxTJCCredit.isChecked =
                                    false
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditBillingAddress.visibility =
                                    View.VISIBLE
                            }
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewInstallPayment.visibility =
                                View.GONE
                        }
                        amountCheck < 0 -> {

                            // This is the amount left for another payment method. For example,
                            // 40.0 owed minus 15.0 credit leaves 25.0, which CurrencyHelper
                            // formats with the currency symbol.
                            val remPayAmt = payingAmount - tjcAppliedAmountValue
                            val payable = CurrencyHelper.setCurrencyFormat(
                                getString(R.string.currency_symbol_used),
                                remPayAmt
                            )
                            val str1: String =
                                getString(R.string.str_tjc_remaining_amount_content)
                            // The span start comes from the length of the resource string, but the
                            // text being styled is the literal below. The two must stay the same
                            // length for the black bold span to cover only the amount. If they
                            // drift, the styling lands on the wrong characters.
                            val start: Int = str1.length + 1
                            val ss = SpannableStringBuilder(
                                "Please choose one of the below payment options for the remaining  "
                                    .plus(payable)
                            )
                            ss.setSpan(
                                ForegroundColorSpan(Color.BLACK), start,
                                ss.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            ss.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                ss.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditBillingAddress.visibility =
                                View.GONE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.checkBoxTJCCredit.visibility =
                                View.GONE

                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewInstallPayment.visibility =
                                View.VISIBLE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewInstallPayment.setText(
                                ss,
                                TextView.BufferType.SPANNABLE
                            )

                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.buttonTJCCreditApply.text =
                                getString(R.string.str_apply_credit)

                            // checkedRadioButtonId is -1 when no button is checked. The lookup
                            // below relies on a checked button existing whenever radioGp reports
                            // itself selected.
                            if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.radioGp.isSelected) {
                                val radioButtonID =
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.radioGp.checkedRadioButtonId

                                val radioButton: View =
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.radioGp.findViewById(
                                        radioButtonID
                                    )

                                val idx: Int =
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.radioGp.indexOfChild(
                                        radioButton
                                    )

                                val radioButtons =
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.radioGp.getChildAt(
                                        idx
                                    ) as RadioButton

                                // These labels must match the radio button texts exactly. They map
                                // to the same keys the radio group listener stores in
                                // selectedRadioButton. A label not listed here leaves
                                // selectedRadioButton unchanged.
                                when (radioButtons.text.toString()) {
                                    "Paypal" -> selectedRadioButton = "Paypal"
                                    "Paypal Credit" -> selectedRadioButton = "PaypalCredit"
                                    "Credit/ Debit card" -> selectedRadioButton =
                                        "CreditDebit"
                                    "Google Pay" -> selectedRadioButton = Constants.PAYMENT_METHOD_ID_GPAY
                                    "Budget Pay" -> selectedRadioButton = "BudgetPay"
                                }
                            }
                        }
                        else -> {
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.buttonTJCCreditApply.text =
                                getString(R.string.pay_now_str)
                            val billingAddress1: String
                            val billingAddress2: String
                            val billingAddressCity: String
                            val homeAddrState: String
                            val billingAddressZipcode: String
                            if (billingAddressObect?.address1 == null) {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCrditBillingAddrChange.setText(
                                    getString(R.string.str_add)
                                )
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                                    View.GONE
                            } else {
                                billingAddress1 = billingAddressObect?.address1.orEmpty()
                                billingAddress2 = billingAddressObect?.address2.orEmpty()
                                billingAddressCity = billingAddressObect?.city.orEmpty()
                                homeAddrState = billingAddressObect?.stateCode.orEmpty()
                                billingAddressZipcode = billingAddressObect?.postalCode.orEmpty()
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCrditBillingAddrChange.setText(
                                    getString(R.string.str_change)
                                )
                                if (billingAddress1.isNotEmpty()) {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.text =
                                        listOfNotNull(
                                            billingAddress1,
                                            billingAddress2,
                                            billingAddressCity,
                                            homeAddrState,
                                            billingAddressZipcode,
                                            selectedBillingCountryName
                                        ).joinToString(
                                            ", "
                                        ).replace("null,", "").replace("null", "")
                                            .replace(", ,", ",").replace(", , ", ", ")
                                            .replace(",,", ",")
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                                        View.VISIBLE
                                } else {
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.text =
                                        listOfNotNull(
                                            billingAddress2,
                                            billingAddressCity,
                                            homeAddrState,
                                            billingAddressZipcode,
                                            selectedBillingCountryName
                                        ).joinToString(
                                            ", "
                                        ).replace("null,", "").replace("null", "")
                                            .replace(", ,", ",").replace(", , ", ", ")
                                            .replace(",,", ",")
                                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.tvTjcCreditBillingAddrDetail.visibility =
                                        View.VISIBLE
                                }
                            }


                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditBillingAddress.visibility =
                                View.VISIBLE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.checkBoxTJCCredit.visibility =
                                View.VISIBLE

                            if (isbillingAddrClicked) {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.checkBoxTJCCredit.isChecked =
                                    true
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditBillingAddress.visibility =
                                    View.GONE
                            } else {
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.checkBoxTJCCredit.isChecked =
                                    false
                                bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditBillingAddress.visibility =
                                    View.VISIBLE
                            }

                            // The remaining-amount line is hidden here, but its text is still set
                            // to a zero balance.
                            val payable = CurrencyHelper.setCurrencyFormat(
                                getString(R.string.currency_symbol_used),
                                0.0
                            )

                            val str1: String =
                                getString(R.string.str_tjc_remaining_amount_content)
                            val start: Int = str1.length + 1
                            val ss = SpannableStringBuilder(
                                "Please choose one of the below payment options for the remaining  "
                                    .plus(payable)
                            )

                            ss.setSpan(
                                ForegroundColorSpan(Color.BLACK), start,
                                ss.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            ss.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                ss.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewInstallPayment.visibility =
                                View.GONE
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewInstallPayment.setText(
                                ss,
                                TextView.BufferType.SPANNABLE
                            )
                        }
                    }
                } else {
                    // With an empty field or a lone ".", no credit is applied, so the whole
                    // payingAmount is shown as remaining. Visibility is left as it was.
                    val payable = CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        payingAmount
                    )

                    val str1: String =
                        getString(R.string.str_tjc_remaining_amount_content)
                    val start: Int = str1.length + 1
                    val ss = SpannableStringBuilder(
                        "Please choose one of the below payment options for the remaining  "
                            .plus(payable)
                    )

                    ss.setSpan(
                        ForegroundColorSpan(Color.BLACK), start,
                        ss.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        ss.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewInstallPayment.setText(
                        ss,
                        TextView.BufferType.SPANNABLE
                    )
                }
            }
        })

        setViewBackgroundColor()
        setObservationForCVV()

        // On later calls this is the same cached view, not a newly inflated one.
        return mView
    }



}
