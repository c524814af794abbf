package com.dorleza.ui.fragments.checkout

import android.view.View
import androidx.core.content.ContextCompat
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.GiftMsgRequestModel
import com.dorleza.repository.model.responseModel.addressbook.Addresse
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.Constants
import com.dorleza.utils.ViewUtil
import java.util.ArrayList
import java.util.Observer

class CheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    CheckoutPromoCodeAdapter.RemoveProductClickListener,
    DeliveryAddressCustomview.DeliveryAddressListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener,
    CheckoutPaymentCustomview.BillingAddressListener, CheckoutPaymentCustomview.CardDetailsListener,
    CheckOutDeliveryAddressAdapter.CheckoutDeliveryAddressClickListener,
    CheckOutPaymentCardAdapter.CheckoutAddCardClickListener,
    FullNameCustomView.FullNameListener {

    private lateinit var bindingCheckOut: FragmentCheckoutBinding

    /**
     * This flag, and the ones below it, together with the two lists and shippingAddressObj, decide
     * in setViewBackgroundColor which sections are enabled.
     */
    private var isAddingNewPaymentCard = false

    private var isDeliveryAddressChecked = false

    private var isUpdateShippingMethodisChecked = false

    private var isBillingAddressChecked = false

    private var isCustomerDetailsAvailable = false

    /**
     * An empty string means no payment type is chosen. The compared values are "CreditDebit" and
     * "BudgetPay".
     */
    private var selectedRadioButton: String? = null

    private lateinit var resourcid: String

    private var deliveryAddressList: ArrayList<Addresse> = ArrayList()

    private var savedCardListList: ArrayList<SaveCardsInfo> = ArrayList()

    private var shippingAddressObj: ShippingAddress? = null

    // Enables or dims each checkout section and the proceed button depending on which earlier steps are complete
    private fun setViewBackgroundColor() {
        if (!isCustomerDetailsAvailable) {
            // Each branch sets both the colour and the alpha, so a later call fully restores a
            // section that was dimmed before.
            bindingCheckOut.customDeliveryAddressView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.disable_corlor
                )
            )
            bindingCheckOut.customDeliveryAddressView.alpha = 0.3f
        } else {
            bindingCheckOut.customDeliveryAddressView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            bindingCheckOut.customDeliveryAddressView.alpha = 1f
        }
        // Delivery options open only after customer details and a checked delivery address. The
        // shipping address object must also exist and the address list must not be empty.
        if (isCustomerDetailsAvailable && isDeliveryAddressChecked && shippingAddressObj != null && deliveryAddressList.size != 0) {
            bindingCheckOut.customDeliveryOptionView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            bindingCheckOut.customDeliveryOptionView.alpha = 1f
        } else {
            bindingCheckOut.customDeliveryOptionView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.disable_corlor
                )
            )
            bindingCheckOut.customDeliveryOptionView.alpha = 0.3f
        }
        // Payment has the same preconditions as delivery options, plus a checked shipping method.
        if (isCustomerDetailsAvailable && isDeliveryAddressChecked && isUpdateShippingMethodisChecked && shippingAddressObj != null && deliveryAddressList.size != 0) {
            bindingCheckOut.customViewCheckOutPayment.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            bindingCheckOut.customViewCheckOutPayment.alpha = 1f
        } else {
            bindingCheckOut.customViewCheckOutPayment.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.disable_corlor
                )
            )
            bindingCheckOut.customViewCheckOutPayment.alpha = 0.3f
        }

        // The proceed button can only turn active when every earlier step is complete, a shipping
        // address is set and at least one delivery address exists. Otherwise it is always dimmed.
        if (isCustomerDetailsAvailable && isDeliveryAddressChecked && isUpdateShippingMethodisChecked && isBillingAddressChecked && shippingAddressObj != null && deliveryAddressList.size != 0) {

            // if none is selected
            if (selectedRadioButton == "") {
                changeCheckoutButtonBg(false)
                // Credit/Debit | Budget Pay
            } else if (selectedRadioButton == "CreditDebit" || selectedRadioButton == "BudgetPay") {
                // With no else branch, adding a new card or having no saved cards leaves the
                // button in whatever state the previous call set.
                if (!isAddingNewPaymentCard && savedCardListList.size != 0) {
                    changeCheckoutButtonBg(true)
                }
            } else {
                // Credit pay Card
                if (selectedRadioButton == "CreditDebit" &&
                    (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.text == null || bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.length() == 0) &&
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.length() != 3
                ) {
                    if (savedCardListList.size != 0 && bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.constraintLayoutVisaDetails.visibility == View.VISIBLE
                    ) {
                        if (selectedRadioButton == "CreditDebit") {
                            if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.length() >= 3 || savedCardListList.size == 0) {
                                changeCheckoutButtonBg(true)
                            } else {
                                changeCheckoutButtonBg(false)
                            }
                        } else {
                            changeCheckoutButtonBg(true)
                        }
                    } else {
                        changeCheckoutButtonBg(false)
                    }
                    // Budget Pay
                } else if (selectedRadioButton == "BudgetPay" &&
                    (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.text == null || bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.length() == 0) &&
                    bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.length() != 3
                ) {
                    if (savedCardListList.size != 0 && bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.constraintLayoutVisaDetails.visibility == View.VISIBLE
                    ) {
                        if (selectedRadioButton == "BudgetPay") {
                            if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.length() >= 3 || savedCardListList.size == 0) {
                                changeCheckoutButtonBg(true)
                            } else {
                                changeCheckoutButtonBg(false)
                            }
                        } else {
                            changeCheckoutButtonBg(true)
                        }
                    } else {
                        changeCheckoutButtonBg(false)
                    }
                } else {
                    if (selectedRadioButton == "CreditDebit") {
                        if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutCreditDebitCard.creditetFname.length() >= 3 || savedCardListList.size == 0) {

                            changeCheckoutButtonBg(true)
                        } else {
                            changeCheckoutButtonBg(false)
                        }
                    } else if (selectedRadioButton == "BudgetPay") {
                        if (bindingCheckOut.customViewCheckOutPayment.paymentBinding.layoutBudgetPay.creditetFname.length() >= 3 || savedCardListList.size == 0) {
                            changeCheckoutButtonBg(true)
                        } else {
                            changeCheckoutButtonBg(false)
                        }
                    } else {
                        // Any payment type other than the two card options activates the button
                        // once all earlier steps are complete.
                        changeCheckoutButtonBg(true)
                    }
                }
            }
        } else {
            changeCheckoutButtonBg(false)
        }

    }

    /**
     * This changes only the shadow, background and text colour. It does not change whether the
     * button is enabled or clickable.
     */
    private fun changeCheckoutButtonBg(isActivate: Boolean) {
        if (isActivate) {
            bindingCheckOut.viewBottomShadow.visibility = View.VISIBLE
            bindingCheckOut.textViewProceedToCheckOut.setBackgroundResource(R.drawable.rounded_yellow_bg_btn)
            bindingCheckOut.btnLiveTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
        } else {
            bindingCheckOut.viewBottomShadow.visibility = View.GONE
            bindingCheckOut.textViewProceedToCheckOut.setBackgroundResource(R.drawable.rounded_rect_dark_gray_bg)
            bindingCheckOut.btnLiveTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.order_disabled_text
                )
            )
        }

    }

    /**
     * Both resourcid and checkoutViewModel are lateinit and must be assigned before this runs, or
     * access throws UninitializedPropertyAccessException.
     */
    private fun callSaveGiftmsgAPi(isGiftMessageAvailable: Boolean) {
        val giftMessage = bindingCheckOut.editTextGiftMessage.text.toString()
        val giftTo = bindingCheckOut.editTextGiftMessageTo.text.toString()
        // The message and recipient are sent even when isGiftMessageAvailable is false. Empty
        // fields are sent as empty strings.
        val giftMsgRequestModel = GiftMsgRequestModel(
            resourcid,
            "shipment_custom_property",
            isGiftMessageAvailable,
            giftMessage,
            giftTo
        )
        // The keyboard is hidden and the progress dialog shown before the request is started.
        ViewUtil.hideKeyboard(requireActivity())
        Constants.getInstance()?.showProgressDialog(
            activity, resources.getString(R.string.progressmsg)
        )
        checkoutViewModel.callSaveGiftMsg(
            giftMsgRequestModel,
            context
        )
    }

    companion object {
        /**
         * This lives in the companion, so every instance of this fragment shares one view model
         * reference. It must be set before any gift message call.
         */
        lateinit var checkoutViewModel: CheckoutViewModel
    }

}
