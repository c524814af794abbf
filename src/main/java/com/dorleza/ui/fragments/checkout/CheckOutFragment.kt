package com.dorleza.ui.fragments.checkout

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer as LiveDataObserver
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.paysafe.threedsecure.data.ChallengeResult
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BillingAddressBottomSheetBinding
import com.dorleza.databinding.CheckoutAddressPopupBinding
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddCardRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.AuthenticationData
import com.dorleza.repository.model.requestModel.checkout.BillingDetails
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.requestModel.checkout.Card
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.GiftMsgRequestModel
import com.dorleza.repository.model.requestModel.checkout.GpaySingleUseTokenRequest
import com.dorleza.repository.model.requestModel.checkout.PaySafeAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardVerificationRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardsRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeProfileRequestModel
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.Profile
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.TJCCreditPlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.TjcApplyCreditRequestModelNew
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateCustomerDetailsRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateShippingAddressRequestModel
import com.dorleza.repository.model.requestModel.myprofile.UpdateContactRequestModel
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
import com.dorleza.repository.model.responseModel.checkout.ProductItem
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.repository.model.responseModel.checkout.Shipment
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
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
import com.dorleza.ui.adapter.shoppingbag.CartSelectedItemAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.Constants.Companion.getInstance
import com.dorleza.utils.CurrencyHelper
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.paysafe.data.authentications.PaymentStatus
import com.dorleza.viewmodel.paysafe.data.authentications.cards.PaymentCard
import com.dorleza.viewmodel.paysafe.store.PaymentOption
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.ArrayList
import java.util.Locale
import java.util.Observable
import java.util.Observer
import java.util.regex.Pattern
import kotlin.text.startsWith
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.LogoutResponseModel
import unnamed.PromoBase

// Checkout screen: handles billing and delivery address choices, card-type input filters,
// delivery option selection, the Firebase warning popup and the address edit flow.
/**
 * Implements java.util.Observer rather than a Kotlin or AndroidX observer type, so notifications
 * arrive through update(Observable?, Any?) on whatever thread calls notifyObservers().
 *
 * Checkout screen. It acts as a java.util.Observer for the checkout, login, profile and
 * payment-add view models, so their results arrive through update() rather than through callbacks
 * here. It casts activity to MainActivity in several places, so it must be hosted by MainActivity
 * or those casts throw ClassCastException.
 *
 * Receives callbacks from the promo code, delivery, payment and full-name views and adapters, and
 * implements java.util.Observer.
 *
 * Checkout screen that handles promo codes, gift messages, delivery addresses and payment
 * callbacks from its adapters and custom views.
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
    // Navigation Controller
    private lateinit var navController: NavController

    // Root view
    private var mView: View? = null

    // Customer ID
    /**
     * Starts as "" rather than null, so the non-null assertion in callPaysafeProfileApi passes
     * until this is set to null.
     */
    private var customerId = ""

    private var checkoutInfo: CheckoutInfo? = null
    /**
     * Declared var, so the list reference itself can be swapped. Anything that captured the old
     * instance keeps pointing at it.
     *
     * These start empty. The payment radio group ignores selections until deliveryAddressList and
     * shipmentList hold data.
     */
    private var deliveryAddressList = ArrayList<Addresse>()
    private var cartSelectedItemAdapter: CartSelectedItemAdapter? = null
    private lateinit var checkoutPromoCodeAdapter: CheckoutPromoCodeAdapter
    private var productItemList = ArrayList<ProductItem>()
    private var promoRequestModel: PromoRequestModel? = null
    private var deletePromoRequestModel: DeletePromoRequestModel? = null
    private var applyiedCouponItems = ArrayList<String>()
    private var shipmentList = ArrayList<Shipment>()
    private var resourcid: String? = null
    private lateinit var checkOutDeliveryAdapter: CheckOutDeliveryAddressAdapter
    private lateinit var checkOutPaymentCardAdapter: CheckOutPaymentCardAdapter

    //BottomSheetPopupUp right address check
    // Delivery Address Bottom Sheet
    private lateinit var bottomSheetAddressBinding: CheckoutAddressPopupBinding
    // Billing Address Bottom Sheet
    private lateinit var bottomSheetBillingAddress: BillingAddressBottomSheetBinding

    // Card Details Bottom Sheet
    private var bottomSheetCardDetails: BillingAddressBottomSheetBinding? = null

    //Trace instance from firebase performance monitoring
    private var trace: Trace = Firebase.performance.newTrace("Checkout Page")
    /**
     * The entry with cardChecked set is the card that the order is placed with.
     */
    private var savedCardListList = ArrayList<SaveCardsInfo>()

    //View
    //Binding for fragment
    /**
     * Reading this or any other lateinit field below before it is assigned throws
     * UninitializedPropertyAccessException. Check with ::name.isInitialized where a field may not
     * be set yet.
     */
    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private var applicableShippingMethods: ApplicableShippingMethod? = null
    private var updateDeliveryAddressResponse: UpdateDeliveryAddressResponseModel? = null
    private var shippingAddressObj: ShippingAddress? = null
    //Variable
    /**
     * Holds one of "PaypalCredit", "Paypal", "CreditDebit", "BudgetPay", "TJCCREDIT" or
     * Constants.PAYMENT_METHOD_ID_GPAY. These are local keys, not the method ids sent to the API.
     *
     * An empty string means no payment type is chosen. The compared values are "CreditDebit" and
     * "BudgetPay".
     *
     * Compared against "CreditDebit", "BudgetPay", "Paypal", "PaypalCredit" and
     * Constants.PAYMENT_METHOD_ID_GPAY; an empty value matches none of the named branches.
     *
     * Compared with "BudgetPay" and "CreditDebit" to choose the amount and the new-card flow.
     */
    private var selectedRadioButton = ""

    // Store PayPal URL as object
    private lateinit var dataInfoForPayPalWebView: WebviewOrderInfoModel

    /**
     * Null when there is no context at creation; every use goes through a safe call.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var getShippingAddressResponseModel: GetShippingAddressResponseModel? = null
    private var popupRef: DatabaseReference? = null
    private var popupListener: ValueEventListener? = null

    // Paysafe SDK objects
    //UpdateProfileCall
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    private var paysafeNewAddingCardDetails:SaveCardsInfo?= null

    /**
     * Starts false, like the other flags below, so the first load of the screen behaves as if none
     * of these states has occurred.
     *
     * This flag, and the ones below it, together with the two lists and shippingAddressObj, decide
     * in setViewBackgroundColor which sections are enabled.
     *
     * Set only from the add-card tap in the payment sheet.
     */
    private var isAddingNewPaymentCard = false
    private var newCardAdded = false

    //Initialize the ViewModel paySafe
    private lateinit var paysafeViewModel: PreviewViewModel

    private lateinit var loginViewModel: LoginViewModel
    private var paySafeCardVerificationRequestModel: PaySafeCardVerificationRequestModel? = null
    //init paysafeRequestModel
    private var paySafeCardsRequestModel:PaySafeCardsRequestModel? =null

    /**
     * This is the only view model obtained through ViewModelProviders, so it is scoped to the
     * fragment. The others are constructed directly, and a new one is created on every
     * onCreateView.
     */
    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    private var customerAPIFlag = false
    private var shippingMethodId = ""
    private var userFirstName = ""
    private var userLastName = ""
    private var promoCodeApplied = ""
    private var isCustomerDetailsAvailable = false
    // Set once the user has typed into the promo code field
    private var isuserInteratcted: Boolean = false
    private var cartId = ""
    private var shippmentDeliveryId = ""
    private var initialAPICallFlag = false

    private var billingAddressObect: BillingAddress? = null
    /**
     * Not private, so code outside this fragment can read and overwrite it.
     */
    var selectedDeliveryCountryName = ""
    /**
     * These stay null until set from responses, and they are passed on as they are to the payment
     * and credit-removal calls.
     */
    var selectedBillingCountryName = ""
    /**
     * Publicly writable like the country names above, and it starts at 0.0 until a value is
     * assigned.
     *
     * The amount charged for every option except BudgetPay.
     */
    var payingAmount = 0.0
    var tjcCreditTotalValue = 0.0
    private var isDeliveryAddressChecked = false
    private var isBillingAddressChecked = false
    private var isDeliveryBillingAddress = false
    private var isDeliveryOptionProgressDialog = false
    private var isDeliveryOptionResponseFlag = false
    private var isCheckoutResponseFlag = false
    private var isinitialAddressCallFlag = false
    private var isUpdateShippingMethodisChecked = false
    private var cardType = ""
    /**
     * Both amounts start at 0.0 until a checkout response arrives. Every add-payment request built
     * before then carries 0.0.
     *
     * The amount charged when the BudgetPay option is selected.
     */
    private var initialPaymentValue = 0.0
    /**
     * Starts at 0L, so any timestamp comparison made against it before the first assignment sees
     * the full elapsed time since the epoch.
     */
    private var mLastClickTime = 0L

    private var tjcCreditFullAmountEntered = false

    private var isProductSubscriptionItemAvailable: Boolean = false
    private var paySafeToken = ""

    // Gpay datas
    /**
     * Only read on the GPay path; while it is null, placeOrderPaySafe sends nothing for GPay.
     */
    private var cardDataGpay: CardData? = null
    /**
     * Starts false and is declared alongside cardDataGpay, which itself begins as null.
     */
    private var isGpaySingleUseTokenApiCalling = false
    private var isGiftApplied: Boolean = false
    private var isbillingAddrClicked = false
    private var isFreeShippingForTJCCredit = false
    private var promoCodeDelteFlag = false
    private var orderID = ""
    private var isPaymentMethodUpdateSecondTime = false
    private var isCardSelectedorNot = false
    private var isCardValueUpdated = false
    var isBudgetPayAvailable = false
    private var isProcessingToSetDefaultCard = false
    private var budgetPayValues : BudgetPayValues? = null
    //warranty choice for addAddressFragment
    private var warrantyFlag = false

    private var isPlaceOrderButtonClicked = false

    private var paymentInstrumentID = ""
    private var netbanxUserId = ""
    private var userNameLogsData: String = ""
    private var paysafeProfileId = ""
    /**
     * The card id created on Paysafe while a new card is being added. It is deleted again when
     * authentication fails ("N", "R", "U" or an unknown status).
     */
    private var paysafeNewAddingCardIdOnPaysafe = ""
    private var paysafeBillingAddressId = ""

    /**
     * Empty until an adjustment id is assigned.
     *
     * Nullable yet starting as "", so readers must treat both null and the empty string as a
     * possible "no value" state.
     *
     * Empty means no price adjustment is applied, and onItemClick relies on that.
     */
    var priceAdjustmentId: String = ""
    /**
     * Same as priceAdjustmentId: both null and "" can occur.
     */
    var shippingPriceAdjustmentId: String = ""

    private var isAddPaymentMethodisChecked = false
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    // isPayPal threshold Layout is Available
    private var isPaypalThresholdAvailable = false

    // PayPal creditcard option check
    private var creditCardOptionCheck = false

    // Scope to th coroutine
    /**
     * All work in uiScope runs on the main thread and is cancelled together by cancelling this
     * job.
     */
    private val job = Job()

    /**
     * Every coroutine launched here runs on the main thread and is a child of job, so one
     * job.cancel() stops all of them. After cancellation this scope no longer starts new work.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Members here belong to the class, not the instance, so their values outlive a single
     * fragment and are shared by every instance in the process.
     *
     * Each card brand is accepted in two spellings: a two-letter code and a full name. Both
     * spellings map to the same label in returnCardType.
     */
    companion object {

        // ViewModel shared across the checkout screen
        /**
         * This is shared by every instance of the fragment. onCreateView reads it
         * (callCheckoutApi, bindingCheckOut.viewModel) without ever assigning it, so it must
         * already be set when the view is created. Otherwise the read throws
         * UninitializedPropertyAccessException.
         *
         * This lives in the companion, so every instance of this fragment shares one view model
         * reference. It must be set before any gift message call.
         */
        lateinit var checkoutViewModel: CheckoutViewModel

        private const val CHALLENGE_REQUEST_ID = 10
        // Being static, this flag keeps its last value when a new CheckOutFragment is created, so
        // it must be reset explicitly rather than relying on the false initialiser.
        /**
         * These are companion fields, so they outlive any single fragment instance. The value left
         * by one checkout is still there when the next instance starts.
         * isTJcCreditAPPliedSecondTime decides what the toolbar back icon does.
         */
        var isBackPressed = false
        var isTJcCreditAPPliedSecondTime = false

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

        // use for getting instance of the fragment
        fun newInstance(): CheckOutFragment {
            return CheckOutFragment()

        }
    }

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
                if (!(activity as MainActivity).isCartFailedFromPayPal)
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

    /**
     * Every payment option first gets side margins and a small start padding. The selected option
     * then drops its margins and takes the margin as end padding instead, so it spans the full
     * width while its content keeps the same inset. If no option is selected, or the value is not
     * one of the four, every option keeps the default layout.
     */
    private fun setMarginPaddingForPaymentMethod() {
        // Without a context, the margin and padding fall back to 0.
        val leftRightMargin = context?.resources?.getDimension(R.dimen._15sdp)?.toInt()?:0
        val padding = context?.resources?.getDimension(R.dimen._4sdp)?.toInt()?:0

        val cardParams = bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.layoutParams as ViewGroup.MarginLayoutParams
        val budgetParams = bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.layoutParams as ViewGroup.MarginLayoutParams
        val paypalParams = bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.layoutParams as ViewGroup.MarginLayoutParams
        val paypalCParams = bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.layoutParams as ViewGroup.MarginLayoutParams

        //reset
        cardParams.apply {
            marginStart = leftRightMargin
            marginEnd = leftRightMargin
        }
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.setPadding(padding,0,0,0)

        budgetParams.apply {
            marginStart = leftRightMargin
            marginEnd = leftRightMargin
        }
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.setPadding(padding,0,0,0)

        paypalParams.apply {
            marginStart = leftRightMargin
            marginEnd = leftRightMargin
        }
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.setPadding(padding,0,0,0)

        paypalCParams.apply {
            marginStart = leftRightMargin
            marginEnd = leftRightMargin
        }
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.setPadding(padding,0,0,0)

        //apply margins
        if (selectedRadioButton == "CreditDebit"){
            cardParams.apply {
                marginStart = 0
                marginEnd = 0
            }
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.setPadding(padding,0,leftRightMargin,0)

        }else if (selectedRadioButton == "BudgetPay"){
            budgetParams.apply {
                marginStart = 0
                marginEnd = 0
            }
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.setPadding(padding,0,leftRightMargin,0)

        }else if (selectedRadioButton == "Paypal"){
            paypalParams.apply {
                marginStart = 0
                marginEnd = 0
            }
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.setPadding(padding,0,leftRightMargin,0)

        }else if (selectedRadioButton == "PaypalCredit"){
            paypalCParams.apply {
                marginStart = 0
                marginEnd = 0
            }
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.setPadding(padding,0,leftRightMargin,0)

        }

        // Apply the updated layout params
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.layoutParams = cardParams
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.layoutParams = budgetParams
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.layoutParams = paypalParams
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.layoutParams = paypalCParams    }

    /**
     * The job is cancelled before the fragment is torn down, so its coroutines stop first.
     */
    override fun onDestroy() {
        // Cancel any jobs or coroutines running within this scope
        job.cancel()
        popupListener?.let { popupRef?.removeEventListener(it) }
        if (mView != null) {
            checkoutViewModel.deleteObserver(this)
            updateProfileViewModel.deleteObserver(this)
            paymentAddViewModel.deleteObserver(this)
            loginViewModel.deleteObserver(this)
        }
        super.onDestroy()
    }

    private fun callToUpdateBillingAddress() {
       // With no shipping address, nothing is sent and no progress dialog is shown.
       if (shippingAddressObj ==null){
           return
       }

        // Names must be filled in before the request model copies them.
        checkUserFirstLastNameEmpty()

        // Optional address lines keep a trailing comma and are joined into one address2 field. For
        // example, "Flat 2" and "Block B" become "Flat 2,Block B,", and two empty lines give "".
        var address2:String? = ""
        if (!shippingAddressObj?.address2.isNullOrEmpty()){
            address2 = "${shippingAddressObj?.address2},"
        }
        var address3:String? = ""
        if (!shippingAddressObj?.address3.isNullOrEmpty()){
            address3 = "${shippingAddressObj?.address3},"
        }
        val address = "$address2$address3"
        // The flag is set before the request is sent, so it stays true whatever the response is.
        isbillingAddrClicked = true
        // userNameLogsData grows on every call and is never cleared here.
        userNameLogsData += " [firstName=${userFirstName} lastName=${userLastName} at place 1]"
        LogDebugUtils.logDebug("UserNameDetails","firstName=${userFirstName} lastName=${userLastName} at place 1")
        val model = UpdateBillingAddressRequestModel(
            title = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERTITLE,"", context) as String,
            first_name = userFirstName,
            last_name = userLastName,
            address1 = shippingAddressObj?.address1,
            address2 = address,
            city = shippingAddressObj?.city,
            state_code = shippingAddressObj?.stateCode,
            postal_code = shippingAddressObj?.postalCode,
            country_code = shippingAddressObj?.countryCode,
            phone = shippingAddressObj?.phone
        )
        // The progress dialog is shown before the API call that its response is expected to
        // dismiss.
        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        activity?.let { checkoutViewModel.callUpdateBillingAddressApi(cartId, it, model) }

    }

    /**
     * Fills the first and last name from the stored user name when either is empty, and appends
     * the values before and after to userNameLogsData.
     */
    private fun checkUserFirstLastNameEmpty() {
        userNameLogsData += " [firstName=${userFirstName} lastName=${userLastName} at place 2]"
        LogDebugUtils.logDebug("UserNameDetails","firstName=${userFirstName} lastName=${userLastName} at place 2")
        // Runs only when either name is empty, and then both names are taken from the stored full
        // name. For "Jane Ann Smith" this gives first name "Jane" and last name "Ann Smith".
        if (userFirstName == "" || userLastName == ""){
            //set full name
            var userName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME,
                    "", context) as String
            // Removes every "null" substring from the stored name, so a name stored as "Jane null"
            // becomes "Jane " before splitting.
            userName = userName.replace("null", "")

            if(userName != ""){
                val list = userName.split(" ")
                if(list.isNotEmpty()){
                    userFirstName = list[0]
                    // A one-word stored name sets only the first name and leaves the last name as
                    // it was.
                    if (list.size > 1){
                        var lastName = ""
                        for ((i,v) in list.withIndex()) {
                            if (i > 0) {
                                lastName = if (lastName == "") "$v" else "$lastName $v"
                            }
                        }
                        userLastName = lastName
                    }

                }
            }
        }

        userNameLogsData += " [firstName=${userFirstName} lastName=${userLastName} at place 3]"
        LogDebugUtils.logDebug("UserNameDetails","firstName=${userFirstName} lastName=${userLastName} at place 3")

    }

    /**
     * Both name fields, on the card form and the BudgetPay form, refresh the background colour on
     * every text change.
     */
    private fun setObservationForCVV(){
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setViewBackgroundColor()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setViewBackgroundColor()

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    // Enables or dims each checkout section and the proceed button depending on which earlier steps are complete
    private fun setViewBackgroundColor() {
        if (!isCustomerDetailsAvailable) {
            // Each branch sets both the colour and the alpha, so a later call fully restores a
            // section that was dimmed before.
            bindingCheckOut.customDeliveryAddressView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.disable_corlor
                )
            )
            bindingCheckOut.customDeliveryAddressView.alpha = 0.3f
        } else {
            bindingCheckOut.customDeliveryAddressView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            bindingCheckOut.customDeliveryAddressView.alpha = 1f
        }
        // Delivery options open only after customer details and a checked delivery address. The
        // shipping address object must also exist and the address list must not be empty.
        if (isCustomerDetailsAvailable && isDeliveryAddressChecked && shippingAddressObj != null && deliveryAddressList.size != 0) {
            bindingCheckOut.customDeliveryOptionView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            bindingCheckOut.customDeliveryOptionView.alpha = 1f
        } else {
            bindingCheckOut.customDeliveryOptionView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.disable_corlor
                )
            )
            bindingCheckOut.customDeliveryOptionView.alpha = 0.3f
        }
        // Payment has the same preconditions as delivery options, plus a checked shipping method.
        if (isCustomerDetailsAvailable && isDeliveryAddressChecked && isUpdateShippingMethodisChecked && shippingAddressObj != null && deliveryAddressList.size != 0) {
            bindingCheckOut.customViewCheckOutPayment.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            bindingCheckOut.customViewCheckOutPayment.alpha = 1f
        } else {
            bindingCheckOut.customViewCheckOutPayment.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.disable_corlor
                )
            )
            bindingCheckOut.customViewCheckOutPayment.alpha = 0.3f
        }

        // The proceed button can only turn active when every earlier step is complete, a shipping
        // address is set and at least one delivery address exists. Otherwise it is always dimmed.
        if (isCustomerDetailsAvailable && isDeliveryAddressChecked && isUpdateShippingMethodisChecked && isBillingAddressChecked && shippingAddressObj != null && deliveryAddressList.size != 0) {

            // if none is selected
            if (selectedRadioButton == "") {
                changeCheckoutButtonBg(false)
                // Credit/Debit | Budget Pay
            } else if (selectedRadioButton == "CreditDebit" || selectedRadioButton == "BudgetPay") {
                // With no else branch, adding a new card or having no saved cards leaves the
                // button in whatever state the previous call set.
                if (!isAddingNewPaymentCard && savedCardListList.size != 0) {
                    changeCheckoutButtonBg(true)
                }
            } else {
                // Credit pay Card
                if (selectedRadioButton == "CreditDebit" &&
                    (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.text == null || bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.length() == 0) &&
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.length() != 3
                ) {
                    if (savedCardListList.size != 0 && bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constraintLayoutVisaDetails.visibility == View.VISIBLE
                    ) {
                        if (selectedRadioButton == "CreditDebit") {
                            if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.length() >= 3 || savedCardListList.size == 0) {
                                changeCheckoutButtonBg(true)
                            } else {
                                changeCheckoutButtonBg(false)
                            }
                        } else {
                            changeCheckoutButtonBg(true)
                        }
                    } else {
                        changeCheckoutButtonBg(false)
                    }
                    // Budget Pay
                } else if (selectedRadioButton == "BudgetPay" &&
                    (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.text == null || bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.length() == 0) &&
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.length() != 3
                ) {
                    if (savedCardListList.size != 0 && bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility == View.VISIBLE
                    ) {
                        if (selectedRadioButton == "BudgetPay") {
                            if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.length() >= 3 || savedCardListList.size == 0) {
                                changeCheckoutButtonBg(true)
                            } else {
                                changeCheckoutButtonBg(false)
                            }
                        } else {
                            changeCheckoutButtonBg(true)
                        }
                    } else {
                        changeCheckoutButtonBg(false)
                    }
                } else {
                    if (selectedRadioButton == "CreditDebit") {
                        if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.length() >= 3 || savedCardListList.size == 0) {

                            changeCheckoutButtonBg(true)
                        } else {
                            changeCheckoutButtonBg(false)
                        }
                    } else if (selectedRadioButton == "BudgetPay") {
                        if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.length() >= 3 || savedCardListList.size == 0) {
                            changeCheckoutButtonBg(true)
                        } else {
                            changeCheckoutButtonBg(false)
                        }
                    } else {
                        // Any payment type other than the two card options activates the button
                        // once all earlier steps are complete.
                        changeCheckoutButtonBg(true)
                    }
                }
            }
        } else {
            changeCheckoutButtonBg(false)
        }

    }

    /**
     * This changes only the shadow, background and text colour. It does not change whether the
     * button is enabled or clickable.
     */
    private fun changeCheckoutButtonBg(isActivate: Boolean) {
        if (isActivate) {
            bindingCheckOut.viewBottomShadow.visibility = View.VISIBLE
            bindingCheckOut.textViewProceedToCheckOut.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            bindingCheckOut.btnLiveTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
        } else {
            bindingCheckOut.viewBottomShadow.visibility = View.GONE
            bindingCheckOut.textViewProceedToCheckOut.setBackgroundResource(R.drawable.rounded_rect_dark_gray_bg)
            bindingCheckOut.btnLiveTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.order_disabled_text
                )
            )
        }

    }

    /**
     * Both resourcid and checkoutViewModel are lateinit and must be assigned before this runs, or
     * access throws UninitializedPropertyAccessException.
     */
    private fun callSaveGiftmsgAPi(isGiftMessageAvailable: Boolean) {
        val giftMessage = bindingCheckOut.editTextGiftMessage.text.toString()
        val giftTo = bindingCheckOut.editTextGiftMessageTo.text.toString()
        // The message and recipient are sent even when isGiftMessageAvailable is false. Empty
        // fields are sent as empty strings.
        val giftMsgRequestModel = GiftMsgRequestModel(
            resourcid,
            "shipment_custom_property",
            isGiftMessageAvailable,
            giftMessage,
            giftTo
        )
        // The keyboard is hidden and the progress dialog shown before the request is started.
        ViewUtil.hideKeyboard(requireActivity())
        Constants.getInstance()?.showProgressDialog(
            activity, resources.getString(R.string.progressmsg)
        )
        checkoutViewModel.callSaveGiftMsg(
            giftMsgRequestModel,
            context
        )
    }

    // Shows a bottom sheet listing the saved billing or delivery addresses
    private fun showDeliveryBottomSheet(deliveryAddrList: MutableList<Addresse>) {
        // A fresh binding is inflated on every call, so the sheet never shows views left from an
        // earlier list.
        bottomSheetBillingAddress = DataBindingUtil.inflate<BillingAddressBottomSheetBinding>(
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.billing_address_bottom_sheet, null, false
        )
        // This is null when no context is attached. Every later dialog call is null-safe, so the
        // sheet then does not show.
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        // The same sheet serves both flows, and this flag picks billing or delivery wording.
        if(isDeliveryBillingAddress){
            bottomSheetBillingAddress.textViewTitle.text=resources.getString(R.string.billingAddrStr)

        }else{
            bottomSheetBillingAddress.textViewTitle.text=resources.getString(R.string.deliverAddrStr)

        }
        val gridLayoutManager = GridLayoutManager(context, 1)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        bottomSheetBillingAddress.recyclerViewDeliveryAddress.layoutManager =
            gridLayoutManager
        bottomSheetBillingAddress.recyclerViewDeliveryAddress.isNestedScrollingEnabled = false

        if (deliveryAddrList.isNotEmpty()) {
            // This needs an attached context, because the !! throws otherwise.
            checkOutDeliveryAdapter =
                context?.let { CheckOutDeliveryAddressAdapter(it, deliveryAddrList) }!!
            bottomSheetBillingAddress.recyclerViewDeliveryAddress.adapter =
                checkOutDeliveryAdapter
            checkOutDeliveryAdapter.setDeliveryAddressClickListener(this)
            bottomSheetBillingAddress.textViewNoAddressAvailable.visibility = View.GONE
        } else {
            bottomSheetBillingAddress.textViewNoAddressAvailable.visibility = View.VISIBLE
            if (isDeliveryBillingAddress) {
                bottomSheetBillingAddress.textViewNoAddressAvailable.text =
                    getString(R.string.str_billing_address)
            } else {
                bottomSheetBillingAddress.textViewNoAddressAvailable.text =
                    getString(R.string.str_no_delivery_address)
            }
        }

        // Asks the parent not to intercept touches so drags scroll the list rather than the sheet.
        // It returns true, so the list consumes every event itself.
        bottomSheetBillingAddress.recyclerViewDeliveryAddress.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            true
        }
        bottomSheetBillingAddress.recyclerViewDeliveryAddress.isNestedScrollingEnabled = true

        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetBillingAddress.root)

        bottomSheetDialog?.setOnShowListener {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // The list gets half the screen height, e.g. 2000 px gives 1000 px. Integer maths
            // drops any fraction.
            val height =(displayMetrics.heightPixels*50)/100
            bottomSheetBillingAddress.recyclerViewDeliveryAddress.layoutParams.height = height
            bottomSheetBillingAddress.recyclerViewDeliveryAddress.requestLayout()
            // The content's parent is the sheet container that carries the behaviour. Expanding it
            // opens the sheet fully instead of at its peek height.
            val parent = bottomSheetBillingAddress.root.parent as View
            val behaviour = BottomSheetBehavior.from(parent)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        bottomSheetBillingAddress.textViewAddNewAddress.setOnClickListener {
            // The sheet is closed before navigating, so it is gone even when navigation fails.
            bottomSheetDialog?.dismiss()
            var isDeliveryAddress = false
            val addrSize = deliveryAddrList.size
            try {
                // This is true when at least one saved address already exists, and it is passed on
                // to the add-address screen.
                if (addrSize > 0) {
                    isDeliveryAddress = true
                }
                // The source string tells the add-address screen which flow opened it.
                if (isDeliveryBillingAddress) {
                    val action = CheckOutFragmentDirections.actionCheckOutFragmentToAddAddressFragment2(
                        null,"isFromBillingAddressAdd", warrantyFlag, isDeliveryAddress
                    )
                    navController.safeNavigate(action)

                } else {
                    val action = CheckOutFragmentDirections.actionCheckOutFragmentToAddAddressFragment2(
                        null,"isFromDeliveryAddressAdd", warrantyFlag, isDeliveryAddress
                    )
                    navController.safeNavigate(action)

                }
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from navigation is logged rather than crashing, and
                // the user stays on checkout.
                LogDebugUtils.logError("navigationexception", e.toString())
            }

        }
        bottomSheetDialog?.show()

    }

    /**
     * Builds a new sheet on every call listing the saved cards; paymentMethod picks which new-card
     * form opens from it.
     */
    @SuppressLint("InflateParams")
    private fun showPaymentCardsBottomSheet(paymentMethod: String) {

        bottomSheetCardDetails = DataBindingUtil.inflate(
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.billing_address_bottom_sheet, null, false
        )

        // With no context there is no dialog, and every later dialog call is skipped.
        bottomSheetDialog = if (context != null) {
            BottomSheetDialog(requireContext(), R.style.SheetDialog)
        } else {
            null
        }

        val gridLayoutManager = GridLayoutManager(context,1)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL

        val mDividerItemDecoration = DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL)
        mDividerItemDecoration.setDrawable(activity?.let { ContextCompat.getDrawable(it, R.drawable.line_divider) }!!)
        bottomSheetCardDetails?.recyclerViewDeliveryAddress?.addItemDecoration(mDividerItemDecoration)

        bottomSheetCardDetails?.recyclerViewDeliveryAddress?.layoutManager = gridLayoutManager
        bottomSheetCardDetails?.recyclerViewDeliveryAddress?.isNestedScrollingEnabled = false

        // An empty list sets no adapter and shows the no-cards message instead.
        if (savedCardListList.size != 0) {
            checkOutPaymentCardAdapter = CheckOutPaymentCardAdapter(context!!,savedCardListList)
            bottomSheetCardDetails?.recyclerViewDeliveryAddress?.adapter = checkOutPaymentCardAdapter
            checkOutPaymentCardAdapter.setAddCardClickListener(this@CheckOutFragment)
            bottomSheetCardDetails?.textViewNoAddressAvailable?.visibility = View.GONE
        } else {
            bottomSheetCardDetails?.textViewNoAddressAvailable?.visibility = View.VISIBLE
            bottomSheetCardDetails?.textViewNoAddressAvailable?.text = getString(R.string.str_no_cards_available)
        }

        // Keep the list scrolling inside the bottom sheet instead of dragging the sheet
        bottomSheetCardDetails?.recyclerViewDeliveryAddress?.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning true marks the event handled after the list has processed it.
            v?.onTouchEvent(event)
            true
        }

        bottomSheetCardDetails?.recyclerViewDeliveryAddress?.isNestedScrollingEnabled = true

        //set Text
        bottomSheetCardDetails?.textViewTitle?.text = getString(R.string.str_payment_cards)
        bottomSheetCardDetails?.textViewAddNewAddress?.text = getString(R.string.str_add_new_card)

        bottomSheetCardDetails?.textViewAddNewAddress?.setOnClickListener {
            // Taps less than 1000 ms after the last accepted one are ignored, e.g. taps at 5000 ms
            // and 5600 ms run only the first.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@setOnClickListener
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            // Without a billing address and a checked delivery address the tap is dropped, though
            // it still resets the debounce time.
            if (billingAddressObect != null && isDeliveryAddressChecked) {
                // The flag is set before the sheet closes so the checkout knows a new card, not a
                // saved one, is being entered.
                isAddingNewPaymentCard = true
                bottomSheetDialog?.dismiss()
                bindingCheckOut.customViewCheckOutPayment.setNewCardPaymentViewVisibility(paymentMethod)
                changeCheckoutButtonBg(false)
            }
        }

        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetCardDetails!!.root)
        bottomSheetDialog?.setOnShowListener { dialog: DialogInterface? ->

            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            // List takes 60% of the screen height
            val maxHeight = height * 60 / 100

            bottomSheetCardDetails?.recyclerViewDeliveryAddress?.layoutParams?.height = maxHeight
            bottomSheetCardDetails?.recyclerViewDeliveryAddress?.requestLayout()

            // The content's parent is the sheet container holding the BottomSheetBehavior;
            // expanding it shows the whole list instead of the collapsed peek height.
            val parent = bottomSheetCardDetails?.root?.parent as View
            val bottomSheetBehavior = BottomSheetBehavior.from(parent)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        bottomSheetDialog?.show()
    }

    fun message(str : String) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show()
    }

    /**
     * Finishes the new-card flow once the 3DS result is known, attaching the auth data and order
     * ID to the pending card verification request.
     */
    fun start3DSBeforeCVVVerificationForNewCard(status: String) {
        // Any other payment type makes this method do nothing.
        if (selectedRadioButton == "BudgetPay" || selectedRadioButton == "CreditDebit") {
            // Only "Y" or "A" count as a passed 3DS check; any other status sends the request with
            // no authentication data.
            val isThreeDForSuccess = status == "Y" || status == "A"
            val authData = if (isThreeDForSuccess) {
                // If no auth data has been received yet, authentication is also left null.
                paysafeViewModel.authData.value?.run {
                    // Integer.parseInt throws unless eci holds a plain decimal integer.
                    AuthenticationData(
                            Integer.parseInt(eci),
                            cavv,
                            threeDResult,
                            threeDSecureVersion,
                            directoryServerTransactionId
                    )
                }
            } else null
            paySafeCardVerificationRequestModel?.authentication = authData
            paySafeCardVerificationRequestModel?.merchantRefNum = orderID
            // With no pending request model, no verification call is made; the progress dialog is
            // closed and a log with a step marker is uploaded instead.
            paySafeCardVerificationRequestModel?.let { data ->
                paymentAddViewModel.callPaySafeCardVerification(data)
            } ?: run {
                Constants.getInstance()?.cancelProgressDialog()
                val jsonObject = JsonObject().apply {
                    addProperty("firstName", userFirstName)
                    addProperty("lastName", userLastName)
                    addProperty("orderID", orderID)
                    addProperty("selectedPaymentType", selectedRadioButton)
                    addProperty("step", "paySafeCardVerificationRequestModel_EMPTY")
                }
                uploadLogsForOnePoundAuction(jsonObject, false)
            }
        }
    }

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
                    activity,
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
                            activity,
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
                            activity,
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
                    activity,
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
                        // Cleared before getOrderId so the click flag does not stay set while
                        // the order id request runs.
                        isPlaceOrderButtonClicked = false
                        Constants.getInstance()?.showProgressDialog(
                            activity,
                            resources.getString(R.string.progressmsg)
                        )
                        LogDebugUtils.logDebug("PLACE_ORDER_START", "CALLING AT 2382")
                        paysafeViewModel.getOrderId()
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
                    // Every checked card with a BIN starts its own getOrderId call.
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
                                activity,
                                resources.getString(R.string.progressmsg)
                            )
                            LogDebugUtils.logDebug("PLACE_ORDER_START", "CALLING AT 2435")
                            paysafeViewModel.getOrderId()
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
                activity,
                resources.getString(R.string.progressmsg)
            )
            // Both flags are reset so the PayPal flow starts from a clean state on each tap.
            isPaymentMethodUpdateSecondTime = false
            isPlaceOrderButtonClicked = false
            Companion.checkoutViewModel.getDswid(requireContext())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHALLENGE_REQUEST_ID) {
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

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. Call
     * this only after paysafeViewModel has been initialised.
     */
    private fun addObservers() {
        // Each event is taken only once, so re-observing after a view recreation does not relaunch
        // the challenge.
        paysafeViewModel.challengeResolution.observe(viewLifecycleOwner, LiveDataObserver { event ->
            event?.getContentIfNotHandled()?.startForResult(this, CHALLENGE_REQUEST_ID)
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

    /**
     * Handles view clicks and every API response delivered to this observer,
     * updating the checkout screen and its state accordingly.
     */
    override fun update(o: Observable?, response: Any?) {
        if(!initialAPICallFlag && !customerAPIFlag && !isGpaySingleUseTokenApiCalling && !isAddingNewPaymentCard) {
            if((activity as? MainActivity)?.isCartFailedFromPayPal != true) {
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
                                val mActivity: Activity = requireActivity()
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
                                NetbanxUserId = netbanxUserId,
                                paymentToken = paymentToken,
                                cardBin = cardBin ?: "",
                                cardChecked = false,
                                newCard = true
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

                            paysafeViewModel.getOrderId()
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
                            paysafeViewModel.getOrderId()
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
                        val mActivity: Activity = requireActivity()
                        keyPadClose(mActivity)

                        /** BUDGETPAY **/
                        if(selectedRadioButton == "BudgetPay")
                        {
                            navController.navigate(
                                CheckOutFragmentDirections.actionCheckOutFragmentToCheckOutOrderDoneFragment(response,null,"",budgetPayValues,
                                    paymentMethod = selectedRadioButton,
                                    isProductSubscriptionItemAvailable = isProductSubscriptionItemAvailable)
                            )
                        }
                        else
                        {
                            navController.navigate(
                                CheckOutFragmentDirections.actionCheckOutFragmentToCheckOutOrderDoneFragment(response,null,"",null,
                                    paymentMethod = selectedRadioButton,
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

                                val mActivity: Activity = requireActivity()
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
                        response.error
                    } else {
                        "UNKNOWN_ERROR"
                    }
                    val logJsonObject = JsonObject()
                    logJsonObject.addProperty("step", errorRequest)
                    logJsonObject.addProperty("error",errorMessage)
                    updateLogData(logJsonObject)
                }

                else if (response is AddCardResponseModel) {

                    if (response.AddNewCardInfo != null && !isAddingNewPaymentCard) {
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
                                deviceModelNumber = Constants.getInstance()?.deviceName as String,
                                deviceId = ApiUtils.DEVICEIDSTATIC,
                                deviceType = ApiUtils.DEVICETYPE+"2.6.44175(44492)",
                                isFreeShippingForTJCCredit = isFreeShippingForTJCCredit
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
                                    first_name = userFirstName,
                                    last_name = userLastName,
                                    address1 = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.address1,
                                    address2 = addressLines,
                                    city = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.city,
                                    state_code = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.stateCode,
                                    postal_code = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.postalCode,
                                    country_code = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.countryCode,
                                    phone = updateDeliveryAddressResponse?.deliveryAddress?.shipments?.get(0)?.shippingAddress?.phone
                                )
                            if(!customerAPIFlag){
                                if(!(activity as MainActivity).isCartFailedFromPayPal) {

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
                            if(!(activity as MainActivity).isCartFailedFromPayPal) {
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
                    if (response.GiftMessageInfo != null) {
                        if (bindingCheckOut.chGifts.isChecked) {
                            bindingCheckOut.saveGiftLayout.visibility = View.VISIBLE
                            bindingCheckOut.btnGiftEdit.visibility = View.VISIBLE
                            bindingCheckOut.editGiftMsgLayout.visibility = View.GONE
                            bindingCheckOut.tvGiftMsg.text = response.GiftMessageInfo!!.shipments[0].giftMessage
                            bindingCheckOut.tvFrom.text = response.GiftMessageInfo!!.shipments[0].giftRecipientName
                        }
                        setDataValues(response.GiftMessageInfo!!)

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
                                                first_name = userFirstName,
                                                last_name = userLastName,
                                                address1 = deliveryAddressList[i].street,
                                                address2 = addressLines,
                                                city = deliveryAddressList[i].city,
                                                state_code = deliveryAddressList[i].state,
                                                postal_code = deliveryAddressList[i].zipCode,
                                                country_code = deliveryAddressList[i].countryCode,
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
                                                first_name = userFirstName,
                                                last_name = userLastName,
                                                address1 = deliveryAddressList[i].street,
                                                address2 = addressLines,
                                                city = deliveryAddressList[i].city,
                                                state_code = deliveryAddressList[i].state,
                                                postal_code = deliveryAddressList[i].zipCode,
                                                country_code = deliveryAddressList[i].countryCode,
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
                                                first_name = userFirstName,
                                                last_name = userLastName,
                                                address1 = i.street,
                                                address2 = addressLines,
                                                city = i.city,
                                                state_code = i.state,
                                                postal_code = i.zipCode,
                                                country_code = i.countryCode,
                                                phone = i.phone
                                            )
                                        if(!(activity as MainActivity).isCartFailedFromPayPal) {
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
                            response.saveCardsInfo!![0].cardChecked = true
                        }
                        else {
                            for (i in 0 until response.saveCardsInfo!!.size) {
                                if (response.saveCardsInfo!![i].default == 1L) {
                                    response.saveCardsInfo!![i].cardChecked = true
                                    isDefCardSelected = true
                                } else {
                                    response.saveCardsInfo!![i].cardChecked = false
                                }
                            }
                            // in case of there are multiple saved card and none of them are default card then set the first one default
                            if ( !isDefCardSelected && response.saveCardsInfo?.isNotEmpty() == true){
                                    response.saveCardsInfo!![0].cardChecked = true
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
                            savedCardListList[indexValue].cardChecked = true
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

                                    // sending total amount of tjc credit on orderAmount filed
                                    val shippingPriceAdjustmentId = try {
                                        creditInfo.shippingItems[0].itemId

                                    } catch (_: Exception) {
                                        null
                                    }

                                    val tacrm = TjcApplyCreditRequestModelNew(
                                        orderAmount = creditInfo.orderTotal,
                                        shippingId = shippingPriceAdjustmentId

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
                    if (response.loginInformation?.status == true) {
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
                                k.cardChecked = false
                            }
                        }
                        if(paysafeNewAddingCardDetails!=null){
                            paysafeNewAddingCardDetails!!.cardChecked = true
                            savedCardListList.add(paysafeNewAddingCardDetails!!)
                            val addCardRequestModel =
                                AddCardRequestModel(
                                    cardExpiry = CardExpiry(month = paysafeNewAddingCardDetails!!.cardExpiry.month, year = paysafeNewAddingCardDetails!!.cardExpiry.year),
                                    cardType = paysafeNewAddingCardDetails!!.cardType,
                                    lastDigits = paysafeNewAddingCardDetails!!.lastDigits,
                                    paymentToken = paysafeNewAddingCardDetails!!.paymentToken,
                                    NetbanxUserId = paysafeNewAddingCardDetails!!.NetbanxUserId,
                                    id = paysafeNewAddingCardDetails!!.id,
                                    cardBin = paysafeNewAddingCardDetails!!.cardBin
                                )
                            checkoutViewModel.callAddCardAPI(cartId,requireContext(),addCardRequestModel)
                            cardTypeSetting()
                            if (this::checkOutPaymentCardAdapter.isInitialized) {
                                netbanxUserId = paysafeNewAddingCardDetails!!.NetbanxUserId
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

    private fun callPaysafeProfileApi() {

        val razorPayProfileRequestModel = PaySafeProfileRequestModel(
                customerId!!,
                "en_US",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String,
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String,
                "",
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String,
                ""
        )
        paymentAddViewModel.callPaySafeProfileApi(razorPayProfileRequestModel)
    }

    private fun callPaysafeBillingAddressApi() {

        // No address request is made while no billing address has been selected.
        billingAddressObect?.let {
            val paysafeAddressRequestModel = PaySafeAddressRequestModel(
                    it.city,
                    it.countryCode,
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String,
                    it.stateCode,
                    it.address1,
                    it.postalCode
            )
            paymentAddViewModel.callPaySafeAddressApi(paysafeProfileId, paysafeAddressRequestModel)
        }
    }

    /**
     * Every exception is swallowed so that logging never interrupts checkout. A product whose
     * fields fail to format is skipped rather than aborting the loop.
     */
    private fun uploadLogsForOnePoundAuction(logJsonObject: JsonObject, shouldWeAddProductDetailsAndUserNameLogs: Boolean) {
        try {

            var productInfoForLog = ""
            val itemsList = checkoutInfo?.productItems
            if (shouldWeAddProductDetailsAndUserNameLogs && itemsList != null) {
                itemsList.forEach {
                    try {
                        var productId = it.productId
                        var quantity = it.quantity
                        var price = it.price
                        var priceAfterDiscount = it.priceAfterDiscount

                        productInfoForLog = productInfoForLog + "  productId:-POUND_ONE_PRODUCT_ID_" + productId +
                                "  quantity:-" + quantity +
                                " price:-" + price +
                                " priceAfterDiscount:-" + priceAfterDiscount +
                                "}"
                    } catch (ex: Exception) {
                    }
                }
            }

            val userName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String

            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.POUND_ONE_AUCTION_ISSUE.stepName)
            logJsonObject.addProperty("track_journey_2", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "CheckOutFragment")
            logJsonObject.addProperty("total_amount", checkoutInfo?.orderTotal)
            logJsonObject.addProperty("subtotal_amount", checkoutInfo?.productSubTotal)
            logJsonObject.addProperty("couponDiscount", checkoutInfo?.couponDiscount)
            logJsonObject.addProperty("productSubTotal", checkoutInfo?.productSubTotal)
            logJsonObject.addProperty("shippingTotal", checkoutInfo?.shippingTotal)
            logJsonObject.addProperty("userName", userName)
            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String)
            logJsonObject.addProperty("orderDiscountTotal", checkoutInfo?.orderDiscountTotal)
            // A null item list is logged as the text "null", not omitted.
            logJsonObject.addProperty("product_item_count", checkoutInfo?.productItems?.size.toString())

            // Product details and user name data are added only when asked for, even though the
            // totals are always logged.
            if (shouldWeAddProductDetailsAndUserNameLogs) {
                logJsonObject.addProperty("productInfoForLog", productInfoForLog)
                logJsonObject.addProperty("userNameLogsData", userNameLogsData)
            }

            updateLogData(logJsonObject)

        } catch (e: Exception) {
        }
    }

    private fun uploadLogsForFirstNameLastNameMissing(logJsonObject: JsonObject) {
        try {
            val userName = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERNAME, "", context) as String

            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String)
            logJsonObject.addProperty("userName", userName)
            logJsonObject.addProperty("firstName", userFirstName)
            logJsonObject.addProperty("lastName", userLastName)

            logJsonObject.addProperty("track_journey", LOG_STEP_NAME.FIRST_NAME_LAST_NAME_MISSING.stepName)
            logJsonObject.addProperty("track_journey_2", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            logJsonObject.addProperty("screen", "CheckOutFragment")
            logJsonObject.addProperty("userNameLogsData", userNameLogsData)

            updateLogData(logJsonObject)

        } catch (e: Exception) {
        }
    }

    private fun fetchApplyCreditRequestModel(checkoutInfo: CheckoutInfo): TjcApplyCreditRequestModelNew {
        var orderTotalWithoutShipping = 0.0
        try {
            // Until the subtraction, this holds the parsed shipping total. If parsing fails, it
            // stays 0.0 and the whole order total is treated as creditable to the order.
            orderTotalWithoutShipping = checkoutInfo.shippingTotal.toDouble()
        } catch (ex: Exception) {
            // do nothing
        }

        // An order total of 25.50 with shipping "4.99" leaves 20.51.
        orderTotalWithoutShipping = checkoutInfo.orderTotal - orderTotalWithoutShipping

        //rounding off order total if order total has more then 2 decimals values
        try {
            // If the formatted text cannot be parsed back, the unrounded difference is kept.
            orderTotalWithoutShipping = String.format("%.2f", orderTotalWithoutShipping).toDouble()
        } catch (ex: Exception) {
            // do nothing
        }

        //entered credit adjustment
        val enteredCreditAdjustment = bindingCheckOut.customViewCheckOutPayment.paymentBinding.textInputLayoutTjcCreditAmount.text.toString().toDouble()

        //credit beyond the order total goes to the shipping price adjustment
        var orderPriceAdjustment: Double = enteredCreditAdjustment
        var shippingPriceAdjustment: Double? = null
        var shipmentId: String? = null

        // Credit beyond the order total without shipping is split: the order part is capped, and
        // the excess goes to shipping. With credit 25.00 against 20.51, the order gets 20.51 and
        // shipping gets 4.49.
        if (enteredCreditAdjustment > orderTotalWithoutShipping) {
            orderPriceAdjustment = orderTotalWithoutShipping
            try {
                // shipmentId stays null when there are no shipping items.
                shipmentId = checkoutInfo.shippingItems[0].itemId
            } catch (ex: Exception) {
                //do nothing
            }

            shippingPriceAdjustment = enteredCreditAdjustment - orderTotalWithoutShipping

            //round shipping adjustment to 2 decimals
            shippingPriceAdjustment = String.format(Locale.US, "%.2f", shippingPriceAdjustment).toDouble()
        }

        //Order Price Adjustment
        var orderPriceAdjustmentId = if (priceAdjustmentId != "") priceAdjustmentId else null

        var creditAppliedOnOrderTotal: Double? = null
        // Zero or negative order credit sends neither an id nor an amount for the order
        // adjustment.
        if (orderPriceAdjustment <= 0.0) {
            orderPriceAdjustmentId = null
        } else {
            // The amount sent is cumulative: the newly entered order credit plus credit already
            // applied, e.g. 10.00 entered with 5.00 applied sends 15.00.
            creditAppliedOnOrderTotal = orderPriceAdjustment + checkoutInfo.appliedTjcCredit
        }

        //Shipping Price Adjustment
        var shippingAdjustmentId: String? = null
        // Any value other than an empty string, including null, enters this branch, so a null id
        // still clears shipmentId.
        if (shippingPriceAdjustmentId != "") {
            shippingAdjustmentId = shippingPriceAdjustmentId
            var shippingPrice = 0.0

            try {
                if (checkoutInfo.shippingItems.size != 0 && checkoutInfo.shippingItems[0].priceAdjustments.size != 0) {
                    // Credit already on the first shipping item is found by its "TJC Credit"
                    // promotion id and added, so the shipping amount is cumulative like the order
                    // amount.
                    val it = checkoutInfo.shippingItems[0].priceAdjustments.filter { stringToBeFind -> stringToBeFind.promotionId == "TJC Credit" }.firstOrNull()
                    shippingPrice = it?.appliedDiscount?.amount ?: 0.0
                }
            } catch (e: Exception) {
            }

            // With an adjustment id present, the request refers to the shipping adjustment by that
            // id rather than by shipment.
            shipmentId = null
            // This stays null when the credit did not exceed the order total, so existing shipping
            // credit is not re-sent.
            shippingPriceAdjustment = shippingPriceAdjustment?.plus(shippingPrice)
        }

        val tjcApplyCreditModel = TjcApplyCreditRequestModelNew(
                shippingAdjustmentId,
                orderPriceAdjustmentId,
                creditAppliedOnOrderTotal,
                shipmentId,
                shippingPriceAdjustment

        )

        LogDebugUtils.logDebug("tjcApplyCreditModel", tjcApplyCreditModel.toString())

        return tjcApplyCreditModel
    }

    // Fills the checkout screen from the checkout response: summary figures, payment options,
    // promo codes, gift details, addresses and the TJC credit actions.
    private fun setDataValues(checkoutInfo: CheckoutInfo) {
        // Sums every line-item price adjustment that carries a coupon code. The minus sign is
        // stripped from the text so discounts add up as positive amounts: -5.00 and -2.50 give
        // 7.50. Order-level adjustments are not part of this total.
        var totalCouponDiscount = 0.0
        if (checkoutInfo.productItems.size > 0) {
            for (productItem in checkoutInfo.productItems) {

                if (productItem.priceAdjustments != null && productItem.priceAdjustments.size > 0) {
                    if (productItem.priceAdjustments.size > 0) {
                        for (productPriceAdjustment in productItem.priceAdjustments) {
                            if (productPriceAdjustment.couponCode != null) {
                                var appliedPrice: String =
                                    productPriceAdjustment.price.toString().replace("-", "")
                                totalCouponDiscount += appliedPrice.toDouble()
                            }
                        }
                    }
                }
            }
        }
        // Stored on the response object, which is later handed to the order summary view together
        // with this total.
        checkoutInfo.couponCodeDiscount = totalCouponDiscount
        if (totalCouponDiscount == 0.0) {
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvCouponDiscount.visibility = View.GONE
        } else {
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.text = "- " + CurrencyHelper.setCurrencyFormat(
                getString(
                    R.string.currency_symbol_used
                ), totalCouponDiscount.toString()
            )
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvCouponDiscount.visibility = View.VISIBLE
        }
        // Requires at least one shipment; indexing shipments[0] throws on an empty list. When
        // orderInstallments is null, its installment fields are passed as the text "null".
        dataInfoForPayPalWebView = WebviewOrderInfoModel(
            totalCouponDiscount.toString(), checkoutInfo.productSubTotal.toString(),
            checkoutInfo.shipments[0].shippingMethod.name.toString(), checkoutInfo.shippingTotal,
            checkoutInfo.orderTotal.toString(), checkoutInfo.orderDiscountTotal.toString(),
            checkoutInfo.orderInstallments?.furtherInstallments.toString(),
            checkoutInfo.orderInstallments?.monthlyPayment.toString(), checkoutInfo.taxTotal.toString(),
            checkoutInfo.productItems.size.toString(), checkoutInfo.productItems,checkoutInfo.couponItems
        )
// Only for the exact value "BudgetPay". The !! calls throw when orderInstallments, initialPayment
// or monthlyPayment is null.
if(selectedRadioButton=="BudgetPay"){
    budgetPayValues= BudgetPayValues(checkoutInfo.orderInstallments?.initialPayment!!.toDouble(),checkoutInfo.orderInstallments.furtherInstallments.toInt(),checkoutInfo.orderInstallments.monthlyPayment!!.toDouble(),checkoutInfo.bpOrderTotal,selectedRadioButton)
}
        // save cards
        var selectedAddressPosition = 0
        // Ends with the index of the last checked card. It stays 0 when no card is checked or the
        // list is empty.
        if (savedCardListList.size != 0) {
            for (i in 0..savedCardListList.size - 1) {
                if (savedCardListList[i].cardChecked)
                    selectedAddressPosition = if (i == 0) 0 else i
            }
        }

        bindingCheckOut.customViewCheckOutPayment.setCardValues(
            selectedAddressPosition,
            savedCardListList, selectedRadioButton, isCardSelectedorNot

        )

// Takes the first payment instrument. With none, the previous ID is kept.
if(checkoutInfo.paymentInstruments.size> 0){
    if(checkoutInfo.paymentInstruments.size != 0){
        paymentInstrumentID = checkoutInfo.paymentInstruments[0].paymentInstrumentId
    }
}

        LogDebugUtils.logDebug(
            "UserNameDetails",
            "firstName=" + userFirstName + " lastName=" + userLastName + " at place 13"
        )
        // The trail grows on every response and is never trimmed here. It records the names before
        // and after they are replaced from the response.
        userNameLogsData =
            userNameLogsData  + " [firstName=" + userFirstName + " lastName=" + userLastName + " at place 13]"
        userFirstName = checkoutInfo.firstName
        userLastName = checkoutInfo.lastName

        LogDebugUtils.logDebug(
            "UserNameDetails",
            "firstName=" + userFirstName + " lastName=" + userLastName + " at place 13 second time"
        )
        userNameLogsData =
           userNameLogsData  + " [firstName=" + userFirstName + " lastName=" + userLastName + " at place 13 second time]"
        // Warranty product lines are skipped, so neither the item list nor the count includes
        // them. An item with a warranty selected adds its warranty quantity on top of its own.
        // Quantity 2 with warranty quantity 2 counts as 4.
        productItemList.clear()
        var cartQuantity = 0
        for (productItem in checkoutInfo.productItems) {

            if(productItem.cIsWarrantyProduct){
                continue
            }

            if(productItem.cIswarrantySelected){
               // Only ever set to true here; it is never cleared in this method.
               warrantyFlag = true
                cartQuantity += productItem.cWarrantyQty
            }
            cartQuantity += productItem.quantity
            productItemList.add(productItem)
        }

        // One-shot flag. It is cleared before the call so the address book is requested once, and
        // isinitialAddressCallFlag marks the next address result as the initial load.
        if (isCheckoutResponseFlag) {
            isCheckoutResponseFlag = false
            isinitialAddressCallFlag = true
            checkoutViewModel.callAddressBookListApi()
        }
        bindingCheckOut.customViewCheckOutPayment.setBudgetPayInstallmentValues(checkoutInfo.orderInstallments)
        //TJC Credit Customization
        if (checkoutInfo.storeCredit == 0.0 || isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding?.constraintLayoutTJCCreditView?.visibility =
                View.GONE

        } else {
            // Remaining credit is store credit minus applied credit minus any "TJC Credit"
            // discount on the first shipping item. For example, 50.00 - 20.00 - 3.99 leaves 26.01
            // shown as available. When nothing is applied, the full store credit is shown instead.
            if (checkoutInfo.appliedTjcCredit == 0.0 && checkoutInfo.appliedTjcCredit == 0.0) {
                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditView?.visibility =
                    View.VISIBLE
                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textViewTJCCreditYouHaveAmount!!?.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        checkoutInfo.storeCredit
                    )

            } else {
                var creditAppliedustmenttotalValue =
                    checkoutInfo.storeCredit - checkoutInfo.appliedTjcCredit
                // Only the first "TJC Credit" adjustment on the first shipping item counts. An
                // empty list, missing discount or any exception gives 0.0.
                val creditAppliedPriceForShipping = try {
                    if (checkoutInfo.shippingItems.size != 0 && checkoutInfo.shippingItems.get(
                            0
                        ).priceAdjustments.size != 0
                    ) {
                        checkoutInfo.shippingItems.get(0).priceAdjustments.filter { it.promotionId == "TJC Credit" }
                            .firstOrNull()?.appliedDiscount?.amount ?: 0.0
                    } else {
                        0.0
                    }
                } catch (e: Exception) {
                    0.0
                }
                if (creditAppliedPriceForShipping > 0.0) {
                    creditAppliedustmenttotalValue -= creditAppliedPriceForShipping
                }
                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditView?.visibility =
                    View.VISIBLE
                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textViewTJCCreditYouHaveAmount!!?.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        creditAppliedustmenttotalValue
                    )
            }
        }
        // Order Summary

        initialPaymentValue = checkoutInfo?.bpOrderTotal!!.toDouble()
        payingAmount = checkoutInfo.orderTotal.toDouble()

        // Same remaining-credit figure as the panel above, kept as the limit for the Apply button.
        // On any failure here the previous value is kept.
        try {
            tjcCreditTotalValue = (checkoutInfo.storeCredit - checkoutInfo.appliedTjcCredit)

            val creditAppliedPriceForShipping = try {
                if (checkoutInfo.shippingItems.size != 0 && checkoutInfo.shippingItems.get(
                        0
                    ).priceAdjustments.size != 0
                ) {
                    checkoutInfo.shippingItems.get(0).priceAdjustments.filter { it.promotionId == "TJC Credit" }
                        .firstOrNull()?.appliedDiscount?.amount ?: 0.0
                } else {
                    0.0
                }
            } catch (e: Exception) {
                0.0
            }
            if (creditAppliedPriceForShipping > 0.0) {
                tjcCreditTotalValue -= creditAppliedPriceForShipping
            }

        } catch (n: Exception) {

        }

        try {
            tjcCreditTotalValue = "%.2f".format(tjcCreditTotalValue).toDouble()
        } catch (n: Exception) {
        }

        // Kept in the companion object, so the value is shared by every instance of this fragment.
        isTJcCreditAPPliedSecondTime = checkoutInfo.appliedTjcCredit != 0.0
        // Installment Payment Binding

        val installmentPaymentStrValue: String =
            CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), payingAmount)
        val fullText: String = getString(R.string.str_tjc_remaining_amount_content)
        // The bold black span starts one character past the length of
        // str_tjc_remaining_amount_content, but the text shown is the literal below. Only the
        // amount is highlighted while that resource's length lines up with the literal prefix; if
        // the two drift apart, the span covers part of the sentence or part of the amount.
        val index = fullText.length + 1
        val custom_font: Typeface =
            Typeface.createFromAsset(activity?.assets, "fonts/OpenSans-Bold.ttf")
        val installmentPaymentBindingContent =
            "Please choose one of the below payment options for the remaining " + " " + installmentPaymentStrValue
        val spannable_bigger = SpannableStringBuilder(installmentPaymentBindingContent)
        spannable_bigger.setSpan(
            ForegroundColorSpan(Color.BLACK),
            index, spannable_bigger.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable_bigger.setSpan(
            StyleSpan(Typeface.BOLD),
            index, spannable_bigger.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textviewInstallPayment!!.setText(
            spannable_bigger,
            TextView.BufferType.SPANNABLE
        )

        // BudgetPay needs the flag and a credit strictly above the order total. A credit equal to
        // the total hides the option.
        if ((checkoutInfo.isBudgetPayAvailable) && checkoutInfo.budgetPayCredit > checkoutInfo.orderTotal) {
            isBudgetPayAvailable = true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.budgetPay?.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBBudgetPay?.visibility =
                View.VISIBLE

        } else {
            isBudgetPayAvailable = false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.budgetPay?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBBudgetPay?.visibility =
                View.GONE
        }

        // Subscription items hide PayPal Credit whatever the threshold says.
        // isPaypalThresholdAvailable is only set to true here, never reset.
        if(isProductSubscriptionItemAvailable){
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalCRb?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBPaypalCredit?.visibility =
                View.GONE
        }
        else if (checkoutInfo.paypalThresholdCheck) {
            isPaypalThresholdAvailable = true

            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalCRb?.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBPaypalCredit?.visibility =
                View.VISIBLE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalCRb?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBPaypalCredit?.visibility =
                View.GONE
        }
        // Subscription orders hide PayPal and Google Pay. Otherwise only PayPal is made visible,
        // and Google Pay keeps whatever visibility it already had.
        if(isProductSubscriptionItemAvailable){
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalRb?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewRBLinePayPal?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.gpayRB?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewRBGooglePay?.visibility =
                View.GONE
        }
        else{
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalRb?.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewRBLinePayPal?.visibility =
                View.VISIBLE
        }

        // A null billing address leaves isBillingAddressChecked as it was. The check at the end of
        // this block then decides using the stored address.
        if (checkoutInfo.billingAddress != null) {
            // A billing address that arrives as plain text counts as no address. Only an object
            // with address1 is accepted.
            if (checkoutInfo.billingAddress is String) {
                isBillingAddressChecked = false
            } else {
                var billingAddressObect1 =
                    getBillingAddress(checkoutInfo.billingAddress)

                if (billingAddressObect1?.address1 != null) {
                    isBillingAddressChecked = true
                    billingAddressObect = billingAddressObect1
                } else {
                    isBillingAddressChecked = false
                }
            }
        }

        // The same "same as delivery" state is pushed to all four payment layouts, so switching
        // payment method shows a consistent checkbox. When checked, the billing address form is
        // hidden.
        if (isbillingAddrClicked) {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutCreditDebitCard!!?.creditcheckBox!!.isChecked =
                true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutCreditDebitCard!!.constraintLayoutBillingAddress.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutCreditDebitCard!!?.creditcheckBox!!.isChecked =
                false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutCreditDebitCard!!.constraintLayoutBillingAddress.visibility =
                View.VISIBLE
        }
        if (isbillingAddrClicked) {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutBudgetPay!!?.creditcheckBox!!.isChecked =
                true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutBudgetPay!!.constraintLayoutBillingAddress.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutBudgetPay!!?.creditcheckBox!!.isChecked =
                false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutBudgetPay!!.constraintLayoutBillingAddress.visibility =
                View.VISIBLE
        }
        if (isbillingAddrClicked) {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypalCredit!!?.creditcheckBox!!.isChecked =
                true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypalCredit!!.constraintLayoutBillingAddress.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypalCredit!!?.creditcheckBox!!.isChecked =
                false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypalCredit!!.constraintLayoutBillingAddress.visibility =
                View.VISIBLE
        }
        if (isbillingAddrClicked) {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypal!!?.creditcheckBox!!.isChecked =
                true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypal!!.constraintLayoutBillingAddress.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypal!!?.creditcheckBox!!.isChecked =
                false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypal!!.constraintLayoutBillingAddress.visibility =
                View.VISIBLE
        }
        // Uses the stored address, so a billing address from an earlier response still counts when
        // the current one has none.
        if (billingAddressObect?.address1 != null) {
            isBillingAddressChecked = true
            bindingCheckOut.customViewCheckOutPayment.setValues(
                billingAddressObect,
                selectedRadioButton,
                selectedBillingCountryName
            )

        } else {
            isBillingAddressChecked = false
        }

        bindingCheckOut.summaryLayout!!.tvSubTotAmt!!.text = CurrencyHelper.setCurrencyFormat(
            getString(R.string.currency_symbol_used), checkoutInfo.productSubTotal
        )

        bindingCheckOut.summaryLayout!!.tvFreeUk!!.text =
            checkoutInfo.shipments[0].shippingMethod.name.toString()

        // Exact text match. "0" or "0.0" would be shown as a formatted amount rather than the free
        // label.
        if (checkoutInfo.shippingTotal == "0.00") {
            bindingCheckOut.summaryLayout!!.tvFreeUkAmt!!.text = getString(R.string.str_free)
        } else {
            bindingCheckOut.summaryLayout!!.tvFreeUkAmt!!.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.shippingTotal
            )
        }

        // With BudgetPay, the header shows today's payment (bpOrderTotal), and the full order
        // total moves to its own summary row with the installment lines.
        if (checkoutInfo.isBudgetPayAvailable && selectedRadioButton.equals("BudgetPay")) {
            bindingCheckOut.summaryLayout!!.tvFurtherMonth!!.text =
                "Further " + checkoutInfo.orderInstallments?.furtherInstallments.toString() + " Monthly Payments"
            bindingCheckOut.summaryLayout!!.tvFurtherMonthlyAmt!!.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderInstallments?.monthlyPayment
                )

            bindingCheckOut.summaryLayout!!.tvTdayUPayamt!!.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.bpOrderTotal
            )
            bindingCheckOut.summaryLayout!!.tvInitialPaymentAmount!!.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderInstallments?.initialPayment
                )
            bindingCheckOut.summaryLayout!!.tvTdayUPay!!.text = getString(R.string.tday_u_pay)
            bindingCheckOut.summaryLayout!!.tvOrderTotAmt!!.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used), checkoutInfo.orderTotal
            )
            bindingCheckOut.textViewSUBTOTAL!!.text = getString(R.string.tday_u_pay)
            bindingCheckOut.textViewCheckOutTotalAmount.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.bpOrderTotal
            )
            bindingCheckOut.summaryLayout!!.tvOrderTotAmt!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvOrderTot!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvInitialPaymentAmount!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvInitialPayment!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvFurtherMonth!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvFurtherMonthlyAmt!!.visibility = View.VISIBLE

        } else {

            bindingCheckOut.textViewSUBTOTAL!!.text = getString(R.string.str_total)
            bindingCheckOut.textViewCheckOutTotalAmount.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.orderTotal
            )
            bindingCheckOut.summaryLayout!!.tvTdayUPayamt!!.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used), checkoutInfo.orderTotal
            )
            bindingCheckOut.summaryLayout!!.tvTdayUPay!!.text = getString(R.string.str_total)
            bindingCheckOut.summaryLayout!!.tvOrderTotAmt!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvOrderTot!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvInitialPaymentAmount!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvInitialPayment!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvFurtherMonth!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvFurtherMonthlyAmt!!.visibility = View.GONE
        }
        customerId = checkoutInfo.customerInfo.customerId

        bindingCheckOut.customViewOrderSummary.setValues(checkoutInfo, selectedRadioButton)

        if (checkoutInfo.orderDiscountTotal == 0.0) {
            bindingCheckOut.summaryLayout!!.tvOrderDiscountAmt!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvOrderDiscount!!.visibility = View.GONE
        } else {
            bindingCheckOut.summaryLayout!!.tvOrderDiscountAmt!!.text =
                "- " + CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used), checkoutInfo.orderDiscountTotal
                )
            bindingCheckOut.summaryLayout!!.tvOrderDiscountAmt!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvOrderDiscount!!.visibility = View.VISIBLE
        }

        // The first coupon becomes the applied promo code. Codes are appended without clearing, so
        // each response adds them again.
        if (checkoutInfo.couponItems.size > 0) {
            promoCodeApplied = checkoutInfo.couponItems[0].code

            for (couponItem in checkoutInfo.couponItems) {
                applyiedCouponItems.add(couponItem.code)
            }
        }

        //Promo Code List
        bindingCheckOut.recyclerViewPromoCode.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is rebuilt on every response and bound to this response's coupon list.
        checkoutPromoCodeAdapter =
            CheckoutPromoCodeAdapter(requireActivity(), checkoutInfo.couponItems)
        bindingCheckOut.recyclerViewPromoCode.isNestedScrollingEnabled =
            false
        bindingCheckOut.recyclerViewPromoCode.adapter = checkoutPromoCodeAdapter
        checkoutPromoCodeAdapter.setRemoveProductClickListener(this)

        //  Order Summary
        if (cartQuantity == 1) {
            bindingCheckOut.summaryLayout!!.tvNumItems.text =
                cartQuantity.toString() + getString(R.string.str_item)
            shippmentDeliveryId = checkoutInfo.shipments[0].shippingMethod.id
        } else {
            bindingCheckOut.summaryLayout!!.tvNumItems.text =
                cartQuantity.toString() + getString(R.string.str_items)
            shippmentDeliveryId = checkoutInfo.shipments[0].shippingMethod.id
        }

        //Selected Order Items List

        bindingCheckOut.recyclerViewSelectedOrderItems!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        cartSelectedItemAdapter =
            CartSelectedItemAdapter(requireActivity(), productItemList,checkoutInfo.isTJCPlusMember)
        bindingCheckOut.recyclerViewSelectedOrderItems.isNestedScrollingEnabled =
            false
        bindingCheckOut.recyclerViewSelectedOrderItems!!.adapter = cartSelectedItemAdapter

        if (cartQuantity == 1) {
            bindingCheckOut.textViewYourOrderItemsCount.text =
                cartQuantity.toString() + getString(R.string.str_item)
        } else {
            bindingCheckOut.textViewYourOrderItemsCount.text =
                cartQuantity.toString() + getString(R.string.str_items)
        }

        // map shipment in gift item and displays the data or text enteres by user
        if (checkoutInfo.shipments[0].gift) {
            isGiftApplied = true
            bindingCheckOut.saveGiftLayout.visibility = View.VISIBLE
            bindingCheckOut.btnGiftEdit.visibility = View.VISIBLE
            bindingCheckOut.editGiftMsgLayout.visibility = View.GONE
            bindingCheckOut.chGifts.isChecked = true
            bindingCheckOut.tvGiftMsg.text = checkoutInfo.shipments[0].giftMessage
            bindingCheckOut.tvFrom.text = checkoutInfo.shipments[0].giftRecipientName
            bindingCheckOut.editTextGiftMessage.setText(checkoutInfo.shipments[0].giftMessage)
            bindingCheckOut.editTextGiftMessageTo.setText(
                checkoutInfo.shipments[0].giftRecipientName)
            bindingCheckOut.tvGiftMsg.text = checkoutInfo.shipments[0].giftMessage
            bindingCheckOut.tvFrom.text = checkoutInfo.shipments[0].giftRecipientName
            bindingCheckOut.editTextGiftMessage.setText(checkoutInfo.shipments[0].giftMessage)
            bindingCheckOut.editTextGiftMessageTo.setText(
                checkoutInfo.shipments[0].giftRecipientName)
        } else {
            isGiftApplied = false
            bindingCheckOut.chGifts.isChecked = false
            bindingCheckOut.saveGiftLayout.visibility = View.GONE
            bindingCheckOut.btnGiftEdit.visibility = View.GONE
            bindingCheckOut.editGiftMsgLayout.visibility = View.GONE
        }
//for the option of resourceId
        if (!checkoutInfo.resourceId.isNullOrEmpty()) {
            resourcid = checkoutInfo.resourceId

        } else if (!checkoutInfo.resourceState.isNullOrEmpty()) {
            resourcid = checkoutInfo.resourceState

        }

        // Delivery Address

        shipmentList.clear()
        // The list is refilled from each response. The delivery address comes from the first
        // shipment only.
        shipmentList.addAll(checkoutInfo.shipments)
        if (shipmentList.size != 0) {
            shippingAddressObj = shipmentList[0].shippingAddress
        }

        // Indexes shipments[0] directly, so this also requires at least one shipment.
        if (checkoutInfo.shipments[0].shippingAddress != null) {
            bindingCheckOut.customDeliveryAddressView?.setValues(
                checkoutInfo.shipments,
                selectedDeliveryCountryName
            )
            isDeliveryAddressChecked = true
        } else {
            isDeliveryAddressChecked = false
        }

        bindingCheckOut.customDeliveryAddressView?.setChangeorAddDeliveryListener(this)
        bindingCheckOut.customViewCheckOutPayment?.setChangeorAddBillingAddressListener(this)
        bindingCheckOut.customViewCheckOutPayment?.setChangeorAddCardDetailsListener(this)

        // Reset on every response so an ID from an earlier response is never reused. Each stays
        // empty when no matching adjustment exists.
        priceAdjustmentId = ""
        shippingPriceAdjustmentId = ""

        if (checkoutInfo.orderPriceAdjustments.size != 0) {
            priceAdjustmentId = checkoutInfo.orderPriceAdjustments[0].priceAdjustmentId
        }
        try {
            if (checkoutInfo.shippingItems.size != 0 && checkoutInfo.shippingItems.get(
                    0
                ).priceAdjustments.size != 0
            ) {
                // Picks the first "TJC Credit" adjustment on the first shipping item. Any
                // exception leaves the ID empty.
                for (shippingAdjustments in checkoutInfo.shippingItems.get(0).priceAdjustments.filter { it.promotionId == "TJC Credit" }) {
                    if (shippingAdjustments.promotionId == "TJC Credit") {
                        shippingPriceAdjustmentId = shippingAdjustments!!.priceAdjustmentId

                        break
                    }
                }
            }

        } catch (e: Exception) {
        }

        //  **********************TJc Credit Software Customization**********************//
        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.buttonTJCCreditApply?.setOnClickListener {
            // Registered again on every response, replacing the previous listener and capturing
            // this response's checkoutInfo.
            var enterTjcCredit: Double = 0.0
            try {
                // Zero or negative input marks the field red and stops. Text that is not a number
                // throws here, the error is swallowed, and the later checks run.
                if (bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount!!.text.toString()
                        .toFloat() <= 0.0f
                ) {
                    bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditAmount!!.setBackgroundResource(
                        R.drawable.bg_border_red
                    )
                    return@setOnClickListener
                }
            } catch (e: Exception) {

            }

            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditAmount!!.setBackgroundResource(
                R.drawable.ic_tjc_credit_edit_rectangle
            )

            try {
                // A parse failure leaves 0.0, which always passes the limit check below.
                enterTjcCredit =
                    bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount!!.text!!.toString()
                        .toDouble()

            } catch (e: Exception) {

            }

            val doubleCompareWithMaxCredit = enterTjcCredit.compareTo(tjcCreditTotalValue)
            LogDebugUtils.logDebug(
                "TjcValues=",
                "enterTjcCredit=" + enterTjcCredit + " and tjcCreditTotalValue=" + tjcCreditTotalValue + " and doubleCompareWithMaxCredit=" + doubleCompareWithMaxCredit
            )

            // An amount above the remaining credit shows the available balance and sends nothing.
            if (doubleCompareWithMaxCredit > 0) {
                var tjcCreditAmountUsedFull: String = "You have "
                var tjcCreditMessageShowing: String = ""
                var tjcCreditAmountUsedfullByValue: String =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        tjcCreditTotalValue
                    )

                tjcCreditMessageShowing =
                    tjcCreditAmountUsedFull + tjcCreditAmountUsedfullByValue + " in TJC account credit"

                var activity = requireActivity() as Activity
                ViewUtil.hideKeyboard(activity)
                showCustomToastMessage(
                    tjcCreditMessageShowing, resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed,
                    context
                )
                return@setOnClickListener
            }
            else {
                var tjcCreditToBeApplied = bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.text
                // An empty field or a lone "." is rejected with the invalid-credit message.
                if (!tjcCreditToBeApplied.isNullOrEmpty() && bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.text.toString() != ".") {
                        var enterTjcCreditAmountVal =
                            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.text.toString()

                        // A second limit, this time against the whole store credit rather than the
                        // remaining amount.
                        var doublecompareWithMaxCreditMainhere = enterTjcCreditAmountVal.toDouble().compareTo(checkoutInfo.storeCredit)
                        if(doublecompareWithMaxCreditMainhere > 0){
                            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditAmount!!.setBackgroundResource(
                                R.drawable.bg_border_red
                            )
                            return@setOnClickListener
                        }

                        // These requests are cleared before the credit request is sent.
                        promoRequestModel = null
                        applicableShippingMethods = null
                        deletePromoRequestModel = null

                        // "Pay Now" covers the whole order. It needs a delivery address and a
                        // delivery option. With both present but no billing address, nothing is
                        // sent and no message is shown.
                        if (bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.buttonTJCCreditApply?.text.toString().equals(
                                "Pay Now"
                            )
                        ) {
                            if (!isDeliveryAddressChecked) {
                                showCustomToastMessage(
                                    getString(R.string.isdelivery_address),
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                                bindingCheckOut.nestedScrollViewCheckOut.scrollTo(
                                    0,
                                    bindingCheckOut.customDeliveryAddressView.top
                                )
                                return@setOnClickListener
                            } else if (!isUpdateShippingMethodisChecked) {
                                bindingCheckOut.nestedScrollViewCheckOut.scrollTo(
                                    0,
                                    bindingCheckOut.customDeliveryOptionView.top
                                )
                                showCustomToastMessage(
                                    getString(R.string.isdeliveryoption_address),
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                                return@setOnClickListener
                            } else if (isBillingAddressChecked) {
                                // Marks that the entered credit pays the full order.
                                tjcCreditFullAmountEntered = true
                                Constants.instance?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                                isFreeShippingForTJCCredit = false

                                var tacrmn = fetchApplyCreditRequestModel(checkoutInfo)
                                if (activity != null) {

                                    checkoutViewModel.applytjcCreditNew(
                                        requireActivity(),
                                        tacrmn
                                    )
                                }
                                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.setCursorVisible(
                                    false
                                )
                            }
                            return@setOnClickListener

                        } else {

                            // A partial credit amount, sent without the address checks.
                            tjcCreditFullAmountEntered = false

                            Constants.instance?.showProgressDialog(
                                activity,
                                resources.getString(R.string.progressmsg)
                            )
                            isFreeShippingForTJCCredit = false

                            var tacrmn = fetchApplyCreditRequestModel(checkoutInfo)
                            if (activity != null) {

                                checkoutViewModel.applytjcCreditNew(requireActivity(), tacrmn)
                            }
                            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.setCursorVisible(
                                false
                            )
                            return@setOnClickListener
                        }
                }
                else {
                    showCustomToastMessage(
                        getString(R.string.isvalidtjc_credit),
                        resources.getColor(R.color.red_color),
                        resources.getColor(R.color.like_list_remove_bg),
                        R.drawable.ic_like_list_removed,
                        context
                    )
                }
            }
        }

        // Registered again on every response, replacing the previous listener.
        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.checkBoxTJCCredit?.setOnCheckedChangeListener { buttonView, isChecked ->
            var isNetworkAvailable = Constants.instance?.isNetworkAvailable(
                activity
            )
            // True when Constants.instance reports a network. The !! throws when
            // Constants.instance is null.
            if (isNetworkAvailable!!) {
                // Reacts only to touches; checked-state changes made from code are ignored.
                if (buttonView.isPressed) {
                    if (isChecked) {
                        // The TJC credit billing form is hidden even when there is no delivery
                        // address and only the toast is shown.
                        if (shippingAddressObj != null) callToUpdateBillingAddress() else
                            Toast.makeText(
                                activity,
                                "Delivery Address is Empty",
                                Toast.LENGTH_SHORT
                            ).show()

                        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditBillingAddress?.visibility =
                            View.GONE
                    } else {
                        // Unchecking resets the flag; checking does not set it in this listener.
                        isbillingAddrClicked = false
                        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditBillingAddress?.visibility =
                            View.VISIBLE

                    }
                }
            } else {
                showCustomToastMessage(
                    getString(R.string.isNetwork),
                    resources.getColor(R.color.black),
                    resources.getColor(R.color.all_toast_bg),
                    R.drawable.ic_succes_toast,
                    context
                )
            }

        }
        //  **********************TJc Credit Software Customization**********************//

    }

    /**
     * Each field gets its own validator, bound to that field's view.
     */
    private fun setupListeners() {
        bindingCheckOut.etPromoCode.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.etPromoCode
            )
        )
        bindingCheckOut.editTextGiftMessage.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.editTextGiftMessage
            )
        )
        bindingCheckOut.editTextGiftMessageTo.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.editTextGiftMessageTo
            )
        )
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname
            )
        )
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname
            )
        )
    }

    private fun resetPromo() {
        bindingCheckOut.etPromoCode.text?.clear()
        // The field ends up holding a single space, not an empty string. The apply path trims the
        // text before building the request.
        bindingCheckOut.etPromoCode.setText(" ")
        bindingCheckOut.textInputLayoutPromoCode.isErrorEnabled = false

    }

    private fun isValidate(): Boolean {
        return validateEmptyField(
            bindingCheckOut.etPromoCode, bindingCheckOut.textInputLayoutPromoCode, ""
        )
    }

    private fun isValidateGiftMsg(): Boolean {
        return validateEmptyField(
            bindingCheckOut.editTextGiftMessageTo,
            bindingCheckOut.textInputLayoutGiftMessageTo,
            resources.getString(R.string.gift_msg_to_err_new)
        )
    }

    override fun onClick(view: View?) {
        // A null view throws here instead of being ignored.
        when (view!!.id) {
            R.id.constraintLayoutHavePromoCode -> {
                checkVisibilityPromoinput()
            }
            R.id.buttonPromoApply -> {
                if (isValidate()) {
                    val promoCode = (bindingCheckOut.etPromoCode.text.toString().trim())
                    // Kept in a field rather than passed along, because applyCouponCode reads the
                    // request from here and does nothing while it is null.
                    promoRequestModel = PromoRequestModel(promoCode)
                    ViewUtil.hideKeyboard(requireActivity())
                    // Only when both adjustment ids are exactly empty is the promo applied at
                    // once. Otherwise, including when either id is null, the existing credit
                    // adjustment is deleted first, and the promo request stays in
                    // promoRequestModel.
                    if (priceAdjustmentId == "" && shippingPriceAdjustmentId == "") {
                        applyCouponCode()
                    } else {
                        Constants.getInstance()?.showProgressDialog(
                            activity, resources.getString(R.string.progressmsg)
                        )
                        checkoutViewModel.deletetjcCreditNew(
                            priceAdjustmentId, requireActivity(), shippingPriceAdjustmentId
                        )
                    }
                } else {
                    ViewUtil.hideKeyboard(requireActivity())
                    val message = resources.getString(R.string.promo_empty_error_new)
                    showCustomToastMessage(
                        message,
                        resources.getColor(R.color.red_color),
                        resources.getColor(R.color.like_list_remove_bg),
                        R.drawable.ic_like_list_removed,context
                    )
                    bindingCheckOut.etPromoCode.text?.clear()
                    // As in resetPromo, the field is left holding a single space after an empty or
                    // invalid entry.
                    bindingCheckOut.etPromoCode.setText(" ")
                }
            }
            R.id.btn_gift_edit -> {
                bindingCheckOut.saveGiftLayout.visibility = View.GONE
                bindingCheckOut.btnGiftEdit.visibility = View.GONE
                bindingCheckOut.editGiftMsgLayout.visibility = View.VISIBLE
            }
            R.id.buttonGiftMessageSave -> {
                if (isValidateGiftMsg()) {
                    // Without a resource id a valid gift message is not saved, and the user gets
                    // no message.
                    if (resourcid != null) {
                        callSaveGiftmsgAPi(true)

                    }
                }
            }
        }
    }

    /** Apply promo code*/
    private fun applyCouponCode() {
        if (promoRequestModel != null) {
            // Falls back to an empty cart id when none is stored. The cast throws if the stored
            // value is not a String.
            var cartId =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            Constants.getInstance()?.showProgressDialog(
                activity, resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.callApplyPromoCode(promoRequestModel!!, cartId, context)
        }
    }

    /** on Click promo code extension*/
    private fun checkVisibilityPromoinput() {
        // Collapsing the promo input also clears its error, so a stale error is not shown when it
        // is opened again.
        if (bindingCheckOut.constPromoinput.visibility == View.VISIBLE) {
            bindingCheckOut.constPromoinput.visibility = View.GONE
            bindingCheckOut.textInputLayoutPromoCode.isErrorEnabled = false
            bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_more_expand_arrow)

        } else {
            bindingCheckOut.constPromoinput.visibility = View.VISIBLE
            bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_less_expand_arrow)
        }
    }

    /** Remove applied promo code list call back method*/
    override fun onItemClick(position: Int, text: String) {
        deletePromoRequestModel = DeletePromoRequestModel(text)
        // The removal follows the same rule as applying: it goes straight to
        // removeAppliedPromoCode only when both adjustment ids are empty strings. Otherwise the
        // credit adjustment is deleted first and deletePromoRequestModel is kept.
        if (priceAdjustmentId == "" && shippingPriceAdjustmentId == "") {
            removeAppliedPromoCode()
        } else {
            Constants.getInstance()?.showProgressDialog(
                activity, resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.deletetjcCreditNew(
                priceAdjustmentId, requireActivity(), shippingPriceAdjustmentId
            )
        }
    }

    /** Delete applied promo code API */
    private fun removeAppliedPromoCode() {
        if (deletePromoRequestModel != null) {
            var cartId =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            // Set before the request is sent; nothing in this class sets it back to false.
            promoCodeDelteFlag = true
            Constants.getInstance()?.showProgressDialog(
                activity, resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.calldeletePromoCode(deletePromoRequestModel!!, cartId)
        }
    }

    /** Delivery address add or change click Lisener */
    override fun onChangeOrAddDeliveryAddress(isChangeorAdd: Boolean) {
        // Stops before any flag or request changes when customer details are not yet updated.
        if (!isCusomerDetailsUpdated()) {
            return
        }
        isDeliveryBillingAddress = false
        // Both branches show the same progress dialog and load the same address book list. Add and
        // change differ only in what the caller passes.
        if (isChangeorAdd) {
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.callAddressBookListApi()
        } else {
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.callAddressBookListApi()
        }
    }

    override fun onChangeOrAddBillingAddress(isChangeorAdd: Boolean) {
        // This marks that the next address pick from the list applies to billing, and
        // onUseDefaultAddressClick and onEditClick branch on it.
        isDeliveryBillingAddress = true
        if (isChangeorAdd) {
            // The address book is loaded only once a delivery address is checked. Otherwise this
            // does nothing, whichever way isChangeorAdd points.
            if (isDeliveryAddressChecked) {
                Constants.getInstance()?.showProgressDialog(
                    activity, resources.getString(R.string.progressmsg)
                )
                checkoutViewModel.callAddressBookListApi()
            }
        } else {
            if (isDeliveryAddressChecked) {
                Constants.getInstance()?.showProgressDialog(
                    activity, resources.getString(R.string.progressmsg)
                )
                checkoutViewModel.callAddressBookListApi()
            }
        }
    }

    override fun onChangeorAddCardDetails(isChangeorAdd: Boolean, paymentMethod: String) {
        if (isChangeorAdd) {
            ViewUtil.hideKeyboard(requireActivity())
            if (isDeliveryAddressChecked) {
                showPaymentCardsBottomSheet(paymentMethod)
            }
        } else {
            // Only this branch warns when no delivery address is checked. The add branch above
            // simply does nothing.
            ViewUtil.hideKeyboard(requireActivity())
            if (isDeliveryAddressChecked) {
                showPaymentCardsBottomSheet(paymentMethod)
            } else {
                showCustomToastMessage(
                    resources.getString(R.string.strbillingaddr),
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )
            }
        }
    }

    override fun isAllDetailsFilled(isDetailsValid: Boolean) {
        // Validity changes from the card form affect the checkout button only while a new card is
        // being entered.
        if (isAddingNewPaymentCard) {
            changeCheckoutButtonBg(isDetailsValid)
        }
    }

    private fun cardTypeSetting() {
        // Both branches make the same scan, and the last checked card in the list wins. An empty
        // list, or one with nothing checked, leaves paySafeToken and cardType at their previous
        // values.
        if (isCardValueUpdated) {
            for (i in 0 until savedCardListList.size) {
                if (!savedCardListList[i].cardChecked) {
                } else {
                    paySafeToken = savedCardListList[i].paymentToken
                    cardType = savedCardListList[i].cardType
                }
            }
        } else {
            if (savedCardListList.size > 0) {
                for (i in 0..savedCardListList.size - 1 step 1) {
                    if (!savedCardListList[i].cardChecked) {
                    } else {
                        paySafeToken = savedCardListList[i].paymentToken
                        cardType = savedCardListList[i].cardType
                    }
                }
            }
        }

        // This assumes cardType is already set, either from a checked saved card above or from an
        // earlier call. If neither is true, the !! throws. Only the first letter matters: "A"
        // gives a limit of 4 characters, and every other prefix gives 3.
        if (cardType!!.startsWith("M")) {
            // setFilters replaces every filter already on the field, so each call leaves only this
            // one length limit. Both the credit/debit and budget-pay layouts get the same limit.
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
        } else if (cardType!!.startsWith("V")) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
        } else if (cardType!!.startsWith("A")) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(4)
                )
            )
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(4)
                )
            )
        } else {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.setFilters(
                arrayOf(
                    InputFilter.LengthFilter(3)
                )
            )
        }
    }

    override fun onItemClick(applicableShippingMethods: ApplicableShippingMethod) {
        // This clears any stored method first, so a choice saved by an earlier click is not reused
        // when no credits are applied.
        this.applicableShippingMethods = null
        // An empty string in either id means that adjustment is not applied. The delivery option
        // is updated straight away only when both are empty.
        if (priceAdjustmentId == "" && shippingPriceAdjustmentId == "") {
            startToCallUpdateDeliveryOptions(applicableShippingMethods)
        } else {
            // Remove applied credits first; the chosen method is kept for after that call
            this.applicableShippingMethods = applicableShippingMethods
            Constants.getInstance()
                ?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            checkoutViewModel.deletetjcCreditNew(priceAdjustmentId, requireActivity(), shippingPriceAdjustmentId)
        }
    }

    private fun startToCallUpdateDeliveryOptions(applicableShippingMethods: ApplicableShippingMethod) {
        // This reads the cart id from shared preferences rather than the cartId field.
        val cartid = StoreSharedPrefData.INSTANCE.getPref(
            ApiUtils.getCARTID(), "", context
        ) as String
        // Nothing is sent when no delivery address is loaded.
        if (deliveryAddressList.size != 0) {
            if (deliveryAddressList != null) {
                // The !! requires getShippingAddressResponseModel and its delivery options to be
                // loaded before a delivery option can be clicked.
                val updateShippingAddressRequestModel = UpdateShippingAddressRequestModel(
                    applicableShippingMethods.id,
                    getShippingAddressResponseModel?.getDeliveryOptions?.defaultShippingMethodId!!
                )
                Constants.getInstance()?.showProgressDialog(
                    activity, resources.getString(R.string.progressmsg)
                )
                activity?.let {
                    checkoutViewModel.callUpdateShippingAddressApi(
                        cartid,
                        it,
                        updateShippingAddressRequestModel
                    )
                }
            }
        }
    }

    private fun firebasePopupUpdate() {
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val dtbaseRef = firebaseDatabase.getReference("MobileWarningPopup")
        // addValueEventListener fires once with the current value and again on every later change,
        // so the popup can reappear while this listener stays registered.
        popupRef = dtbaseRef.child("Checkout")
        popupListener = dtbaseRef.child("Checkout").addValueEventListener(object : ValueEventListener {

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val isShowPopup = dataSnapshot.child("PopUpShow").value
                val title = dataSnapshot.child("Title").value
                val message = dataSnapshot.child("Message").value
                val ButtonText = dataSnapshot.child("ButtonTxt").value
                // A missing child gives a null value, which toString turns into "null", so the
                // popup shows only when PopUpShow is exactly "true".
                val str_show = isShowPopup.toString()

                val str_title = title.toString()
                val str_message = message.toString()
                val st_button = ButtonText.toString()
                // The context check stops the dialog being shown after the fragment has detached.
                if (str_show == "true" && context != null) {
                    Constants.getInstance()?.showAlertFirebasePopupDialog(
                        activity,
                        str_title,
                        str_message,
                        st_button
                    )

                }
            }
            override fun onCancelled(error: DatabaseError) {

            }
        })
    }

    override fun onUseDefaultAddressClick(position: Int, addresslist: Addresse) {
        // True after the billing change/add flow, so the chosen address goes to the billing
        // update. Otherwise it becomes the delivery address.
        if (isDeliveryBillingAddress) {
            var strStreet = ""
            var strStreet2 = ""
            var strStreet3 = ""
            if (!addresslist.street2.isNullOrEmpty()) {
                strStreet2 = "" + addresslist.street2 + ","
            } else {
                strStreet2 = ""
            }

            if (!addresslist.street3.isNullOrEmpty()) {
                strStreet3 = "" + addresslist.street3 + ","
            } else {
                strStreet3 = ""
            }

            if (!addresslist.street4.isNullOrEmpty()) {
                strStreet = "" + addresslist.street4
            } else {
                strStreet = ""
            }

            // Joins the optional street lines, e.g. street2 "Flat 2", street3 "Block B", street4
            // "Park" gives "Flat 2,Block B,Park". With street4 empty the result is "Flat 2,Block
            // B,", with its trailing comma kept.
            strStreet = strStreet2 + strStreet3 + strStreet

            // This runs before the names are read so the request and logs use the checked values.
            checkUserFirstLastNameEmpty()
            selectedBillingCountryName = addresslist.country
            LogDebugUtils.logDebug("UserNameDetails","firstName="+userFirstName+" lastName="+userLastName+" at place 14")
            userNameLogsData = userNameLogsData + " [firstName="+userFirstName+" lastName="+userLastName+" at place 14]"
            val updateBillingAddressRequestModel = UpdateBillingAddressRequestModel(
                StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.getUSERTITLE(), "", context
                ) as String, userFirstName, userLastName, addresslist.street,
                strStreet, addresslist.city, addresslist.state,
                addresslist.zipCode, addresslist.countryCode,
                addresslist.phone
            )
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            activity?.let {
                checkoutViewModel.callUpdateBillingAddressApi(
                    cartId,
                    it, updateBillingAddressRequestModel
                )
            }

        } else {
            // A delivery choice also sets the billing country name, because the same address model
            // is sent as the delivery address.
            selectedDeliveryCountryName = addresslist.country
            selectedBillingCountryName = addresslist.country
            var strStreet = ""
            var strStreet1 = ""
            var strStreet2 = ""
            if (!addresslist.street2.isNullOrEmpty()) {
                strStreet2 = "" + addresslist.street2 + ","
            } else {
                strStreet2 = ""
            }

            if (!addresslist.street3.isNullOrEmpty()) {
                strStreet1 = "" + addresslist.street3 + ","
            } else {
                strStreet1 = ""
            }

            if (!addresslist.street4.isNullOrEmpty()) {
                strStreet = "" + addresslist.street4
            } else {
                strStreet = ""
            }

            strStreet = strStreet2 + strStreet1 + strStreet

            checkUserFirstLastNameEmpty()

            LogDebugUtils.logDebug("UserNameDetails","firstName="+userFirstName+" lastName="+userLastName+" at place 15")
            userNameLogsData = userNameLogsData + " [firstName="+userFirstName+" lastName="+userLastName+" at place 15]"

            val updateBillingAddressRequestModel = UpdateBillingAddressRequestModel(
                StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.getUSERTITLE(), "", context
                ) as String, userFirstName, userLastName, addresslist.street,
                strStreet, addresslist.city, addresslist.state,
                addresslist.zipCode, addresslist.countryCode,
                addresslist.phone
            )
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            activity?.let {
                // Unlike the billing path, this call also passes the address id.
                checkoutViewModel.callUpdateDeliveryAddressApi(
                    cartId,
                    it, updateBillingAddressRequestModel, addresslist.addressId
                )
            }

        }

    }

    override fun onEditClick(position: Int, addresslist: Addresse) {
        // This builds an edit request from the chosen address. The "0" and empty strings fill
        // fields that Addresse does not supply here.
        val addAddressRequestModel = AddAddressRequestModel(
            addresslist.addressId,"",
            addresslist.country, addresslist.zipCode, "0",
            addresslist.street, addresslist.street2,
            addresslist.street3, addresslist.street4,
            addresslist.city, "",
            false
        )
        // The bottom sheet is dismissed before navigating so it does not stay open over the edit
        // screen.
        bottomSheetDialog?.dismiss()
        // Navigate Edit Address
        if (isDeliveryBillingAddress) {
            navController.navigate(
                CheckOutFragmentDirections.actionCheckOutFragmentToAddAddressFragment2(
                    addAddressRequestModel, "isFromBillingAddressEdit", warrantyFlag, true
                )
            )
        } else {
            navController.navigate(
                CheckOutFragmentDirections.actionCheckOutFragmentToAddAddressFragment2(
                    addAddressRequestModel, "isFromDeliveryAddressEdit", warrantyFlag, true
                )
            )
        }
    }

    /**
     * Appends the card without touching its checked flag. The newcard value decides whether
     * callCheckoutAPI restores the card view.
     */
    fun onNewCardAdded(newcard: Boolean, newcardResponse: PaySafeCardResponseModel) {
        newCardAdded = newcard
        var expiry = newcardResponse?.cardExpiry
        val cardType = newcardResponse?.cardType
        val cardid = newcardResponse?.id
        val mask = newcardResponse?.lastDigits
        val token = newcardResponse?.paymentToken
        val cardBin = newcardResponse?.cardBin

        val payCard = SaveCardsInfo(expiry!!, cardType!!, cardid!!, mask!!, token!!, cardBin!!);
        savedCardListList.add(payCard)
    }

    override fun onResume() {
        super.onResume()
        showMenu(false)
        // The out-of-stock message takes precedence, so at most one PayPal dialog is shown per
        // resume.
        if ((activity as MainActivity).isFromPayPal) {
            val message = getString(R.string.paypal_item_out_of_stock)
            checkOutAlertDialog(message)

        } else if ((activity as MainActivity).isCartFailedFromPayPal) {
            val errorMsg = getString(R.string.paypal_cart_error)
            checkOutAlertDialog(errorMsg)
        }

        // Registered on every resume. A new listener for the same request key replaces the earlier
        // one, so only one handler is active. The bundle carries the chosen card under
        // "paysafeCardRequestModel".
        setFragmentResultListener("tjcwarranty") { requestKey, bundle ->

            val paysafeCardRequestModel = bundle.getParcelable<SaveCardsInfo>("paysafeCardRequestModel")
            paysafeCardRequestModel?.let {
                var payCardcheck: Boolean
                // Clears every existing check first, so the card received here is the only checked
                // one in the list at this point.
                savedCardListList?.let {
                    if (savedCardListList.size > 0) {
                        for (payval in savedCardListList) {
                            payCardcheck = false
                            payval.cardChecked = payCardcheck
                        }
                    }

                }
                paysafeCardRequestModel.cardChecked = true
                savedCardListList.add(paysafeCardRequestModel);
                ///api call and reload adapter

                val expiry: CardExpiry = CardExpiry(paysafeCardRequestModel.cardExpiry.month, paysafeCardRequestModel.cardExpiry.year)
                var addCardRequestModel =
                    AddCardRequestModel(
                        expiry,
                        paysafeCardRequestModel.cardType,
                        paysafeCardRequestModel.lastDigits,
                        paysafeCardRequestModel.paymentToken,
                        paysafeCardRequestModel.NetbanxUserId,
                        paysafeCardRequestModel.id,
                        paysafeCardRequestModel.cardBin
                    )
                Constants.getInstance()
                    ?.showProgressDialog(
                        activity,
                        resources.getString(R.string.progressmsg)
                    )
                // The card is sent for this cart and appended locally before any response, so the
                // list shows it right away.
                checkoutViewModel.callAddCardAPI(
                    cartId,
                    requireContext(),
                    addCardRequestModel
                )

                cardTypeSetting()

                // The adapter may not exist yet if the card sheet was never filled. In that case
                // one is built over savedCardListList and attached to the sheet binding, if that
                // binding exists. The !! throws when the fragment has no context.
                if (::checkOutPaymentCardAdapter.isInitialized) {
                    netbanxUserId = paysafeCardRequestModel.NetbanxUserId
                    checkOutPaymentCardAdapter.notifyDataSetChanged()
                } else {
                    checkOutPaymentCardAdapter = context?.let {
                        CheckOutPaymentCardAdapter(
                            it,
                            savedCardListList
                        )
                    }!!
                    bottomSheetCardDetails?.recyclerViewDeliveryAddress?.adapter =
                        checkOutPaymentCardAdapter
                    checkOutPaymentCardAdapter.setAddCardClickListener(this)
                    bottomSheetCardDetails?.textViewNoAddressAvailable?.visibility = View.GONE
                }

            }
        }

    }

    private fun callCheckoutAPI() {

        // Falls back to an empty cart id when none is stored.
        cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        // A new view model replaces the previous one on every call.
        checkoutViewModel = CheckoutViewModel()
        // The !! throws if Constants.getInstance() returns null.
        if (Constants.getInstance()?.isNetworkAvailable(activity)!!) {
            // Runs the full checkout load only when no address edit is pending. The "Delivery" and
            // "Billing" cases go through callAPI instead.
            if (Constants.addressUpdateFlag == "") {
                Constants.getInstance()?.showProgressDialog(
                    activity,
                    resources.getString(R.string.progressmsg)
                )

                isDeliveryBillingAddress = false
                initialAPICallFlag = true
                activity?.let { checkoutViewModel?.callCheckoutApi(cartId, it) }
                clickTermsNdCondition()
                var defaultIndex: Int = 0
                // Only set by onNewCardAdded. It makes a fresh checkout call restore the payment
                // view with the local card list.
                if (newCardAdded) {
                    if (savedCardListList.size != 0) {
                        // Picks the last checked card. If none is checked, index 0 is kept. For
                        // example, flags [false, true, true] give 2.
                        for (i in 0..savedCardListList.size - 1) {
                            if (savedCardListList.get(i).cardChecked == true) {
                                defaultIndex = i
                            }

                        }

                    }
                    bindingCheckOut.customViewCheckOutPayment.setCardValues(
                        defaultIndex, savedCardListList,
                        selectedRadioButton, isCardSelectedorNot
                    )
                }

            }
        } else {
            showCustomToastMessage(
                getString(R.string.isNetwork),
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast,
                context
            );
        }
    }

    private fun callAPI() {

        if (Constants.addressUpdateFlag == "Delivery" || Constants.addressUpdateFlag == "Billing") {
            // Cleared before the reload, so the address list is fetched once per edit and later
            // checkout calls are no longer skipped.
            Constants.addressUpdateFlag = ""
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            checkoutViewModel?.callAddressBookListApi()
        }
    }

    override fun onUseDefaultAddCardClick(
        position: Int,
        saveCardInfo: SaveCardsInfo,
        shouldUpdateIsAddingNewCard: Boolean
    ) {
        // Marks a card as chosen before the sheet closes and the payment view is reset for the
        // selected option.
        isCardValueUpdated = true
        isCardSelectedorNot = true
        if (shouldUpdateIsAddingNewCard) {
            isAddingNewPaymentCard = false
        }
        cardTypeSetting()
        bottomSheetDialog?.dismiss()
        bindingCheckOut.customViewCheckOutPayment.setDefaultViewForNewCardPayment(
            selectedRadioButton
        )
        //Post Api Call
        val expiry: CardExpiry =
            CardExpiry(saveCardInfo.cardExpiry.month, saveCardInfo.cardExpiry.year)
        var addCardRequestModel =
            AddCardRequestModel(
                expiry,
                saveCardInfo.cardType,
                saveCardInfo.lastDigits,
                saveCardInfo.paymentToken,
                saveCardInfo.NetbanxUserId,
                saveCardInfo.id,
                saveCardInfo.cardBin
            )
        Constants.getInstance()?.showProgressDialog(
            activity,
            resources.getString(R.string.progressmsg)
        )
        // Sends the chosen saved card as the default for this cart. The view is then updated
        // locally with the same position, without waiting for the response.
        checkoutViewModel?.callDefaultSaveCardAPI(cartId, addCardRequestModel)

        bindingCheckOut.customViewCheckOutPayment.setCardValues(
            position, savedCardListList,
            selectedRadioButton, isCardSelectedorNot
        )
    }

    //SET TOOL TIP
    private fun callTolltip(img_info: View, message: String) {

        // A 200 by 80 tooltip with its arrow centred (0.5f). It fades in, renders the message as
        // HTML, and closes itself after 4000 ms, that is 4 seconds.
        val builder = Balloon.Builder(requireActivity())
            .setArrowSize(10)
            .setWidth(200)
            .setHeight(80)
        builder.setArrowPosition(0.5f)
        builder.setCornerRadius(4f)
        builder.setAlpha(0.9f)
        builder.setTextIsHtml(true)
        builder.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
        builder.setTextColorResource(R.color.white)
        builder.setTextSize(12f)
        builder.setPaddingLeft(3)
        builder.setPaddingRight(3)
        builder.setAutoDismissDuration(4000L)
        builder.setBackgroundColorResource(R.color.black)
        if (builder.onBalloonClickListener != null) {
            builder.onBalloonClickListener?.let { builder.setOnBalloonClickListener(it) }

        }
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        builder.setLifecycleOwner(builder?.lifecycleOwner)
        img_info.showAlignTop(builder.build())

    }

    private fun clickTermsNdCondition() {
        //TERMS AND CONDITION separate- should should open in web view
        val termsAndCondition = SpannableString(getString(R.string.termsStrcheckour))
        val termsClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))

                // Opens the web view screen, passing the terms link key and the page title in the
                // bundle.
                navController.navigate(R.id.webview, bundle)

            }
        }

        // The link and its colour cover characters 49 to 69 of the string resource, so they move
        // with the text only if these offsets are changed too. If the string is shorter than 69
        // characters, setSpan throws IndexOutOfBoundsException.
        termsAndCondition.setSpan(termsClick, 49, 69, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        termsAndCondition.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.dark_blue)),
            49,
            69,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        bindingCheckOut.textViewTermsAndCondition.text = termsAndCondition
        bindingCheckOut.textViewTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Needs the fragment attached: with no context the cast of the inflater service fails before
     * the sheet is built.
     */
    private fun showCheckoutAlertDialog() {
        val inflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bottomSheetAddressBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.checkout_address_popup,
                null, false
            )

        bottomSheetDialog = context?.let {
            BottomSheetDialog(
                it,
                R.style.SheetDialog
            )
        }
        bottomSheetDialog?.setCanceledOnTouchOutside(false)

        bottomSheetAddressBinding.appcompatButtonGotToBag.setOnClickListener {
            // Pops back to the shopping bag but keeps the bag itself on the stack.
            navController.popBackStack(R.id.shoppingBagFragment, false)
            bottomSheetDialog?.dismiss()
        }

        bottomSheetAddressBinding.appcompateButtonChangeAddress.setOnClickListener {
            // The flag is set before navigating so the add address screen sees it when it opens.
            Constants.setAddressUpdateFlag("NOTGB")
            //Navigation
            val direction =
                CheckOutFragmentDirections.actionCheckOutFragmentToAddAddressFragment2(
                    null,
                    "isFromDeliveryAddressAdd",
                    warrantyFlag,
                    true
                )
            navController.navigate(direction)
            bottomSheetDialog?.dismiss()
        }
        // Clears the dialog's saved state before new content is set, so nothing saved from a
        // previous show is carried into this one.
        this.bottomSheetDialog?.onSaveInstanceState()?.clear()
        this.bottomSheetDialog?.setContentView(bottomSheetAddressBinding.root)

        // Expand the sheet fully once it is shown
        bottomSheetDialog?.setOnShowListener { _ ->
            val frameLayout =
                bottomSheetAddressBinding.root.parent as View

            val bottomSheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(frameLayout)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The root only has a parent once setContentView has run above, so this must stay after it
        // or the cast fails.
        val mBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(
                bottomSheetAddressBinding.root.parent as View
        )

        // Back key keeps the sheet expanded instead of closing it
        bottomSheetDialog?.setOnKeyListener { dialog, i, event ->
            if (i == KeyEvent.KEYCODE_BACK) {
                mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                true
            } else false
        }
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet from being dragged down
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        bottomSheetDialog?.show()

    }

    /**
     * Resets the PayPal flags whenever the screen stops; the host must be MainActivity or the cast
     * throws.
     */
    override fun onStop() {
        super.onStop()
        (activity as MainActivity).isFromPayPal = false
        (activity as MainActivity).isCartFailedFromPayPal = false
    }

    private fun checkOutAlertDialog(message: String) {
        // Not cancelable, so OK is the only way out, and it always returns to the shopping bag.
        val popupDialog = Dialog(requireContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupDialog.setContentView(R.layout.plp_popup)
        popupDialog.setCancelable(false)
        popupDialog.setCanceledOnTouchOutside(false)

        // A Dialog has its window once constructed, so the non-null assertion holds here.
        popupDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val textViewNoResults: TextView = popupDialog.findViewById(R.id.textviewNoResults)
        val textViewPlpNoResultOk: TextView = popupDialog.findViewById(R.id.textViewPLPNoResultOk)
        val textViewDetailsNoResult: TextView = popupDialog.findViewById(R.id.textViewDetails)
        textViewNoResults.text="Failed!"
        textViewDetailsNoResult.text=message
        textViewPlpNoResultOk.setOnClickListener {
            popupDialog.dismiss()
            //Navigation Previous Fragment
            navController.popBackStack(R.id.shoppingBagFragment, false)
        }
        popupDialog.show()
    }

    /**
     * Round-trips the untyped value through JSON so a map-shaped value becomes a BillingAddress; a
     * null input turns into JSON null, which the non-null result cannot hold.
     */
    private fun getBillingAddress(billingAddress: Any?): BillingAddress {
        val Item: BillingAddress
        val itemJson = Gson().toJson(billingAddress)
        val itemType =
            object : TypeToken<BillingAddress>() {}.type
        Item =
            Gson().fromJson(itemJson, itemType)
        return Item
    }

    private fun showPayPalDialog() {
        val popupDialog1 = Dialog(requireContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        popupDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE)
        popupDialog1.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        popupDialog1.setCancelable(false)
        //To set the width and height of the dialog
        popupDialog1.setContentView(R.layout.paypal_data_policy)
        // The dialog takes 99% of the width and 44% of the height, e.g. 1080x2400 pixels gives
        // 1069x1056.
        val displayWidth: Int = (resources.displayMetrics.widthPixels * 0.99).toInt()
        val displayHeight: Int = (resources.displayMetrics.heightPixels * 0.44).toInt()
        popupDialog1.window?.setLayout(displayWidth, displayHeight)
        val pawpalContinue = popupDialog1.findViewById<TextView>(R.id.textViewPaypalContinue)
        pawpalContinue.setOnClickListener {
            popupDialog1.dismiss()
        }
        popupDialog1.show()
    }

    fun NavController.safeNavigate(direction: NavDirections) {
        // Navigates only when the current destination has this action, so a repeat tap after
        // leaving this screen is ignored instead of throwing.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    override fun onUpdateProfileClick(
        email: String,
        updateContactRequestModel: UpdateContactRequestModel
    ) {
        Constants.getInstance()?.showProgressDialog(
            requireActivity(),
            resources.getString(R.string.progressmsg)
        )
        // The log upload below runs right after the call is started, not after its result arrives.
        updateProfileViewModel.callUpdateContactDetailsApi(email, updateContactRequestModel)
        var logJsonObject = JsonObject()
        logJsonObject.addProperty("step", "onUpdateProfileClick")
        // Converting the request to text is guarded so a failure there still lets the log be
        // uploaded.
        try {
            logJsonObject.addProperty("requestData", updateContactRequestModel.toString())

        } catch (e: Exception) {
        }
        uploadLogsForFirstNameLastNameMissing(logJsonObject)
    }

    private fun isCusomerDetailsUpdated(): Boolean {
        if (isCustomerDetailsAvailable)
            return true
        return false
    }

    override fun onAddCardEditClick(position: Int, saveCardInfo: SaveCardsInfo) {

    }

    override fun onItemShowToastMessage() {
    }

    inner class TextFieldValidation(private val view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.et_promo_code -> {
                    if (isuserInteratcted) {
                        validateEmptyField(
                            bindingCheckOut.etPromoCode,
                            bindingCheckOut.textInputLayoutPromoCode,
                            ""
                        )
                        // An emptied field is refilled with one space, which fires this watcher
                        // again with length 1, so the promo field is never left empty once the
                        // user has typed.
                        if (s != null && s.length == 0) {
                            bindingCheckOut.etPromoCode.setText(" ")
                        }

                    }
                    // The first change only sets this flag, so validation starts from the second
                    // change.
                    isuserInteratcted = true
                }
                R.id.editTextGiftMessage -> {
                    if (s != null) {
                        // Counts down from 160, e.g. 25 characters gives "135 characters left";
                        // past 160 the count goes negative.
                        val charactersLeftNumber = (160 - s.length).toInt()
                        bindingCheckOut.textViewCharactersLeft.text =
                            "$charactersLeftNumber characters left"
                    }
                }

                // Editing the card name clears the CVV error on both the card layout and the
                // budget pay layout.
                R.id.creditet_fname -> {
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditcvvInputLayout.isErrorEnabled = false
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.cvverrorMsg.visibility = View.GONE

                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcvvInputLayout.isErrorEnabled = false
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.cvverrorMsg.visibility = View.GONE
                }
            }

        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
