package com.dorleza.ui.fragments.checkout

import android.view.View
import androidx.databinding.ObservableBoolean
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.requestModel.addressbook.AddAddressRequestModel
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.responseModel.addressbook.AddressSearchRetriveResponseModel
import com.dorleza.repository.model.responseModel.checkout.BpEligiblity
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.addressbook.AddAddressBookViewModel
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener, AddAddressCustomView.AddAddressCallback, CheckoutPromoCodeAdapter.RemoveProductClickListener, CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, ContactDetailsCustomView.ContactDetailsListener, GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {
    private var checkoutInfo: CheckoutInfo? = null

    private var canActivateDeliveryOptions: ObservableBoolean = ObservableBoolean()

    private var selectedDeliveryCountryName: String? = null
    private var selectedBillingCountryName: String? = null
    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    private lateinit var addAddressBookViewModel: AddAddressBookViewModel
    private var data8SearchKey: String? = null
    private var promoCodeDelteFlag: Boolean = false
    private var isDeliveryOptionApiCallingFirstTime = false
    private var isDeliveryAddressModified: Boolean = false
    private var isBillingAddressModified : Boolean = false
    private var isBillingAddress: Boolean = false
    private var  isBpCustomerAuthenticated = false;
    private var bpEligiblity: BpEligiblity? = null


    /**
     * The eligibility is stored even when the view is hidden, because the sign-in check reads it
     * later. A null showBPforGuest counts as false, so budget pay shows only when checkout info
     * and eligibility are both present.
     */
    private fun setVisibilityOfBudgetPayView(bpEligiblity: BpEligiblity?) {
        this.bpEligiblity = bpEligiblity
        if (checkoutInfo != null && checkoutInfo!!.isBudgetPayAvailable && bpEligiblity != null && bpEligiblity.showBPforGuest == true) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.visibility = View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility = View.VISIBLE
        } else {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.budgetPay.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBBudgetPay.visibility = View.GONE
        }
    }


    // Shows the budget pay sign-in until the customer is authenticated or is known not to exist yet
    private fun handleViewVisibilityForAuthentication() {
        // A null eligibility is handled like an existing customer, so the sign-in view is shown
        // rather than the card details.
        if (!isBpCustomerAuthenticated && (bpEligiblity == null || bpEligiblity!!.isCustomerExist)) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutCardDetails.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutBudgetSignIn.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcheckBox.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutCardDetails.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutBudgetSignIn.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcheckBox.visibility =
                View.VISIBLE
        }

        // These apply in both branches, whatever the authentication state.
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.tvBudgetPayInfoText.visibility =
            View.VISIBLE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditcardDetailsTv.visibility =
            View.GONE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentSubviewroot.visibility =
            View.VISIBLE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constPaymentSubviewroot.visibility =
            View.VISIBLE
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutInitialPayment.visibility =
            View.VISIBLE
    }

    // An empty container starts a new search, otherwise the given container is drilled into
    override fun onStartAddressSearch(countryCode: String, container: String, keyword: String) {
        if (activity != null) {
            if (container.equals("", ignoreCase = true)) addAddressBookViewModel.requestSearchAddressData8(
                countryCode,
                keyword,
                data8SearchKey
            ) else addAddressBookViewModel.requestDrilDownAddressData8(countryCode, container, data8SearchKey)
        }
    }

    override fun onItemClick(position: Int, text: String) {
        // A missing cart id falls back to an empty string rather than null.
        val cartGuId = StoreSharedPrefData.getINSTANCE()!!.getPref(ApiUtils.CARTID, "", context) as String
        val deletePromoRequest = DeletePromoRequestModel(text)

        // This is set before the request is sent, so it is already true when any response arrives.
        promoCodeDelteFlag = true

        Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
        checkoutViewModel.calldeletePromoCode(deletePromoRequest, cartGuId)
    }

    override fun startSearchAddressDetails(addressId: String, isBillingAddress: Boolean, countryCode: String) {
        // The retrieve result comes back later through the view model, so this field records which
        // address it belongs to.
        this.isBillingAddress = isBillingAddress
        if (!isBillingAddress) {
            isDeliveryAddressModified = true
        } else {
            isBillingAddressModified = true
            // Picking a billing suggestion marks the billing address valid before its details are
            // retrieved.
            bindingCheckOut.customViewCheckOutPayment.setIsValidBillingAddressValue(true)

        }

        // Without an activity no request is made, but the modified flags above stay set.
        if (activity != null) {
            addAddressBookViewModel.requestRetriveSearchAddressData8(addressId, countryCode, data8SearchKey)
        }
    }

    override fun hideKeyboard() {
        ViewUtil.hideKeyboard(requireActivity())
    }

    /**
     * Only the billing address has a reset; a delivery reset does nothing.
     */
    override fun resetDefaultValues(isBillingAddress: Boolean) {
        if (isBillingAddress) {
            bindingCheckOut.customViewCheckOutPayment.resetAddressToDefulat()
        }
    }
    private var deliveryAddressDetailsModel: AddressSearchRetriveResponseModel? = null
    private var billingAddressDetailsModel: AddressSearchRetriveResponseModel? = null
    override fun isEnteredValidAddress(isValidAddress: Boolean, isBillingAddress: Boolean) {
        // Billing validity goes to the payment view, while delivery validity only toggles the add
        // button.
        if (isBillingAddress) {

            bindingCheckOut.customViewCheckOutPayment.setIsValidBillingAddressValue(isValidAddress)
        } else {
            bindingCheckOut.customAddAddressView.changeAddButtonEnable(isValidAddress)
        }
    }
    private var deliveryAddress: AddAddressRequestModel? = null

    override fun onDeliveryToAddressClick(countryName: String, addAddresRequest: AddAddressRequestModel) {
        isBillingAddress = false


            // Only an edited delivery address is sent for update. Otherwise the existing shipment
            // address is reused and delivery options are enabled at once.
            if (isDeliveryAddressModified) {
                Constants.getInstance()?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
                this@GuestCheckOutFragment.deliveryAddress = addAddresRequest
                callToUpdateDefaultAddress(addAddresRequest)
            } else {


                // Only the first shipment's address is checked.
                if (checkoutInfo?.shipments?.get(0)?.shippingAddress != null) {


                // The form is refilled from the shipments only when this flag is false.
                if (!isDeliveryOptionApiCallingFirstTime) {
                    bindingCheckOut.customAddAddressView.setValues(checkoutInfo!!.shipments, selectedDeliveryCountryName)
                }
                }
                canActivateDeliveryOptions.set(true)
            }

            // The billing address follows the delivery address by default. Its details, country
            // and payment-view address are all copied from the delivery choice.
            if (deliveryAddressDetailsModel != null) {
                billingAddressDetailsModel = deliveryAddressDetailsModel
            }
            selectedDeliveryCountryName = countryName
            selectedBillingCountryName = countryName
        bindingCheckOut.customViewCheckOutPayment.setAddressDetailsData(addAddresRequest)
        }

    override fun onChangeDeliveryAddressClick() {
        // Changing the delivery address locks delivery options and returns the payment view to its
        // default selections until a new address is confirmed.
        canActivateDeliveryOptions.set(false);
        bindingCheckOut.customViewCheckOutPayment.setDefaultValuesSelected()

    }
}
