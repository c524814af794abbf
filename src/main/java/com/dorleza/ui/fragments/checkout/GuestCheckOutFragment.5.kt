package com.dorleza.ui.fragments.checkout

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.navigation.NavController
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener, AddAddressCustomView.AddAddressCallback,
    CheckoutPromoCodeAdapter.RemoveProductClickListener, CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    ContactDetailsCustomView.ContactDetailsListener, GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {

    private lateinit var canActivateDeliveryAddress: ObservableBoolean
    private lateinit var canActivateDeliveryOptions: ObservableBoolean
    private lateinit var canActivatePaymentOptions: ObservableBoolean
    private lateinit var canActivatePlaceOrder: ObservableBoolean
    private var cartId: String? = null
    private var selectedRadioButton: String? = null
    private lateinit var navController: NavController
    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding


    /**
     * Chains the four checkout steps (address, delivery options, payment, place order) so a step
     * can only be active while the one before it is.
     */
    private fun handleViewsActivation() {
        // Fresh instances are created before any callback is attached, so these initial false
        // values trigger nothing. That is why the views are painted disabled directly below.
        // Calling this again discards the earlier observables and their callbacks.
        canActivateDeliveryAddress = ObservableBoolean(false)
        canActivateDeliveryOptions = ObservableBoolean(false)
        canActivatePaymentOptions = ObservableBoolean(false)
        canActivatePlaceOrder = ObservableBoolean(false)

        changeBackgroundAlphaValue(bindingCheckOut.customAddAddressView, false)
        changeBackgroundAlphaValue(bindingCheckOut.customDeliveryOptionView, false)
        changeBackgroundAlphaValue(bindingCheckOut.customViewCheckOutPayment, false)
        changeCheckoutButtonBg(false)

        // Deactivating a step also deactivates the steps after it
        canActivateDeliveryAddress.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changeBackgroundAlphaValue(bindingCheckOut.customAddAddressView, canActivateDeliveryAddress.get())
                bindingCheckOut.customAddAddressView.setIntersactionValue(canActivateDeliveryAddress.get())
                if (!canActivateDeliveryAddress.get())
                    canActivateDeliveryOptions.set(false)
            }
        })
        canActivateDeliveryOptions.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changeBackgroundAlphaValue(bindingCheckOut.customDeliveryOptionView, canActivateDeliveryOptions.get())
                bindingCheckOut.customDeliveryOptionView.setIntersactionValue(canActivateDeliveryOptions.get())
                if (!canActivateDeliveryOptions.get())
                    canActivatePaymentOptions.set(false)
                // Reset the payment selection to its defaults
                else {
                    // Runs each time delivery options become active, clearing any earlier payment
                    // choice.
                    selectedRadioButton = ""
                    openDefaultOrderPlaceButton()
                    bindingCheckOut.customViewCheckOutPayment.setSelectedPaymentType(selectedRadioButton)
                    bindingCheckOut.customViewCheckOutPayment.setDefaultValuesSelected()
                }
                // Payment activation always follows delivery options. ObservableBoolean notifies
                // only when the value actually changes, so this second set after the one above
                // fires no extra callback.
                canActivatePaymentOptions.set(canActivateDeliveryOptions.get())
            }
        })

        canActivatePaymentOptions.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changeBackgroundAlphaValue(bindingCheckOut.customViewCheckOutPayment, canActivatePaymentOptions.get())
                bindingCheckOut.customViewCheckOutPayment.setIntersactionValue(canActivatePaymentOptions.get())
                if (!canActivatePaymentOptions.get())
                    canActivatePlaceOrder.set(false)
            }
        })
        canActivatePlaceOrder.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                changeCheckoutButtonBg(canActivatePlaceOrder.get())
            }
        })
    }

    /**
     * Active sections get a white background at full opacity. Inactive ones get the disabled
     * colour at 30% opacity.
     */
    private fun changeBackgroundAlphaValue(changedView: View, isActivate: Boolean) {
        if (isActivate) {
            changedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            changedView.alpha = 1f
        } else {
            changedView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.disable_corlor))
            changedView.alpha = 0.3f
        }
    }

    /**
     * Shows the proceed button as enabled (yellow, black text, shadow visible) or disabled (dark
     * grey, shadow removed).
     */
    private fun changeCheckoutButtonBg(isActivate: Boolean) {
        if (isActivate) {
            bindingCheckOut.viewBottomShadow.visibility = View.VISIBLE
            bindingCheckOut.textViewProceedToCheckOut.setBackgroundResource(
                R.drawable.rounded_yellow_bg_btn)
            bindingCheckOut.btnLiveTv.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.black))
        } else {
            bindingCheckOut.viewBottomShadow.visibility = View.GONE
            bindingCheckOut.textViewProceedToCheckOut.setBackgroundResource(
                R.drawable.rounded_rect_dark_gray_bg)
            bindingCheckOut.btnLiveTv.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.order_disabled_text))
        }
    }

    private fun setUplisteners() {
        bindingCheckOut.fullnameCustomView.setContactDetailsListener(this)
        bindingCheckOut.customViewCheckOutPayment.setAddressCallback(this)
        bindingCheckOut.customViewCheckOutPayment.setGuestCheckoutPaymentCallback(this)
        bindingCheckOut.textViewProceedToCheckOut.setOnClickListener(this)
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.tvForgetpassword.setOnClickListener(this)
    }

    private fun callCheckoutAPI() {
        // Falls back to an empty cart id when none has been stored.
        cartId = StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
        // The `!!` throws if Constants.instance is null.
        if (Constants.instance?.isNetworkAvailable(activity)!!) {
            Constants.instance?.showProgressDialog(activity, resources.getString(R.string.progressmsg))
            activity?.let { checkoutViewModel.callCheckoutApi(cartId, it) }
            // The terms text and its link are set up only when the network check passes.
            clickTermsNdCondition()
        } else {
            showCustomToastMessage(
                getString(R.string.isNetwork),
                resources.getColor(R.color.black),
                resources.getColor(R.color.all_toast_bg),
                R.drawable.ic_succes_toast, context
            )
        }
    }

    private fun clickTermsNdCondition() {
        val ss = SpannableString(getString(R.string.termsStrcheckour))
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val b = Bundle()
                b.putString(ApiUtils.STATIC_LINK_DATA, ApiUtils.TERMS_AND_CONDITIONS)
                b.putString(ApiUtils.STATIC_LINK_TITLE, getString(R.string.termsandconditions))
                navController.navigate(R.id.webview, b)
            }
        }, 49, 69, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.dark_blue)),
            49, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        bindingCheckOut.textViewTermsAndCondition.text = ss
        // Without LinkMovementMethod the ClickableSpan never receives taps, so the link would show
        // its colour but do nothing.
        bindingCheckOut.textViewTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()
    }

}
