package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.UpdateBillingAddressRequestModel
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer
import kotlinx.coroutines.Job
import android.view.View

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener , DeliveryAddressCustomview.DeliveryAddressListener, CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,CheckoutPaymentCustomview.BillingAddressListener,CheckoutPaymentCustomview.CardDetailsListener,
    CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,CheckOutPaymentCardAdapter.CheckoutAddCardClickListener,
    FullNameCustomView.FullNameListener {

    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private var isbillingAddrClicked: Boolean = false
    private var shippingAddressObj: ShippingAddress? = null

    private var selectedRadioButton: String? = null
    private var cartId = ""
    private var userFirstName = ""
    private var userLastName = ""
    private var userNameLogsData = ""
    private val job = Job()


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
            firstName = userFirstName,
            lastName = userLastName,
            address1 = shippingAddressObj?.address1,
            address2 = address,
            city = shippingAddressObj?.city,
            stateCode = shippingAddressObj?.stateCode,
            zipPostalCode = shippingAddressObj?.postalCode,
            countryCode = shippingAddressObj?.countryCode,
            phoneNumber = shippingAddressObj?.phone
        )
        // The progress dialog is shown before the API call that its response is expected to
        // dismiss.
        Constants.getInstance()?.showProgressDialog(activity as Context?, resources.getString(R.string.progressmsg))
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

}
