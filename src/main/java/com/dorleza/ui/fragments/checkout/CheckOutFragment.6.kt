package com.dorleza.ui.fragments.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BillingAddressBottomSheetBinding
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.AuthenticationData
import com.dorleza.repository.model.requestModel.checkout.PaySafeCardVerificationRequestModel
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.Constants
import com.dorleza.viewmodel.payment.PaymentAddViewModel
import com.dorleza.viewmodel.paysafe.PreviewViewModel

import java.util.ArrayList
import java.util.Observer

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener, CheckoutPromoCodeAdapter.RemoveProductClickListener, DeliveryAddressCustomview.DeliveryAddressListener, CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, CheckoutPaymentCustomview.BillingAddressListener, CheckoutPaymentCustomview.CardDetailsListener, CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener, CheckOutPaymentCardAdapter.CheckoutAddCardClickListener,
    FullNameCustomView.FullNameListener {

    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private lateinit var paysafeViewModel: PreviewViewModel
    private lateinit var paymentAddViewModel: PaymentAddViewModel
    private var mLastClickTime = 0L
    private var bottomSheetCardDetails: BillingAddressBottomSheetBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var isDeliveryAddressChecked = false
    private var billingAddressObect: BillingAddress? = null
    private lateinit var checkOutPaymentCardAdapter: CheckOutPaymentCardAdapter
    private var savedCardListList: ArrayList<SaveCardsInfo> = ArrayList()
    private var userFirstName: String? = null
    private var userLastName: String? = null
    private var paySafeCardVerificationRequestModel: PaySafeCardVerificationRequestModel? = null
    private var orderID: String? = null
    private var selectedRadioButton: String? = null
    /**
     * Set only from the add-card tap in the payment sheet.
     */
    private var isAddingNewPaymentCard = false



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
}
