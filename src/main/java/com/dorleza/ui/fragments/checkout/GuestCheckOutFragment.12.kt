package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.navigation.NavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.UpdateShippingAddressRequestModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.ApplicableShippingMethod
import com.dorleza.repository.model.responseModel.checkout.BpEligiblity
import com.dorleza.repository.model.responseModel.checkout.ContactDetailsInfo
import com.dorleza.repository.model.responseModel.checkout.GetShippingAddressResponseModel
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.viewmodel.checkout.CheckoutViewModel
import com.dorleza.viewmodel.login.LoginViewModel

import java.util.ArrayList
import java.util.Observer

// Guest checkout screen.
class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    AddAddressCustomView.AddAddressCallback, CheckoutPromoCodeAdapter.RemoveProductClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {

    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    private var getShippingAddressResponseModel: GetShippingAddressResponseModel? = null
    private lateinit var contactDetailsInfo: ContactDetailsInfo
    private var bpEligiblity: BpEligiblity? = null
    private var isBpCustomerAuthenticated: Boolean = false
    private var isDeliveryAddressModified: Boolean = false
    private var isBillingAddressModified: Boolean = false
    var isContinueToContactDetailsButtonClicked = false
    private lateinit var loginViewModel: LoginViewModel
    private var deliveryAddressList: ArrayList<Addresse> = ArrayList()
    var data8SearchKey: String = ""
    private var canActivateDeliveryAddress: ObservableBoolean = ObservableBoolean(false)
    private var canActivatePlaceOrder: ObservableBoolean = ObservableBoolean(false)
    val destinationChangeListener: NavController.OnDestinationChangedListener

    companion object {
        /**
         * Companion fields are shared by every instance of this fragment and keep their values
         * after it is destroyed.
         */
        var isTJcCreditAPPliedSecondTime: Boolean = false
        lateinit var checkoutViewModel: CheckoutViewModel
        var priceAdjustmentId = ""
        var isBackPressed = false

        @JvmStatic
        fun newInstance(): GuestCheckOutFragment {
            return GuestCheckOutFragment()
        }
    }

    override fun onItemClick(applicableShippingMethods: ApplicableShippingMethod) {
        // The cart id is read from shared preferences and defaults to an empty string when none is
        // stored.
        val cartId: String = StoreSharedPrefData.INSTANCE
            .getPref(ApiUtils.CARTID, "", context) as String
        // The shipping update is sent only when at least one delivery address is held.
        if (deliveryAddressList.size != 0 && deliveryAddressList != null) {
            // The `!!` throws if the response, its delivery options or the default shipping method
            // id is null.
            val body: UpdateShippingAddressRequestModel =
                UpdateShippingAddressRequestModel(
                    applicableShippingMethods.id,
                    getShippingAddressResponseModel?.getDeliveryOptions
                        ?.defaultShippingMethodId!!
                )
            Constants.getInstance()
                ?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            activity?.let {
                checkoutViewModel.callUpdateShippingAddressApi(
                    cartId,
                    it,
                    body
                )
            }
        }
    }

    override fun onContactDetailsContinueClick(contactDetailsInfo: ContactDetailsInfo) {
        isDeliveryAddressModified = true
        this.contactDetailsInfo = contactDetailsInfo
        // The `!!` throws if `Constants.getInstance()` returns null.
        if (Constants.getInstance()?.isNetworkAvailable(context)!!) {
            Constants.getInstance()
                ?.showProgressDialog(
                    requireActivity() as Context,
                    resources.getString(R.string.progressmsg)
                )
            // A null email skips the validation call.
            contactDetailsInfo.email?.let { callValidateEmailAddressApi(it) }
        } else {
            Constants.getInstance()
                ?.showToastMessage(resources.getString(R.string.network_msg), context)
        }
    }

    override fun onChangeContactInfo(contactDetailsInfo: ContactDetailsInfo) {
        // Changing contact details drops any earlier BP authentication, disables the delivery
        // address section and resets the payment view's selections.
        this.isBpCustomerAuthenticated = false
        this.contactDetailsInfo = contactDetailsInfo
        canActivateDeliveryAddress.set(false)
        bindingCheckOut.customViewCheckOutPayment.setDefaultValuesSelected()
    }

    override fun onItemShowToastMessage() {

    }

    override fun callValidateEmailAddressApi(email: String) {
        // The validation request is sent only while the fragment is visible; otherwise it is
        // dropped.
        if (isVisible) {
            loginViewModel.callValidateEmail(email, "GUEST_CHECKOUT")
        }
    }

    override fun isAllDetailsFilled(isAllDetailsFilled: Boolean) {
        // The place-order state follows whatever the payment view reports.
        canActivatePlaceOrder.set(isAllDetailsFilled)
    }

    override fun isSelectedBillingAddressToSameDelivery(isSelected: Boolean) {
        // The billing address counts as modified only when it differs from the delivery address.
        isBillingAddressModified = !isSelected
        if (isSelected) {
            // Reusing the delivery address marks the billing address as valid.
            bindingCheckOut.customViewCheckOutPayment.setIsValidBillingAddressValue(true)
        }
    }

    override fun startBpCustomerAuth(password: String) {
        // No authentication is attempted until eligibility is known, and missing eligibility flags
        // are sent as false.
        bpEligiblity?.let {
            Constants.getInstance()
                ?.showProgressDialog(
                    activity,
                    resources.getString(R.string.progressmsg)
                )
            checkoutViewModel.checkBPCustomerAuthentication(
                it.profileExistsInSFCC ?: false,
                it.isTvCustome ?: false,
                password
            )
        }
    }

    override fun clickedToEnterAddressManual(isBillingAddress: Boolean) {
        // Manual entry marks only the address it was opened for as modified.
        if (isBillingAddress) {
            isBillingAddressModified = true
        } else {
            isDeliveryAddressModified = true
        }
    }

    override fun isContinueToContactButtonClicked(isContinueToContactDetailsButtonClicked: Boolean) {
        this.isContinueToContactDetailsButtonClicked = isContinueToContactDetailsButtonClicked
    }
}
