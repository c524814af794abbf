package com.dorleza.ui.fragments.checkout

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.navigation.NavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.ui.activity.MainActivity
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.Constants
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(),Observer, View.OnClickListener,
    AddAddressCustomView.AddAddressCallback, CheckoutPromoCodeAdapter.RemoveProductClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {
   /**
    * This holds ids compared against fixed strings such as "CreditDebit" and the Google Pay
    * constant. A null value means no method is selected.
    */
   private var selectedRadioButton : String ? = null

    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    private lateinit var navController: NavController


    /**
     * When the selection moves to a different method, this copies the address typed into the
     * previously selected method's subview into the shared payment view. It must run before
     * selectedRadioButton is updated, because it reads the old value. It copies nothing when the
     * method is unchanged, or when the old value is null or Google Pay.
     */
    private fun createCopyOfAddressToEachPaymentMethod(targetedPaymentMethod : String?){

        if(this.selectedRadioButton != targetedPaymentMethod) {
            if (this.selectedRadioButton == "CreditDebit") {
                bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.customAddAddressViewSubView
                        .fetchRequestModel()
                )
            } else if (this.selectedRadioButton == "Paypal") {
                bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.customAddAddressViewSubView
                        .fetchRequestModel()
                )
            } else if (this.selectedRadioButton == "PaypalCredit") {
                bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.customAddAddressViewSubView
                        .fetchRequestModel()
                )
            } else if (this.selectedRadioButton == "BudgetPay") {
                bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.customAddAddressViewSubView
                        .fetchRequestModel()
                )
            }
        }
    }

    /**
     * Every subview and the Google Pay info are hidden first, so only the selected method's views
     * are ever shown. With a null or unrecognised selection, all of them stay hidden and the two
     * checkout buttons keep their current visibility.
     */
    private fun handleVisibilityColorOfPaymentMethod() {
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentSubviewroot.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentSubviewroot.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentSubviewroot.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentSubviewroot.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
            View.GONE

        // Google Pay uses its own button in place of the proceed button.
        if (this.selectedRadioButton == Constants.PAYMENT_METHOD_ID_GPAY) {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.GONE
            bindingCheckOut.constGpayButton.visibility = View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.textviewGooglePayInfo.visibility =
                View.VISIBLE
        } else if (this.selectedRadioButton == "CreditDebit") {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
            bindingCheckOut.constGpayButton.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constPaymentSubviewroot.visibility =
                View.VISIBLE
        } else if (this.selectedRadioButton == "Paypal") {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
            bindingCheckOut.constGpayButton.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constPaymentSubviewroot.visibility =
                View.VISIBLE
            // The PayPal subview shows only its address part; the card and Visa sections stay
            // hidden.
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constraintLayoutCardDetails.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypal.constraintLayoutVisaDetails.visibility =
                View.GONE
        } else if (this.selectedRadioButton == "PaypalCredit") {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
            bindingCheckOut.constGpayButton.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constPaymentSubviewroot.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutPayPalCreditView.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutCardDetails.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutPaypalCredit.constraintLayoutVisaDetails.visibility =
                View.GONE
        } else if (this.selectedRadioButton == "BudgetPay") {
            bindingCheckOut.textViewProceedToCheckOut.visibility = View.VISIBLE
            bindingCheckOut.constGpayButton.visibility = View.GONE
            // BudgetPay sets its own section's visibility there instead of here.
            handleViewVisibilityForAuthentication()
        }
    }

    /**
     * Handles the back button click event in toolbar
     */
  private fun handleBackButton(){
        (activity as MainActivity).activityBinding.toolbarMain.backIcon.setOnClickListener {
            //If TJC credit was applied a second time, delete it; otherwise simply navigate to the previous screen
            if(isTJcCreditAPPliedSecondTime){
                // This branch does not navigate. It records that the deletion came from the back
                // icon and leaves the rest to whatever handles the delete result.
                isBackPressed = true
                Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                checkoutViewModel.calDeleteTJCCredit(priceAdjustmentId, requireActivity() as Context)
               //hide keyboard
                keyPadClose(requireActivity() as Activity)
            }else{
                isBackPressed = false
                navController.popBackStack()
                //hide keyboard
                keyPadClose(requireActivity() as Activity)

            }
        }
    }
    /**
     * These fields are shared by every instance and outlive a recreated fragment.
     * checkoutViewModel must be assigned before the back icon is tapped, or the lateinit access
     * throws.
     */
    companion object {
        lateinit var checkoutViewModel: CheckoutViewModel
        private var isBackPressed = false
        private var isTJcCreditAPPliedSecondTime  = false
        private var priceAdjustmentId : String = ""
    }

}
