package com.dorleza.ui.fragments.checkout

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.CheckoutAddressPopupBinding
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.myprofile.UpdateContactRequestModel
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.Constants
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.myprofile.UpdateProfileViewModel
import java.util.Observer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CheckOutFragment : BaseFragment(), Observer,
    View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener,
    DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    CheckoutPaymentCustomview.BillingAddressListener,
    CheckoutPaymentCustomview.CardDetailsListener, CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener, CheckOutPaymentCardAdapter.CheckoutAddCardClickListener,FullNameCustomView.FullNameListener {

    //Binding for fragment
    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private lateinit var navController: NavController

    private var isCustomerDetailsAvailable = false

    // Set once the user has typed into the promo code field
    private var isuserInteratcted = false


    //UpdateProfileCall
    private lateinit var updateProfileViewModel: UpdateProfileViewModel

    //BottomSheetPopupUp right address check

    private lateinit var bottomSheetAddressBinding: CheckoutAddressPopupBinding
    /**
     * Null when there is no context at creation; every use goes through a safe call.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    //warranty choice for addAddressFragment
    private var warrantyFlag = false

    /**
     * Empty until an adjustment id is assigned.
     */
    var priceAdjustmentId: String = ""
    var shippingPriceAdjustmentId: String = ""

    /**
     * All work in uiScope runs on the main thread and is cancelled together by cancelling this
     * job.
     */
    val job: CompletableJob = Job()
    val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)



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
        (activity as MainActivity).setFromPayPal(false)
        (activity as MainActivity).setCartFailedFromPayPal(false)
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
            requireActivity() as Context,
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
                    bindingCheckOut.customViewCheckOutPayment.getPaymentBinding().layoutCreditDebitCard.creditcvvInputLayout.isErrorEnabled = false
                    bindingCheckOut.customViewCheckOutPayment.getPaymentBinding().layoutCreditDebitCard.cvverrorMsg.visibility = View.GONE

                    bindingCheckOut.customViewCheckOutPayment.getPaymentBinding().layoutBudgetPay.creditcvvInputLayout.isErrorEnabled = false
                    bindingCheckOut.customViewCheckOutPayment.getPaymentBinding().layoutBudgetPay.cvverrorMsg.visibility = View.GONE
                }
            }

        }

        override fun afterTextChanged(s: Editable?) {
        }
    }


    companion object {
        /**
         * Shared by every instance of this fragment; reading it before it is assigned throws.
         */
        lateinit var checkoutViewModel: CheckoutViewModel
        var isBackPressed = false
        var isTJcCreditAPPliedSecondTime = false



        // use for getting instance of the fragment
        fun newInstance(): CheckOutFragment {
            val checkOutFragment = CheckOutFragment()
            return checkOutFragment

        }
    }


}
