package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.Constants
import java.util.ArrayList
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback,
    ContactDetailsCustomView.ContactDetailsListener, AddAddressCustomView.AddAddressCallback,CheckoutPromoCodeAdapter.RemoveProductClickListener {

    companion object

    private var isProductSubscriptionItemAvailable: Boolean = false

    /**
     * Must be assigned before handlePaymentOption or defaultValueOfPaymentOption runs, or the
     * lateinit access throws.
     */
    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding

    private var isPlaceOrderButtonClicked: Boolean = false

    /**
     * While this list is empty, every payment selection is reset.
     */
    private var deliveryAddressList: ArrayList<Addresse> = ArrayList()

    /**
     * Amount sent when BudgetPay is requested. The other methods use payingAmount.
     */
    private var initialPaymentValue: Double = 0.0

    private var payingAmount: Double = 0.0

    // Current selected payment method
    private var selectedRadioButton: String = ""

    // Whether the payment options can be selected
    private var canActivatePaymentOptions: ObservableBoolean = ObservableBoolean(false)

    /**
     * Handles a payment option selection: updates the Google Pay views and requests the selected payment method.
     * */
    private fun handlePaymentOption() {
        // Every branch below follows the same order: set the Google Pay views, check the network,
        // store the selection, then show progress and request the payment method.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.radioGp.setOnCheckedChangeListener { _, p1 ->
            // Payment options are not active yet, so reset the selection.
            if (!canActivatePaymentOptions.get()) {
                defaultValueOfPaymentOption()
                return@setOnCheckedChangeListener
            }
            // Any new payment pick clears the place-order flag.
            isPlaceOrderButtonClicked = false
            bindingCheckOut.customViewCheckOutPayment.checkValidDetails()
            // With no delivery address, any pick is undone, so a payment method can only be chosen
            // once an address exists.
            if (deliveryAddressList.size != 0) {
                when (p1) {
                    R.id.paypalRb -> {
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                            View.VISIBLE
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                            View.GONE
                        // When offline, the radio button stays checked but selectedRadioButton
                        // keeps its old value and no request is made. Only the toast reports the
                        // failure.
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity as Context?)

                        if (isNetworkAvailable!!) {
                            // The key used for the address copy and the local selection is not
                            // always the name sent to the API. For example, "Paypal" is sent as
                            // "PayPal", and "CreditDebit" is sent as "Paysafe".
                            createCopyOfAddressToEachPaymentMethod("Paypal")
                            selectedRadioButton = "Paypal"
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            // The progress dialog is shown before the request is started.
                            Constants.instance?.showProgressDialog(activity as Context?, resources.getString(R.string.progressmsg))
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
                        // With a subscription item in the order, the Google Pay option stays
                        // hidden, while PayPal and PayPal Credit show it regardless.
                        if (!isProductSubscriptionItemAvailable) {
                            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility =
                                View.VISIBLE
                        }
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                            View.GONE
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity as Context?)

                        if (isNetworkAvailable!!) {
                            createCopyOfAddressToEachPaymentMethod("BudgetPay")
                            selectedRadioButton = "BudgetPay"
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity as Context?, resources.getString(R.string.progressmsg))
                            // BudgetPay is the only method requested with initialPaymentValue
                            // instead of payingAmount.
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
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity as Context?)

                        if (isNetworkAvailable!!) {
                            createCopyOfAddressToEachPaymentMethod("PaypalCredit")
                            selectedRadioButton = "PaypalCredit"
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity as Context?, resources.getString(R.string.progressmsg))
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
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity as Context?)

                        if (isNetworkAvailable!!) {
                            createCopyOfAddressToEachPaymentMethod("CreditDebit")
                            selectedRadioButton = "CreditDebit"
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity as Context?, resources.getString(R.string.progressmsg))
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
                    // Picking Google Pay swaps its radio button for the llgpaySelected panel. The
                    // other methods reverse this swap.
                    R.id.gpayRB -> {
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility = View.GONE
                        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
                            View.VISIBLE
                        val  isNetworkAvailable = Constants.instance?.isNetworkAvailable(activity as Context?)

                        // Unlike the other branches, Google Pay makes no address copy.
                        if (isNetworkAvailable!!) {
                            // The same constant serves as both the local selection key and the
                            // payment method id sent to the API.
                            selectedRadioButton = Constants.PAYMENT_METHOD_ID_GPAY
                            bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(
                                selectedRadioButton
                            )
                            handleVisibilityColorOfPaymentMethod()
                            Constants.instance?.showProgressDialog(activity as Context?, resources.getString(R.string.progressmsg))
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
        // This button and the Google Pay button are shown one at a time, never both.
        bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
        bindingCheckOut.constGpayButton.visibility = View.GONE
    }

    /**
     * Reset the payment option selection.
     * */
    private fun defaultValueOfPaymentOption() {
        // Restores the standard place-order button before the selection is cleared.
        openDefaultOrderPlaceButton()
        // An empty string means no payment method is selected.
        selectedRadioButton = ""
        bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(selectedRadioButton)
        handleVisibilityColorOfPaymentMethod()
        // Each of the five buttons is unchecked one by one, so none stays checked after the reset.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.isChecked = false
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.isChecked = false
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.isChecked = false
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.debitRb.isChecked = false
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.isChecked = false
        // Google Pay is made visible again only while isProductSubscriptionItemAvailable is false.
        if (!isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility = View.VISIBLE
        }
        // The Google Pay selected panel is always hidden after a reset.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.llgpaySelected.visibility =
            View.GONE
    }
}
