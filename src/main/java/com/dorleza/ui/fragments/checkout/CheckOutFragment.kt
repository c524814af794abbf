package com.dorleza.ui.fragments.checkout

import android.view.View
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BillingAddressBottomSheetBinding
import com.dorleza.databinding.CheckoutAddressPopupBinding
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardVerificationRequestModel
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardsRequestModel
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.ApplicableShippingMethod
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.GetShippingAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.ProductItem
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.repository.model.responseModel.checkout.Shipment
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.repository.model.responseModel.checkout.UpdateDeliveryAddressResponseModel
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.adapter.shoppingbag.CartSelectedItemAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.login.LoginViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel
import com.dorleza.viewmodel.tjcapilogs.TjcApiLogsViewModel
import java.util.ArrayList
import java.util.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Implements java.util.Observer rather than a Kotlin or AndroidX observer type, so notifications
 * arrive through update(Observable?, Any?) on whatever thread calls notifyObservers().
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
    private var navController: NavController? = null

    // Root view
    private var mView: View? = null

    // Customer ID
    private var customerId = ""

    private var checkoutInfo: CheckoutInfo? = null
    /**
     * Declared var, so the list reference itself can be swapped. Anything that captured the old
     * instance keeps pointing at it.
     */
    private var deliveryAddressList = ArrayList<Addresse>()
    private var cartSelectedItemAdapter: CartSelectedItemAdapter? = null
    private var checkoutPromoCodeAdapter: CheckoutPromoCodeAdapter? = null
    private var productItemList = ArrayList<ProductItem>()
    private var promoRequestModel: PromoRequestModel? = null
    private var deletePromoRequestModel: DeletePromoRequestModel? = null
    private var applyiedCouponItems = ArrayList<String>()
    private var shipmentList = ArrayList<Shipment>()
    private var resourcid: String? = null
    private var checkOutDeliveryAdapter: CheckOutDeliveryAddressAdapter? = null
    private var checkOutPaymentCardAdapter: CheckOutPaymentCardAdapter? = null

    // Delivery Address Bottom Sheet
    private var bottomSheetAddressBinding: CheckoutAddressPopupBinding? = null

    // Billing Address Bottom Sheet
    private var bottomSheetBillingAddress: BillingAddressBottomSheetBinding? = null

    // Card Details Bottom Sheet
    private var bottomSheetCardDetails: BillingAddressBottomSheetBinding? = null

    //Trace instance from firebase performance monitoring
    private var trace: Trace = Firebase.performance.newTrace("Checkout Page")
    private var savedCardListList = ArrayList<SaveCardsInfo>()

    /**
     * Reading this or any other lateinit field below before it is assigned throws
     * UninitializedPropertyAccessException. Check with ::name.isInitialized where a field may not
     * be set yet.
     */
    private lateinit var bindingCheckOut: FragmentCheckoutBinding

    private lateinit var applicableShippingMethods: ApplicableShippingMethod
    private lateinit var updateDeliveryAddressResponse: UpdateDeliveryAddressResponseModel
    private lateinit var shippingAddressObj: ShippingAddress
    private var selectedRadioButton = ""

    // Store PayPal URL as object
    private lateinit var dataInfoForPayPalWebView: WebviewOrderInfoModel
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var getShippingAddressResponseModel: GetShippingAddressResponseModel

    // Paysafe SDK objects
    private lateinit var updateProfileViewModel: UpdateProfileViewModel
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    private lateinit var paysafeNewAddingCardDetails: SaveCardsInfo

    /**
     * Starts false, like the other flags below, so the first load of the screen behaves as if none
     * of these states has occurred.
     */
    private var isAddingNewPaymentCard = false
    private var newCardAdded = false

    //Initialize the ViewModel paySafe
    private lateinit var paysafeViewModel: PreviewViewModel

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var paySafeCardVerificationRequestModel: PaySafeCardVerificationRequestModel

    //init paysafeRequestModel
    private lateinit var paySafeCardsRequestModel: PaySafeCardsRequestModel

    private lateinit var apiLogViewModel: TjcApiLogsViewModel
    private var customerAPIFlag = false
    private var shippingMethodId = ""
    private var userFirstName = ""
    private var userLastName = ""
    private var promoCodeApplied = ""
    private var isCustomerDetailsAvailable = false
    private var isuserInteratcted: Boolean = false
    private var cartId = ""
    private var shippmentDeliveryId = ""
    private var initialAPICallFlag = false
    private lateinit var billingAddressObect: BillingAddress
    /**
     * Not private, so code outside this fragment can read and overwrite it.
     */
    var selectedDeliveryCountryName = ""
    var selectedBillingCountryName = ""
    /**
     * Publicly writable like the country names above, and it starts at 0.0 until a value is
     * assigned.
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
    private var warrantyFlag = false

    private var isPlaceOrderButtonClicked = false

    private var paymentInstrumentID = ""
    private var netbanxUserId = ""
    private var userNameLogsData: String = ""
    private var paysafeProfileId = ""
    private var paysafeNewAddingCardIdOnPaysafe = ""
    private var paysafeBillingAddressId = ""
    /**
     * Nullable yet starting as "", so readers must treat both null and the empty string as a
     * possible "no value" state.
     */
    private var priceAdjustmentId: String? = ""
    /**
     * Same as priceAdjustmentId: both null and "" can occur.
     */
    private var shippingPriceAdjustmentId: String? = ""

    private var isAddPaymentMethodisChecked = false

    private var firebaseAnalytic: FirebaseAnalytics? = null

    // isPayPal threshold Layout is Available
    private var isPaypalThresholdAvailable = false

    // PayPal creditcard option check
    private var creditCardOptionCheck = false

    // Scope to th coroutine
    private val job = Job()

    /**
     * Every coroutine launched here runs on the main thread and is a child of job, so one
     * job.cancel() stops all of them. After cancellation this scope no longer starts new work.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Members here belong to the class, not the instance, so their values outlive a single
     * fragment and are shared by every instance in the process.
     */
    companion object {

        // ViewModel shared across the checkout screen
        lateinit var checkoutViewModel: CheckoutViewModel

        private const val CHALLENGE_REQUEST_ID = 10
        // Being static, this flag keeps its last value when a new CheckOutFragment is created, so
        // it must be reset explicitly rather than relying on the false initialiser.
        private var isBackPressed = false
        private var isTJcCreditAPPliedSecondTime = false
    }

}
