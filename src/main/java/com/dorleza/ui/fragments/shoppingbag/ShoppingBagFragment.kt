/*
 * Shows the cart and turns its actions into calls on four view models, with this fragment as the
 * Observer of all of them. On each resume it reads the cart id from shared preferences and asks
 * ShoppingBagViewModel for the cart. update() then sends each reply on by its type: a cart reply
 * rebuilds the item list, the totals, the out-of-stock banner and the applied codes, while other
 * replies either reload the cart or show a toast. The Google Pay express order runs as a chain:
 * requestGooglePay opens the sheet, and onActivityResult passes the PaymentData to
 * handlePaymentSuccess, which keeps the addresses and asks for a Paysafe token. placeExpressOrder
 * then builds the order from that token and the cached cart, and onExpressOrderPlaced opens the
 * order-done screen. Observers are added in onCreateView and removed in onDestroyView, so replies
 * reach the fragment only while its view exists.
 */
package com.dorleza.ui.fragments.shoppingbag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.criptoLib.CryptLib
import com.dorleza.databinding.BottomSheetProceedCheckoutBinding
import com.dorleza.databinding.FragmentShoppingBagBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.requestModel.cart.ShoppingBagGPayOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.AddPaymentRequestModel
import com.dorleza.repository.model.requestModel.checkout.CardData
import com.dorleza.repository.model.requestModel.checkout.CardExpiry
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.PlaceOrderRequestModel
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.UpdateShippingAddressRequestModel
import com.dorleza.repository.model.requestModel.likelist.InformItemAvailabilityRequestModel
import com.dorleza.repository.model.responseModel.cart.AddtoCartResponse
import com.dorleza.repository.model.responseModel.checkout.CouponItem
import com.dorleza.repository.model.responseModel.checkout.PaySafeGPaySingleUseTokenResponse
import com.dorleza.repository.model.responseModel.checkout.PlaceOrderAPIResponse
import com.dorleza.repository.model.responseModel.likelist.InformItemAvailabilityResponseModel
import com.dorleza.repository.model.responseModel.pdp.TJCPlusProductItem
import com.dorleza.repository.model.responseModel.shoppingcart.CartInformationResponse
import com.dorleza.repository.model.responseModel.shoppingcart.Product
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.adapter.shoppingbag.ShoppingBagAdapter
import com.dorleza.ui.customview.bag.CustomViewBagTjcPlusAdded
import com.dorleza.ui.customview.pdp.CustomViewPdpJoinPlus
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.GPayPaymentsUtil
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel
import com.dorleza.viewmodel.shoppingbag.ShoppingBagViewModel
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import org.json.JSONException
import org.json.JSONObject
import java.util.Observable
import java.util.Observer
import unnamed.PromoBase

/**
 * The shopping bag tab: the items of the cart (quantity, warranty, subscription, remove,
 * notify-me), the TJC Plus rows, the promo code, the order total, and the ways on: checkout (or
 * login for a guest) and the Google Pay express order, whose result MainActivity hands back
 * through onActivityResult.
 */
class ShoppingBagFragment : BaseFragment(), Observer,
    ShoppingBagAdapter.ShoppingListItemClickListener,
    CustomViewPdpJoinPlus.PdpTJCJoinPlusListener,
    CustomViewBagTjcPlusAdded.ShoppingBagTjcPlusAddedListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var bindingShoppingBag: FragmentShoppingBagBinding
    /**
     * Reads the cart, changes quantities and warranties, removes items and sends notify-me
     * requests. It is also the layout's viewModel, and update passes View replies to
     * onViewClicked.
     */
    private lateinit var shoppingBagViewModel: ShoppingBagViewModel
    // Adds or changes the TJC Plus plan in the bag.
    private lateinit var productDetailViewModel: ProductDetailViewModel
    // Applies the promo code and places the Google Pay express order.
    private lateinit var checkoutViewModel: CheckoutViewModel
    // Turns the Google Pay token into a Paysafe single-use token.
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    /**
     * Taken from findNavController in onCreateView, so it is the controller that hosts this
     * fragment.
     */
    private lateinit var navController: NavController

    /**
     * The order summary sheet opened from the arrow next to the total. refreshCartState closes it.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Refreshed from preferences by loadCart. Null or empty means a guest, which sends Proceed to
     * login instead of checkout and sets isGuestCheckout on the order-done screen.
     */
    var userId: String? = ""
    /**
     * Set only by a cart reply that has items. The summary sheet, the express order and the
     * order-done screen read their totals, delivery methods and order id from it.
     */
    private var cartInfoResponse: CartInformationResponse? = null
    /**
     * The adapter gets this same list, so the positions it reports index straight into it.
     * showCart clears and refills it on every cart reply that has items.
     */
    private val productList = ArrayList<Product>()
    /**
     * Replaced by a new adapter on every cart reply with items.
     */
    private var shoppingBagAdapter: ShoppingBagAdapter? = null
    /**
     * The elapsedRealtime of the last Google Pay tap that was accepted. Dropped taps do not move
     * it.
     */
    private var mLastClickTime: Long = 0
    /**
     * True when any item has a selected first subscription frequency. It is passed on to login,
     * checkout and the order-done screen.
     */
    private var isProductSubscriptionItemAvailable = false
    // The row whose warranty details are open: their "tjcwarranty" result belongs to it.
    private var warrantyDetailsProduct: Product? = null
    // A promo reply that answers a Remove: the bag reloads without the "added" toast.
    private var removingPromoCode = false

    // Google Pay express order: the addresses Google Pay returned, kept until the Paysafe token
    // arrives.
    private var gpayBillingAddress: UpdateBillingAddressRequestModel? = null
    /**
     * Holds the Google Pay shipping address, or the billing address when Google Pay returns none.
     */
    private var gpayDeliveryAddress: UpdateBillingAddressRequestModel? = null

    /**
     * Builds the binding, creates the four view models with this fragment as their observer, wires
     * the fixed buttons and logs the screen visit.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class's view is not used; the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        bindingShoppingBag =
            DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_bag, container, false)
        navController = findNavController()
        // Each view model is created per view, so the observers registered here are exactly the
        // ones onDestroyView removes.
        shoppingBagViewModel = ShoppingBagViewModel(requireContext())
        bindingShoppingBag.viewModel = shoppingBagViewModel
        shoppingBagViewModel.addObserver(this)
        productDetailViewModel = ProductDetailViewModel(requireContext())
        productDetailViewModel.addObserver(this)
        checkoutViewModel = CheckoutViewModel()
        checkoutViewModel.addObserver(this)
        paymentAddViewModel = PaymentAddViewModel()
        paymentAddViewModel.addObserver(this)

        bindingShoppingBag.recyclerViewShoppingBag.layoutManager = LinearLayoutManager(context)
        // The RecyclerView takes no nested scroll events, so it moves with its parent layout.
        bindingShoppingBag.recyclerViewShoppingBag.isNestedScrollingEnabled = false
        // Start shopping changes the selected tab of the bottom navigation instead of navigating
        // from here.
        bindingShoppingBag.btnStrtShopping.setOnClickListener {
            (activity as MainActivity).activityBinding.mainBottomNavigationView.selectedItemId =
                R.id.homeFragment
        }
        bindingShoppingBag.btnAddItemLikeList.setOnClickListener {
            try {
                // navigate by id throws IllegalArgumentException when the current destination
                // cannot reach the like list, for example after a quick second tap. The exception
                // is logged instead of crashing.
                navController.navigate(R.id.likeListFragment)
            } catch (e: IllegalArgumentException) {
                LogDebugUtils.logErrorStackTrace(e)
            }
        }

        // Log event with the screen name and the stored email, which is "" when none is saved. Any
        // exception from updateLogData is caught here, so logging cannot stop the view from being
        // returned.
        val logJsonObject = JsonObject()
        logJsonObject.addProperty("screen", "ShoppingBagFragment")
        logJsonObject.addProperty(
            "email",
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
        )
        try {
            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
        return bindingShoppingBag.root
    }

    /**
     * Sets up the header for the bag and reloads the cart each time the tab comes back, so changes
     * made on other screens show up.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setHeaderSectionForShoppingBag()
        setMenuenable(true)
        setBackenable(false)
        setHeaderTitle("SHOPPING BAG")
        showLogo(false)
        profileMenu(true)
        setCloseenable(false)
        loadCart()
        // Registered on every resume, as checkout registers its own listener for the same key.
        setFragmentResultListener("tjcwarranty") { _, result -> onWarrantyDetailsResult(result) }
    }

    /**
     * The warranty details closed: a warranty ticked or unticked there (or its count changed) goes
     * to the cart as the row's own warranty tick sends it.
     */
    private fun onWarrantyDetailsResult(result: Bundle) {
        // The row is taken and cleared at once, so a later "tjcwarranty" result that does not come
        // from this row's details is ignored.
        val product = warrantyDetailsProduct ?: return
        warrantyDetailsProduct = null
        val warrantyInfo = product.warrantyInfo ?: return
        val ticked = result.getBoolean("warrantyChecked")
        // The count comes from the result's "warrantyCount" string. When that is missing or not a
        // number, the row's current warranty quantity is used, then 0.
        val count = result.getString("warrantyCount")?.toLongOrNull() ?: warrantyInfo.warrantyQty ?: 0L
        val wasTicked = warrantyInfo.isWarrantySelected == true
        // Nothing is sent for a row that cannot have a warranty, or when nothing changed. Example:
        // the row is ticked with quantity 2 and the result is ticked with "3"; the ticks match but
        // 3 is not 2, so the update goes out. An unticked row that comes back unticked returns
        // here.
        if (!product.isWarrantyEligible || (ticked == wasTicked && (!ticked || count == warrantyInfo.warrantyQty))) return
        // The same cart-line keys the adapter sends, with the tick and count taken from the
        // warranty details.
        val warranty = JSONObject()
        warranty.put("id", product.id)
        warranty.put("quantity", product.qty)
        warranty.put("warrantyItemId", warrantyInfo.warrantyItemId)
        warranty.put("isWarrantyEligible", product.isWarrantyEligible)
        warranty.put("isWarrantySelected", ticked)
        warranty.put("isOriginalProduct", product.isOriginalProduct)
        warranty.put("warrantyDuration", warrantyInfo.warrantyDuration)
        warranty.put("warrantyPrice", warrantyInfo.warrantyUnitPrice)
        // When unticking, the old warranty quantity goes with isWarrantySelected false.
        warranty.put("warrantyQuantity", if (ticked) count else warrantyInfo.warrantyQty)
        // The row's real id is passed, not "empty", so onQuantityIncDec sends it as the product
        // id. onQuantityIncDec does not read the position.
        onQuantityIncDec(productList.indexOf(product), warranty, product.id, warrantyInfo.warrantyItemId.toString())
    }

    /**
     * Asks for the cart when there is one. Without a cart id the bag is empty and only the empty
     * state is shown.
     */
    private fun loadCart() {
        // Read again on every load, so a login or logout since the last resume changes the
        // checkout path.
        userId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USERID, "", context) as String
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        if (cartId.isEmpty()) {
            refreshCartState()
            return
        }
        // The shimmer runs until a CartInformationResponse or an ErrorHandler arrives; both stop
        // it.
        bindingShoppingBag.shimmerLayoutShoppingBag.visibility = View.VISIBLE
        bindingShoppingBag.shimmerLayoutShoppingBag.startShimmer()
        shoppingBagViewModel.callCategoryInformationApi(cartId, requireContext(), true)
    }

    private fun stopShimmer() {
        bindingShoppingBag.shimmerLayoutShoppingBag.stopShimmer()
        bindingShoppingBag.shimmerLayoutShoppingBag.visibility = View.GONE
    }

    /**
     * Every view model reply arrives here. Replies that come after the fragment is detached are
     * dropped before they touch any view. Any exception while handling a reply closes the progress
     * dialog and is logged, so no spinner is left open.
     */
    override fun update(o: Observable?, response: Any?) {
        if (activity == null || !isAdded) return
        try {
            // When the base class's check returns true, the reply is not handled any further.
            if (checkInvalidPasswordAndRedirectToLogin(response)) {
                return
            }
            when (response) {
                is View -> onViewClicked(response)
                is CartInformationResponse -> {
                    Constants.instance?.cancelProgressDialog()
                    stopShimmer()
                    showCart(response)
                }
                is InformItemAvailabilityResponseModel -> {
                    Constants.instance?.cancelProgressDialog()
                    // A toast shows only for status true with a non-empty message, or for an
                    // error. Otherwise only the dialog closes.
                    if (response.cartInformInformation.status == true &&
                        response.cartInformInformation.message?.isNotEmpty() == true
                    ) {
                        showSuccessToast(response.cartInformInformation.message)
                    } else if (response.error != null) {
                        showErrorToast(response.error.toString())
                    }
                }
                is AddtoCartResponse -> {
                    // A TJC Plus plan was added or changed: the bag is read again.
                    if (response.addToCartInformation?.status == true) {
                        // On success the progress dialog stays open; the cart reply from loadCart
                        // closes it.
                        loadCart()
                    } else {
                        Constants.instance?.cancelProgressDialog()
                        response.error?.message?.let { showErrorToast(it) }
                    }
                }
                is PaySafeGPaySingleUseTokenResponse -> placeExpressOrder(response)
                is PlaceOrderAPIResponse -> onExpressOrderPlaced(response)
                is ErrorHandler -> {
                    Constants.instance?.cancelProgressDialog()
                    stopShimmer()
                    // Cleared here too, so a failed Remove does not hide the toast of a later
                    // Apply.
                    removingPromoCode = false
                    showErrorToast(getString(R.string.service_fail))
                    LogDebugUtils.logError("ShoppingBag", response.error.toString())
                }
                is PromoBase -> promoCodeResult(response)
            }
        } catch (e: Exception) {
            Constants.instance?.cancelProgressDialog()
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    /**
     * The promo reply of CheckoutViewModel: an error shows under the input, a success reloads the
     * bag with the code applied (or removed).
     */
    private fun promoCodeResult(response: PromoBase) {
        // Reached both for Apply and for Remove; removingPromoCode tells them apart.
        Constants.instance?.cancelProgressDialog()
        if (response.error == null) {
            bindingShoppingBag.textInputLayoutPromoCode.isErrorEnabled = false
            bindingShoppingBag.etPromoCode.setText("")
            // Apply shows the "added" toast before the reload; Remove reloads without it.
            if (!removingPromoCode) showSuccessToast(getString(R.string.coupon_Added))
            loadCart()
        } else {
            bindingShoppingBag.textInputLayoutPromoCode.error = response.error?.message
            bindingShoppingBag.textInputLayoutPromoCode.errorIconDrawable = null
        }
        // Reset after either outcome, so the flag covers only the one reply it was set for.
        removingPromoCode = false
    }

    private fun onViewClicked(view: View) {
        // Clicks are matched by view identity against the binding's views; any other view is
        // ignored.
        when (view) {
            bindingShoppingBag.constraintLayoutHavePromoCode -> togglePromoInput()
            bindingShoppingBag.buttonPromoApply -> applyPromoCode()
            bindingShoppingBag.textViewProceedToCheckOut -> proceedToCheckout()
            bindingShoppingBag.constGpayButton -> requestGooglePay()
            bindingShoppingBag.ibPaymentArrowcircle -> showOrderSummarySheet()
        }
    }

    private fun showCart(response: CartInformationResponse) {
        // Builds the whole bag screen from one cart reply.
        val cartInformation = response.getCartInformation
        // A reply without a cart, or with no items, shows the empty bag.
        if (response.error != null || cartInformation == null || cartInformation.products.isNullOrEmpty()) {
            // The stored item count is set to 0 whenever the bag is empty.
            StoreSharedPrefData.INSTANCE.savePrefValue(ApiUtils.CARTTOTALPRODUCT, 0L, requireContext())
            refreshCartState()
            return
        }
        cartInfoResponse = response
        bindingShoppingBag.customLayoutEmptyCart.visibility = View.GONE
        bindingShoppingBag.constraintLayoutShoppingBag.visibility = View.VISIBLE

        val orderSummary = cartInformation.orderSummary
        StoreSharedPrefData.INSTANCE.savePrefValue(
            ApiUtils.CARTTOTALPRODUCT, orderSummary.totalProduct, requireContext()
        )
        (activity as MainActivity).mCartItemCount = orderSummary.totalProduct.toInt()
        (activity as MainActivity).setupBadge()

        productList.clear()
        productList.addAll(cartInformation.products)
        isProductSubscriptionItemAvailable = productList.any {
            it.fetchSingleProductSubscription()?.fetchSelectedFirstSubscriptionFrequency() != null
        }
        // Counts as a TJC Plus user only when the stored value is exactly "yes".
        val tjcPlusUser =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context) as String == "yes"
        // A new adapter is built on each reply and shares productList. This fragment is passed as
        // the listener arguments.
        val adapter = ShoppingBagAdapter(
            requireActivity(), productList, tjcPlusUser, orderSummary,
            cartInformation.budgetPay, this, this
        )
        adapter.tjcPlusProducts = cartInformation.tjcPlusProducts
        adapter.setShoppingBagItemClickListener(this)
        shoppingBagAdapter = adapter
        bindingShoppingBag.recyclerViewShoppingBag.adapter = adapter

        // Items the stock can no longer cover are counted in the banner above the list.
        val outOfStock = productList.count { !it.isAvailable }
        if (outOfStock > 0) {
            bindingShoppingBag.constraintLayoutItemOutOfStock.visibility = View.VISIBLE
            bindingShoppingBag.textviewOutOfStockCount.text = outOfStock.toString()
        } else {
            bindingShoppingBag.constraintLayoutItemOutOfStock.visibility = View.GONE
        }

        // Example: a totalProduct of 1 gives "1" plus str_item, and 3 gives "3" plus str_items.
        // Any spacing comes from the string resources.
        val itemsText = orderSummary.totalProduct.toString() +
                if (orderSummary.totalProduct == 1L) getString(R.string.str_item) else getString(R.string.str_items)
        bindingShoppingBag.textViewShoppingBagView.text = itemsText
        bindingShoppingBag.textViewYourOrderItemsCount.text = itemsText
        bindingShoppingBag.textViewShoppingBagTotalAmount.text = orderSummary.total

        // The cart's applied codes, each with its Remove, as checkout lists its own.
        val promoCodeAdapter = CheckoutPromoCodeAdapter(requireActivity(),
            cartInformation.voucher.map { CouponItem(it.code ?: "", it.id ?: "", "", "", it.applied == true) })
        promoCodeAdapter.setRemoveProductClickListener(this)
        bindingShoppingBag.recyclerViewPromoCode.adapter = promoCodeAdapter
    }

    /** A code's Remove: the code goes off the cart and the promo reply reloads the bag. */
    override fun onItemClick(position: Int, text: String) {
        // Set before the request, so the promo reply handled in promoCodeResult reloads the bag
        // without the "added" toast.
        removingPromoCode = true
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        checkoutViewModel.calldeletePromoCode(
            DeletePromoRequestModel(text),
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        )
    }

    private fun togglePromoInput() {
        // Hiding the input also clears its error, so an old message does not show when it opens
        // again.
        if (bindingShoppingBag.constPromoinput.visibility == View.VISIBLE) {
            bindingShoppingBag.constPromoinput.visibility = View.GONE
            bindingShoppingBag.textInputLayoutPromoCode.isErrorEnabled = false
            bindingShoppingBag.ivPromoExtension.setBackgroundResource(R.drawable.check_out_more_expand_arrow)
        } else {
            bindingShoppingBag.constPromoinput.visibility = View.VISIBLE
            bindingShoppingBag.ivPromoExtension.setBackgroundResource(R.drawable.check_out_less_expand_arrow)
        }
    }

    private fun applyPromoCode() {
        // The code is trimmed first, so a code of only spaces gets the empty-code error and no
        // request is made.
        val code = bindingShoppingBag.etPromoCode.text.toString().trim()
        if (code.isEmpty()) {
            bindingShoppingBag.textInputLayoutPromoCode.error = getString(R.string.promo_empty_error_new)
            bindingShoppingBag.textInputLayoutPromoCode.errorIconDrawable = null
            return
        }
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        checkoutViewModel.callApplyPromoCode(PromoRequestModel(code), cartId, context)
    }

    /**
     * A signed-in user goes to checkout; a guest goes to login, which offers guest checkout.
     */
    private fun proceedToCheckout() {
        // The summary sheet is closed first, so it does not stay over the next screen.
        bottomSheetDialog?.dismiss()
        if (userId.isNullOrEmpty()) {
            navController.safeNavigate(
                ShoppingBagFragmentDirections.actionShoppingBagFragmentToLoginFragment(
                    showGuestCheckout = true,
                    isProductSubscriptionItemAvailable = isProductSubscriptionItemAvailable
                )
            )
        } else {
            navController.safeNavigate(
                ShoppingBagFragmentDirections.actionShoppingBagFragmentToCheckoutFragment(
                    isProductSubscriptionItemAvailable
                )
            )
        }
    }

    /**
     * Opens the order summary with the same two ways on as the bag itself.
     */
    private fun showOrderSummarySheet() {
        // Does nothing until a cart with items has been loaded.
        val orderSummary = cartInfoResponse?.getCartInformation?.orderSummary ?: return
        val sheetBinding = BottomSheetProceedCheckoutBinding.inflate(layoutInflater)
        sheetBinding.textViewShoppingBagSubTotalAmount.text = orderSummary.subtotal
        sheetBinding.textViewShoppingBagDeliveryChargeAmount.text = orderSummary.estimatedShipping
        sheetBinding.textViewShoppingBagCouponDiscountAmount.text = orderSummary.orderDiscount
        sheetBinding.textViewShoppingBagTotalAmount.text = orderSummary.total
        sheetBinding.textViewProceedToCheckOut.setOnClickListener { proceedToCheckout() }
        sheetBinding.constGpayButton.setOnClickListener {
            bottomSheetDialog?.dismiss()
            requestGooglePay()
        }
        // The arrow inside the sheet only closes it.
        sheetBinding.ibPaymentArrowcircle.setOnClickListener { bottomSheetDialog?.dismiss() }
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog?.setContentView(sheetBinding.root)
        // Expanded as soon as it shows, so the whole summary is visible without dragging.
        bottomSheetDialog?.setOnShowListener {
            BottomSheetBehavior.from(sheetBinding.root.parent as View).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.show()
    }

    private fun requestGooglePay() {
        // A second tap within a second is dropped.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
        mLastClickTime = SystemClock.elapsedRealtime()
        // Google Pay asks for the delivery address too, as the express order has no checkout.
        GPayPaymentsUtil.requestPayment(
            requireActivity(),
            (activity as MainActivity).paymentsClient,
            bindingShoppingBag.textViewShoppingBagTotalAmount.text.toString(),
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a completed Google Pay sheet goes on; a cancelled one is dropped without a message.
        if (requestCode == GPayPaymentsUtil.GPAY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Received result in ShoppingBagFragment")
            // When the intent carries no payment data, getFromIntent returns null and nothing
            // happens.
            PaymentData.getFromIntent(data)?.let { handlePaymentSuccess(it) }
        }
    }

    private fun handlePaymentSuccess(paymentData: PaymentData) {
        // Starts the express order: it keeps the Google Pay addresses and asks for a Paysafe
        // token, whose reply reaches update as PaySafeGPaySingleUseTokenResponse.
        val paymentInformation = paymentData.toJson() ?: return
        try {
            val paymentJson = JSONObject(paymentInformation)
            val paymentMethodData = paymentJson.getJSONObject("paymentMethodData")
            // Checked after paymentMethodData is read, so JSON without that key fails first and
            // ends in the JSONException branch.
            if (Constants.instance?.isNetworkAvailable(activity) != true) {
                showErrorToast(getString(R.string.isNetwork))
                return
            }
            gpayBillingAddress = GPayPaymentsUtil.parseBillingAddressDetails(paymentMethodData)
            // When Google Pay returns no shippingAddress, the billing address is also used for
            // delivery.
            gpayDeliveryAddress = paymentJson.optJSONObject("shippingAddress")
                ?.let { GPayPaymentsUtil.parseShippingAddressDetails(it) } ?: gpayBillingAddress
            Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            paymentAddViewModel.callPaySafeGooglePaySingleUseTokenApi(
                GPayPaymentsUtil.parseSignatureSignedMessage(paymentMethodData)
            )
        } catch (error: JSONException) {
            // A malformed payment JSON only closes the dialog and is logged; the user sees no
            // toast.
            Constants.instance?.cancelProgressDialog()
            LogDebugUtils.logDebug(GPayPaymentsUtil.TAG_GPAY_UTIL, "Generated Error $error")
        }
    }

    /**
     * With the Paysafe token the express order is placed: the Google Pay addresses, the selected
     * delivery method of the cart and the bag total.
     */
    private fun placeExpressOrder(response: PaySafeGPaySingleUseTokenResponse) {
        val card = response.card
        val cartInformation = cartInfoResponse?.getCartInformation
        val billingAddress = gpayBillingAddress
        val deliveryAddress = gpayDeliveryAddress
        // Any missing part of the token, the card, the cached cart or either address stops the
        // order with the service-fail toast.
        if (response.error != null || response.id == null || response.paymentToken == null ||
            card?.lastDigits == null || card.cardType == null || cartInformation == null ||
            billingAddress == null || deliveryAddress == null
        ) {
            Constants.instance?.cancelProgressDialog()
            showErrorToast(getString(R.string.service_fail))
            return
        }
        // Uses the cart's selected delivery method, or the first one listed. With no methods at
        // all, both fields are sent as "".
        val shippingMethod = cartInfoResponse?.shippingMethodList?.firstOrNull { it.isSelected == true }
            ?: cartInfoResponse?.shippingMethodList?.firstOrNull()
        // Example: "£1,234.50" becomes "1234.50" and then 1234.5. Text that still does not parse
        // gives 0.0.
        val amount = cartInformation.orderSummary.total.replace("£", "").replace(",", "")
            .toDoubleOrNull() ?: 0.0
        // The card details come from the Paysafe token reply.
        val cardData = CardData(
            CardExpiry(0, 0), card.cardType, response.id, card.lastDigits,
            response.paymentToken, card.cardBin
        )
        val orderRequest = ShoppingBagGPayOrderRequestModel(
            deliveryAddress = deliveryAddress,
            billingAddress = billingAddress,
            deliveryOption = UpdateShippingAddressRequestModel(
                shippingMethod?.value ?: "", shippingMethod?.value ?: ""
            ),
            paymentMethod = AddPaymentRequestModel(
                amount, Constants.PAYMENT_METHOD_ID_GPAY,
                CryptLib.encryptPlainTextWithRandomIV(amount.toString())
            ),
            order = PlaceOrderRequestModel(
                cardData,
                ApiUtils.DEVICEIDSTATIC,
                ApiUtils.DEVICETYPE + "2.6.44175(44492)",
                Constants.instance?.getDeviceName() ?: "",
                true,
                "",
                "",
                cartInformation.orderID
            )
        )
        // The email and the TJC Plus state travel with the order; the state is sent as the text
        // "true" or "false".
        val email = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
        val tjcPlusUser = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context) as String
        checkoutViewModel.placeExpressOrder(
            requireContext(), orderRequest, email,
            if (tjcPlusUser == "yes") "true" else "false", false
        )
    }

    private fun onExpressOrderPlaced(response: PlaceOrderAPIResponse) {
        // Replies to the order request sent in placeExpressOrder.
        Constants.instance?.cancelProgressDialog()
        if (response.error != null) {
            // The server's message is shown when it has one; otherwise the service-fail text.
            showErrorToast(response.error.message ?: getString(R.string.service_fail))
            return
        }
        // The names on the order-done screen come from the Google Pay billing address, or "" when
        // it is missing.
        val billingAddress = gpayBillingAddress
        navController.safeNavigate(
            ShoppingBagFragmentDirections.actionShoppingBagFragmentToCheckOutOrderDoneFragment(
                OrderInfo = response,
                orderId = cartInfoResponse?.getCartInformation?.orderID ?: "",
                isGuestCheckout = userId.isNullOrEmpty(),
                fname = billingAddress?.first_name ?: "",
                lname = billingAddress?.last_name ?: "",
                paymentMethod = Constants.PAYMENT_METHOD_ID_GPAY,
                isProductSubscriptionItemAvailable = isProductSubscriptionItemAvailable
            )
        )
    }

    // Row actions of ShoppingBagAdapter

    override fun onQuantityIncDec(position: Int, cartLineJson: JSONObject, productID: String, warrantyID: String) {
        // The adapter sends "empty" as productID for items that cannot have a warranty. Example:
        // productID "empty" with a cart line id of "A1" sends "A1". The position is not used.
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        // The product id is sent only for a warranty-eligible item; otherwise the row's own id.
        val productId = if (productID == "empty") cartLineJson.optString("id") else productID
        shoppingBagViewModel.callUpdateQuantityCartInfoAPI(
            cartLineJson.toString(), productId, warrantyID, requireContext()
        )
    }

    override fun onRemoveButtonClick(position: Int) {
        // A position outside the list is ignored, for example a tap that lands after the list was
        // refilled.
        val product = productList.getOrNull(position) ?: return
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        // An item with no warranty sends the text "null" as its warranty id.
        val warrantyId = product.warrantyInfo?.warrantyItemId ?: "null"
        shoppingBagViewModel.callRemoveItemApi(
            product.id,
            product.badge?.uppercase() == "TV",
            requireContext(),
            warrantyId,
            product.isTJCPlusProduct == true,
            product.productSetId
        )
    }

    /**
     * Rising-auction items open the auction page, every other item its product page.
     */
    override fun onImageClick(position: String?, sku: String?, name: String?, tag: String) {
        // The tag is upper-cased, so "Rising" and "rising" both open the auction page. The String
        // position is passed as the first navigation argument.
        if (tag.uppercase() == "RISING") {
            navController.safeNavigate(
                ShoppingBagFragmentDirections.shoppingBagFragmentToRaisingAuctionProductDetailFragment(
                    position ?: "", sku ?: "", name ?: "", true
                )
            )
        } else {
            navController.safeNavigate(
                ShoppingBagFragmentDirections.shoppingBagFragmentToProductDetailFragment(
                    position ?: "", sku ?: "", name ?: "", "ShoppingBag", "", "", "", "", "", ""
                )
            )
        }
    }

    override fun onViewDetails(position: Int) {
        // Remembers the row so onWarrantyDetailsResult can apply the result to it.
        val product = productList.getOrNull(position) ?: return
        val warrantyInfo = product.warrantyInfo
        warrantyDetailsProduct = product
        val tjcPlusUser =
            StoreSharedPrefData.INSTANCE.getPref(ApiUtils.TJCPLUSUSER, "", context) as String == "yes"
        // An item without warranty data opens the details with a duration and count of 0, a price
        // of "0.0" and the box unticked.
        navController.safeNavigate(
            ShoppingBagFragmentDirections.actionShoppingBagFragmentToWarrantyDetails(
                product.images.firstOrNull() ?: "",
                product.name,
                product.qty.toString(),
                warrantyInfo?.warrantyDuration?.toInt() ?: 0,
                (warrantyInfo?.warrantyQty ?: 0L).toString(),
                product.price.current ?: "",
                (warrantyInfo?.warrantyUnitPrice ?: 0.0).toString(),
                warrantyInfo?.isWarrantySelected == true,
                tjcPlusUser
            )
        )
    }

    override fun showToolTipMessage(position: Int, infoView: View) {
        // The balloon is 200 by 80 with its arrow centred; it fades in and closes itself after
        // 4000 ms.
        val builder = Balloon.Builder(requireActivity())
            .setArrowSize(10)
            .setWidth(200)
            .setHeight(80)
        builder.setArrowPosition(0.5f)
        builder.setCornerRadius(4f)
        builder.setAlpha(0.9f)
        builder.setText(
            HtmlCompat.fromHtml(
                getString(R.string.subscriptions_services_ensure_an), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        builder.setTextColorResource(R.color.white)
        builder.setTextSize(12f)
        builder.setAutoDismissDuration(4000L)
        builder.setBackgroundColorResource(R.color.black)
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        // Bound to the view's lifecycle, so the balloon closes when the view is destroyed.
        builder.setLifecycleOwner(viewLifecycleOwner)
        infoView.showAlignTop(builder.build())
    }

    override fun onOutofStock(count: Long) {
        // The count comes from the adapter.
        showErrorToast("Only $count item(s) left in stock")
    }

    override fun countmoreThan() {
        // The bag holds at most 35 items.
        showErrorToast("Your bag can hold up to 35 items")
    }

    override fun onSubmitEmailAvailability(position: Int, sku: String, email: String, validationEmailFrom: String) {
        // Without a network, no request is made and no progress dialog is shown.
        if (Constants.instance?.isNetworkAvailable(context) != true) {
            showErrorToast(getString(R.string.network_msg))
            return
        }
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        shoppingBagViewModel.startRequestInformAvailabilityByEmailAPI(
            InformItemAvailabilityRequestModel(email, sku)
        )
    }

    override fun termandcondition() {
        openTermsAndConditions()
    }

    // TJC Plus rows

    override fun onTJCPlanSelect(mTJCPlusProductItem: TJCPlusProductItem) {
        // No item id to delete, so the plan is simply added to the bag.
        addTjcPlusPlan(mTJCPlusProductItem, null)
    }

    override fun onUpdateTjcPlusPlan(mTJCPlusProductItem: TJCPlusProductItem?, position: Int) {
        // The plan already in the bag is the row at this position; a bad position or a null plan
        // does nothing.
        val planInBag = productList.getOrNull(position) ?: return
        mTJCPlusProductItem?.let { addTjcPlusPlan(it, planInBag.id) }
    }

    override fun removeTjcPlanClick(position: Int) {
        // A plan row is removed the same way as any other row, so its TJC Plus flag goes with the
        // request.
        onRemoveButtonClick(position)
    }

    override fun onTermsAndConditionClick() {
        openTermsAndConditions()
    }

    /**
     * Adds the plan to the bag; with deleteItemId the plan already in the bag is swapped for it.
     */
    private fun addTjcPlusPlan(mTJCPlusProductItem: TJCPlusProductItem, deleteItemId: String?) {
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        // The reply comes back as AddtoCartResponse, and on success update reloads the cart.
        val cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        productDetailViewModel.callAddtoCartInformationApi(
            cartId, 0, false, true, false, false, mTJCPlusProductItem.id.toString(), 1, 0, "", 0,
            0.0, "null", null, true, null, deleteItemId != null, deleteItemId
        )
    }

    private fun openTermsAndConditions() {
        // The web view gets the terms link and title through the bundle.
        val bundle = Bundle()
        bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
        bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))
        try {
            // A navigation the current destination cannot make throws IllegalArgumentException,
            // which is logged instead of crashing.
            navController.navigate(R.id.webview, bundle)
        } catch (e: IllegalArgumentException) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    private fun showSuccessToast(message: String) {
        // Black text on the toast background with the success icon.
        showCustomToastMessage(
            message,
            ContextCompat.getColor(requireContext(), R.color.black),
            ContextCompat.getColor(requireContext(), R.color.all_toast_bg),
            R.drawable.ic_succes_toast,
            context
        )
    }

    private fun showErrorToast(message: String) {
        // Red text on the like-list remove background with the removed icon.
        showCustomToastMessage(
            message,
            ContextCompat.getColor(requireContext(), R.color.red_color),
            ContextCompat.getColor(requireContext(), R.color.like_list_remove_bg),
            R.drawable.ic_like_list_removed,
            context
        )
    }

    /**
     * Navigates only when the current destination has this action, so a late tap after leaving
     * the bag does nothing.
     */
    private fun NavController.safeNavigate(direction: NavDirections) {
        // When the current destination is null or lacks the action, the call returns without
        // navigating.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    override fun onDestroyView() {
        // The sheet is closed so no dialog outlives the view. The observers are then removed, so
        // replies that arrive later are not delivered here; onCreateView makes new view models for
        // the next view.
        bottomSheetDialog?.dismiss()
        shoppingBagViewModel.deleteObserver(this)
        productDetailViewModel.deleteObserver(this)
        checkoutViewModel.deleteObserver(this)
        paymentAddViewModel.deleteObserver(this)
        super.onDestroyView()
    }
}
