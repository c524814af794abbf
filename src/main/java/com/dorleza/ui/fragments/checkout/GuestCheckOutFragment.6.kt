package com.dorleza.ui.fragments.checkout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.BottomSheetLoginBinding
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.FirebaseAnalyticsClass
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.login.LoginViewModel
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(), View.OnClickListener, AddAddressCustomView.AddAddressCallback,
    CheckoutPromoCodeAdapter.RemoveProductClickListener, CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback, Observer {

    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var bottomSheetLoginBinding: BottomSheetLoginBinding
    private lateinit var loginViewModel: LoginViewModel
    private var reSendEmail: String? = null

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.constraintLayoutHavePromoCode -> checkVisibilityPromoinput()
            R.id.buttonPromoApply -> if (isValidate()) {

                // The cart id defaults to an empty string when none is stored.
                val cartId = StoreSharedPrefData.INSTANCE.getPref(
                    ApiUtils.CARTID, "", context
                ) as String
                // Surrounding spaces are trimmed before the code goes into the request.
                val text = bindingCheckOut.etPromoCode.text.toString().trim()
                val promoCodeRequestModel = PromoRequestModel(text)
                ViewUtil.hideKeyboard(requireActivity())
                Constants.instance?.showProgressDialog(
                    activity,
                    resources.getString(R.string.progressmsg)
                )
                checkoutViewModel.callApplyPromoCode(promoCodeRequestModel, cartId, context)
            } else {
                ViewUtil.hideKeyboard(requireActivity())
                showCustomToastMessage(
                    resources.getString(R.string.promo_empty_error_new),
                    resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg),
                    R.drawable.ic_like_list_removed,
                    context
                )
                bindingCheckOut.etPromoCode.text?.clear()
                bindingCheckOut.etPromoCode.setText(" ")
            }
            R.id.tv_forgetpassword -> {
                showBottomSheet("forgetpassword")
            }
        }
    }

    private fun isValidate(): Boolean {
        return validateEmptyField(
            bindingCheckOut.etPromoCode,
            bindingCheckOut.textInputLayoutPromoCode, ""
        )
    }

    private fun showBottomSheet(comForm: String) {
        // A new binding is inflated on every call, so the listeners below attach to fresh views
        // each time the sheet opens.
        bottomSheetLoginBinding = DataBindingUtil.inflate(
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.bottom_sheet_login,
            null,
            false
        )
        // Resize mode lets the window shrink for the keyboard, so the email field in the sheet is
        // not hidden behind it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetLoginBinding.viewmodel = loginViewModel
        loginViewModel.addObserver(this)
        // Without an attached context this stays null; every later dialog call uses a safe call,
        // so nothing is shown.
        bottomSheetDialog = context?.let { BottomSheetDialog(it, R.style.SheetDialog) }
        // Only "forgetpassword" and "login" switch panels; any other value leaves both panels as
        // the layout inflates them.
        if (comForm == "forgetpassword") {
            bottomSheetLoginBinding.consForgetpassword.visibility = View.VISIBLE
            bottomSheetLoginBinding.consAuth.visibility = View.GONE
            bottomSheetLoginBinding.edEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Typing clears any earlier validation error straight away.
                    bottomSheetLoginBinding.textInputLayout.isErrorEnabled = false
                }

                override fun afterTextChanged(s: Editable) {}
            })
        } else if (comForm == "login") {
            bottomSheetLoginBinding.consForgetpassword.visibility = View.GONE
            bottomSheetLoginBinding.consAuth.visibility = View.VISIBLE
        }
        bottomSheetLoginBinding.sendButton.setOnClickListener {
            try {
                keyPadClose(requireActivity())
                if (validateEmail(
                        bottomSheetLoginBinding.edEmail, bottomSheetLoginBinding.textInputLayout
                    )
                ) {

                    showProgressDialog(requireActivity(), resources.getString(R.string.progressmsg))
                    // The checkout behind the sheet is tinted and faded to 20% while the reset
                    // request runs.
                    bindingCheckOut.nestedScrollViewCheckOut.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.disable_corlor)
                    )
                    bindingCheckOut.nestedScrollViewCheckOut.alpha = 0.2f
                    // The submitted address is kept on the fragment, outside the sheet's views.
                    reSendEmail = bottomSheetLoginBinding.edEmail.text.toString()

                    loginViewModel.callForgotPassword(bottomSheetLoginBinding.edEmail.text.toString())
                }
            } catch (ignored: Exception) {
            }
        }
        bottomSheetLoginBinding.btnEnable.setOnClickListener {
            // The analytics event is logged before the sheet is dismissed.
            FirebaseAnalyticsClass.passKeyAnalytics("FingerprintEnabled", "FingerprintEnabled", "Enabled")
            bottomSheetDialog?.dismiss()
        }
        bottomSheetLoginBinding.btnLater.setOnClickListener { bottomSheetDialog?.dismiss() }

        bottomSheetDialog?.onSaveInstanceState()?.clear()
        bottomSheetDialog?.setContentView(bottomSheetLoginBinding.root)
        // The sheet's container is the parent of the inflated root. Forcing it expanded when shown
        // keeps the whole form on screen instead of the default half-collapsed peek.
        bottomSheetDialog?.setOnShowListener {
            val bottomSheet: View =
                bottomSheetLoginBinding.root.parent as View
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetDialog?.show()
    }
}
