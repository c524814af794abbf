/*
 * Runs the guest checkout screen. It loads the cart, then unlocks contact details, delivery
 * address, delivery options, payment options and the place-order button in turn, through four
 * ObservableBoolean flags whose callbacks switch off each later step when an earlier one goes off.
 * The four view models registered with addObserver all answer through update(), which dispatches
 * on the response type and starts the next request, so the call order lives in its branches. Card
 * and BudgetPay orders pass through a Paysafe single-use token and add payment, and Google Pay
 * through its own token. Each then gets an order id from PreviewViewModel LiveData and goes
 * through 3D Secure before the place-order request. PayPal ends in a web view after add payment.
 */
package com.dorleza.ui.fragments.checkout

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.paysafe.threedsecure.data.ChallengeResult
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetLoginBinding
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.AuthenticationData
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.GpaySingleUseTokenRequest
import com.dorleza.repository.model.requestModel.checkout.PaySafeSingleUseTokenRequestModel
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.SingleUseTokenBillingAddress
import com.dorleza.repository.model.requestModel.checkout.SingleUseTokenCard
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateShippingAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchSuggestionResponseModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.addressbook.RegisterFormResponseModel
import com.dorleza.repository.model.responseModel.auth.ForgotPasswordResponseModel
import com.dorleza.repository.model.responseModel.auth.ValidateEmailResponseModel
import com.dorleza.repository.model.responseModel.checkout.AddPaymentResponseModel
import com.dorleza.repository.model.responseModel.checkout.ApplicableShippingMethod
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.BpCustomerAuth
import com.dorleza.repository.model.responseModel.checkout.BpEligiblity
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
import com.dorleza.repository.model.responseModel.checkout.ProductItem
import com.dorleza.repository.model.responseModel.checkout.Shipment
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.repository.model.responseModel.checkout.UpdateBillingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateDeliveryAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.UpdateShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.adapter.shoppingbag.CartSelectedItemAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.CurrencyHelper
import com.dorleza.utils.CustomAlertDialogForgotPassword
import com.dorleza.utils.FirebaseAnalyticsClass
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.paysafe.data.authentications.PaymentProfile
import com.dorleza.viewmodel.paysafe.data.authentications.PaymentStatus
import com.dorleza.viewmodel.paysafe.data.authentications.cards.PaymentCard
import com.dorleza.viewmodel.paysafe.store.PaymentOption
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.ArrayList
import java.util.Observer
import org.json.JSONException
import org.json.JSONObject
import unnamed.PromoBase

// Guest checkout screen.
class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    AddAddressCustomView.AddAddressCallback, CheckoutPromoCodeAdapter.RemoveProductClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {

    private val GUEST_USER_LOGS = "GUEST_USER_LOGS"
    /**
     * Inflated in onCreateView. Every view access in the fragment goes through it, so any method
     * that runs before onCreateView throws on the lateinit.
     */
    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding

    /**
     * All three are created fresh in onCreateView. addAddressBookViewModel and loginViewModel
     * report back through update(), while paysafeViewModel publishes LiveData that addObservers
     * watches.
     */
    private lateinit var addAddressBookViewModel: AddAddressBookViewModel
    private lateinit var paysafeViewModel: PreviewViewModel
    private lateinit var loginViewModel: LoginViewModel
    // Current selected payment method
    private var selectedRadioButton: String = ""
    /**
     * Set to the first coupon code each time setDataValues sees coupons, and cleared on every
     * successful promo response before the new checkout info is applied.
     */
    private var promoCodeApplied: String = ""

    /**
     * Gains every coupon code from each setDataValues call. When applying a promo fails, update()
     * looks up the typed code here to choose the already-applied message over the server's
     * message.
     */
    private var applyiedCouponItems: ArrayList<String> = arrayListOf()

    /**
     * Both adapters are rebuilt on every setDataValues call, from the product list and coupon list
     * of the latest checkout info.
     */
    private lateinit var cartSelectedItemAdapter: CartSelectedItemAdapter
    private lateinit var checkoutPromoCodeAdapter: CheckoutPromoCodeAdapter

    /**
     * Taken in onCreateView and used for the PayPal alert pop, the back icon, the terms link, and
     * navigation to the web view or the order-done screen.
     */
    private lateinit var navController: NavController

    /**
     * Created in onCreateView before the data8 key is decrypted, because the decrypt call takes
     * it. The error branches of update() also fetch it again before logging events.
     */
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    /**
     * Becomes true in setDataValues when any non-warranty item has its warranty selected; the
     * shown code only ever sets it to true.
     */
    private var warrantyFlag: Boolean = false
    /**
     * Loaded from shared preferences in callCheckoutAPI and again before each place-order call.
     * Billing, delivery and add-payment requests send whatever value it holds at that moment.
     */
    private var cartId = ""
    /**
     * Assigned in placeOrder from the selected method's address sub-form, only when the billing
     * address was modified.
     */
    private lateinit var billingAddress: AddAddressRequestModel
    /**
     * Parsed with Gson from a successful billing-address update. callPaySafeSingleUseToken
     * dereferences it with !!, so a card token request needs that update to have happened first.
     */
    private var billingAddressObect: BillingAddress? = null
    /**
     * The shipping address of the first shipment from the last delivery update.
     * callToUpdateBillingAddress returns without a request while it is null.
     */
    private var shippingAddressObj: ShippingAddress? = null

    /**
     * The address request last sent as a delivery address update from onDeliveryToAddressClick.
     */
    private var deliveryAddress: AddAddressRequestModel? = null
    /**
     * Holds at most one entry, rebuilt from shippingAddressObj after each delivery update. While
     * it is empty, choosing a payment option resets the selection and choosing a shipping method
     * sends nothing.
     */
    private var deliveryAddressList = arrayListOf<Addresse>()
    /**
     * Taken from the first payment instrument of setDataValues or an add-payment response, and
     * sent along with the next add-payment request.
     */
    private var paymentInstrumentID = ""
    /**
     * The id of the first shipment's shipping method. It is refreshed on checkout load and on
     * billing updates, and passed to the delivery option view so it can mark the current method.
     */
    private var shippingMethodId = ""
    /**
     * The BudgetPay amount, set in setDataValues from bpOrderTotal, or 0.0 when that is missing.
     * It replaces payingAmount as the add-payment and Paysafe total whenever BudgetPay is
     * selected.
     */
    var initialPaymentValue: Double = 0.toDouble()

    /**
     * Created in onCreateView and replaced by a new dialog each time showBottomSheet runs. The
     * forgot-password and fingerprint handlers dismiss whichever instance is current.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Inflated only by showBottomSheet. The forgot-password failure branch of update() writes to
     * it, so that branch needs the sheet to have been opened first.
     */
    private lateinit var bottomSheetLoginBinding: BottomSheetLoginBinding
    /**
     * Raised after a successful delivery address update and consumed by the next shipping-options
     * response. That response then copies the shipping address into the billing address and lowers
     * the flag again.
     */
    private var shouldCallUpdateBillingAddressApi: Boolean = false

    /**
     * The order total from the latest checkout info. It is the amount for PayPal, PayPal Credit,
     * card and Google Pay payments.
     */
    private var payingAmount: Double = 0.0
    /**
     * Kept from the last successful card token response so the add-payment branch can hand the
     * card bin, expiry and payment token to paysafeViewModel.
     */
    private var paysafeSingleTokenResponseModel: PaySafeSingleUseTokenResponseModel? = null
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    /**
     * Decrypted in onCreateView and passed to every address search, drill-down and retrieve
     * request.
     */
    private var data8SearchKey = ""
    /**
     * Time of the last Google Pay button press that went through, from
     * SystemClock.elapsedRealtime. Presses within 1000 ms of it are ignored.
     */
    private var mLastClickTime = 0L
    /**
     * Eligibility from the last delivery update. It decides whether BudgetPay is offered and
     * whether the BudgetPay sign-in form or the card form is shown.
     */
    private var bpEligiblity: BpEligiblity? = null
    /**
     * The latest full checkout state. It is replaced on checkout load and delivery updates and
     * read with !! in several places, so most flows assume the checkout call has succeeded.
     */
    private var checkoutInfo: CheckoutInfo? = null
    /**
     * Set by the contact details callbacks. It supplies name, title, phone and email to address
     * updates, the Paysafe pay call and the order-done navigation.
     */
    private var contactDetailsInfo: ContactDetailsInfo? = null
    /**
     * Filled in setDataValues only while BudgetPay is the selected method and installments are
     * present. It is passed to the order-done screen for BudgetPay orders.
     */
    private var budgetPayValues: BudgetPayValues? = null
    /**
     * Kept from the last shipping-options response. The billing-update branch reads its applicable
     * methods with !!, so that branch expects shipping options to have arrived first.
     */
    private var getShippingAddressResponseModel: GetShippingAddressResponseModel? = null
    /**
     * Set by a successful BudgetPay sign-in and cleared when contact details change. While false,
     * the BudgetPay form can show the sign-in instead of the card fields.
     */
    private var isBpCustomerAuthenticated: Boolean = false
    /**
     * These two flags are raised when the user picks a search result or types an address by hand,
     * and the delivery flag also when contact details continue. Each is cleared once its update
     * succeeds. They decide whether a server address update runs before moving on.
     */
    private var isDeliveryAddressModified: Boolean = false
    private var isBillingAddressModified: Boolean = false
    /**
     * The last retrieved search results for the delivery and billing forms. Confirming a delivery
     * address copies the delivery result into the billing one.
     */
    private var deliveryAddressDetailsModel: AddressSearchRetriveResponseModel? = null
    private var billingAddressDetailsModel: AddressSearchRetriveResponseModel? = null
    /**
     * Both are set to the country chosen when the delivery address is confirmed. The delivery name
     * is passed back to the address view when its values are refreshed.
     */
    private var selectedDeliveryCountryName: String = ""
    private var selectedBillingCountryName: String = ""

    /**
     * Each flag's callback greys or enables one section. The callbacks are attached in
     * handleViewsActivation, which replaces these initial objects, so only the replacements drive
     * the UI.
     */
    private var canActivateDeliveryAddress: ObservableBoolean = ObservableBoolean(false)
    private var canActivateDeliveryOptions: ObservableBoolean = ObservableBoolean(false)
    // Whether the payment options can be selected
    private var canActivatePaymentOptions: ObservableBoolean = ObservableBoolean(false)
    /**
     * Mirrors whether the payment view reports all details filled. The place-order click in
     * update() does nothing while it is false.
     */
    private var canActivatePlaceOrder: ObservableBoolean = ObservableBoolean(false)
    /**
     * True until the first setDataValues call finishes. That first call skips pushing shipments
     * into the address view.
     */
    private var isDeliveryOptionApiCallingFirstTime: Boolean = true
    /**
     * Taken from the customer info of each checkout info in setDataValues.
     */
    private var customerId = ""
    /**
     * The Google Pay token from the last Google Pay token response. Its paymentMethod decides
     * whether 3D Secure data goes with a Google Pay order.
     */
    private var gpayPymentToken: GpayPaymentToken? = null
    /**
     * Copied from the payment view's card fields when a card or BudgetPay order starts.
     * callPaySafeSingleUseToken reads them from here.
     */
    private var nameOnCard = ""
    private var cardNumber = ""
    private var expireDate = ""
    private var cardCvv: String = ""
    /**
     * The id from the last order-id event, stored even when empty. Every place-order request
     * carries it.
     */
    private var orderID = ""
    /**
     * Summary values rebuilt in every setDataValues call and handed to the PayPal web view screen.
     */
    private var dataInfoForPayPalWebView: WebviewOrderInfoModel?=null
    /**
     * False makes a successful forgot-password response open the resend dialog. True makes it show
     * a sent message instead and switch back to false.
     */
    private var isResendEmail: Boolean? = false

    /**
     * The email entered in the forgot-password sheet, kept so the resend button can repeat the
     * request.
     */
    private lateinit var reSendEmail: String
    /**
     * Non-warranty items of the latest checkout info, rebuilt in setDataValues and shown by
     * cartSelectedItemAdapter.
     */
    private var productItemList = arrayListOf<ProductItem>()
    /**
     * Read from the fragment arguments. When true, Google Pay, PayPal, PayPal Credit and the store
     * credit view stay hidden.
     */
    private var isProductSubscriptionItemAvailable: Boolean = false
    /**
     * Set by the contact view. The email validation response moves on to the delivery address only
     * when it is true, then clears it.
     */
    private var isContinueToContactDetailsButtonClicked = false
    /**
     * True while a place-order chain is running. Each asynchronous response reads it to choose
     * between starting the next step and only cancelling the progress dialog. The failure branches
     * set it back to false.
     */
    private var isPlaceOrderButtonClicked = false
    /**
     * Tells which form the next address retrieve or update belongs to: true routes to the billing
     * address, false to the delivery address.
     */
    private var isBillingAddress = false
    /**
     * Set when the Paysafe readiness check answers READY, so callNextPaysafeApi can skip repeating
     * the check.
     */
    private var isPaySafeisReady = false

    /**
     * Card details built from the card or Google Pay token response. placeOrderPaySafe sends them
     * in the order request.
     */
    private var cardData : CardData? = null

    /**
     * Set to true when the checkout info allows PayPal Credit.
     */
    private var isPaypalThresholdAvailable: Boolean = false
    /**
     * Raised before a promo code is removed. The next promo response then skips the coupon-added
     * toast and lowers the flag.
     */
    private var promoCodeDelteFlag:Boolean=false

    /**
     * Runs on every navigation change. When this screen becomes the current destination, it shows
     * any pending PayPal failure alert and then clears both MainActivity flags, so the alert
     * appears only once.
     */
    private val destinationChangeListener = NavController.OnDestinationChangedListener { _, destination, _ ->

        if (destination.id == R.id.guestCheckOutFragment) {
            showAlertPopupMessage()
            (activity as MainActivity).isFromPayPal = false
            (activity as MainActivity).isCartFailedFromPayPal = false

        }

    }

    /**
     * These are shared by every instance of this fragment. checkoutViewModel is replaced on each
     * onCreateView, so the most recently created view owns it.
     *
     * These fields are shared by every instance and outlive a recreated fragment.
     * checkoutViewModel must be assigned before the back icon is tapped, or the lateinit access
     * throws.
     *
     * Companion state is shared by every instance of this fragment and outlives any single one.
     * The flags and the price adjustment id therefore carry over when the fragment is recreated.
     */
    companion object {
        lateinit var checkoutViewModel: CheckoutViewModel
        private var isBackPressed: Boolean = false
        /**
         * When true, the back icon and the M3017 place-order error delete the TJC credit with
         * priceAdjustmentId instead of simply leaving the screen.
         */
        private var isTJcCreditAPPliedSecondTime : Boolean = false
        /**
         * The id of the first order price adjustment, stored by setDataValues. Being companion
         * state, it survives fragment recreation.
         */
        private var priceAdjustmentId: String = ""
        /**
         * Request code for the 3D Secure challenge. onActivityResult matches it to route the
         * challenge result.
         */
        private const val CHALLENGE_REQUEST_ID  = 10

        @JvmStatic
        fun newInstance(): GuestCheckOutFragment {
            return GuestCheckOutFragment()
        }
    }

    /**
     * Builds the screen in a fixed order. The binding and view models come first, then listeners,
     * then checkoutViewModel, which has to exist before callCheckoutAPI and the back icon use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false; the fragment manager adds the returned root.
        bindingCheckOut = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_guest_checkout, container, false
        )
        navController = findNavController()

        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // Reads the stored data8 key from preferences, falling back to a built-in ciphertext, and
        // decrypts it once for all later address searches.
        data8SearchKey = CryptLib.decryptCipherTextWithRandomIV(StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CONFIG_KEY_DATA8_KEY,"mAcuamS9BEKHDcEoY+UDBdUoSLjLg4CrQLvoovYQVjnMTUu1ky+IjDkIHMKw7SEm" , context) as String,firebaseAnalytic)

        addAddressBookViewModel = AddAddressBookViewModel()

        loginViewModel = LoginViewModel(requireContext())
        // The login view model answers email validation and forgot-password requests through
        // update().
        loginViewModel.addObserver(this)

        paymentAddViewModel = PaymentAddViewModel()

        // The fragment has to be started with an arguments Bundle. When the key is absent,
        // getBoolean gives false.
        isProductSubscriptionItemAvailable = arguments?.getBoolean("isProductSubscriptionItemAvailable") as Boolean

        // Created with the application context, so the Paysafe view model does not hold this
        // fragment's context.
        paysafeViewModel =  PreviewViewModel(requireContext().applicationContext as Application)

        // Observers are bound to the view lifecycle owner, so they stop when this view is
        // destroyed.
        addObservers()
        addAddressBookViewModel.addObserver(this)

        // A default sheet dialog. showBottomSheet replaces it before anything is shown.
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)

        // Needs the binding above, since it registers this fragment on the contact, payment and
        // place-order views.
        setUplisteners()
        setMenuenable(false) // disable menu
        setBackenable(true)
        setHeaderTitle("CHECKOUT")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
        // The shimmer runs until the checkout response arrives and update() hides it.
        bindingCheckOut.shimmerLayoutCheckout.visibility = View.VISIBLE
        bindingCheckOut.shimmerLayoutCheckout.startShimmer()
        bindingCheckOut.buttonPromoApply.setOnClickListener(this)
        // A new CheckoutViewModel for each created view. It is bound to the layout and observed
        // before callCheckoutAPI sends the first request through it.
        checkoutViewModel = CheckoutViewModel()
        bindingCheckOut.viewModel = checkoutViewModel
        paymentAddViewModel.addObserver(this)
        checkoutViewModel.addObserver(this)

        bindingCheckOut.customAddAddressView.setAddressCallback(this)

        bindingCheckOut.constraintLayoutHavePromoCode.setOnClickListener(this)

        // The form data answer arrives as RegisterFormResponseModel, which fills both address
        // forms and also starts the Paysafe readiness check.
        addAddressBookViewModel.requestRegisterFormData()
        callCheckoutAPI()
        // Must run before any activation flag is set, because it replaces the flags with new
        // objects and attaches their callbacks.
        handleViewsActivation()
        handleBackButton()

        handlePaymentOption()
        // Removing before adding keeps exactly one registration of the listener when the view is
        // created again.
        navController.removeOnDestinationChangedListener(destinationChangeListener)
        navController.addOnDestinationChangedListener(destinationChangeListener)
        
        val logInformationObject  = JsonObject()
        logInformationObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logInformationObject)

        return bindingCheckOut.root
    }

    /**
     * Adds the screen name and the stored user email to the log object before handing it to
     * updateLogData. Any exception is dropped, so logging cannot interrupt checkout.
     */
    private fun setLogsToUpload(logJsonObject : JsonObject) {
        try {
            logJsonObject.addProperty("screen", "GuestCheckoutFragment")
            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "" , context) as String)
            updateLogData(logJsonObject)
        } catch (e : java.lang.Exception) {
        }

    }

    /**
     * The listener was added to the NavController, which can outlive this fragment, so it is
     * removed here.
     */
    override fun onDetach() {
        super.onDetach()
        navController.removeOnDestinationChangedListener(destinationChangeListener)
    }

    /**
     * Clearing the PayPal flags when the screen stops keeps a stale failure from being shown on a
     * later visit.
     */
    override fun onStop() {
        super.onStop()
        (activity as MainActivity).isFromPayPal = false
        (activity as MainActivity).isCartFailedFromPayPal = false
    }

    /**
     * Checks the PayPal flags on every resume, in addition to the destination listener.
     */
    override fun onResume() {
        super.onResume()
        showMenu(false)
        showAlertPopupMessage()
    }

    /*
        PayPal Check if the execute payment fails it returns back to shopping bag screen with alert message
     */
    private fun showAlertPopupMessage(){

        // The out-of-stock flag wins when both are set, so at most one alert is shown per call.
        if ((activity as MainActivity).isFromPayPal) {
            checkOutAlertDialog(getString(R.string.paypal_item_out_of_stock))
        } else if ((activity as MainActivity).isCartFailedFromPayPal){
            checkOutAlertDialog(getString(R.string.paypal_cart_error))
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Its only exit is OK, which pops back
     * to the shopping bag and keeps that screen on the stack.
     */
    private fun checkOutAlertDialog(message: String) {
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.plp_popup)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val textViewHeader = dialog.findViewById<TextView>(R.id.textviewNoResults)
        val buttonPLPNoResultOK = dialog.findViewById<TextView>(R.id.textViewPLPNoResultOk)
        val textViewNoResult = dialog.findViewById<TextView>(R.id.textViewDetails)
        textViewHeader.text = "Failed!"
        textViewNoResult.text = message
        buttonPLPNoResultOK.setOnClickListener {
            dialog.dismiss()
            navController.popBackStack(R.id.shoppingBagFragment,false)
        }
        dialog.show()
    }

    /*FUNCTION TO ADD OBSERVERS - PAYSAFE VIEW MODEL*/
    private fun addObservers() {
        // Three of these observers unwrap one-shot events. Together they run the end of the
        // Paysafe flow: an order id leads to pay(), a challenge event opens the 3D Secure screen,
        // and transactionStatus brings the outcome.
        paysafeViewModel.challengeResolution.observe(viewLifecycleOwner) {
            // The challenge result comes back through the fragment's result callback with
            // CHALLENGE_REQUEST_ID. getContentIfNotHandled makes the challenge start once per event,
            // even when the observer is attached again.
            it?.getContentIfNotHandled()?.startForResult(this, CHALLENGE_REQUEST_ID)
        }
        // Fired after getOrderId is called from the add-payment or Google Pay token branch. The id
        // is stored even when empty, and an empty id ends the flow with a toast and a log entry.
        paysafeViewModel.orderId.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { genOrder: String ->
                paysafeViewModel.setPaysafeU(true)
                orderID = genOrder
                if (genOrder != "") {
                    paysafeViewModel.setGenOrderId(genOrder)
                    // BudgetPay charges only the initial amount. For example, with orderTotal
                    // 120.0 and bpOrderTotal 30.0, pay() gets 30.0 for BudgetPay and 120.0 for any
                    // other method.
                    if (selectedRadioButton == "BudgetPay") {
                        paysafeViewModel.setTotalPrice(this.initialPaymentValue)
                    } else {
                        paysafeViewModel.setTotalPrice(
                            payingAmount)
                    }
                    paysafeViewModel.setCheckoutInfo(checkoutInfo)
                    paysafeViewModel.setPaymentRadio(selectedRadioButton)
                    paysafeViewModel.setPaymentMethod(PaymentOption.S3D.name)
                    // The name passed is first and last name joined by a space, and the email
                    // falls back to an empty string.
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
        // Log entries from the Paysafe view model are forwarded unchanged to the upload.
        paysafeViewModel.logData.observe(viewLifecycleOwner) { jsonObject: JsonObject ->
            updateLogData(
                jsonObject
            )
        }
        paysafeViewModel.transactionStatus.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The progress dialog is cancelled in every branch. COMPLETED, Y and A go on to
                // placeOrderPaySafe with the status. N and R share one bank error toast, U has its
                // own, and any other value shows the general Paysafe error.
                when (it) {
                    PaymentStatus.COMPLETED.name -> {
                        Constants.getInstance()?.cancelProgressDialog()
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

    /**
     * Sends the final order request for card, BudgetPay and Google Pay selections; any other
     * selection does nothing. The status passed in only decides whether 3D Secure data goes with
     * the request. The answer returns to update() as PlaceOrderAPIResponse.
     */
    fun placeOrderPaySafe(status: String) {
        when (selectedRadioButton) {
            "CreditDebit", "BudgetPay" -> {
                // 3D Secure data is only sent for the "Y" and "A" results
                val authenticationData =
                    if (status == "Y" || status == "A") {
                        // When no authData has been published, authenticationData stays null even
                        // for Y or A, and the order goes without it.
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
                // Without card data from the token response, the card path sends nothing.
                if (cardData != null) {
                    val deviceId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String
                    val deviceName = Constants.getInstance()?.deviceName as String
                    // The CVV is read again from the payment view at this point, so the card field
                    // has to still hold it when the status arrives.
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
                    Constants.getInstance()?.showProgressDialog(
                        activity,
                        resources.getString(R.string.progressmsg)
                    )
                    // The cart id is reloaded from preferences so the order uses the stored value.
                    cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
                    activity?.let {
                        // The TJC Plus flag is read with !!, so the checkout info must have loaded
                        // before an order can be placed.
                        checkoutViewModel.callPlaceOrderAPI(
                            requireActivity(),
                            placeOrderModel,
                            checkoutInfo?.isTJCPlusMember!!
                        )
                    }
                }
            }
            // The Google Pay path needs cardData from the Google Pay token response and sends an
            // empty CVV.
            Constants.PAYMENT_METHOD_ID_GPAY -> {
                // 3D Secure data is only sent for "Y"/"A" results on CARD_ON_FILE tokens
                val authenticationData =
                    if (status == "Y" || status == "A") {
                        paysafeViewModel.authData.value?.let {
                            // Only a Google Pay token whose paymentMethod is CARD_ON_FILE carries
                            // 3D Secure data; any other token sends null even for Y or A.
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

    /**
     * Handles a payment option selection: updates the Google Pay views and requests the selected payment method.
     * */
    private fun handlePaymentOption() {
        // Each branch fixes the Google Pay row first. Then, only with a network, it copies the
        // address from the previous method's form, records the new selection, shows its sub-view
        // and posts an add-payment request. The AddPaymentResponseModel branch of update()
        // finishes the selection.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.radioGp.setOnCheckedChangeListener { _, p1 ->
            // Payment options are not active yet, so reset the selection.
            if (!canActivatePaymentOptions.get()) {
                defaultValueOfPaymentOption()
                return@setOnCheckedChangeListener
            }
            // A new selection abandons any place-order chain in progress, so later add-payment
            // responses only cancel the dialog.
            isPlaceOrderButtonClicked = false
            bindingCheckOut.customViewCheckOutPayment.checkValidDetails()
            // A payment option can be chosen only after a delivery address has been saved;
            // otherwise the selection is reset.
            if (deliveryAddressList.size != 0) {
                // Each radio id maps to two strings: the selection name kept in
                // selectedRadioButton and a method id sent to the server. For example, debitRb
                // stores CreditDebit but sends Paysafe, and paypalCRb stores PaypalCredit but
                // sends PayPalCredit.
                when (p1) {
                    R.id.paypalRb -> {
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                            View.VISIBLE
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                            View.GONE
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity)

                        if (isNetworkAvailable!!) {
                            // The copy runs before selectedRadioButton changes, because it reads
                            // the outgoing method's form.
                            createCopyOfAddressToEachPaymentMethod("Paypal")
                            selectedRadioButton = "Paypal"
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                            callPaymentMethodApi("PayPal", payingAmount)

                        } else {
                            showCustomToastMessage(
                                getString(R.string.isNetwork),
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                    }
                    R.id.budgetPay -> {
                        // With subscription items, the Google Pay row stays hidden.
                        if (!isProductSubscriptionItemAvailable) {
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                                View.VISIBLE
                        }
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                            View.GONE
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity)

                        if (isNetworkAvailable!!) {
                            createCopyOfAddressToEachPaymentMethod("BudgetPay")
                            selectedRadioButton = "BudgetPay"
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                            // BudgetPay sends initialPaymentValue instead of the order total as
                            // the amount.
                            callPaymentMethodApi(
                                "BudgetPay",
                                initialPaymentValue
                            )

                        } else {
                            showCustomToastMessage(
                                getString(R.string.isNetwork),
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                    }

                    R.id.paypalCRb -> {
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                            View.VISIBLE
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                            View.GONE
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity)

                        if (isNetworkAvailable!!) {
                            createCopyOfAddressToEachPaymentMethod("PaypalCredit")
                            selectedRadioButton = "PaypalCredit"
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                            callPaymentMethodApi(
                                "PayPalCredit",
                                payingAmount
                            )

                        } else {
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.isChecked
                            showCustomToastMessage(
                                getString(R.string.isNetwork),
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                    }

                    R.id.debitRb -> {
                        if (!isProductSubscriptionItemAvailable) {
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                                View.VISIBLE
                        }
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                            View.GONE
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity)

                        if (isNetworkAvailable!!) {
                            createCopyOfAddressToEachPaymentMethod("CreditDebit")
                            selectedRadioButton = "CreditDebit"
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                            callPaymentMethodApi(
                                "Paysafe",
                                payingAmount
                            )

                        } else {
                            showCustomToastMessage(
                                getString(R.string.isNetwork),
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                    }
                    // Picking Google Pay hides its radio row, shows the selected row, and copies
                    // no address, because Google Pay supplies its own billing address later.
                    R.id.gpayRB -> {
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility = View.GONE
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                            View.VISIBLE
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity)

                        if (isNetworkAvailable!!) {
                            selectedRadioButton = Constants.PAYMENT_METHOD_ID_GPAY
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                            callPaymentMethodApi(
                                Constants.PAYMENT_METHOD_ID_GPAY,
                                payingAmount
                            )

                        } else {
                            showCustomToastMessage(
                                getString(R.string.isNetwork),
                                resources.getColor(R.color.red_color),
                                resources.getColor(R.color.like_list_remove_bg),
                                R.drawable.ic_like_list_removed,
                                context
                            )
                        }
                    }
                }
            }else{
                defaultValueOfPaymentOption()
            }
        }
    }

    /**
     * Shows the proceed to checkout button and hides the Google Pay button.
     * */
    private fun openDefaultOrderPlaceButton() {
        bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
        bindingCheckOut.constGpayButton.visibility = View.GONE
    }

    /**
     * Reset the payment option selection.
     * */
    private fun defaultValueOfPaymentOption() {
        // Puts back the normal place-order button, clears the selection, and hides every payment
        // sub-view.
        openDefaultOrderPlaceButton()
        selectedRadioButton = ""
        bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(selectedRadioButton)
        handleVisibilityColorOfPaymentMethod()
        // Every radio button is unchecked, so no option stays selected.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.isChecked = false
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.isChecked = false
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.isChecked = false
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.isChecked = false
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.isChecked = false
        // The Google Pay row comes back only when the order has no subscription items.
        if (!isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility = View.VISIBLE
        }
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
            View.GONE
    }

    /**
     * Before the selection switches, hands the address in the outgoing method's sub-form to the
     * payment view's setAddressDetailsData. Nothing happens when the same method is picked again,
     * or when the outgoing selection is empty or Google Pay.
     */
    private fun createCopyOfAddressToEachPaymentMethod(targetedPaymentMethod : String?){

        if(this.selectedRadioButton != targetedPaymentMethod) {
            if (this.selectedRadioButton == "CreditDebit") {
                bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView
                        .fetchRequestModel()
                )
            } else if (this.selectedRadioButton == "Paypal") {
                bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.customAddAddressViewSubView
                        .fetchRequestModel()
                )
            } else if (this.selectedRadioButton == "PaypalCredit") {
                bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.customAddAddressViewSubView
                        .fetchRequestModel()
                )
            } else if (this.selectedRadioButton == "BudgetPay") {
                bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.customAddAddressViewSubView
                        .fetchRequestModel()
                )
            }
        }
    }

    /**
     * Hides all four payment sub-views and the Google Pay info, then shows only the views for the
     * current selection. An empty selection leaves everything hidden and the bottom buttons as
     * they were.
     */
    private fun handleVisibilityColorOfPaymentMethod() {
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentSubviewroot.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentSubviewroot.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentSubviewroot.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentSubviewroot.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
            View.GONE

        // Google Pay swaps the normal place-order button for the Google Pay button; every other
        // method shows the normal button.
        if (this.selectedRadioButton == Constants.PAYMENT_METHOD_ID_GPAY) {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.GONE
            bindingCheckOut.constGpayButton.visibility = View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
                View.VISIBLE
        } else if (this.selectedRadioButton == "CreditDebit") {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
            bindingCheckOut.constGpayButton.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentSubviewroot.visibility =
                View.VISIBLE
        } else if (this.selectedRadioButton == "Paypal") {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
            bindingCheckOut.constGpayButton.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentSubviewroot.visibility =
                View.VISIBLE
            // The PayPal sub-views reuse the shared layout but hide its card and card-logo
            // sections.
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constraintLayoutCardDetails.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constraintLayoutVisaDetails.visibility =
                View.GONE
        } else if (this.selectedRadioButton == "PaypalCredit") {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
            bindingCheckOut.constGpayButton.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentSubviewroot.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutPayPalCreditView.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutCardDetails.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutVisaDetails.visibility =
                View.GONE
        } else if (this.selectedRadioButton == "BudgetPay") {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
            bindingCheckOut.constGpayButton.visibility = View.GONE
            // BudgetPay chooses between its sign-in and its card form based on authentication.
            handleViewVisibilityForAuthentication()
        }
    }

    /**
     * Handles the back button click event in toolbar
     */
  private fun handleBackButton(){
        (activity as MainActivity).activityBinding.toolbarMain.backIcon.setOnClickListener {
            //If TJC credit was applied a second time, delete it; otherwise simply navigate to the previous screen
            if(isTJcCreditAPPliedSecondTime){
                isBackPressed = true
                Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                // On this path the screen stays put and does not pop the back stack.
                checkoutViewModel.calDeleteTJCCredit(priceAdjustmentId, requireActivity())
               //hide keyboard
                keyPadClose(requireActivity())
            }else{
                isBackPressed = false
                // Without applied TJC credit, back only pops this screen.
                navController.popBackStack()
                //hide keyboard
                keyPadClose(requireActivity())

            }
        }
    }

    private fun handleViewsActivation() {
        // Creating new flag objects keeps callbacks from an earlier view off this view.
        // ObservableBoolean notifies only when its value changes, so the cascade stops at the
        // first later step that is already off. For example, turning the delivery address off
        // turns delivery options off, which turns payment off, which greys the place-order button.
        canActivateDeliveryAddress = ObservableBoolean(false)
        canActivateDeliveryOptions = ObservableBoolean(false)
        canActivatePaymentOptions = ObservableBoolean(false)
        canActivatePlaceOrder = ObservableBoolean(false)

        changeBackgroundAlphaValue(bindingCheckOut.customAddAddressView, false)
        changeBackgroundAlphaValue(bindingCheckOut.customDeliveryOptionView, false)
        changeBackgroundAlphaValue(bindingCheckOut.customViewCheckOutPayment, false)
        changeCheckoutButtonBg(false)

        // Deactivating a step also deactivates the steps after it
        canActivateDeliveryAddress.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The address section is greyed and its interaction disabled together.
                changeBackgroundAlphaValue(bindingCheckOut.customAddAddressView, canActivateDeliveryAddress.get())
                bindingCheckOut.customAddAddressView.setIntersactionValue(canActivateDeliveryAddress.get())
                if (!canActivateDeliveryAddress.get())
                    canActivateDeliveryOptions.set(false)
            }
        })
        canActivateDeliveryOptions.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changeBackgroundAlphaValue(bindingCheckOut.customDeliveryOptionView, canActivateDeliveryOptions.get())
                bindingCheckOut.customDeliveryOptionView.setIntersactionValue(canActivateDeliveryOptions.get())
                if (!canActivateDeliveryOptions.get())
                    canActivatePaymentOptions.set(false)
                // Reset the payment selection to its defaults
                else {
                    selectedRadioButton = ""
                    openDefaultOrderPlaceButton()
                    bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(selectedRadioButton)
                    bindingCheckOut.customViewCheckOutPayment.setDefaultValuesSelected()
                }
                // Turning delivery options on also turns payment options on, so a payment method
                // can be chosen as soon as a delivery address is saved.
                canActivatePaymentOptions.set(canActivateDeliveryOptions.get())
            }
        })

        canActivatePaymentOptions.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changeBackgroundAlphaValue(bindingCheckOut.customViewCheckOutPayment, canActivatePaymentOptions.get())
                bindingCheckOut.customViewCheckOutPayment.setIntersactionValue(canActivatePaymentOptions.get())
                if (!canActivatePaymentOptions.get())
                    // Losing payment options also disables the place-order button.
                    canActivatePlaceOrder.set(false)
            }
        })
        canActivatePlaceOrder.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only the button's look changes here. The click itself is checked against
                // canActivatePlaceOrder in update().
                changeCheckoutButtonBg(canActivatePlaceOrder.get())
            }
        })
    }

    /**
     * An active section gets a white background at full opacity; an inactive one gets the disabled
     * colour at 0.3 alpha.
     */
    private fun changeBackgroundAlphaValue(changedView: View, isActivate: Boolean) {
        if (isActivate) {
            changedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            changedView.alpha = 1f
        } else {
            changedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.disable_corlor))
            changedView.alpha = 0.3f
        }
    }

    /**
     * Switches the bottom shadow, the button background and the text colour between the enabled
     * and disabled looks.
     */
    private fun changeCheckoutButtonBg(isActivate: Boolean) {
        if (isActivate) {
            bindingCheckOut.viewBottomShadow.visibility = View.VISIBLE
            bindingCheckOut.textViewProceedToCheckOut.setBackgroundResource(
                R.drawable.rounded_yellow_bg_btn)
            bindingCheckOut.btnLiveTv.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            bindingCheckOut.viewBottomShadow.visibility = View.GONE
            bindingCheckOut.textViewProceedToCheckOut.setBackgroundResource(
                R.drawable.rounded_rect_dark_gray_bg)
            bindingCheckOut.btnLiveTv.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.order_disabled_text))
        }
    }

    /**
     * The contact view, the payment view and the place-order button call back into this fragment.
     * The BudgetPay forgot-password link goes to onClick.
     */
    private fun setUplisteners() {
        bindingCheckOut.fullnameCustomView.setContactDetailsListener(this)
        bindingCheckOut.customViewCheckOutPayment.setAddressCallback(this)
        bindingCheckOut.customViewCheckOutPayment.setGuestCheckoutPaymentCallback(this)
        bindingCheckOut.textViewProceedToCheckOut.setOnClickListener(this)
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.tvForgetpassword.setOnClickListener(this)
    }

    /**
     * Reloads the cart id and requests the checkout; the answer comes back as
     * CheckoutResponseModel. Without a network only a toast appears and the shimmer keeps running.
     */
    private fun callCheckoutAPI() {
        cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        if (Constants.instance?.isNetworkAvailable(activity)!!) {
            Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            activity?.let { checkoutViewModel.callCheckoutApi(cartId, it) }
            // The terms link is set up only on the online path.
            clickTermsNdCondition()
        } else {
            showCustomToastMessage(
                getString(R.string.isNetwork),
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast, context
            )
        }
    }

    /**
     * Characters from index 49 up to 69 of the terms string become a dark blue link to the terms
     * web view. The string resource must be at least 69 characters long, or setSpan throws.
     */
    private fun clickTermsNdCondition() {
        val ss = SpannableString(getString(R.string.termsStrcheckour))
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val b = Bundle()
                b.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                b.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))
                navController.navigate(R.id.webview, b)
            }
        }, 49, 69, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.dark_blue)),
            49, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        bindingCheckOut.textViewTermsAndCondition.text = ss
        // Without LinkMovementMethod the clickable span would not receive taps.
        bindingCheckOut.textViewTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.constraintLayoutHavePromoCode -> checkVisibilityPromoinput()
            // An empty promo field shows an error toast instead of calling the server.
            R.id.buttonPromoApply -> if (isValidate()) {

                val cartId = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.CARTID, "", context
                ) as String
                // Trimming drops the single space that resetPromo and the error path leave in the
                // field.
                val text = bindingCheckOut.etPromoCode.text.toString().trim()
                val promoCodeRequestModel = PromoRequestModel(text)
                ViewUtil.hideKeyboard(requireActivity())
                Constants.instance?.showProgressDialog(
                    activity,
                    resources.getString(R.string.progressmsg)
                )
                // The answer arrives in update() as PromoBase.
                checkoutViewModel.callApplyPromoCode(promoCodeRequestModel, cartId, context)
            } else {
                ViewUtil.hideKeyboard(requireActivity())
                showCustomToastMessage(
                    resources.getString(R.string.promo_empty_error_new),
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )
                bindingCheckOut.etPromoCode.text?.clear()
                bindingCheckOut.etPromoCode.setText(" ")
            }
            R.id.tv_forgetpassword -> {
                showBottomSheet("forgetpassword")
            }
        }
    }

    /**
     * Delegates to validateEmptyField with the promo field and its input layout, using an empty
     * message.
     */
    private fun isValidate(): Boolean {
        return validateEmptyField(
            bindingCheckOut.etPromoCode,
            bindingCheckOut.textInputLayoutPromoCode, ""
        )
    }

    /**
     * Each call inflates a new login sheet and a new dialog. comForm picks the forgot-password
     * part or the fingerprint prompt, and the sheet opens fully expanded.
     */
    private fun showBottomSheet(comForm: String) {
        bottomSheetLoginBinding = DataBindingUtil.inflate(
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.bottom_sheet_login,
            null,
            false
        )
        // Resize mode keeps the sheet's email field above the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetLoginBinding.viewmodel = loginViewModel
        loginViewModel.addObserver(this)
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        if (comForm == "forgetpassword") {
            bottomSheetLoginBinding.consForgetpassword.visibility = View.VISIBLE
            bottomSheetLoginBinding.consAuth.visibility = View.GONE
            bottomSheetLoginBinding.edEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Typing clears the email error shown by a failed request.
                    bottomSheetLoginBinding.textInputLayout.isErrorEnabled = false
                }

                override fun afterTextChanged(s: Editable) {}
            })
        } else if (comForm == "login") {
            bottomSheetLoginBinding.consForgetpassword.visibility = View.GONE
            bottomSheetLoginBinding.consAuth.visibility = View.VISIBLE
        }
        // A valid email dims the checkout content, keeps the email for a resend, and asks for a
        // reset mail. The answer comes back as ForgotPasswordResponseModel, and update() restores
        // the content's look.
        bottomSheetLoginBinding.sendButton.setOnClickListener {
            try {
                keyPadClose(requireActivity())
                if (validateEmail(
                        bottomSheetLoginBinding.edEmail, bottomSheetLoginBinding.textInputLayout
                    )
                ) {

                    showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                    bindingCheckOut.nestedScrollViewCheckOut.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.disable_corlor)
                    )
                    bindingCheckOut.nestedScrollViewCheckOut.alpha = 0.2f
                    reSendEmail = bottomSheetLoginBinding.edEmail.text.toString()

                    loginViewModel.callForgotPassword(bottomSheetLoginBinding.edEmail.text.toString())
                }
            } catch (ignored: Exception) {
            }
        }
        // The fingerprint button only logs an analytics event and closes the sheet.
        bottomSheetLoginBinding.btnEnable.setOnClickListener {
            FirebaseAnalyticsClass.passKeyAnalytics("FingerprintEnabled", "FingerprintEnabled", "Enabled")
            bottomSheetDialog?.dismiss()
        }
        bottomSheetLoginBinding.btnLater.setOnClickListener { bottomSheetDialog?.dismiss() }

        // Clearing the saved state keeps the new dialog from restoring an earlier sheet's state.
        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetLoginBinding.root)
        bottomSheetDialog?.setOnShowListener {
            val bottomSheet: View =
                bottomSheetLoginBinding.root.parent as View
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Expanded state shows the whole sheet at once instead of a peek.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.show()
    }

    // Reacts to results posted by the observed view models and to clicks forwarded from the views.
    override fun update(o: java.util.Observable?, response: Any?) {
        // Any response restores the white background and full alpha, undoing the dimming done when
        // a forgot-password request was sent.
        bindingCheckOut.nestedScrollViewCheckOut.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        bindingCheckOut.nestedScrollViewCheckOut.alpha = 1.0f
        // Responses that arrive after the fragment has left its activity are ignored.
        if (activity == null || !isAdded) {
            return
        }
        try {
            // When the BaseFragment check handles the response, nothing else runs.
            if (checkInvalidPasswordAndRedirectToLogin(response)) {
                return
            }
            when (response) {
                is View -> {
                    when (response.id) {
                        R.id.textViewProceedToCheckOut -> {
                            // Place order only starts once the payment view reports every detail
                            // as filled.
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
                                // Opens the Google Pay sheet for the total shown on screen. Its
                                // result comes back to onActivityResult under
                                // GPayPaymentsUtil.GPAY_REQUEST_CODE.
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
                    // A false status shows the server message on the email field. A true status
                    // moves on to the delivery address only when the continue button caused the
                    // check.
                    if (response.status == false) {
                        if (response.error?.message != null) {
                            bindingCheckOut.fullnameCustomView.setErrorOnEmailField(response.error.message)
                        }
                    } else if (response.status == true) {
                        if(isContinueToContactDetailsButtonClicked){
                            bindingCheckOut.fullnameCustomView.changeIsDetailsEditing(false)
                            canActivateDeliveryAddress.set(true)
                            bindingCheckOut.customAddAddressView.changeIsAddressEditing(true)
                        }
                        isContinueToContactDetailsButtonClicked = false
                    }
                }
                is PromoBase -> {
                    isPlaceOrderButtonClicked = false
                    Constants.instance?.cancelProgressDialog()
                    // A successful apply or removal refreshes every total from couponInfo and
                    // clears the field. The coupon-added toast and the collapse of the promo input
                    // happen only for an apply, because a removal raised promoCodeDelteFlag first.
                    if (response.error == null) {
                        bindingCheckOut.fullnameCustomView.changeContactClick()
                        promoCodeApplied = ""
                        setDataValues(response.couponInfo)
                        resetPromo()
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
                        // A code already in applyiedCouponItems gets the already-applied message;
                        // any other failure shows the server's message.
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
                    // The form data fills both address forms, then starts the Paysafe readiness
                    // check so isPaySafeisReady can be known before an order is placed.
                    bindingCheckOut.customAddAddressView.setFormData(response)
                    bindingCheckOut.customViewCheckOutPayment.setFormData(response)
                    paymentAddViewModel.callCheckPaySafeApi()
                }

                is AddressSearchSuggestionResponseModel -> {
                    // The same suggestions go to both the delivery form and the billing form.
                    Constants.instance?.cancelProgressDialog()
                    bindingCheckOut.customAddAddressView.setAddressData(response)
                    bindingCheckOut.customViewCheckOutPayment.setAddressData(response)
                }

                is AddressSearchRetriveResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    // isBillingAddress, set when the search result was picked, decides which form
                    // gets the details.
                    if (isBillingAddress) {
                        billingAddressDetailsModel = response
                        bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(response)
                    } else {
                        deliveryAddressDetailsModel = response
                        bindingCheckOut.customAddAddressView.setAddressDetailsData(response)
                    }
                }

                is CheckoutResponseModel -> {
                    // The first checkout answer replaces the shimmer with the content. It needs at
                    // least one shipment and one product item, since the first of each is read
                    // with !! to request shipping options.
                    Constants.instance?.cancelProgressDialog()
                    bindingCheckOut.constCheckout.visibility = View.VISIBLE
                    bindingCheckOut.shimmerLayoutCheckout?.visibility = View.GONE
                    bindingCheckOut.shimmerLayoutCheckout?.stopShimmer()
                    if (response.checkoutInfo != null) {
                        checkoutInfo = response.checkoutInfo
                        setDataValues(checkoutInfo!!)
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
                    // Shipping options fill the delivery option view. After a delivery address
                    // update, the shipping address is then copied into the billing address;
                    // otherwise the progress dialog is closed.
                    if (response.getDeliveryOptions != null) {
                        getShippingAddressResponseModel = response
                        bindingCheckOut.customDeliveryOptionView.setValues(
                            shippingMethodId,
                            response.getDeliveryOptions.applicableShippingMethods,
                            this,
                            deliveryAddressList
                        )
                        if(shouldCallUpdateBillingAddressApi){
                            isBillingAddressModified = false
                            callToUpdateBillingAddress()
                        }else{
                            Constants.instance?.cancelProgressDialog()
                        }
                        // The flag is lowered so that a later shipping-options refresh does not
                        // update the billing address again.
                        shouldCallUpdateBillingAddressApi = false
                    } else {
                        Constants.instance?.cancelProgressDialog()
                    }
                }

                is UpdateDeliveryAddressResponseModel -> {
                    // A saved delivery address refreshes totals and BudgetPay eligibility and
                    // rebuilds deliveryAddressList. It then asks for shipping options and turns on
                    // delivery options, which also enables payment. contactDetailsInfo must be set
                    // by then, because it is read with !!.
                    if (response.deliveryAddress != null) {
                        isDeliveryAddressModified = false
                        checkoutInfo = response.deliveryAddress
                        setDataValues(response.deliveryAddress)
                        setVisibilityOfBudgetPayView(checkoutInfo?.bpEligiblity)
                        if(response.deliveryAddress.shipments.size != 0)
                            shippingAddressObj = response.deliveryAddress.shipments.get(0).shippingAddress
                        if (shippingAddressObj != null) {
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
                        // Raised before the request, so the shipping-options answer knows to
                        // follow with the billing update.
                        shouldCallUpdateBillingAddressApi = true
                        checkoutViewModel.callGetShippingAddressApi(
                            cartId,
                            response.deliveryAddress.isTJCPlusMember,
                            response.deliveryAddress.productItems[0].cIsWarrantyProduct,
                            requireContext()
                        )
                        canActivateDeliveryOptions.set(true)
                    } else {
                        showCustomToastMessage(response.error?.message!!, resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  ,context)
                        Constants.instance?.cancelProgressDialog()
                        isPlaceOrderButtonClicked = false
                    }
                }
                is UpdateShippingAddressResponseModel -> {
                    // A shipping method change returns a new checkout info in getDeliveryOptions,
                    // which refreshes all totals.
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
                    // During a place-order chain, the dialog stays up for the next step.
                    if (!isPlaceOrderButtonClicked) {
                        Constants.instance?.cancelProgressDialog()
                    }
                    if (response.billingAddress != null) {
                        // The first shipment's method is sent back to the delivery option view
                        // together with the options kept from the last shipping-options response.
                        shippingMethodId =
                            response.billingAddress.shipments[0].shippingMethod.id
                        bindingCheckOut.customDeliveryOptionView.setValues(
                            (response.billingAddress.shipments[0] as Shipment).shippingMethod.id,
                            getShippingAddressResponseModel?.getDeliveryOptions?.applicableShippingMethods!!,
                            this,
                            deliveryAddressList
                        )
                        setDataValues(response.billingAddress)
                        // The billing address can arrive as a plain string. Only an object is
                        // converted into billingAddressObect.
                        if (response.billingAddress.billingAddress != null && response.billingAddress.billingAddress !is String) {
                            billingAddressObect =
                                getBillingAddress(response.billingAddress.billingAddress)
                        }
                        // During a place-order chain, a saved billing address leads to the Paysafe
                        // readiness check or straight to the card token.
                        if (isPlaceOrderButtonClicked) {
                            callNextPaysafeApi()
                        }
                    } else {
                        isPlaceOrderButtonClicked = false
                        Constants.instance?.cancelProgressDialog()
                    }
                }

                is PaySafeResponseModel -> {
                    // READY is matched without regard to case. Any other status ends a running
                    // place-order chain with the Paysafe error.
                    if (response.status.equals("READY", true)) {
                        isPaySafeisReady = true
                    } else {
                        if (isPlaceOrderButtonClicked) {
                            Constants.instance?.cancelProgressDialog()
                            showCustomToastMessage(getString(R.string.paysafe_error), resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)
                        }
                        isPlaceOrderButtonClicked = false
                    }
                    // After a non-ready status the flag is already false here, so only a ready
                    // Paysafe continues to the card token.
                    if (isPlaceOrderButtonClicked) {
                        callPaySafeSingleUseToken()
                    }
                }

                is PaySafeSingleUseTokenResponseModel -> {
                    if (response.error == null) {
                        paysafeSingleTokenResponseModel = response
                        // The token response is turned into CardData, with the card type mapped to
                        // its display string, for the order request.
                        val cardExpiry = CardExpiry(
                            response.card.cardExpiry.month,
                            response.card.cardExpiry.year
                        )
                        val cardType = returnCardType(response.card.cardType)
                        val singleUseToken = response.id
                        val lastDigits = response.card.lastDigits
                        val paymentToken = response.paymentToken
                        val cardBin = response.card.cardBin
                        cardData =
                            CardData(cardExpiry, cardType, singleUseToken, lastDigits, paymentToken, cardBin)

                        // The add-payment amount follows the selection: initialPaymentValue for
                        // BudgetPay, payingAmount for card.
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
                    // The token is kept even when the response is rejected below.
                    gpayPymentToken = response.googlePayPaymentToken
                    // The Google Pay token is used only when the id, payment token and card bin,
                    // last digits and type are all present. Otherwise the flow stops here and an
                    // error message is shown.
                    if (response.error == null && response.id != null && response.paymentToken != null && response.card != null && response.card.cardBin != null && response.card.lastDigits != null && response.card.cardType != null) {
                        // Google Pay gives no card expiry here, so 0 and 0 are used.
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
                        // The card bin and payment token go to the Paysafe view model, and an
                        // order id is requested; the orderId observer continues from there.
                        paysafeViewModel.setCard(
                            PaymentCard(
                                response.card.cardBin, "", "", "Unknown flow (New card)", response.paymentToken
                            )
                        )
                        paysafeViewModel.getOrderId()
                    } else {
                        isPlaceOrderButtonClicked = false
                        Constants.instance?.cancelProgressDialog()
                        showCustomToastMessage(getString(R.string.paysafe_error), resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)
                    }
                }

                is AddPaymentResponseModel -> {
                    if (response.paymentMethodInfo != null) {
                        // The PayPal data policy dialog appears when PayPal or PayPal Credit is
                        // chosen, not during place order.
                        if ((selectedRadioButton.equals("Paypal") || selectedRadioButton.equals("PaypalCredit")) && !isPlaceOrderButtonClicked) {
                            showPayPalDialog()
                        }

                        setDataValues(response.paymentMethodInfo)
                        if (response.paymentMethodInfo.paymentInstruments.size > 0) {
                            paymentInstrumentID =
                                response.paymentMethodInfo.paymentInstruments[0].paymentInstrumentId
                        }
                        if (isPlaceOrderButtonClicked) {
                            if (selectedRadioButton.equals("CreditDebit") || selectedRadioButton.equals("BudgetPay")) {
                                if (paysafeSingleTokenResponseModel != null) {
                                    val paymentTokenObj = paysafeSingleTokenResponseModel!!
                                    // Month and year from the token response are joined with a
                                    // slash, such as 7 and 2027 giving 7/2027.
                                    val cardExpiry =
                                        "${paymentTokenObj.card.cardExpiry.month}/${paymentTokenObj.card.cardExpiry.year}"
                                    paysafeViewModel.setCard(
                                        PaymentCard(
                                            paymentTokenObj.card.cardBin, "", cardExpiry, "Unknown flow (New card)", paymentTokenObj.paymentToken
                                        )
                                    )
                                    paysafeViewModel.getOrderId()
                                }else {
                                    isPlaceOrderButtonClicked = false
                                    Constants.instance?.cancelProgressDialog()
                                }
                            } else if (selectedRadioButton.equals("Paypal") || selectedRadioButton.equals("PaypalCredit")) {
                                // For PayPal, getDswid is requested and the DwsidResponse branch
                                // opens the PayPal web view.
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
                                activity,
                                response.error.message
                            )
                        }
                    }
                }

                is PlaceOrderAPIResponse -> {
                    Constants.instance?.cancelProgressDialog()
                    if (response.orderInfo != null) {
                        keyPadClose(requireActivity())
                        // BudgetPay orders pass budgetPayValues to the order-done screen; every
                        // other method passes null in that place.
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
                        // Four failure paths. M3017 removes TJC credit or leaves the screen. 3019
                        // with a payment failure shows an alert. A message containing technical
                        // problem clears the stored cart id. Anything else shows an alert. Every
                        // path logs a checkout error event.
                        if (response.error.code.equals("M3017")) {
                            if (isTJcCreditAPPliedSecondTime) {
                                isBackPressed = true
                                Constants.instance?.showProgressDialog(
                                    activity,
                                    resources.getString(R.string.progressmsg)
                                )
                                checkoutViewModel.calDeleteTJCCredit(priceAdjustmentId, requireActivity())
                                keyPadClose(requireActivity())
                                showCustomToastMessage(response.error.message, resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)
                            } else {
                                showCustomToastMessage(response.error.message, resources.getColor(R.color.red_color), resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed  , context)
                                // Without applied TJC credit, the M3017 error closes this screen
                                // after the toast.
                                navController.popBackStack()
                            }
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
                        } else if (response.error.code.equals("3019") && response.error.isPaymentFailure) {
                            Constants.instance?.checkOutAlertDialog(
                                activity,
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
                        } else if (response.error.message!!.contains("technical problem")) {
                            isPlaceOrderButtonClicked = false
                            // Clearing the stored cart id means the next checkout does not reuse
                            // this cart.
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
                            Constants.instance?.checkOutAlertDialog(activity, response.error.message)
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
                    isPlaceOrderButtonClicked = false
                    Constants.instance?.cancelProgressDialog()
                    // Opens the PayPal web view with the summary values built in setDataValues and
                    // the contact details, for a guest user.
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
                    // Only the exact string Success counts. Any other status shows the
                    // wrong-password toast and keeps the sign-in form.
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
                        // On the first success the sheet closes and a dialog offers to resend.
                        // Both dialog buttons set isResendEmail, so the next success shows a sent
                        // toast instead of the dialog.
                        if (response.forgotPasswordInformation.status) {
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
                            // A false status keeps the sheet open with an error on its email
                            // field.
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
                        // A response without a status closes the sheet and shows the generic
                        // error.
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
                    // Only errors carrying a String close the progress dialog here.
                    if (response.error is String) {
                        Constants.instance?.cancelProgressDialog()
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception in a branch ends a running place-order chain and shows the generic
            // error.
            isPlaceOrderButtonClicked = false
            Constants.instance?.cancelProgressDialog()
            showToastMessage(getString(R.string.somethingwentwrong), requireContext())

        }
    }

    /**
     * Shows the PayPal data policy dialog at 99% of screen width and 44% of screen height. For
     * example, a 1080 by 2400 screen gives 1069 by 1056 pixels. It can be closed only with its
     * continue button.
     */
    private fun showPayPalDialog() {
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.paypal_data_policy)

        val mTextViewPaypalContinue = dialog.findViewById<TextView>(R.id.textViewPaypalContinue)

        // Set the dimensions of the dialog here
        val widthInPixels = (resources.displayMetrics.widthPixels * 0.99).toInt()
        val heightInPixels = (resources.displayMetrics.heightPixels * 0.44).toInt()
        dialog.window?.setLayout(widthInPixels, heightInPixels)

        mTextViewPaypalContinue.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Maps a two-letter code or a full brand name, ignoring case, to the display string. For
     * example, mc and MasterCard both give the Mastercard string; an unknown value gives an empty
     * string.
     */
    private fun returnCardType(cardInitial: String): String {
        return when {
            cardInitial.equals("VI", true) || cardInitial.equals(
                "Visa",
                true
            ) -> getString(R.string.str_visa)

            cardInitial.equals("MC", true) || cardInitial.equals(
                "MasterCard",
                true
            ) -> getString(R.string.str_mastercard)

            cardInitial.equals("AM", true) || cardInitial.equals(
                "American Express",
                true
            ) -> getString(R.string.str_american_express)

            cardInitial.equals("VE", true) || cardInitial.equals(
                "Visa Electron",
                true
            ) -> getString(R.string.str_visa_electron)

            cardInitial.equals("MD", true) || cardInitial.equals(
                "Maestro",
                true
            ) -> getString(R.string.str_maestro)

            cardInitial.equals("JC", true) || cardInitial.equals(
                "JCB",
                true
            ) -> getString(R.string.str_jcb)

            cardInitial.equals("DI", true) || cardInitial.equals(
                "Discover",
                true
            ) -> getString(R.string.str_discover)

            else -> ""
        }
    }

            /**
             * The method id arrives in the parameter paymentInstrumentId, while the field
             * paymentInstrumentID, the last known instrument, is sent separately. checkLen
             * encrypts the amount's string form, such as 49.5 as 49.5. The answer returns as
             * AddPaymentResponseModel.
             */
            private fun callPaymentMethodApi(paymentInstrumentId: String, orderamount: Double) {
                val addPaymentRequestModel = AddPaymentRequestModel(
                    amount = orderamount,
                    methodId = paymentInstrumentId,
                    checkLen = CryptLib.encryptPlainTextWithRandomIV(orderamount.toString())
                )
                this.activity?.let {
                    checkoutViewModel.callAddPaymentApi(
                        cartId,
                        it, addPaymentRequestModel, paymentInstrumentID
                    )
                }
            }

        /**
         * The billing address arrives untyped, so it goes through a Gson round trip: first
         * serialised to JSON, then read back as BillingAddress.
         */
        private fun getBillingAddress(response: Any?): BillingAddress {
            //Conversion of the response object to BillingAddress
            val json = Gson().toJson(response)
            val outputList = object : TypeToken<BillingAddress>() {}.type
            return Gson().fromJson(
                json,
                outputList
            )
        }

        /**
         * Once Paysafe has answered READY, the check is skipped. Otherwise the
         * PaySafeResponseModel branch requests the token after a ready answer.
         */
        private fun callNextPaysafeApi() {
            //call next api depending on paysafe status
            if (isPaySafeisReady) {
               callPaySafeSingleUseToken()
            } else {
                paymentAddViewModel.callCheckPaySafeApi()
            }
        }

        /**
         * Expects expireDate as month/two-digit year, such as 08/27, which gives month 8 and year
         * 2027. With an empty expiry nothing is sent. The answer returns as
         * PaySafeSingleUseTokenResponseModel.
         */
        private fun callPaySafeSingleUseToken() {
            var strNumber = ""

            var dateList: List<String> = ArrayList()

            strNumber = if (expireDate.trim().isNotEmpty()) {
                expireDate.trim()
            } else {
                ""
            }

            if (strNumber.isNotEmpty()) {

                dateList = strNumber.split("/").map { it.trim() }

                val year: Int = dateList[1].toInt() + 2000
                val month: Int = dateList[0].toInt()

                val expiry = CardExpiry(month, year)
                // Spaces typed in the card number are removed, such as 1234 5678 becoming
                // 12345678.
                var cardNo = cardNumber.replace(" ", "")
                val card = SingleUseTokenCard(
                    nameOnCard,
                    expiry,
                    cardNo,
                    bindingCheckOut.customViewCheckOutPayment.fetchCardDetails().cardCvv!!
                )

                // Missing billing parts are sent as empty strings, but billingAddressObect itself
                // must be set.
                val singleUseBillingAddress = SingleUseTokenBillingAddress(
                    billingAddressObect!!.address1 ?: "",
                         billingAddressObect?.address2 ?: "",
                         billingAddressObect?.city ?: "",
                         billingAddressObect?.countryCode ?: "",
                         billingAddressObect?.stateCode ?: "",
                         billingAddressObect?.postalCode ?: ""

                )
                var profile = PaymentProfile(email = contactDetailsInfo?.email)

                val paySafeSingleUseTokenRequestModel =
                    PaySafeSingleUseTokenRequestModel(card, singleUseBillingAddress)
                 paymentAddViewModel.callPaySafeSingleUseTokenApi(paySafeSingleUseTokenRequestModel)
            }
        }

        /**
         * The answer returns as PaySafeGPaySingleUseTokenResponse.
         */
        private fun callPaySafeGpaySingleUseToken(paySafeSingleUseTokenRequestModel: GpaySingleUseTokenRequest) {
          paymentAddViewModel.callPaySafeGooglePaySingleUseTokenApi(paySafeSingleUseTokenRequestModel)
        }

        private fun callToUpdateBillingAddress() {
            // builds the billing address from the shipping address and contact details
            if (shippingAddressObj == null) {
                return
            }

            val address2 = shippingAddressObj?.address2.orEmpty().let {
                if (it.isNotEmpty()) "$it," else ""
            }
            val address3 = shippingAddressObj?.address3.orEmpty().let {
                if (it.isNotEmpty()) "$it," else ""
            }
            val address = "$address2$address3"

            val updateBillingAddressRequestModel = UpdateBillingAddressRequestModel(
                title = contactDetailsInfo?.title,
                first_name = contactDetailsInfo?.firstName,
                last_name = contactDetailsInfo?.lastName,
                address1 = shippingAddressObj?.address1,
                address2 = address,
                city = shippingAddressObj?.city,
                state_code = shippingAddressObj?.stateCode,
                postal_code = shippingAddressObj?.postalCode,
                country_code = shippingAddressObj?.countryCode,
                phone = shippingAddressObj?.phone
            )

            callUpdateBillingAddressApi(updateBillingAddressRequestModel)

        }

        /**
         * Nothing is sent once the fragment has no activity. The answer returns as
         * UpdateBillingAddressResponseModel.
         */
        private fun callUpdateBillingAddressApi(updateBillingAddressRequestModel: UpdateBillingAddressRequestModel) {
            //Calls the update billing address api
            this.activity?.let {
                checkoutViewModel.callUpdateBillingAddressApi(
                    cartId,
                    it, updateBillingAddressRequestModel
                )
            }
        }

        /**
         * Leaves a single space in the field and hides any error on it.
         */
        private fun resetPromo() {
            //clear and reset promo editext
            bindingCheckOut.etPromoCode.text?.clear()
            bindingCheckOut.etPromoCode.setText(" ")
            bindingCheckOut.textInputLayoutPromoCode.isErrorEnabled = false
        }

        /**
         * Toggles the promo input and swaps the arrow between the expand and collapse images.
         */
        private fun checkVisibilityPromoinput() {
            if (bindingCheckOut.constPromoinput.visibility == View.VISIBLE) {
                bindingCheckOut.constPromoinput.visibility = View.GONE
                bindingCheckOut.textInputLayoutPromoCode.isErrorEnabled = false
                bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_more_expand_arrow)
            } else {
                bindingCheckOut.constPromoinput.visibility = View.VISIBLE
                bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_less_expand_arrow)
            }
        }

    private fun callToUpdateDefaultAddress(addAddresRequest: AddAddressRequestModel) {
        val address2part =
            if (addAddresRequest.address2.isNullOrEmpty()) "" else addAddresRequest.address2 + ","
        val address3part =
            if (addAddresRequest.address3.isNullOrEmpty()) "" else addAddresRequest.address3 + ","
        val address4part =
            if (addAddresRequest.address4.isNullOrEmpty()) "" else addAddresRequest.address4!!
        val streetDetails = address2part + address3part + address4part
        val updateBillingAddressRequestModel = UpdateBillingAddressRequestModel(
            title = contactDetailsInfo?.title,
            first_name = contactDetailsInfo?.firstName,
            last_name = contactDetailsInfo?.lastName,
            address1 = addAddresRequest.address1,
            address2 = streetDetails,
            city = addAddresRequest.town,
            state_code = "",
            postal_code = addAddresRequest.postCode,
            country_code = addAddresRequest.country,
            phone = contactDetailsInfo?.mobileNumber,
        )
        if (isBillingAddress) {
            callUpdateBillingAddressApi(updateBillingAddressRequestModel = updateBillingAddressRequestModel)
        } else {
            activity?.let {
                checkoutViewModel.callUpdateDeliveryAddressApi(
                    cartID = cartId,
                    context = it,
                    addPaymentRequestModel = updateBillingAddressRequestModel,
                    addressid = "",
                    email = contactDetailsInfo?.email ?: "",
                    isEmailSelectedforPromotion = contactDetailsInfo?.isSubscribeEmail ?: false
                )
            }
        }
    }

    /**
     * The 3D Secure result and the Google Pay result both come back through this method.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHALLENGE_REQUEST_ID) {
            // A failed or cancelled challenge shows the service failure toast. A success without
            // an authentication id does nothing further.
            val challengeResult = if (data != null) ChallengeResult.fromIntent(data) else null
            if (challengeResult != null && challengeResult.isSuccessful) {
                val authenticationId = challengeResult.authenticationId
                if (authenticationId != null) {
                    // The lookup result comes back on transactionStatus.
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
            when (resultCode) {
                // Only RESULT_OK is handled; a cancelled Google Pay sheet changes nothing.
                Activity.RESULT_OK -> {
                    Log.d(GPayPaymentsUtil.TAG_GPAY_UTIL, "Received result in GuestCheckOutFragment")
                    // Handle the result here
                    PaymentData.getFromIntent(data!!)?.let(::handlePaymentSuccess)
                }
            }
        }
    }

    /**
     * Starts the Google Pay order. It marks a running place-order chain, sends the Google Pay
     * billing address with the contact name and title, and requests the Paysafe Google Pay token,
     * without waiting between the two requests. A payload without paymentMethodData only logs the
     * JSON error.
     */
    fun handlePaymentSuccess(paymentData: PaymentData) {
        // A null JSON payload ends here without any request.
        val paymentInformation = paymentData.toJson() ?: return

        try {
            val paymentMethodData =
                JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            LogDebugUtils.logDebug(
                GPayPaymentsUtil.TAG_GPAY_UTIL,
                "Generated Payment Data $paymentMethodData"
            )
            val isNetwork = Constants.instance?.isNetworkAvailable(activity)
            if (isNetwork!!) {
                isPlaceOrderButtonClicked = true
                val billingAddressModel =
                    GPayPaymentsUtil.parseBillingAddressDetails(paymentMethodData)
                billingAddressModel.title = contactDetailsInfo?.title
                billingAddressModel.first_name = contactDetailsInfo?.firstName
                billingAddressModel.last_name = contactDetailsInfo?.lastName
                callUpdateBillingAddressApi(billingAddressModel)

                val gpaySingleUseTokenRequest = GPayPaymentsUtil.parseSignatureSignedMessage(
                    paymentMethodData = paymentMethodData
                )
                callPaySafeGpaySingleUseToken(gpaySingleUseTokenRequest)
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
            Constants.instance?.cancelProgressDialog()
            LogDebugUtils.logDebug(
                GPayPaymentsUtil.TAG_GPAY_UTIL, "Generated Error $error"
            )
        }

    }

    /**
     * Card and BudgetPay orders copy the card fields and mark a running chain. When the billing
     * address was modified, they update it first and continue from that response; otherwise they
     * go straight to the Paysafe step. PayPal and PayPal Credit send add payment with the PayPal
     * method id. Any other selection does nothing here.
     */
    fun placeOrder() {
        if (selectedRadioButton == "CreditDebit") {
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

                // A modified billing address has to be saved before a token can be requested,
                // because the token request reads billingAddressObect.
                if (isBillingAddressModified) {
                    billingAddress =
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView.fetchRequestModel()
                    val addAddressRequestModel =
                        bindingCheckOut.customViewCheckOutPayment.fetchAddressRequestModel(
                            selectedRadioButton
                        )
                    // With no address model from the payment view, the dialog closes and no
                    // request is sent.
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
            // Both PayPal choices send the PayPal method id at this point.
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

    /**
     * Applies a checkout info to every part of the screen and to several fields: totals, BudgetPay
     * values, instrument id, payment option visibility, coupons, item lists and the price
     * adjustment id. It runs after the checkout, promo, delivery, shipping, billing and
     * add-payment responses.
     */
    private fun setDataValues(checkoutInfo: CheckoutInfo) {

        customerId = checkoutInfo.customerInfo.customerId

        // Sum of coupon discounts applied to individual product items
        var tempCheckCouponDiscountAmt = 0.00
        if (checkoutInfo.productItems.size > 0) {
            for (i in 0 until checkoutInfo.productItems.size) {

                if (checkoutInfo.productItems[i].priceAdjustments != null) {
                    if (checkoutInfo.productItems[i].priceAdjustments.size > 0) {

                        if (checkoutInfo.productItems[i].priceAdjustments.size > 0) {
                            for (j in 0 until checkoutInfo.productItems[i].priceAdjustments.size) {

                                if (checkoutInfo.productItems[i].priceAdjustments[j].couponCode != null) {
                                    tempCheckCouponDiscountAmt += (checkoutInfo.productItems[i].priceAdjustments[j].price.toString()
                                        .replace("-", "").toDouble())
                                }

                            }
                        }

                    }
                }

            }
        }

        // The computed coupon discount is written back into the checkout info, which is later
        // handed to the order summary view.
        checkoutInfo.couponCodeDiscount = tempCheckCouponDiscountAmt
        // A missing BudgetPay total counts as 0.0.
        val bpOrderTotalValue = if (checkoutInfo.bpOrderTotal != null) checkoutInfo.bpOrderTotal!!.toDouble() else 0.0
        initialPaymentValue = bpOrderTotalValue
        payingAmount = checkoutInfo.orderTotal

        // The coupon discount rows are shown only when the sum is not exactly zero.
        if (tempCheckCouponDiscountAmt == 0.0) {
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvCouponDiscount.visibility = View.GONE

        } else {
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.text = "- ${
                CurrencyHelper.setCurrencyFormat(
                    getString(
                        R.string.currency_symbol_used
                    ), tempCheckCouponDiscountAmt.toString()
                )
            }"
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvCouponDiscount.visibility = View.VISIBLE
        }

        // Built from the first shipment, so the checkout info must contain at least one shipment.
        dataInfoForPayPalWebView = WebviewOrderInfoModel(
            tempCheckCouponDiscountAmt.toString(),
            checkoutInfo.productSubTotal.toString(),
            checkoutInfo.shipments[0].shippingMethod.name.toString(),
            checkoutInfo.shippingTotal,
            checkoutInfo.orderTotal.toString(),
            checkoutInfo.orderDiscountTotal.toString(),
            checkoutInfo.orderInstallments?.furtherInstallments.toString(),
            checkoutInfo.orderInstallments?.monthlyPayment.toString(),
            checkoutInfo.taxTotal.toString(),
            checkoutInfo.productItems.size.toString(),
            checkoutInfo.productItems,
            checkoutInfo.couponItems
        )

        // Installment values are kept only while BudgetPay is selected, and any exception while
        // building them is ignored.
        if (selectedRadioButton == "BudgetPay") {

            try {
                if (checkoutInfo.orderInstallments != null) {
                    budgetPayValues = BudgetPayValues(
                        checkoutInfo.orderInstallments.initialPayment,
                        checkoutInfo.orderInstallments.furtherInstallments,
                        checkoutInfo.orderInstallments.monthlyPayment,
                        checkoutInfo.bpOrderTotal,
                        selectedRadioButton
                    )
                }
            } catch (e: java.lang.Exception) {
            }

        }

        if (checkoutInfo.paymentInstruments.size > 0) {
            if (checkoutInfo.paymentInstruments.size != 0) {
                paymentInstrumentID = checkoutInfo.paymentInstruments[0].paymentInstrumentId
            }
        }

        // Counts non-warranty items and adds warranty quantities when selected; warranty product
        // lines are left out. For example, one item of quantity 2 with its warranty selected at
        // quantity 2, plus its warranty line, gives 4.
        var productQuantity = 0
        productItemList.clear()
        for (i in 0 until checkoutInfo.productItems.size) {
            if (!checkoutInfo.productItems[i].cIsWarrantyProduct) {
                if (checkoutInfo.productItems[i].cIswarrantySelected) {
                    warrantyFlag = true
                    productQuantity += checkoutInfo.productItems[i].cWarrantyQty
                }
                productQuantity += checkoutInfo.productItems[i].quantity
                productItemList.add(checkoutInfo.productItems[i])

            }

        }

        // Store credit is hidden when it is zero or the order has subscription items.
        if (checkoutInfo.storeCredit == 0.0 || isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditView.visibility =
                View.GONE
        } else {

            if (checkoutInfo.appliedTjcCredit == 0.0 && checkoutInfo.appliedTjcCredit == 0.0) {
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditView.visibility =
                    View.VISIBLE

                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textViewTJCCreditYouHaveAmount.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        checkoutInfo.storeCredit
                    )
            } else {
                // When credit is already applied, the remaining credit is shown, such as 20.0
                // minus 5.0 showing 5.0 applied and 15.0 left.
                val finalCrditPoints =
                    checkoutInfo.storeCredit - checkoutInfo.appliedTjcCredit
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditView.visibility =
                    View.VISIBLE

                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textViewTJCCreditYouHaveAmount.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        finalCrditPoints
                    )
            }
        }

        //paypal credit  RB
        if (isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                View.GONE
        } else {
            // PayPal Credit is offered only when the checkout info allows it.
            if (checkoutInfo.paypalThresholdCheck) {
                isPaypalThresholdAvailable = true

                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.visibility =
                    View.VISIBLE
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                    View.VISIBLE

            } else {

                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.visibility =
                    View.GONE
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                    View.GONE
            }
        }

        //paypal  RB
        if (isProductSubscriptionItemAvailable) {
            // Subscription orders hide PayPal and Google Pay. Otherwise PayPal is shown and Google
            // Pay keeps its current visibility.
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBLinePayPal.visibility =
                View.GONE

            //gpay
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBGooglePay.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBLinePayPal.visibility =
                View.VISIBLE
        }

        bindingCheckOut.summaryLayout.tvSubTotAmt.text = CurrencyHelper.setCurrencyFormat(
            getString(R.string.currency_symbol_used),
            checkoutInfo.productSubTotal
        )
        bindingCheckOut.summaryLayout.tvFreeUk.text =
            checkoutInfo.shipments[0].shippingMethod.name.toString()
        // Only the exact string 0.00 shows the free label; any other value is formatted as an
        // amount.
        if (checkoutInfo.shippingTotal == "0.00") {
            bindingCheckOut.summaryLayout.tvFreeUkAmt.text =
                getString(R.string.str_free)
        } else {
            bindingCheckOut.summaryLayout.tvFreeUkAmt.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.shippingTotal
            )
        }

        // With BudgetPay selected and available, the bottom total and today-you-pay show
        // bpOrderTotal. The full order total, the initial payment and the further monthly payments
        // are shown as extra rows.
        if (checkoutInfo.isBudgetPayAvailable && selectedRadioButton == "BudgetPay") {
            bindingCheckOut.summaryLayout.tvFurtherMonth.text =
                "Further " + checkoutInfo.orderInstallments?.furtherInstallments.toString() + " Monthly Payments"
            bindingCheckOut.summaryLayout.tvFurtherMonthlyAmt.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderInstallments?.monthlyPayment
                )
            bindingCheckOut.summaryLayout.tvTdayUPayamt.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.bpOrderTotal
            )
            bindingCheckOut.summaryLayout.tvInitialPaymentAmount.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderInstallments?.initialPayment
                )
            bindingCheckOut.summaryLayout.tvTdayUPay.text = getString(R.string.tday_u_pay)
            bindingCheckOut.summaryLayout.tvOrderTotAmt.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.orderTotal
            )

            bindingCheckOut.textViewSUBTOTAL.text = getString(R.string.tday_u_pay)

            bindingCheckOut.textViewCheckOutTotalAmount.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.bpOrderTotal
            )

            bindingCheckOut.summaryLayout.tvOrderTotAmt.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvOrderTot.visibility = View.VISIBLE

            bindingCheckOut.summaryLayout.tvInitialPaymentAmount.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvInitialPayment.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvFurtherMonth.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvFurtherMonthlyAmt.visibility = View.VISIBLE

        } else {
            //REGULAR
            bindingCheckOut.textViewSUBTOTAL.text = getString(R.string.str_total)
            // For every other method, the bottom total and today-you-pay both show orderTotal and
            // the BudgetPay rows are hidden.
            bindingCheckOut.textViewCheckOutTotalAmount.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderTotal
                )
            bindingCheckOut.summaryLayout.tvTdayUPayamt.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.orderTotal
            )
            bindingCheckOut.summaryLayout.tvTdayUPay.text = getString(R.string.str_total)

            bindingCheckOut.summaryLayout.tvOrderTotAmt.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvOrderTot.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvInitialPaymentAmount.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvInitialPayment.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvFurtherMonth.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvFurtherMonthlyAmt.visibility = View.GONE
        }

        bindingCheckOut.customViewOrderSummary.setValues(checkoutInfo, selectedRadioButton)

        // The order discount rows are shown only when the discount is not exactly zero.
        if (checkoutInfo.orderDiscountTotal == 0.0) {
            bindingCheckOut.summaryLayout.tvOrderDiscountAmt.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvOrderDiscount.visibility = View.GONE
        } else {
            bindingCheckOut.summaryLayout.tvOrderDiscountAmt.text = "- ${
                CurrencyHelper.setCurrencyFormat(
                    getString(
                        R.string.currency_symbol_used
                    ), checkoutInfo.orderDiscountTotal
                )
            }"
            bindingCheckOut.summaryLayout.tvOrderDiscountAmt.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvOrderDiscount.visibility = View.VISIBLE
        }

        // The first coupon becomes promoCodeApplied, and every code is added to
        // applyiedCouponItems.
        if (checkoutInfo.couponItems.size > 0) {
            promoCodeApplied = checkoutInfo.couponItems[0].code

            for (i in 0 until checkoutInfo.couponItems.size) {
                applyiedCouponItems.add(checkoutInfo.couponItems[i].code)
            }
        }

        bindingCheckOut.recyclerViewPromoCode.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        checkoutPromoCodeAdapter =
            CheckoutPromoCodeAdapter(requireActivity(), checkoutInfo.couponItems)
        bindingCheckOut.recyclerViewPromoCode.isNestedScrollingEnabled = false
        bindingCheckOut.recyclerViewPromoCode.adapter = checkoutPromoCodeAdapter

        // Removal taps on a coupon row come back to onItemClick with that code.
        checkoutPromoCodeAdapter.setRemoveProductClickListener(this)
        // A count of exactly 1 uses the singular item string; 0 and larger counts use the plural.
        if (productQuantity == 1) {
            bindingCheckOut.summaryLayout.tvNumItems.text =
                "$productQuantity${getString(R.string.str_item)}"
        } else {
            bindingCheckOut.summaryLayout.tvNumItems.text =
                "$productQuantity${getString(R.string.str_items)}"
        }

        bindingCheckOut.recyclerViewSelectedOrderItems.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        cartSelectedItemAdapter = CartSelectedItemAdapter(
            requireActivity(), productItemList, checkoutInfo.isTJCPlusMember
        )
        bindingCheckOut.recyclerViewSelectedOrderItems.isNestedScrollingEnabled = false
        bindingCheckOut.recyclerViewSelectedOrderItems.adapter = cartSelectedItemAdapter

        if (productQuantity == 1) {
            bindingCheckOut.textViewYourOrderItemsCount.text =
                "$productQuantity${getString(R.string.str_item)}"
        } else {
            bindingCheckOut.textViewYourOrderItemsCount.text =
                "$productQuantity${getString(R.string.str_items)}"
        }

        if (checkoutInfo.shipments[0].shippingAddress != null) {

            // The first call after load skips refreshing the address view; later calls send the
            // shipments and the delivery country name.
            if (!isDeliveryOptionApiCallingFirstTime) {

                bindingCheckOut.customAddAddressView.setValues(
                    checkoutInfo.shipments,
                    selectedDeliveryCountryName
                )
            }
        }
        isDeliveryOptionApiCallingFirstTime = false

        // Only the first order price adjustment is kept, in companion state shared across
        // instances.
        if (checkoutInfo.orderPriceAdjustments.size != 0) {
            priceAdjustmentId = checkoutInfo.orderPriceAdjustments[0].priceAdjustmentId
        }

        //Payment data values
        bindingCheckOut.customViewCheckOutPayment.setBudgetPayInstallmentValues(checkoutInfo.orderInstallments)
    }

    /**
     * BudgetPay is offered only when the checkout info allows it and the eligibility says
     * showBPforGuest is true; a missing checkout info or eligibility hides it.
     */
    private fun setVisibilityOfBudgetPayView(bpEligiblity: BpEligiblity?) {
        this.bpEligiblity = bpEligiblity
        if (checkoutInfo != null && checkoutInfo!!.isBudgetPayAvailable && bpEligiblity != null && bpEligiblity.showBPforGuest == true) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.visibility = View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility = View.VISIBLE
        } else {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility = View.GONE
        }
    }

    // Shows the budget pay sign-in until the customer is authenticated or is known not to exist yet
    private fun handleViewVisibilityForAuthentication() {
        // Unless the customer has signed in, the sign-in is shown when eligibility is unknown or
        // says the customer exists. Otherwise the card form and the credit check box are shown.
        // The info text, root and initial payment rows show in both cases.
        if (!isBpCustomerAuthenticated && (bpEligiblity == null || bpEligiblity!!.isCustomerExist())) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutCardDetails.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutBudgetSignIn.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcheckBox.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutCardDetails.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutBudgetSignIn.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcheckBox.visibility =
                View.VISIBLE
        }

        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.tvBudgetPayInfoText.visibility =
            View.VISIBLE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcardDetailsTv.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentSubviewroot.visibility =
            View.VISIBLE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentSubviewroot.visibility =
            View.VISIBLE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutInitialPayment.visibility =
            View.VISIBLE
    }

    // An empty container starts a new search, otherwise the given container is drilled into
    override fun onStartAddressSearch(countryCode: String, container: String, keyword: String) {
        // Searches run only while the fragment has an activity. The results arrive as
        // AddressSearchSuggestionResponseModel.
        if (activity != null) {
            if (container.equals("", ignoreCase = true)) addAddressBookViewModel.requestSearchAddressData8(
                countryCode,
                keyword,
                data8SearchKey
            ) else addAddressBookViewModel.requestDrilDownAddressData8(countryCode, container, data8SearchKey)
        }
    }

    /**
     * Removes a coupon by code. Raising promoCodeDelteFlag first makes the promo response skip the
     * coupon-added toast.
     */
    override fun onItemClick(position: Int, text: String) {
        val cartGuId = StoreSharedPrefData.getINSTANCE()!!.getPref(ApiUtils.CARTID, "", context) as String
        val deletePromoRequest = DeletePromoRequestModel(text)

        promoCodeDelteFlag = true

        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        checkoutViewModel.calldeletePromoCode(deletePromoRequest, cartGuId)
    }

    /**
     * Remembers which form the pick came from, so the retrieve response fills the right form, and
     * marks that address as modified so it is sent before moving on.
     */
    override fun startSearchAddressDetails(addressId: String, isBillingAddress: Boolean, countryCode: String) {
        this.isBillingAddress = isBillingAddress
        if (!isBillingAddress) {
            isDeliveryAddressModified = true
        } else {
            isBillingAddressModified = true
            // Picking a billing search result counts as a valid billing address.
            bindingCheckOut.customViewCheckOutPayment.setIsValidBillingAddressValue(true)

        }

        if (activity != null) {
            addAddressBookViewModel.requestRetriveSearchAddressData8(addressId, countryCode, data8SearchKey)
        }
    }

    override fun hideKeyboard() {
        ViewUtil.hideKeyboard(requireActivity())
    }

    /**
     * Only the billing form has defaults to restore; a delivery reset does nothing here.
     */
    override fun resetDefaultValues(isBillingAddress: Boolean) {
        if (isBillingAddress) {
            bindingCheckOut.customViewCheckOutPayment.resetAddressToDefulat()
        }
    }
    /**
     * A billing result goes to the payment view. A delivery result enables or disables the address
     * form's add button.
     */
    override fun isEnteredValidAddress(isValidAddress: Boolean, isBillingAddress: Boolean) {
        if (isBillingAddress) {

            bindingCheckOut.customViewCheckOutPayment.setIsValidBillingAddressValue(isValidAddress)
        } else {
            bindingCheckOut.customAddAddressView.changeAddButtonEnable(isValidAddress)
        }
    }

    /**
     * A modified delivery address is sent to the server, and the response then enables delivery
     * options. An unmodified one skips the request and enables them directly. Either way the
     * address and country are copied to the billing side.
     */
    override fun onDeliveryToAddressClick(countryName: String, addAddresRequest: AddAddressRequestModel) {
        isBillingAddress = false

            if (isDeliveryAddressModified) {
                Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                this@GuestCheckOutFragment.deliveryAddress = addAddresRequest
                callToUpdateDefaultAddress(addAddresRequest)
            } else {

                if (checkoutInfo?.shipments?.get(0)?.shippingAddress != null) {

                if (!isDeliveryOptionApiCallingFirstTime) {
                    bindingCheckOut.customAddAddressView.setValues(checkoutInfo!!.shipments, selectedDeliveryCountryName)
                }
                }
                canActivateDeliveryOptions.set(true)
            }

            if (deliveryAddressDetailsModel != null) {
                // The delivery search result becomes the billing one, so billing starts from the
                // same address.
                billingAddressDetailsModel = deliveryAddressDetailsModel
            }
            selectedDeliveryCountryName = countryName
            selectedBillingCountryName = countryName
        bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(addAddresRequest)
        }

    /**
     * Turning delivery options off also turns off payment and place order through the flag
     * callbacks.
     */
    override fun onChangeDeliveryAddressClick() {
        canActivateDeliveryOptions.set(false);
        bindingCheckOut.customViewCheckOutPayment.setDefaultValuesSelected()

    }

    /**
     * Sends the chosen method id together with the default method id from the last
     * shipping-options response. Nothing is sent until a delivery address exists. The answer
     * returns as UpdateShippingAddressResponseModel.
     */
    override fun onItemClick(applicableShippingMethods: ApplicableShippingMethod) {
        val cartId: String = StoreSharedPrefData.INSTANCE
            .getPref(ApiUtils.CARTID, "", context) as String
        if (deliveryAddressList.size != 0 && deliveryAddressList != null) {
            val body: UpdateShippingAddressRequestModel =
                UpdateShippingAddressRequestModel(
                    applicableShippingMethods.id,
                    getShippingAddressResponseModel?.getDeliveryOptions
                        ?.defaultShippingMethodId!!
                )
            Constants.getInstance()
                ?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            activity?.let {
                checkoutViewModel.callUpdateShippingAddressApi(
                    cartId,
                    it,
                    body
                )
            }
        }
    }

    /**
     * Marks the delivery address as modified, so the next delivery confirm sends an update. It
     * validates the email, and the ValidateEmailResponseModel branch moves on.
     */
    override fun onContactDetailsContinueClick(contactDetailsInfo: ContactDetailsInfo) {
        isDeliveryAddressModified = true
        this.contactDetailsInfo = contactDetailsInfo
        if (Constants.getInstance()?.isNetworkAvailable(context)!!) {
            Constants.getInstance()
                ?.showProgressDialog(
                    requireActivity(),
                    resources.getString(R.string.progressmsg)
                )
            contactDetailsInfo.email?.let { callValidateEmailAddressApi(it) }
        } else {
            Constants.getInstance()
                ?.showToastMessage(resources.getString(R.string.network_msg), context)
        }
    }

    /**
     * Changing contact details drops the BudgetPay sign-in and turns off the delivery address, and
     * with it every later step.
     */
    override fun onChangeContactInfo(contactDetailsInfo: ContactDetailsInfo) {
        this.isBpCustomerAuthenticated = false
        this.contactDetailsInfo = contactDetailsInfo
        canActivateDeliveryAddress.set(false)
        bindingCheckOut.customViewCheckOutPayment.setDefaultValuesSelected()
    }

    override fun onItemShowToastMessage() {

    }

    /**
     * Validation is requested only while the fragment is visible, with the guest checkout source.
     */
    override fun callValidateEmailAddressApi(email: String) {
        if (isVisible) {
            loginViewModel.callValidateEmail(email, "GUEST_CHECKOUT")
        }
    }

    /**
     * The payment view's report drives the place-order flag, which changes only the button's look
     * here.
     */
    override fun isAllDetailsFilled(isAllDetailsFilled: Boolean) {
        canActivatePlaceOrder.set(isAllDetailsFilled)
    }

    /**
     * Using the delivery address for billing marks billing as unmodified and valid, so placeOrder
     * skips the billing update.
     */
    override fun isSelectedBillingAddressToSameDelivery(isSelected: Boolean) {
        isBillingAddressModified = !isSelected
        if (isSelected) {
            bindingCheckOut.customViewCheckOutPayment.setIsValidBillingAddressValue(true)
        }
    }

    /**
     * Without eligibility nothing is sent. The answer returns as BpCustomerAuth.
     */
    override fun startBpCustomerAuth(password: String) {
        bpEligiblity?.let {
            Constants.getInstance()
                ?.showProgressDialog(
                    activity,
                    resources.getString(R.string.progressmsg)
                )
            checkoutViewModel.checkBPCustomerAuthentication(
                it.profileExistsInSFCC ?: false,
                it.isTvCustome ?: false,
                password
            )
        }
    }

    /**
     * Typing an address by hand marks it as modified, so it is sent to the server before moving
     * on.
     */
    override fun clickedToEnterAddressManual(isBillingAddress: Boolean) {
        if (isBillingAddress) {
            isBillingAddressModified = true
        } else {
            isDeliveryAddressModified = true
        }
    }

    /**
     * Read by the email validation response to decide whether to move on to the delivery address.
     */
    override fun isContinueToContactButtonClicked(isContinueToContactDetailsButtonClicked: Boolean) {
        this.isContinueToContactDetailsButtonClicked = isContinueToContactDetailsButtonClicked
    }
}
