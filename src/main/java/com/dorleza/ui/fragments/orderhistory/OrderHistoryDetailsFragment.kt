/*
 * Loads one order by the id in the navigation arguments and fills the screen when the view model
 * reports back. onCreateView registers the fragment as an Observer of OrderHistoryViewModel, shows
 * a progress dialog and starts the request. update closes that dialog and either fills every
 * section or shows a toast. The adapter reports row actions back through the listener methods.
 * Those methods navigate using the order number, date and detail id stored while filling, so they
 * only carry real values once a reply has arrived. The observer is removed again in onDestroyView.
 */
package com.dorleza.ui.fragments.orderhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentOrderHistoryDetailsBinding
import com.dorleza.repository.data.remote.retrofit.ErrorHandler
import com.dorleza.repository.model.responseModel.orderhistory.Description
import com.dorleza.repository.model.responseModel.orderhistory.ItemsSummary
import com.dorleza.repository.model.responseModel.orderhistory.TrackOrderResponseModel
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.orderhistory.OrderHistoryItemDetailsAdapter
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.orderhistory.OrderHistoryViewModel
import com.dorleza.viewmodel.orderhistory.SharedOrderHistoryTrackViewModel
import com.google.gson.JsonObject
import java.util.Observable
import java.util.Observer

/**
 * One order: its number, date and status, the ordered items (rate, track, certificate,
 * subscription), the delivery and billing addresses, the delivery method and the totals.
 */
class OrderHistoryDetailsFragment : BaseFragment(), Observer,
    OrderHistoryItemDetailsAdapter.OrderDetailItemListener {

    private lateinit var binding: FragmentOrderHistoryDetailsBinding
    private lateinit var viewModel: OrderHistoryViewModel
    private lateinit var navController: NavController
    // Shared with the track screen, which reads the item picked here.
    private val mSharedOrderHistoryTrackViewModel: SharedOrderHistoryTrackViewModel by createViewModelLazy(
        SharedOrderHistoryTrackViewModel::class,
        ActivityViewModelsStore(this),
        ActivityViewModelsFactory(this)
    )
    /**
     * Set from the arguments in onCreateView; it is also handed to the track screen so that screen
     * can refer back to this order.
     */
    private var detailId = ""
    /**
     * Filled by setOrderDetail and empty until then; both values are passed unchanged to the
     * review and track screens.
     */
    private var orderNumber = ""
    private var orderDate = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_order_history_details, container, false
        )
        // The view model is created directly for each view rather than through a
        // ViewModelProvider; it is a java.util.Observable, so the fragment registers itself here
        // and unregisters in onDestroyView.
        viewModel = OrderHistoryViewModel(requireContext())
        binding.viewmodel = viewModel
        viewModel.addObserver(this)
        navController = findNavController()
        binding.recyclerViewItemDetails.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the item list does not scroll by itself and hands scrolling
        // to its parent.
        binding.recyclerViewItemDetails.isNestedScrollingEnabled = false

        // Safe Args fromBundle throws if detailId is missing, and requireArguments throws if there
        // are no arguments at all.
        detailId = OrderHistoryDetailsFragmentArgs.fromBundle(requireArguments()).detailId
        // The dialog is closed by update on a reply, on an ErrorHandler or on an exception.
        Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        viewModel.callOrderHistoryDetailsApi(detailId)

        val logJsonObject = JsonObject()
        logJsonObject.addProperty("screen", "OrderHistoryDetailsFragment")
        logJsonObject.addProperty(
            "email", StoreSharedPrefData.INSTANCE.getPref(ApiUtils.USEREMAIL, "", context) as String
        )
        // Any exception from logging is swallowed, so a logging failure cannot stop the view from
        // being returned.
        try {
            updateLogData(logJsonObject)
        } catch (e: Exception) {
        }
        return binding.root
    }

    override fun update(o: Observable?, arg: Any?) {
        // Replies can arrive after the fragment has left its activity; the bindings, resources and
        // toasts below need it attached.
        if (activity == null || !isAdded) return
        try {
            // When this check returns true, the reply is not processed here.
            if (checkInvalidPasswordAndRedirectToLogin(arg)) return
            if (arg is TrackOrderResponseModel) {
                Constants.instance?.cancelProgressDialog()
                // A reply with an error shows the server's message, or the generic text when that
                // message is null.
                if (arg.error == null) {
                    setOrderDetail(arg)
                } else {
                    showToastMessage(arg.error.message ?: getString(R.string.somethingwentwrong), context)
                }
            } else if (arg is ErrorHandler) {
                Constants.instance?.cancelProgressDialog()
                LogDebugUtils.logError("OrderHistoryDetails", arg.error.toString())
                showToastMessage(getString(R.string.somethingwentwrong), context)
            }
        } catch (e: Exception) {
            Constants.instance?.cancelProgressDialog()
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    /**
     * orderNumber and orderDate are kept in fields because the review and track actions need them
     * later.
     */
    private fun setOrderDetail(response: TrackOrderResponseModel) {
        val orderSummary = response.orderSummary
        orderNumber = orderSummary.orderNumber ?: ""
        orderDate = orderSummary.orderDate ?: ""
        binding.textViewOrderNameValue.text = orderNumber
        binding.textViewOrderDateValue.text = orderDate
        binding.txtorderstaus.text = orderSummary.orderStatus ?: ""
        binding.textViewAmountValue.text = response.totalSummary.grandTotal

        // A null status is passed as an empty string.
        val adapter = OrderHistoryItemDetailsAdapter(
            activity, response.itemsSummary, orderSummary.orderStatus ?: ""
        )
        adapter.setListener(this)
        binding.recyclerViewItemDetails.adapter = adapter

        // Names and address lines are shown with each word capitalised.
        val shipping = response.shippingAddress
        // Each piece is split on single spaces, each word goes through its transform, and the
        // words are joined with single spaces again.
        binding.textViewShippingAddressContentOne.text =
            shipping.name.split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter1)
        // An empty street2 produces no blank line between the street and the country, because
        // blank entries are dropped before the newline join.
        binding.textViewShippingAddressContentTwo.text = listOf(
            shipping.street.split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter2),
            shipping.street2.split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter3),
            shipping.country.split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter4)
        ).filter { it.isNotBlank() }.joinToString("\n")
        val billing = response.billingAddress
        binding.textViewBillingAddressContentOne.text =
            billing.name.split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter5)
        binding.textViewBillingAddressContentTwo.text = listOf(
            billing.street.split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter6),
            billing.street2.split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter7),
            billing.country.split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter8)
        ).filter { it.isNotBlank() }.joinToString("\n")

        binding.textViewPaymentInfoContent.text = response.paymentDetails.paymentMethod ?: ""

        binding.textViewShippingMethodContent.text = response.shippingDetails.shippingMethod
            .split(" ").joinToString(" ", transform = SetOrderDetailCapitalizeFirstLetter9)
        binding.textViewShippingMethodContenttwo.text = response.shippingDetails.deliveryDays

        val totals = response.totalSummary
        binding.textViewSubTotalAmount.text = totals.subTotal
        binding.textViewFreeUkNextAmount.text = totals.delivery
        binding.textViewOrderDiscountAmount.text = totals.orderDiscount
        binding.textViewShippingDiscountAmount.text = totals.shippingDiscount
        // The VAT line, then the order total.
        binding.textViewOrderTotalAmount.text = totals.tax
        binding.textViewTotalAmount.text = totals.grandTotal
        // Discount lines show only when there is a discount.
        binding.constOrderdiscount.visibility = amountVisibility(totals.orderDiscount)
        binding.constshippingdiscount.visibility = amountVisibility(totals.shippingDiscount)
        // The details block is made visible only after every field above has been set.
        binding.layoutOrderDetails.visibility = View.VISIBLE
    }

    private fun amountVisibility(amount: String?): Int {
        // The "£" and "-" signs are removed before parsing. For example, "-£5.00" becomes 5.0 and
        // is shown; "£0.00" becomes 0.0 and is hidden. A null or non-numeric amount counts as 0.0
        // and is hidden.
        val value = amount?.replace("£", "")?.replace("-", "")?.trim()?.toDoubleOrNull() ?: 0.0
        return if (value == 0.0) View.GONE else View.VISIBLE
    }

    // Item actions of OrderHistoryItemDetailsAdapter

    override fun onViewWriteReviewClicked(productDetails: Description, selectedRating: Float) {
        // The bar is reset to 0 after each pick, which reports again; only a real rating goes on.
        if (selectedRating <= 0f) return
        // The rating is sent as text, for example 4f becomes "4.0", together with the product's
        // link, image, name and the order number.
        navController.safeNavigate(
            OrderHistoryDetailsFragmentDirections.actionOrderHistoryDetailsFragmentToAddReviewRatingFragment(
                productDetails.link, productDetails.imageUrl, productDetails.name,
                selectedRating.toString(), orderNumber
            )
        )
    }

    override fun onViewWrTrackClicked(position: ItemsSummary, isSubscriptionProduct: Boolean?) {
        // The shared view model is set before navigating, so the track screen finds the item when
        // it opens. A null isSubscriptionProduct is sent as false.
        mSharedOrderHistoryTrackViewModel.selectedOrderSummary.value = position
        navController.safeNavigate(
            OrderHistoryDetailsFragmentDirections.actionOrderHistoryDetailsFragmentToOrderTrackFragment(
                position.amsOrderId, orderDate, orderNumber, detailId, isSubscriptionProduct == true
            )
        )
    }

    override fun onViewCertificateClicked(key: String, certificateLink1: String?) {
        val bundle = Bundle()
        // Only the key "Viewcertificate" opens the item's certificate link, which may be null. Any
        // other key opens the terms and conditions.
        if (key == "Viewcertificate") {
            bundle.putString(ApiUtils.STATIC_LINK_DATA, certificateLink1)
            bundle.putString(ApiUtils.STATIC_LINK_TITLE, "Viewcertificate")
        } else {
            bundle.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
            bundle.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))
        }
        try {
            // navigate throws IllegalArgumentException when the destination cannot be reached from
            // the current one; the exception is logged instead of crashing the app.
            navController.navigate(R.id.webview, bundle)
        } catch (e: IllegalArgumentException) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    override fun onManageSubscriptionItemClick(position: ItemsSummary) {
        try {
            navController.navigate(R.id.MySubscriptionsFragment)
        } catch (e: IllegalArgumentException) {
            LogDebugUtils.logErrorStackTrace(e)
        }
    }

    override fun onProductItemClicked(position: ItemsSummary) {
        val description = position.description
        // The product link fills both of the first two arguments, "OrderHistory" marks where the
        // user came from, and the promotion fields are left empty.
        navController.safeNavigate(
            OrderHistoryDetailsFragmentDirections.actionOrderHistoryDetailsFragmentToProductDetailFragment(
                description.link, description.link, description.name, "OrderHistory",
                "", "", "", "", "", ""
            )
        )
    }

    private fun NavController.safeNavigate(direction: NavDirections) {
        // The action is run only if the current destination declares it. A tap that arrives after
        // the screen has already navigated away is ignored instead of throwing.
        currentDestination?.getAction(direction.actionId)?.run { navigate(direction) }
    }

    /**
     * The header is shared with other screens, so it is set up again on every resume.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setHeaderSectionForShoppingBag()
        setMenuenable(false)
        setBackenable(true)
        setHeaderTitle("ORDER DETAILS")
        showLogo(false)
        showMenu(false)
        setCloseenable(false)
    }

    override fun onDestroyView() {
        // Unregistered before the view goes away, so later notifications from the view model no
        // longer reach this fragment.
        viewModel.deleteObserver(this)
        super.onDestroyView()
    }
}
