package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BillingAddressBottomSheetBinding
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.LogDebugUtils
import java.util.Observer

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
CheckoutPromoCodeAdapter.RemoveProductClickListener, DeliveryAddressCustomview.DeliveryAddressListener,
CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
CheckoutPaymentCustomview.BillingAddressListener, CheckoutPaymentCustomview.CardDetailsListener,
CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
CheckOutPaymentCardAdapter.CheckoutAddCardClickListener, FullNameCustomView.FullNameListener {

    private var warrantyFlag = false
    private lateinit var navController: NavController
    private lateinit var bottomSheetBillingAddress: BillingAddressBottomSheetBinding
    private lateinit var checkOutDeliveryAdapter: CheckOutDeliveryAddressAdapter

    private var bottomSheetDialog: BottomSheetDialog? = null
    private var isDeliveryBillingAddress : Boolean=false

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

}
