/*
 * Shows the order-confirmation screen after checkout, fills its order summary, records the
 * purchase in Firebase Analytics and Evergage, and refreshes the cart badge. All of this work
 * happens in onCreateView. It reads the navigation arguments, then chooses one of two sources for
 * the summary: web order info when it is present, otherwise the place-order API response. It then
 * sets the click handlers and may schedule a delayed move to guest registration. Helpers read the
 * fields filled from the arguments (email, orderId, paymentMethod, isGuestCheckout), so those
 * fields must be set before showInfoText and showGuestCheckoutRegisterScreen run. Cart results
 * come back later through the java.util.Observer callback update, which the view model drives.
 */
package com.dorleza.ui.fragments.checkout

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.evergage.android.Evergage
import com.evergage.android.promote.Item
import com.evergage.android.promote.LineItem
import com.evergage.android.promote.Order
import com.evergage.android.promote.Product
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.OrderSuccessScreenBinding
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.ui.activity.MainActivity
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.CurrencyHelper
import com.dorleza.utils.EvergageEvents
import com.dorleza.utils.FirebaseEvents
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.checkout.CheckoutOrderDoneViewModel
import com.dorleza.viewmodel.tjcapilogs.LOG_STEP_NAME
import java.util.Observable
import java.util.Observer
import org.json.JSONObject

class CheckOutOrderDoneFragment : BaseFragment(), Observer, LifecycleOwner {
    /**
     * Web order info read from the "orderinfoforweb" argument. A non-null value selects the
     * web-order branch of onCreateView, and the API response is then ignored for the summary.
     */
    private var dataInfoForPayPalWebView: WebviewOrderInfoModel? = null
    /**
     * Starts as the "orderId" argument. In the API branch it is replaced by the response's order
     * id when that id is present, and it is the id sent to analytics, to guest registration and to
     * the journey log.
     */
    var orderId: String = ""
    private var nameTitle: String = ""
    private var fname: String = ""
    private var lname: String = ""
    private var email: String = ""
    private var mobile: String = ""
    /**
     * Decides which email the info text shows and whether the guest registration redirect is
     * scheduled.
     */
    private var isGuestCheckout: Boolean = false
    private var placeOrderAPIResponse: PlaceOrderAPIResponse? = null
    private var paymentMethod: String = ""
    var address: Addresse? = null

    /**
     * Read only in the API branch, and only when its selectedButton is "BudgetPay", to show the
     * instalment rows.
     */
    private var budgetPayValues: BudgetPayValues? = null
    private lateinit var bindingSuccessScreen: OrderSuccessScreenBinding
    private lateinit var navController: NavController
    private lateinit var checkoutOderDoneViewModel: CheckoutOrderDoneViewModel
    /**
     * Toggles the subscription section of the layout.
     */
    private var isProductSubscriptionItemAvailable: Boolean = false
    private lateinit var firebaseAnalytic: FirebaseAnalytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds the whole screen in one pass. The steps are: inflate, wire the view model, read
     * arguments, fill the summary from the web info or the API response, log the purchase, set the
     * click handlers, schedule the guest redirect and upload the journey log. The summary rows are
     * written here and never refreshed later.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        bindingSuccessScreen =
            DataBindingUtil.inflate(inflater, R.layout.order_success_screen, container, false)
        navController = findNavController()
        // The view model is a java.util.Observable; registering this fragment routes the cart-info
        // result of loadCartInfoApi into update.
        checkoutOderDoneViewModel = CheckoutOrderDoneViewModel(context)
        bindingSuccessScreen.viewmodel = checkoutOderDoneViewModel
        checkoutOderDoneViewModel.addObserver(this)

        // The !! throws only when the arguments bundle is null; getBoolean returns false for a
        // missing key.
        isProductSubscriptionItemAvailable =
            arguments?.getBoolean("isProductSubscriptionItemAvailable")!!
        firebaseAnalytic = FirebaseAnalytics.getInstance(requireContext())
        // This clears the stored cart id before loadCartInfoApi reads the CARTID preference from
        // the same store.
        StoreSharedPrefData.INSTANCE.clearCartId()
        loadCartInfoApi()
        (activity as MainActivity).activityBinding.mainAppbar.visibility = View.GONE

        if (placeOrderAPIResponse?.orderInfo?.orderId != null) {
            bindingSuccessScreen.tvOrderNum.text =
                placeOrderAPIResponse?.orderInfo?.orderId.toString()
        }

        // The two Parcelable reads and this Serializable read give null when the key is absent.
        // Only dataInfoForPayPalWebView decides which summary branch runs.
        placeOrderAPIResponse = arguments?.getSerializable("OrderInfo") as PlaceOrderAPIResponse?
        dataInfoForPayPalWebView =
            arguments?.getParcelable("orderinfoforweb") as WebviewOrderInfoModel?
        budgetPayValues = arguments?.getParcelable("budgetPayValues") as BudgetPayValues?
        orderId = arguments?.getString("orderId")!!
        isGuestCheckout = arguments?.getBoolean("isGuestCheckout")!!
        nameTitle = arguments?.getString("nameTitle")!!
        fname = arguments?.getString("fname")!!
        lname = arguments?.getString("lname")!!
        email = arguments?.getString("email")!!
        mobile = arguments?.getString("mobile")!!
        paymentMethod = arguments?.getString("paymentMethod")!!
        // The rename happens before paymentMethod is sent to Firebase and before
        // showGuestCheckoutRegisterScreen compares it with "BudgetPay".
        if (paymentMethod == "CreditDebit")
            paymentMethod = "Paysafe"

        bindingSuccessScreen.constLayoutOrderSubscription.visibility =
            if (isProductSubscriptionItemAvailable) View.VISIBLE else View.GONE
        LogDebugUtils.logDebug("paymentMethod", "== $paymentMethod")
        // Must run after email and isGuestCheckout are read, because showInfoText takes the
        // guest's email from them.
        showInfoText()
        // Web-order branch: every summary row comes from the web info, and the BudgetPay rows are
        // always hidden here.
        if (dataInfoForPayPalWebView != null) {

            // One slot per product item, so each Firebase item bundle sits at its item's index.
            // Slots stay null if the loop stops early.
            val itemsbundleList = Array<Bundle?>(
                dataInfoForPayPalWebView?.productItems?.size ?: 0,
                init = { null })

            // If building any bundle throws, the loop stops, the remaining slots stay null, and
            // the purchase event is still logged below with the partial array.
            try {
                dataInfoForPayPalWebView?.productItems?.forEachIndexed { index, information ->
                    val itemsbundle = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, information.productName)
                        putString(FirebaseAnalytics.Param.ITEM_ID, information.productId)
                        putString(
                            FirebaseAnalytics.Param.ITEM_CATEGORY,
                            information.productName
                        )
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, information.type)
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
                        putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                        putInt(FirebaseAnalytics.Param.QUANTITY, information.quantity)
                        putDouble(FirebaseAnalytics.Param.PRICE, information.price)
                    }
                    // Guards the write, although the array has exactly as many slots as there are
                    // items.
                    if (itemsbundleList.size > index) {
                        itemsbundleList[index] = itemsbundle
                    }
                }
            } catch (e: Exception) {
            }

            // Joins the codes of coupons whose statusCode is "applied" with ", ". For example,
            // applied codes A and B give "A, B", and no applied coupon leaves the text empty.
            var coupons = ""
            try {
                dataInfoForPayPalWebView?.coupon_items?.filter { it.statusCode == "applied" }
                    ?.forEachIndexed { index, coupon ->
                        if (coupons == "") {
                            coupons = coupon.code.toString()
                        } else {
                            coupons = (coupons + ", " + coupon.code)
                        }
                    }
            } catch (e: Exception) {
            }
            // The !! on orderTotal, taxTotal and shippingMethodPrice means all three must be
            // non-null in this branch, or onCreateView throws before the summary is filled.
            FirebaseEvents.logPurchaseEvent(
                firebaseAnalytic,
                orderId,
                dataInfoForPayPalWebView?.orderTotal!!,
                dataInfoForPayPalWebView?.taxTotal!!,
                dataInfoForPayPalWebView?.shippingMethodPrice!!,
                itemsbundleList, coupons, paymentMethod, "Purchase",
                "CheckOutOrderDoneFragment",
                (activity as MainActivity).let { it.APP_UI_VERSION })

            // This sends the same order to Evergage through the web-info overload, which skips the
            // event when orderTotal is null.
            logPurchaseEvent(orderId, dataInfoForPayPalWebView!!)
            // The leading space separates the number from the label text beside it in the layout.
            bindingSuccessScreen.tvOrderNum.text = " " + orderId
            bindingSuccessScreen.orderSummary.tvSubTotAmt.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    dataInfoForPayPalWebView?.productSubTotal
                )

            bindingSuccessScreen.orderSummary.tvFreeUk.text =
                dataInfoForPayPalWebView?.shippingMethodName.toString()

            // Only the exact text "0.00" shows FREE; any other text, including "0" or "0.0", is
            // shown as a formatted price.
            if (dataInfoForPayPalWebView?.shippingMethodPrice == "0.00") {
                bindingSuccessScreen.orderSummary.tvFreeUkAmt.text = "FREE"
            } else {
                bindingSuccessScreen.orderSummary.tvFreeUkAmt.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        dataInfoForPayPalWebView?.shippingMethodPrice
                    )
            }

            bindingSuccessScreen.orderSummary.tvOrderTotAmt.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    dataInfoForPayPalWebView?.orderTotal
                )

            // This compares the parsed value against 0.0, like the API path does with the Double.
            // A value written as "0.0" or "0.00" hides the row.
            if (dataInfoForPayPalWebView?.orderDiscountTotal?.toDoubleOrNull() != 0.0 && dataInfoForPayPalWebView?.orderDiscountTotal != null) {
                bindingSuccessScreen.orderSummary.tvOrderDiscountAmt.text =
                    "- " + CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        dataInfoForPayPalWebView?.orderDiscountTotal
                    )
                bindingSuccessScreen.orderSummary.tvOrderDiscountAmt.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvOrderDiscount.visibility = View.VISIBLE
            } else {
                bindingSuccessScreen.orderSummary.tvOrderDiscountAmt.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvOrderDiscount.visibility = View.GONE
            }

            bindingSuccessScreen.orderSummary.tvTdayUPayamt.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    dataInfoForPayPalWebView?.orderTotal
                )

            // Same visibility rule as the order discount above: a value that parses to 0.0, or a
            // null value, hides both coupon views.
            if (dataInfoForPayPalWebView?.couponDiscountAmt?.toDoubleOrNull() != 0.0 && dataInfoForPayPalWebView?.couponDiscountAmt != null) {
                bindingSuccessScreen.orderSummary.tvCouponDiscountAmt.text =
                    "- " + CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        dataInfoForPayPalWebView?.couponDiscountAmt
                    )
                bindingSuccessScreen.orderSummary.tvCouponDiscountAmt.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvCouponDiscount.visibility = View.VISIBLE
            } else {
                bindingSuccessScreen.orderSummary.tvCouponDiscountAmt.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvCouponDiscount.visibility = View.GONE
            }

            //Number of items calculations
            var numItems: Int = 0

            // Warranty line items are skipped, and a parent item with a warranty selected adds its
            // cWarrantyQty. For example, quantity 2 with 2 warranties counts as 4.
            for (productItemsQty in dataInfoForPayPalWebView?.productItems!!) {
                // Items with a null cIsWarrantyProduct are not counted, because only an explicit
                // false passes this check.
                if (productItemsQty.cIsWarrantyProduct == false) {
                    if (productItemsQty.cIswarrantySelected == true) {
                        numItems += productItemsQty.cWarrantyQty
                    }
                    numItems += productItemsQty.quantity
                }
            }
            // Singular label only for exactly one item; zero gives "0 Items".
            if (numItems == 1) {
                bindingSuccessScreen.orderSummary.tvNumItems.text = "$numItems Item"
            } else {
                bindingSuccessScreen.orderSummary.tvNumItems.text = "$numItems Items"
            }
            //Number of items calculations ends

            bindingSuccessScreen.orderSummary.tvTdayUPay.text = "Total"
            // The web branch has no instalment plan, so the initial and monthly payment rows are
            // always hidden.
            bindingSuccessScreen.orderSummary.tvFurtherMonthlyAmt.visibility = View.GONE
            bindingSuccessScreen.orderSummary.tvFurtherMonth.visibility = View.GONE
            bindingSuccessScreen.orderSummary.tvInitialPayment.visibility = View.GONE
            bindingSuccessScreen.orderSummary.tvInitialPaymentAmount.visibility = View.GONE

        } else {
            // API branch. When the response has no order id, the Firebase and Evergage events are
            // skipped and orderId keeps its argument value. The summary below is still filled.
            if (placeOrderAPIResponse?.orderInfo?.orderId != null) {
                orderId = placeOrderAPIResponse?.orderInfo?.orderId!!
                bindingSuccessScreen.tvOrderNum.text =
                    " " + placeOrderAPIResponse?.orderInfo?.orderId
                // Built the same way as the web branch: one slot per product item, filled by
                // index, with later slots left null if a bundle throws.
                val itemsbundleList = Array<Bundle?>(
                    placeOrderAPIResponse?.orderInfo?.product_items?.size ?: 0,
                    init = { null })
                try {
                    placeOrderAPIResponse?.orderInfo?.product_items?.forEachIndexed { index, productItem ->
                        val itemsbundle = Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_NAME, productItem.productName)
                            putString(FirebaseAnalytics.Param.ITEM_ID, productItem.productId)
                            putString(
                                FirebaseAnalytics.Param.ITEM_CATEGORY,
                                productItem.productName
                            )
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, productItem.type)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, "")
                            putString(FirebaseAnalytics.Param.CURRENCY, "GBP")
                            putInt(FirebaseAnalytics.Param.QUANTITY, productItem.quantity)
                            putDouble(FirebaseAnalytics.Param.PRICE, productItem.price)
                        }
                        if (itemsbundleList.size > index) {
                            itemsbundleList[index] = itemsbundle
                        }
                    }
                } catch (e: Exception) {

                }

                // Same coupon joining as the web branch, from the response's coupon items.
                var coupons = ""
                try {
                    placeOrderAPIResponse?.orderInfo?.coupon_items?.filter { it.statusCode == "applied" }
                        ?.forEachIndexed { index, coupon ->
                            if (coupons == "") {
                                coupons = coupon.code.toString()
                            } else {
                                coupons = (coupons + ", " + coupon.code)
                            }
                        }
                } catch (e: Exception) {
                }


                // Each total goes through toString, so a null total reaches Firebase as the text
                // "null" rather than throwing.
                FirebaseEvents.logPurchaseEvent(
                    firebaseAnalytic,
                    this.placeOrderAPIResponse?.orderInfo?.orderId.toString(),
                    this.placeOrderAPIResponse?.orderInfo?.order_total.toString(),
                    this.placeOrderAPIResponse?.orderInfo?.tax_total.toString(),
                    this.placeOrderAPIResponse?.orderInfo?.shipping_total.toString(),
                    itemsbundleList, coupons, paymentMethod, "Purchase",
                    "CheckOutOrderDoneFragment",
                    (activity as MainActivity).let { it.APP_UI_VERSION })

                // This sends the order to Evergage through the API-response overload, which builds
                // its line items from product_items.
                logPurchaseEvent(
                    placeOrderAPIResponse?.orderInfo?.orderId!!,
                    placeOrderAPIResponse!!
                )

            }
            //Number of items calculations
            var numItems: Int = 0

            // The !! needs product_items from the response, so this branch requires a non-null
            // response with order info even when the order id was missing.
            for (productItemsQty in placeOrderAPIResponse?.orderInfo?.product_items!!) {
                if (productItemsQty.cIsWarrantyProduct == false) {
                    if (productItemsQty.cIswarrantySelected == true) {
                        numItems += productItemsQty.cWarrantyQty
                    }
                    numItems += productItemsQty.quantity
                }
            }
            if (numItems == 1) {
                bindingSuccessScreen.orderSummary.tvNumItems.text = "$numItems Item"
            } else {
                bindingSuccessScreen.orderSummary.tvNumItems.text = "$numItems Items"
            }
            //Number of items calculations ends

            var couponDisAmt = 0.0
            // Sums the coupon price adjustments of all items. Each price is turned into text, any
            // minus sign is stripped, and the result is parsed, so every amount adds as positive.
            // For example, adjustments -5.0 and -2.5 give 7.5.
            if (placeOrderAPIResponse?.orderInfo!!.product_items.size > 0) {
                for (itemCoupon in placeOrderAPIResponse?.orderInfo?.product_items!!) {
                    if (itemCoupon.priceAdjustments != null && itemCoupon.priceAdjustments.size > 0) {
                        for (priceDjusment in itemCoupon.priceAdjustments) {
                            // Only adjustments that carry a coupon code count; other price
                            // adjustments are left out of the total.
                            if (priceDjusment.couponCode != null) {
                                couponDisAmt += priceDjusment.price.toString().replace("-", "")
                                    .toDouble()
                            }
                        }
                    }
                }
            }
            // A zero sum, including when no item has adjustments, hides both coupon views.
            // Otherwise the sum is shown with a leading "- ".
            if (couponDisAmt == 0.0) {
                bindingSuccessScreen.orderSummary.tvCouponDiscountAmt.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvCouponDiscount.visibility = View.GONE
            } else {
                bindingSuccessScreen.orderSummary.tvCouponDiscountAmt.text =
                    "- " + CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        couponDisAmt.toString()
                    )
                bindingSuccessScreen.orderSummary.tvCouponDiscountAmt.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvCouponDiscount.visibility = View.VISIBLE
            }
            // Here the discount is a Double, so the comparison with 0.0 is numeric; null also
            // hides the row.
            if (placeOrderAPIResponse?.orderInfo?.order_discount_total != 0.0 && placeOrderAPIResponse?.orderInfo?.order_discount_total != null) {
                bindingSuccessScreen.orderSummary.tvOrderDiscountAmt.text =
                    "- " + CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        placeOrderAPIResponse?.orderInfo?.order_discount_total
                    )
                bindingSuccessScreen.orderSummary.tvOrderDiscountAmt.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvOrderDiscount.visibility = View.VISIBLE
            } else {
                bindingSuccessScreen.orderSummary.tvOrderDiscountAmt.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvOrderDiscount.visibility = View.GONE
            }



            bindingSuccessScreen.orderSummary.tvSubTotAmt.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    placeOrderAPIResponse?.orderInfo?.product_sub_total
                )
            // The shipping method name comes from the first shipment only. With no shipments the
            // label keeps its layout text.
            if (placeOrderAPIResponse?.orderInfo != null) {
                if (placeOrderAPIResponse?.orderInfo?.shipments != null) {
                    if (placeOrderAPIResponse?.orderInfo?.shipments!!.size > 0) {
                        bindingSuccessScreen.orderSummary.tvFreeUk.text =
                            placeOrderAPIResponse?.orderInfo?.shipments?.get(0)?.shippingMethod?.name.toString()
                    }
                }
            }

            // As in the web branch, only the exact text "0.00" shows FREE.
            if (placeOrderAPIResponse?.orderInfo?.shipping_total == "0.00") {
                bindingSuccessScreen.orderSummary.tvFreeUkAmt.text = "FREE"
            } else {
                bindingSuccessScreen.orderSummary.tvFreeUkAmt.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        placeOrderAPIResponse?.orderInfo?.shipping_total
                    )
            }
            // With BudgetPay, the full order total moves to its own row and "Today you Pay" shows
            // bpOrderTotal. The initial payment and monthly instalment rows are also shown. For
            // example, furtherInstallments 3 gives "Further 3 Monthly Payments".
            if (budgetPayValues?.selectedButton == "BudgetPay") {
                bindingSuccessScreen.orderSummary.tvOrderTotAmt.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        placeOrderAPIResponse?.orderInfo?.order_total
                    )

                bindingSuccessScreen.orderSummary.tvFurtherMonth.text =
                    "Further ${budgetPayValues?.furtherInstallments} Monthly Payments"
                bindingSuccessScreen.orderSummary.tvFurtherMonthlyAmt.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        budgetPayValues?.monthlyPayment
                    )

                bindingSuccessScreen.orderSummary.tvTdayUPayamt.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        budgetPayValues?.bpOrderTotal
                    )

                bindingSuccessScreen.orderSummary.tvInitialPaymentAmount.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        budgetPayValues?.initialPayment
                    )

                bindingSuccessScreen.orderSummary.tvTdayUPay.text = "Today you Pay"
                bindingSuccessScreen.orderSummary.tvOrderTotAmt.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvOrderTot.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvFurtherMonthlyAmt.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvFurtherMonth.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvInitialPayment.visibility = View.VISIBLE
                bindingSuccessScreen.orderSummary.tvInitialPaymentAmount.visibility = View.VISIBLE
            } else {
                // Without BudgetPay, the order total appears once, under "Total", and the separate
                // order-total and instalment rows are hidden.
                bindingSuccessScreen.orderSummary.tvTdayUPay.text = "Total"
                bindingSuccessScreen.orderSummary.tvTdayUPayamt.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        placeOrderAPIResponse?.orderInfo?.order_total
                    )
                bindingSuccessScreen.orderSummary.tvFurtherMonthlyAmt.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvFurtherMonth.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvOrderTotAmt.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvOrderTot.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvInitialPayment.visibility = View.GONE
                bindingSuccessScreen.orderSummary.tvInitialPaymentAmount.visibility = View.GONE
            }
        }

        // This leaves the screen and restores the app bar hidden during onCreateView. When home is
        // already the selected tab it navigates to homeFragment directly; otherwise it sets the
        // home tab as the selected item instead.
        bindingSuccessScreen.btnClose.setOnClickListener {
            navController.navigateUp()
            (activity as MainActivity).activityBinding.mainAppbar.visibility = View.VISIBLE
            if ((requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                navController.navigate(R.id.homeFragment)
            } else {
                (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                    R.id.homeFragment
            }

        }
        // Same exit as the close button, followed by a move to login for users with no stored user
        // id, or to the subscriptions screen otherwise.
        bindingSuccessScreen.tvYourSubscription.setOnClickListener {
            navController.navigateUp()
            (activity as MainActivity).activityBinding.mainAppbar.visibility = View.VISIBLE
            if ((requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId == R.id.homeFragment) {
                navController.navigate(R.id.homeFragment)
            } else {
                (requireActivity() as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                    R.id.homeFragment
            }
            checkGuestUserAndRedirectToLogin()
        }
        // Called after paymentMethod and isGuestCheckout are set, since both decide whether the
        // redirect is scheduled.
        showGuestCheckoutRegisterScreen()

        // Journey log tagged with the final orderId, which is the API order id when the API branch
        // replaced it. setLogsToUpload adds the screen and email before passing it on.
        val newLog = JsonObject().apply {

            addProperty("track_journey", LOG_STEP_NAME.USER_FULL_JOURNEY.stepName)
            addProperty("orderId", orderId)
        }
        setLogsToUpload(newLog)
        return bindingSuccessScreen.root
    }

    /**
     * Adds the screen name and the stored user email to the log object, then passes it to
     * updateLogData. If the stored value is not a String the cast throws, and the catch drops the
     * log without notice.
     */
    private fun setLogsToUpload(logJsonObject: JsonObject) {
        try {
            logJsonObject.addProperty("screen", "CheckOutOrderDoneFragment")
            val email =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context)
            logJsonObject.addProperty("email", email as String)
            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
    }

    /**
     * An empty stored user id counts as a guest, who is sent to login; any other id goes to the
     * subscriptions screen.
     */
    private fun checkGuestUserAndRedirectToLogin() {
        val userId: String =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", requireContext()) as String
        if (userId.isNullOrEmpty() || userId == null) {
            navController.navigate(R.id.loginFragment)
        } else {
            navController.navigate(R.id.MySubscriptionsFragment)
        }
    }

    /**
     * Turns the API response's items into Evergage line items. Each item starts from a Product's
     * JSON with _id, price, currency "GBP" and type "p" added. That JSON is parsed back into an
     * Item and paired with the item's quantity. Any failure, including a null order_total, drops
     * the whole event.
     */
    fun logPurchaseEvent(orderId: String, placeOrderAPIResponse: PlaceOrderAPIResponse) {
        try {

            val lineItems: MutableList<LineItem> = mutableListOf<LineItem>()
            placeOrderAPIResponse.orderInfo.product_items.forEach {
                val product: Product = Product(it.productId)
                val jsonObj: JSONObject = product.toJSONObject()
                jsonObj.put("_id", it.productId)
                jsonObj.put("price", it.price)
                jsonObj.put("currency", "GBP")
                jsonObj.put("type", "p")
                val item: Item = Item.fromJSONString(jsonObj.toString())
                lineItems.add(LineItem(item, it.quantity))
            }


            this.logPurchaseEvent(
                orderId,
                lineItems,
                placeOrderAPIResponse.orderInfo.order_total!!
            )
        } catch (e: Exception) {
        }
    }

    fun logPurchaseEvent(orderId: String, dataInfoForPayPalWebView: WebviewOrderInfoModel) {
        try {
            if (dataInfoForPayPalWebView.orderTotal != null) {
                val lineItems: MutableList<LineItem> = mutableListOf<LineItem>()
                dataInfoForPayPalWebView.productItems?.forEach {
                    val product: Product = Product(it.productId)
                    val jsonObj: JSONObject = product.toJSONObject()
                    jsonObj.put("_id", it.productId)
                    jsonObj.put("price", it.price)
                    jsonObj.put("currency", "GBP")
                    jsonObj.put("type", "p")
                    val item: Item = Item.fromJSONString(jsonObj.toString())
                    lineItems.add(LineItem(item, it.quantity))
                }
                this.logPurchaseEvent(
                    orderId,
                    lineItems,
                    dataInfoForPayPalWebView.orderTotal!!.toDouble()
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shared last step of both overloads. On first use it fetches the Evergage instance, sets the
     * stored device id as a user attribute when it is not empty, and caches the screen for the
     * current activity. Later calls reuse that screen. When no screen is obtained nothing is
     * logged, and an order priced in GBP is sent otherwise.
     */
    private fun logPurchaseEvent(
        orderId: String,
        lineItems: List<LineItem>,
        totalAmount: Double
    ) {
        try {

            if (evergageScreen == null) {
                evergageInstance = Evergage.getInstance()

                val deviceId =
                    StoreSharedPrefData.INSTANCE.getPref(ApiUtils.DEVICEID, "", context) as String

                if (deviceId != "") {
                    evergageInstance?.setUserAttribute("deviceID", deviceId)
                }

                evergageScreen =
                    evergageInstance?.getScreenForActivity(requireActivity())
            }
            evergageScreen?.let {
                val order: Order = Order(orderId, lineItems, totalAmount)
                order.totalValueCurrency = "GBP"
                EvergageEvents.logPurchaseEvent(it, order)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Shows the email the confirmation went to in black bold. Signed-in users see their stored
     * email, guests see the email passed in the arguments.
     */
    private fun showInfoText() {
        var emailUser: String = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
        if (isGuestCheckout) {
            emailUser = email
        }
        val sb = SpannableStringBuilder("A copy of your order details has been\nsent to: $emailUser\n or check it in your order history.")
        // The text before the email, "A copy of your order details has been", a newline and "sent
        // to: ", is 47 characters long. So index 47 is the email's first character, and the end
        // index covers exactly its length. Changing that leading text means changing this number.
        val startIndex = 47 //Index of the first char to display a different style.
        val endIndex = 47 + emailUser.length //End index (exclusive) of the styled text.
        sb.setSpan(ForegroundColorSpan(Color.BLACK),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(StyleSpan(Typeface.BOLD),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        bindingSuccessScreen.tvCopyText.setText(sb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Only guest checkouts not paid with BudgetPay get the redirect. After 7000 ms it moves to
     * guest registration with the contact details and order id. Failures inside the delayed block
     * are caught, so an unreachable destination leaves the user on this screen.
     */
    private fun showGuestCheckoutRegisterScreen() {
        try {
            if (!isGuestCheckout) return
            if (paymentMethod == "BudgetPay")
                return

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    try {
                        val action = CheckOutOrderDoneFragmentDirections.actionOrderConfirmationToGuestUserRegister(
                            email, mobile, nameTitle, fname, lname, orderId
                        )
                        val clickAction = action
                        if (clickAction != null) {
                            navController.safeNavigate(clickAction)
                        }
                    } catch (error: Exception) {
                    }
                }, 7000) // Millisecond 7000 = 7 sec
        } catch (error: Exception) {
        }
    }

    /**
     * Navigates only when the current destination defines the action. If the user has already left
     * this screen within the 7 seconds, the delayed call does nothing instead of making navigate
     * throw.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * Reads the user id, auth token and cart id from preferences and asks the view model for cart
     * info; the result arrives asynchronously in update.
     */
    private fun loadCartInfoApi() {
        val userID =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val authToken =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.AUTHTOKEN, "", context) as String
        val cartID =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        checkoutOderDoneViewModel.callGetCartInfo(authToken, cartID, userID)
    }

    /**
     * The result can arrive after the fragment has left its activity, so it is processed only
     * while the activity exists and the fragment is added. Other response types are ignored.
     */
    override fun update(o: Observable?, response: Any?) {
        if (activity != null && isAdded) {
            if (response is CartInformationResponse) {
                try {
                    response.getCartInformation?.let { cartInformation ->
                        (activity as MainActivity).updateCartDetailsForHomePageSlot(
                            cartInformation
                        )
                        (activity as MainActivity).mCartItemCount = cartInformation.orderSummary.totalProduct.toInt()
                        (activity as MainActivity).setupBadge()
                    } ?: response.error?.let { cartErrorInfo ->
                        if (cartErrorInfo.code == "M3009") { // M3009 -> Get cart error code
                            // For the get-cart error, the stored product total is reset to 0 and
                            // the cart id is cleared, so the badge shows an empty cart. Any other
                            // error code leaves the cart state as it was.
                            StoreSharedPrefData.INSTANCE.savePrefValue(
                                ApiUtils.CARTTOTALPRODUCT,
                                (0).toLong(), requireContext()
                            )
                            StoreSharedPrefData.INSTANCE.clearCartId()
                            (activity as MainActivity).mCartItemCount = 0
                            (activity as MainActivity).setupBadge()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
