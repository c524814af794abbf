package com.dorleza.ui.fragments.checkout

import android.view.View
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.ApiUtils
import com.dorleza.utils.Constants
import com.dorleza.utils.StoreSharedPrefData
import com.dorleza.utils.ViewUtil
import java.util.Observer

/**
 * Checkout screen that handles promo codes, gift messages, delivery addresses and payment
 * callbacks from its adapters and custom views.
 */
class CheckOutFragment : BaseFragment(),
    Observer, View.OnClickListener, CheckoutPromoCodeAdapter.RemoveProductClickListener,
    DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    CheckoutPaymentCustomview.BillingAddressListener, CheckoutPaymentCustomview.CardDetailsListener,
    CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener,
    FullNameCustomView.FullNameListener {
    private lateinit var bindingCheckOut: FragmentCheckoutBinding
    private var promoRequestModel: PromoRequestModel? = null
    private var deletePromoRequestModel: DeletePromoRequestModel? = null
    private var promoCodeDelteFlag: Boolean = false
    private var isDeliveryBillingAddress: Boolean = false
    private var resourcid: String? = null
    private var priceAdjustmentId: String? = null
    private var shippingPriceAdjustmentId: String? = null

    /**
     * Each field gets its own validator, bound to that field's view.
     */
    private fun setupListeners() {
        bindingCheckOut.etPromoCode.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.etPromoCode
            )
        )
        bindingCheckOut.editTextGiftMessage.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.editTextGiftMessage
            )
        )
        bindingCheckOut.editTextGiftMessageTo.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.editTextGiftMessageTo
            )
        )
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname
            )
        )
        bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.addTextChangedListener(
            TextFieldValidation(
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname
            )
        )
    }

    private fun resetPromo() {
        bindingCheckOut.etPromoCode.text?.clear()
        // The field ends up holding a single space, not an empty string. The apply path trims the
        // text before building the request.
        bindingCheckOut.etPromoCode.setText(" ")
        bindingCheckOut.textInputLayoutPromoCode.isErrorEnabled = false

    }

    private fun isValidate(): Boolean {
        return validateEmptyField(
            bindingCheckOut.etPromoCode, bindingCheckOut.textInputLayoutPromoCode, ""
        )
    }

    private fun isValidateGiftMsg(): Boolean {
        return validateEmptyField(
            bindingCheckOut.editTextGiftMessageTo,
            bindingCheckOut.textInputLayoutGiftMessageTo,
            resources.getString(R.string.gift_msg_to_err_new)
        )
    }

    override fun onClick(view: View?) {
        // A null view throws here instead of being ignored.
        when (view!!.id) {
            R.id.constraintLayoutHavePromoCode -> {
                checkVisibilityPromoinput()
            }
            R.id.buttonPromoApply -> {
                if (isValidate()) {
                    val promoCode = (bindingCheckOut.etPromoCode.text.toString().trim())
                    // Kept in a field rather than passed along, because applyCouponCode reads the
                    // request from here and does nothing while it is null.
                    promoRequestModel = PromoRequestModel(promoCode)
                    ViewUtil.hideKeyboard(requireActivity())
                    // Only when both adjustment ids are exactly empty is the promo applied at
                    // once. Otherwise, including when either id is null, the existing credit
                    // adjustment is deleted first, and the promo request stays in
                    // promoRequestModel.
                    if (priceAdjustmentId == "" && shippingPriceAdjustmentId == "") {
                        applyCouponCode()
                    } else {
                        Constants.getInstance()?.showProgressDialog(
                            activity, resources.getString(R.string.progressmsg)
                        )
                        checkoutViewModel.deletetjcCreditNew(
                            priceAdjustmentId, requireActivity(), shippingPriceAdjustmentId
                        )
                    }
                } else {
                    ViewUtil.hideKeyboard(requireActivity())
                    val message = resources.getString(R.string.promo_empty_error_new)
                    showCustomToastMessage(
                        message,
                        resources.getColor(R.color.red_color),
                        resources.getColor(R.color.like_list_remove_bg),
                        R.drawable.ic_like_list_removed,context
                    )
                    bindingCheckOut.etPromoCode.text?.clear()
                    // As in resetPromo, the field is left holding a single space after an empty or
                    // invalid entry.
                    bindingCheckOut.etPromoCode.setText(" ")
                }
            }
            R.id.btn_gift_edit -> {
                bindingCheckOut.saveGiftLayout.visibility = View.GONE
                bindingCheckOut.btnGiftEdit.visibility = View.GONE
                bindingCheckOut.editGiftMsgLayout.visibility = View.VISIBLE
            }
            R.id.buttonGiftMessageSave -> {
                if (isValidateGiftMsg()) {
                    // Without a resource id a valid gift message is not saved, and the user gets
                    // no message.
                    if (resourcid != null) {
                        callSaveGiftmsgAPi(true)

                    }
                }
            }
        }
    }

    /** Apply promo code*/
    private fun applyCouponCode() {
        if (promoRequestModel != null) {
            // Falls back to an empty cart id when none is stored. The cast throws if the stored
            // value is not a String.
            var cartId =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            Constants.getInstance()?.showProgressDialog(
                activity, resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.callApplyPromoCode(promoRequestModel!!, cartId, context)
        }
    }

    /** on Click promo code extension*/
    private fun checkVisibilityPromoinput() {
        // Collapsing the promo input also clears its error, so a stale error is not shown when it
        // is opened again.
        if (bindingCheckOut.constPromoinput.visibility == View.VISIBLE) {
            bindingCheckOut.constPromoinput.visibility = View.GONE
            bindingCheckOut.textInputLayoutPromoCode.isErrorEnabled = false
            bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_more_expand_arrow)

        } else {
            bindingCheckOut.constPromoinput.visibility = View.VISIBLE
            bindingCheckOut.ivPromoExtension.setBackgroundResource(R.drawable.check_out_less_expand_arrow)
        }
    }

    /** Remove applied promo code list call back method*/
    override fun onItemClick(position: Int, text: String) {
        deletePromoRequestModel = DeletePromoRequestModel(text)
        // The removal follows the same rule as applying: it goes straight to
        // removeAppliedPromoCode only when both adjustment ids are empty strings. Otherwise the
        // credit adjustment is deleted first and deletePromoRequestModel is kept.
        if (priceAdjustmentId == "" && shippingPriceAdjustmentId == "") {
            removeAppliedPromoCode()
        } else {
            Constants.getInstance()?.showProgressDialog(
                activity, resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.deletetjcCreditNew(
                priceAdjustmentId, requireActivity(), shippingPriceAdjustmentId
            )
        }
    }

    /** Delete applied promo code API */
    private fun removeAppliedPromoCode() {
        if (deletePromoRequestModel != null) {
            var cartId =
                StoreSharedPrefData.INSTANCE.getPref(ApiUtils.CARTID, "", context) as String
            // Set before the request is sent; nothing in this class sets it back to false.
            promoCodeDelteFlag = true
            Constants.getInstance()?.showProgressDialog(
                activity, resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.calldeletePromoCode(deletePromoRequestModel!!, cartId)
        }
    }

    /** Delivery address add or change click Lisener */
    override fun onChangeOrAddDeliveryAddress(isChangeorAdd: Boolean) {
        // Stops before any flag or request changes when customer details are not yet updated.
        if (!isCusomerDetailsUpdated()) {
            return
        }
        isDeliveryBillingAddress = false
        // Both branches show the same progress dialog and load the same address book list. Add and
        // change differ only in what the caller passes.
        if (isChangeorAdd) {
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.callAddressBookListApi()
        } else {
            Constants.getInstance()?.showProgressDialog(
                activity,
                resources.getString(R.string.progressmsg)
            )
            checkoutViewModel.callAddressBookListApi()
        }
    }

}
