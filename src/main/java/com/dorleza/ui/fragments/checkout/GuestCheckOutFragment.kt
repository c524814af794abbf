package com.dorleza.ui.fragments.checkout

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetLoginBinding
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.BpEligiblity
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.ContactDetailsInfo
import com.dorleza.repository.model.responseModel.checkout.GetShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.GpayPaymentToken
import com.dorleza.repository.model.responseModel.checkout.PaySafeSingleUseTokenResponseModel
import com.dorleza.repository.model.responseModel.checkout.ProductItem
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.adapter.shoppingbag.CartSelectedItemAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME

import java.util.ArrayList
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    AddAddressCustomView.AddAddressCallback, CheckoutPromoCodeAdapter.RemoveProductClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {

    private val GUEST_USER_LOGS = "GUEST_USER_LOGS"
    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding

    private lateinit var addAddressBookViewModel: AddAddressBookViewModel
    private lateinit var paysafeViewModel: PreviewViewModel
    private lateinit var loginViewModel: LoginViewModel
    private var selectedRadioButton: String = ""
    private var promoCodeApplied: String = ""

    private var applyiedCouponItems: ArrayList<String> = arrayListOf()

    private lateinit var cartSelectedItemAdapter: CartSelectedItemAdapter
    private lateinit var checkoutPromoCodeAdapter: CheckoutPromoCodeAdapter


    private lateinit var navController: NavController

    private lateinit var firebaseAnalytic: FirebaseAnalytics

    private var warrantyFlag: Boolean = false
    private var cartId = ""
    private lateinit var billingAddress: AddAddressRequestModel
    private var billingAddressObect: BillingAddress? = null
    private var shippingAddressObj: ShippingAddress? = null

    private var deliveryAddress: AddAddressRequestModel? = null
    private var deliveryAddressList = arrayListOf<Addresse>()
    private var paymentInstrumentID = ""
    private var shippingMethodId = ""
    var initialPaymentValue: Double = 0.toDouble()

    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var bottomSheetLoginBinding: BottomSheetLoginBinding
    private var shouldCallUpdateBillingAddressApi: Boolean = false

    private var payingAmount: Double = 0.0
    private var paysafeSingleTokenResponseModel: PaySafeSingleUseTokenResponseModel? = null
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    private var data8SearchKey = ""
    private var mLastClickTime = 0L
    private var bpEligiblity: BpEligiblity? = null
    private var checkoutInfo: CheckoutInfo? = null
    private var contactDetailsInfo: ContactDetailsInfo? = null
    private var budgetPayValues: BudgetPayValues? = null
    private var getShippingAddressResponseModel: GetShippingAddressResponseModel? = null
    private var isBpCustomerAuthenticated: Boolean = false
    private var isDeliveryAddressModified: Boolean = false
    private var isBillingAddressModified: Boolean = false
    private var deliveryAddressDetailsModel: AddressSearchRetriveResponseModel? = null
    private var billingAddressDetailsModel: AddressSearchRetriveResponseModel? = null
    private var selectedDeliveryCountryName: String = ""
    private var selectedBillingCountryName: String = ""


    private var canActivateDeliveryAddress: ObservableBoolean = ObservableBoolean(false)
    private var canActivateDeliveryOptions: ObservableBoolean = ObservableBoolean(false)
    private var canActivatePaymentOptions: ObservableBoolean = ObservableBoolean(false)
    private var canActivatePlaceOrder: ObservableBoolean = ObservableBoolean(false)
    private var isDeliveryOptionApiCallingFirstTime: Boolean = true
    private var customerId = ""
    private var gpayPymentToken: GpayPaymentToken? = null
    private var nameOnCard = ""
    private var cardNumber = ""
    private var expireDate = ""
    private var cardCvv: String = ""
    private var orderID = ""
    private var dataInfoForPayPalWebView: WebviewOrderInfoModel?=null
    private var isResendEmail: Boolean? = false
    private var reSendEmail: String? = null
    private var productItemList = arrayListOf<ProductItem>()
    private var isProductSubscriptionItemAvailable: Boolean = false
    private var isContinueToContactDetailsButtonClicked = false
    private var isPlaceOrderButtonClicked = false
    private var isBillingAddress = false
    private var isPaySafeisReady = false

    private var cardData : CardData? = null

    private var isPaypalThresholdAvailable: Boolean = false
    private var promoCodeDelteFlag:Boolean=false

    /**
     * Fires whenever navigation lands on this fragment, including a pop back onto it, so a PayPal
     * failure raised elsewhere is reported here.
     */
    private val destinationChangeListener = NavController.OnDestinationChangedListener { _, destination, _ ->

        if (destination.id == R.id.guestCheckOutFragment) {
            // Must run before the two flags are reset below. Clearing them first would always
            // suppress the alert.
            showAlertPopupMessage()
            (activity as MainActivity).setFromPayPal(false)
            (activity as MainActivity).setCartFailedFromPayPal(false)

        }


    }

    /**
     * These are shared by every instance of this fragment. checkoutViewModel is replaced on each
     * onCreateView, so the most recently created view owns it.
     */
    companion object {
        lateinit var checkoutViewModel: CheckoutViewModel
        private var isBackPressed: Boolean = false
        private var isTJcCreditAPPliedSecondTime : Boolean = false
        private var priceAdjustmentId: String = ""
        private const val CHALLENGE_REQUEST_ID  = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        bindingCheckOut = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_guest_checkout, container, false
        )
        // Kept in a field so onDetach can remove the same listener that is added at the end of
        // onCreateView.
        navController = findNavController()


        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // Decrypts the stored pref value. When none is stored, the literal default is decrypted
        // instead. The analytics instance must already exist, so this follows its creation.
        data8SearchKey = CryptLib.decryptCipherTextWithRandomIV(StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CONFIG_KEY_DATA8_KEY,"mAcuamS9BEKHDcEoY+UDBdUoSLjLg4CrQLvoovYQVjnMTUu1ky+IjDkIHMKw7SEm" , context) as String,firebaseAnalytic)

        addAddressBookViewModel = AddAddressBookViewModel()

        loginViewModel = LoginViewModel(requireContext())
        loginViewModel.addObserver(this)

        paymentAddViewModel = PaymentAddViewModel()

        // The arguments bundle must be present. A null bundle makes the cast of null to Boolean
        // throw. A missing key yields false.
        isProductSubscriptionItemAvailable = arguments?.getBoolean("isProductSubscriptionItemAvailable") as Boolean


        paysafeViewModel =  PreviewViewModel(requireContext().applicationContext as Application)

        addObservers()
        addAddressBookViewModel.addObserver(this)

        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)

        setUplisteners()
        setMenuenable(false) // disable menu
        setBackenable(true)
        setHeaderTitle("CHECKOUT")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
        // The shimmer stays visible while the checkout data loads.
        bindingCheckOut.shimmerLayoutCheckout.visibility = View.VISIBLE
        bindingCheckOut.shimmerLayoutCheckout.startShimmer()
        bindingCheckOut.buttonPromoApply.setOnClickListener(this)
        // Created before it is bound to the layout and registered as observable, so both refer to
        // the same instance.
        checkoutViewModel = CheckoutViewModel()
        bindingCheckOut.viewModel = checkoutViewModel
        paymentAddViewModel.addObserver(this)
        // Every view model is observed before the requests at the end of this method, so their
        // results reach update().
        checkoutViewModel.addObserver(this)

        bindingCheckOut.customAddAddressView.setAddressCallback(this)

        bindingCheckOut.constraintLayoutHavePromoCode.setOnClickListener(this)


        addAddressBookViewModel.requestRegisterFormData()
        callCheckoutAPI()
        handleViewsActivation()
        handleBackButton()

        handlePaymentOption()
        // Registered last, once navController and the dialogs it may show are ready.
        navController.addOnDestinationChangedListener(destinationChangeListener)
        
        val logInformationObject  = JsonObject()
        logInformationObject.addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
        setLogsToUpload(logInformationObject)

        return bindingCheckOut.root
    }

    /**
     * Any failure while building or sending the log is swallowed, so logging never interrupts the
     * checkout screen.
     */
    private fun setLogsToUpload(logJsonObject : JsonObject) {
        try {
            logJsonObject.addProperty("screen", "GuestCheckoutFragment")
            // An empty string is sent when no user email is stored.
            logJsonObject.addProperty("email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "" , context) as String)
            updateLogData(logJsonObject)
        } catch (e : java.lang.Exception) {
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Balances the registration in onCreateView. Otherwise the listener would keep firing for
        // a detached fragment.
        navController.removeOnDestinationChangedListener(destinationChangeListener)
    }

    /**
     * The PayPal flags are cleared when the screen stops, so a failure alert is not repeated on a
     * later resume.
     */
    override fun onStop() {
        super.onStop()
        (activity as MainActivity).setFromPayPal(false)
        (activity as MainActivity).setCartFailedFromPayPal(false)
    }

    override fun onResume() {
        super.onResume()
        showMenu(false)
        // Also checked on resume, because returning from PayPal may not produce a destination
        // change.
        showAlertPopupMessage()
    }

    /*
        PayPal Check if the execute payment fails it returns back to shopping bag screen with alert message
     */
    private fun showAlertPopupMessage(){

        // An out-of-stock failure takes priority when both flags are set.
        if ((activity as MainActivity).isFromPayPal) {
            checkOutAlertDialog(getString(R.string.paypal_item_out_of_stock))
        } else if ((activity as MainActivity).isCartFailedFromPayPal){
            checkOutAlertDialog(getString(R.string.paypal_cart_error))
        }
    }

    private fun checkOutAlertDialog(message: String) {
        // Both dismissal paths are disabled below, so the OK button is the only way out, and it
        // always leaves this screen.
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.plp_popup)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A dialog always has a window once it is constructed. The transparent background lets the
        // popup layout draw its own shape.
        dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
        val textViewHeader = dialog.findViewById<TextView>(R.id.textviewNoResults)
        val buttonPLPNoResultOK = dialog.findViewById<TextView>(R.id.textViewPLPNoResultOk)
        val textViewNoResult = dialog.findViewById<TextView>(R.id.textViewDetails)
        textViewHeader.text = "Failed!"
        textViewNoResult.text = message
        buttonPLPNoResultOK.setOnClickListener {
            dialog.dismiss()
            // inclusive = false keeps the shopping bag on top of the back stack. If it is not in
            // the stack, nothing is popped and the dialog simply closes.
            navController.popBackStack(R.id.shoppingBagFragment,false)
        }
        dialog.show()
    }

}
