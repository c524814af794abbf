package com.dorleza.ui.fragments.checkout

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.requestModel.checkout.DeletePromoRequestModel
import com.dorleza.repository.model.requestModel.checkout.PromoRequestModel
import com.dorleza.repository.model.responseModel.checkout.ApplicableShippingMethod
import com.dorleza.repository.model.responseModel.checkout.BillingAddress
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.ProductItem
import com.dorleza.repository.model.responseModel.checkout.SaveCardsInfo
import com.dorleza.repository.model.responseModel.checkout.Shipment
import com.dorleza.repository.model.responseModel.checkout.ShippingAddress
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.ui.adapter.checkout.CheckOutDeliveryAddressAdapter
import com.dorleza.ui.adapter.checkout.CheckOutPaymentCardAdapter
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.adapter.shoppingbag.CartSelectedItemAdapter
import com.dorleza.ui.customview.CheckoutPaymentCustomview
import com.dorleza.ui.customview.DeliveryAddressCustomview
import com.dorleza.ui.customview.FullNameCustomView
import com.dorleza.utils.Constants
import com.dorleza.utils.CurrencyHelper
import com.dorleza.utils.LogDebugUtils
import com.dorleza.utils.ViewUtil
import com.dorleza.viewmodel.checkout.CheckoutViewModel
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
    companion object{
        private var isTJcCreditAPPliedSecondTime = false
        lateinit var checkoutViewModel: CheckoutViewModel
    }
    private var selectedRadioButton: String = ""
    private var paymentInstrumentID: String? = null
    private var resourcid: String? = null
    private lateinit var checkoutPromoCodeAdapter: CheckoutPromoCodeAdapter
    private var promoCodeApplied: String? = null
    private var isGiftApplied = false
    private var isCheckoutResponseFlag = false
    private var isbillingAddrClicked = false
    private var isinitialAddressCallFlag = false
    private var isCardSelectedorNot = false
    private var isUpdateShippingMethodisChecked = false
    private var isDeliveryAddressChecked = false
    private var isBillingAddressChecked = false
    private var isBudgetPayAvailable = false
    private var isPaypalThresholdAvailable = false
    private var isProductSubscriptionItemAvailable = false
    private var budgetPayValues: BudgetPayValues? = null
    private lateinit var cartSelectedItemAdapter: CartSelectedItemAdapter
    private var dataInfoForPayPalWebView: WebviewOrderInfoModel? = null
    private var initialPaymentValue = 0.0
    private var payingAmount = 0.0
    private var shippmentDeliveryId: String? = null
    private var tjcCreditFullAmountEntered = false
    private var tjcCreditTotalValue = 0.0
    private var isFreeShippingForTJCCredit = false
    private var promoRequestModel: PromoRequestModel? = null
    private var applicableShippingMethods: ApplicableShippingMethod? = null
    private var deletePromoRequestModel: DeletePromoRequestModel? = null
    private var userFirstName: String? = null
    private var userLastName: String? = null

    private var selectedDeliveryCountryName: String? = null
    private var selectedBillingCountryName: String? = null
    private var shippingAddressObj: ShippingAddress? = null
    private var billingAddressObect: BillingAddress?=null

    private var customerId: String? = ""
    private var savedCardListList: ArrayList<SaveCardsInfo> = ArrayList()
    private var shipmentList: ArrayList<Shipment> = ArrayList()
    private var productItemList: ArrayList<ProductItem> = ArrayList()
    private var applyiedCouponItems: ArrayList<String> = ArrayList()

    private var userNameLogsData: String? = null
    private var priceAdjustmentId: String?=null
    private var shippingPriceAdjustmentId: String?=null
    private var warrantyFlag = false

    // Fills the checkout screen from the checkout response: summary figures, payment options,
    // promo codes, gift details, addresses and the TJC credit actions.
    private fun setDataValues(checkoutInfo: CheckoutInfo) {
        // Sums every line-item price adjustment that carries a coupon code. The minus sign is
        // stripped from the text so discounts add up as positive amounts: -5.00 and -2.50 give
        // 7.50. Order-level adjustments are not part of this total.
        var totalCouponDiscount = 0.0
        if (checkoutInfo.productItems.size > 0) {
            for (productItem in checkoutInfo.productItems) {

                if (productItem.priceAdjustments != null && productItem.priceAdjustments.size > 0) {
                    if (productItem.priceAdjustments.size > 0) {
                        for (productPriceAdjustment in productItem.priceAdjustments) {
                            if (productPriceAdjustment.couponCode != null) {
                                var appliedPrice: String =
                                    productPriceAdjustment.price.toString().replace("-", "")
                                totalCouponDiscount += appliedPrice.toDouble()
                            }
                        }
                    }
                }
            }
        }
        // Stored on the response object, which is later handed to the order summary view together
        // with this total.
        checkoutInfo.couponCodeDiscount = totalCouponDiscount
        if (totalCouponDiscount == 0.0) {
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvCouponDiscount.visibility = View.GONE
        } else {
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.text = "- " + CurrencyHelper.setCurrencyFormat(
                getString(
                    R.string.currency_symbol_used
                ), totalCouponDiscount.toString()
            )
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvCouponDiscount.visibility = View.VISIBLE
        }
        // Requires at least one shipment; indexing shipments[0] throws on an empty list. When
        // orderInstallments is null, its installment fields are passed as the text "null".
        dataInfoForPayPalWebView = WebviewOrderInfoModel(
            totalCouponDiscount.toString(), checkoutInfo.productSubTotal.toString(),
            checkoutInfo.shipments[0].shippingMethod.name.toString(), checkoutInfo.shippingTotal,
            checkoutInfo.orderTotal.toString(), checkoutInfo.orderDiscountTotal.toString(),
            checkoutInfo.orderInstallments?.furtherInstallments.toString(),
            checkoutInfo.orderInstallments?.monthlyPayment.toString(), checkoutInfo.taxTotal.toString(),
            checkoutInfo.productItems.size.toString(), checkoutInfo.productItems,checkoutInfo.couponItems
        )
// Only for the exact value "BudgetPay". The !! calls throw when orderInstallments, initialPayment
// or monthlyPayment is null.
if(selectedRadioButton=="BudgetPay"){
    budgetPayValues= BudgetPayValues(checkoutInfo.orderInstallments?.initialPayment!!.toDouble(),checkoutInfo.orderInstallments.furtherInstallments.toInt(),checkoutInfo.orderInstallments.monthlyPayment!!.toDouble(),checkoutInfo.bpOrderTotal,selectedRadioButton)
}
        // save cards
        var selectedAddressPosition = 0
        // Ends with the index of the last checked card. It stays 0 when no card is checked or the
        // list is empty.
        if (savedCardListList.size != 0) {
            for (i in 0..savedCardListList.size - 1) {
                if (savedCardListList[i].cardChecked)
                    selectedAddressPosition = if (i == 0) 0 else i
            }
        }

        bindingCheckOut.customViewCheckOutPayment.setCardValues(
            selectedAddressPosition,
            savedCardListList, selectedRadioButton, isCardSelectedorNot

        )

// Takes the first payment instrument. With none, the previous ID is kept.
if(checkoutInfo.paymentInstruments.size> 0){
    if(checkoutInfo.paymentInstruments.size != 0){
        paymentInstrumentID = checkoutInfo.paymentInstruments[0].paymentInstrumentId
    }
}

        LogDebugUtils.logDebug(
            "UserNameDetails",
            "firstName=" + userFirstName + " lastName=" + userLastName + " at place 13"
        )
        // The trail grows on every response and is never trimmed here. It records the names before
        // and after they are replaced from the response.
        userNameLogsData =
            userNameLogsData  + " [firstName=" + userFirstName + " lastName=" + userLastName + " at place 13]"
        userFirstName = checkoutInfo.firstName
        userLastName = checkoutInfo.lastName

        LogDebugUtils.logDebug(
            "UserNameDetails",
            "firstName=" + userFirstName + " lastName=" + userLastName + " at place 13 second time"
        )
        userNameLogsData =
           userNameLogsData  + " [firstName=" + userFirstName + " lastName=" + userLastName + " at place 13 second time]"
        // Warranty product lines are skipped, so neither the item list nor the count includes
        // them. An item with a warranty selected adds its warranty quantity on top of its own.
        // Quantity 2 with warranty quantity 2 counts as 4.
        productItemList.clear()
        var cartQuantity = 0
        for (productItem in checkoutInfo.productItems) {

            if(productItem.cIsWarrantyProduct){
                continue
            }

            if(productItem.cIswarrantySelected){
               // Only ever set to true here; it is never cleared in this method.
               warrantyFlag = true
                cartQuantity += productItem.cWarrantyQty
            }
            cartQuantity += productItem.quantity
            productItemList.add(productItem)
        }


        // One-shot flag. It is cleared before the call so the address book is requested once, and
        // isinitialAddressCallFlag marks the next address result as the initial load.
        if (isCheckoutResponseFlag) {
            isCheckoutResponseFlag = false
            isinitialAddressCallFlag = true
            checkoutViewModel.callAddressBookListApi()
        }
        bindingCheckOut.customViewCheckOutPayment.setBudgetPayInstallmentValues(checkoutInfo.orderInstallments)
        //TJC Credit Customization
        if (checkoutInfo.storeCredit == 0.0 || isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding?.constraintLayoutTJCCreditView?.visibility =
                View.GONE

        } else {
            // Remaining credit is store credit minus applied credit minus any "TJC Credit"
            // discount on the first shipping item. For example, 50.00 - 20.00 - 3.99 leaves 26.01
            // shown as available. When nothing is applied, the full store credit is shown instead.
            if (checkoutInfo.appliedTjcCredit == 0.0 && checkoutInfo.appliedTjcCredit == 0.0) {
                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditView?.visibility =
                    View.VISIBLE
                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textViewTJCCreditYouHaveAmount!!?.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        checkoutInfo.storeCredit
                    )

            } else {
                var creditAppliedustmenttotalValue =
                    checkoutInfo.storeCredit - checkoutInfo.appliedTjcCredit
                // Only the first "TJC Credit" adjustment on the first shipping item counts. An
                // empty list, missing discount or any exception gives 0.0.
                val creditAppliedPriceForShipping = try {
                    if (checkoutInfo.shippingItems.size != 0 && checkoutInfo.shippingItems.get(
                            0
                        ).priceAdjustments.size != 0
                    ) {
                        checkoutInfo.shippingItems.get(0).priceAdjustments.filter { it.promotionId == "TJC Credit" }
                            .firstOrNull()?.appliedDiscount?.amount ?: 0.0
                    } else {
                        0.0
                    }
                } catch (e: Exception) {
                    0.0
                }
                if (creditAppliedPriceForShipping > 0.0) {
                    creditAppliedustmenttotalValue -= creditAppliedPriceForShipping
                }
                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditView?.visibility =
                    View.VISIBLE
                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textViewTJCCreditYouHaveAmount!!?.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        creditAppliedustmenttotalValue
                    )
            }
        }
        // Order Summary

        initialPaymentValue = checkoutInfo?.bpOrderTotal!!.toDouble()
        payingAmount = checkoutInfo.orderTotal.toDouble()


        // Same remaining-credit figure as the panel above, kept as the limit for the Apply button.
        // On any failure here the previous value is kept.
        try {
            tjcCreditTotalValue = (checkoutInfo.storeCredit - checkoutInfo.appliedTjcCredit)

            val creditAppliedPriceForShipping = try {
                if (checkoutInfo.shippingItems.size != 0 && checkoutInfo.shippingItems.get(
                        0
                    ).priceAdjustments.size != 0
                ) {
                    checkoutInfo.shippingItems.get(0).priceAdjustments.filter { it.promotionId == "TJC Credit" }
                        .firstOrNull()?.appliedDiscount?.amount ?: 0.0
                } else {
                    0.0
                }
            } catch (e: Exception) {
                0.0
            }
            if (creditAppliedPriceForShipping > 0.0) {
                tjcCreditTotalValue -= creditAppliedPriceForShipping
            }

        } catch (n: Exception) {

        }

        try {
            tjcCreditTotalValue = "%.2f".format(tjcCreditTotalValue).toDouble()
        } catch (n: Exception) {
        }

        // Kept in the companion object, so the value is shared by every instance of this fragment.
        isTJcCreditAPPliedSecondTime = checkoutInfo.appliedTjcCredit != 0.0
        // Installment Payment Binding

        val installmentPaymentStrValue: String =
            CurrencyHelper.setCurrencyFormat(getString(R.string.currency_symbol_used), payingAmount)
        val fullText: String = getString(R.string.str_tjc_remaining_amount_content)
        // The bold black span starts one character past the length of
        // str_tjc_remaining_amount_content, but the text shown is the literal below. Only the
        // amount is highlighted while that resource's length lines up with the literal prefix; if
        // the two drift apart, the span covers part of the sentence or part of the amount.
        val index = fullText.length + 1
        val custom_font: Typeface =
            Typeface.createFromAsset(activity?.assets, "fonts/OpenSans-Bold.ttf")
        val installmentPaymentBindingContent =
            "Please choose one of the below payment options for the remaining " + " " + installmentPaymentStrValue
        val spannable_bigger = SpannableStringBuilder(installmentPaymentBindingContent)
        spannable_bigger.setSpan(
            ForegroundColorSpan(Color.BLACK),
            index, spannable_bigger.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable_bigger.setSpan(
            StyleSpan(Typeface.BOLD),
            index, spannable_bigger.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textviewInstallPayment!!.setText(
            spannable_bigger,
            TextView.BufferType.SPANNABLE
        )


        // BudgetPay needs the flag and a credit strictly above the order total. A credit equal to
        // the total hides the option.
        if ((checkoutInfo.isBudgetPayAvailable) && checkoutInfo.budgetPayCredit > checkoutInfo.orderTotal) {
            isBudgetPayAvailable = true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.budgetPay?.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBBudgetPay?.visibility =
                View.VISIBLE

        } else {
            isBudgetPayAvailable = false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.budgetPay?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBBudgetPay?.visibility =
                View.GONE
        }

        // Subscription items hide PayPal Credit whatever the threshold says.
        // isPaypalThresholdAvailable is only set to true here, never reset.
        if(isProductSubscriptionItemAvailable){
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalCRb?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBPaypalCredit?.visibility =
                View.GONE
        }
        else if (checkoutInfo.paypalThresholdCheck) {
            isPaypalThresholdAvailable = true

            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalCRb?.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBPaypalCredit?.visibility =
                View.VISIBLE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalCRb?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewLineRBPaypalCredit?.visibility =
                View.GONE
        }
        // Subscription orders hide PayPal and Google Pay. Otherwise only PayPal is made visible,
        // and Google Pay keeps whatever visibility it already had.
        if(isProductSubscriptionItemAvailable){
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalRb?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewRBLinePayPal?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.gpayRB?.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewRBGooglePay?.visibility =
                View.GONE
        }
        else{
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.paypalRb?.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.viewRBLinePayPal?.visibility =
                View.VISIBLE
        }


        // A null billing address leaves isBillingAddressChecked as it was. The check at the end of
        // this block then decides using the stored address.
        if (checkoutInfo.billingAddress != null) {
            // A billing address that arrives as plain text counts as no address. Only an object
            // with address1 is accepted.
            if (checkoutInfo.billingAddress is String) {
                isBillingAddressChecked = false
            } else {
                var billingAddressObect1 =
                    getBillingAddress(checkoutInfo.billingAddress)

                if (billingAddressObect1?.address1 != null) {
                    isBillingAddressChecked = true
                    billingAddressObect = billingAddressObect1
                } else {
                    isBillingAddressChecked = false
                }
            }
        }


        // The same "same as delivery" state is pushed to all four payment layouts, so switching
        // payment method shows a consistent checkbox. When checked, the billing address form is
        // hidden.
        if (isbillingAddrClicked) {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutCreditDebitCard!!?.creditcheckBox!!.isChecked =
                true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutCreditDebitCard!!?.constraintLayoutBillingAddress.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutCreditDebitCard!!?.creditcheckBox!!.isChecked =
                false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutCreditDebitCard!!?.constraintLayoutBillingAddress.visibility =
                View.VISIBLE
        }
        if (isbillingAddrClicked) {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutBudgetPay!!?.creditcheckBox!!.isChecked =
                true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutBudgetPay!!?.constraintLayoutBillingAddress.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutBudgetPay!!?.creditcheckBox!!.isChecked =
                false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutBudgetPay!!?.constraintLayoutBillingAddress.visibility =
                View.VISIBLE
        }
        if (isbillingAddrClicked) {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypalCredit!!?.creditcheckBox!!.isChecked =
                true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypalCredit!!?.constraintLayoutBillingAddress.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypalCredit!!?.creditcheckBox!!.isChecked =
                false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypalCredit!!?.constraintLayoutBillingAddress.visibility =
                View.VISIBLE
        }
        if (isbillingAddrClicked) {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypal!!?.creditcheckBox!!.isChecked =
                true
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypal!!?.constraintLayoutBillingAddress.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypal!!?.creditcheckBox!!.isChecked =
                false
            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.layoutPaypal!!?.constraintLayoutBillingAddress.visibility =
                View.VISIBLE
        }
        // Uses the stored address, so a billing address from an earlier response still counts when
        // the current one has none.
        if (billingAddressObect?.address1 != null) {
            isBillingAddressChecked = true
            bindingCheckOut.customViewCheckOutPayment.setValues(
                billingAddressObect,
                selectedRadioButton,
                selectedBillingCountryName
            )

        } else {
            isBillingAddressChecked = false
        }

        bindingCheckOut.summaryLayout!!.tvSubTotAmt!!.text = CurrencyHelper.setCurrencyFormat(
            getString(R.string.currency_symbol_used), checkoutInfo.productSubTotal
        )

        bindingCheckOut.summaryLayout!!.tvFreeUk!!.text =
            checkoutInfo.shipments[0].shippingMethod.name.toString()

        // Exact text match. "0" or "0.0" would be shown as a formatted amount rather than the free
        // label.
        if (checkoutInfo.shippingTotal == "0.00") {
            bindingCheckOut.summaryLayout!!.tvFreeUkAmt!!.text = getString(R.string.str_free)
        } else {
            bindingCheckOut.summaryLayout!!.tvFreeUkAmt!!.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.shippingTotal
            )
        }

        // With BudgetPay, the header shows today's payment (bpOrderTotal), and the full order
        // total moves to its own summary row with the installment lines.
        if (checkoutInfo.isBudgetPayAvailable && selectedRadioButton.equals("BudgetPay")) {
            bindingCheckOut.summaryLayout!!.tvFurtherMonth!!.text =
                "Further " + checkoutInfo.orderInstallments?.furtherInstallments.toString() + " Monthly Payments"
            bindingCheckOut.summaryLayout!!.tvFurtherMonthlyAmt!!.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderInstallments?.monthlyPayment
                )

            bindingCheckOut.summaryLayout!!.tvTdayUPayamt!!.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.bpOrderTotal
            )
            bindingCheckOut.summaryLayout!!.tvInitialPaymentAmount!!.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderInstallments?.initialPayment
                )
            bindingCheckOut.summaryLayout!!.tvTdayUPay!!.text = getString(R.string.tday_u_pay)
            bindingCheckOut.summaryLayout!!.tvOrderTotAmt!!.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used), checkoutInfo.orderTotal
            )
            bindingCheckOut.textViewSUBTOTAL!!.text = getString(R.string.tday_u_pay)
            bindingCheckOut.textViewCheckOutTotalAmount.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.bpOrderTotal
            )
            bindingCheckOut.summaryLayout!!.tvOrderTotAmt!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvOrderTot!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvInitialPaymentAmount!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvInitialPayment!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvFurtherMonth!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvFurtherMonthlyAmt!!.visibility = View.VISIBLE

        } else {

            bindingCheckOut.textViewSUBTOTAL!!.text = getString(R.string.str_total)
            bindingCheckOut.textViewCheckOutTotalAmount.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.orderTotal
            )
            bindingCheckOut.summaryLayout!!.tvTdayUPayamt!!.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used), checkoutInfo.orderTotal
            )
            bindingCheckOut.summaryLayout!!.tvTdayUPay!!.text = getString(R.string.str_total)
            bindingCheckOut.summaryLayout!!.tvOrderTotAmt!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvOrderTot!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvInitialPaymentAmount!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvInitialPayment!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvFurtherMonth!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvFurtherMonthlyAmt!!.visibility = View.GONE
        }
        customerId = checkoutInfo.customerInfo.customerId

        bindingCheckOut.customViewOrderSummary.setValues(checkoutInfo, selectedRadioButton)


        if (checkoutInfo.orderDiscountTotal == 0.0) {
            bindingCheckOut.summaryLayout!!.tvOrderDiscountAmt!!.visibility = View.GONE
            bindingCheckOut.summaryLayout!!.tvOrderDiscount!!.visibility = View.GONE
        } else {
            bindingCheckOut.summaryLayout!!.tvOrderDiscountAmt!!.text =
                "- " + CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used), checkoutInfo.orderDiscountTotal
                )
            bindingCheckOut.summaryLayout!!.tvOrderDiscountAmt!!.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout!!.tvOrderDiscount!!.visibility = View.VISIBLE
        }

        // The first coupon becomes the applied promo code. Codes are appended without clearing, so
        // each response adds them again.
        if (checkoutInfo.couponItems.size > 0) {
            promoCodeApplied = checkoutInfo.couponItems[0].code

            for (couponItem in checkoutInfo.couponItems) {
                applyiedCouponItems.add(couponItem.code)
            }
        }

        //Promo Code List
        bindingCheckOut.recyclerViewPromoCode.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is rebuilt on every response and bound to this response's coupon list.
        checkoutPromoCodeAdapter =
            CheckoutPromoCodeAdapter(requireActivity(), checkoutInfo.couponItems)
        bindingCheckOut.recyclerViewPromoCode.isNestedScrollingEnabled =
            false
        bindingCheckOut.recyclerViewPromoCode.adapter = checkoutPromoCodeAdapter
        checkoutPromoCodeAdapter.setRemoveProductClickListener(this)

        //  Order Summary
        if (cartQuantity == 1) {
            bindingCheckOut.summaryLayout!!.tvNumItems.text =
                cartQuantity.toString() + getString(R.string.str_item)
            shippmentDeliveryId = checkoutInfo.shipments[0].shippingMethod.id
        } else {
            bindingCheckOut.summaryLayout!!.tvNumItems.text =
                cartQuantity.toString() + getString(R.string.str_items)
            shippmentDeliveryId = checkoutInfo.shipments[0].shippingMethod.id
        }

        //Selected Order Items List

        bindingCheckOut.recyclerViewSelectedOrderItems!!.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        cartSelectedItemAdapter =
            CartSelectedItemAdapter(requireActivity(), productItemList,checkoutInfo.isTJCPlusMember)
        bindingCheckOut.recyclerViewSelectedOrderItems.isNestedScrollingEnabled =
            false
        bindingCheckOut.recyclerViewSelectedOrderItems!!.adapter = cartSelectedItemAdapter

        if (cartQuantity == 1) {
            bindingCheckOut.textViewYourOrderItemsCount.text =
                cartQuantity.toString() + getString(R.string.str_item)
        } else {
            bindingCheckOut.textViewYourOrderItemsCount.text =
                cartQuantity.toString() + getString(R.string.str_items)
        }


        // map shipment in gift item and displays the data or text enteres by user
        if (checkoutInfo.shipments[0].gift) {
            isGiftApplied = true
            bindingCheckOut.saveGiftLayout.visibility = View.VISIBLE
            bindingCheckOut.btnGiftEdit.visibility = View.VISIBLE
            bindingCheckOut.editGiftMsgLayout.visibility = View.GONE
            bindingCheckOut.chGifts.isChecked = true
            bindingCheckOut.tvGiftMsg.text = checkoutInfo.shipments[0].giftMessage
            bindingCheckOut.tvFrom.text = checkoutInfo.shipments[0].giftRecipientName
            bindingCheckOut.editTextGiftMessage.setText(checkoutInfo.shipments[0].giftMessage)
            bindingCheckOut.editTextGiftMessageTo.setText(
                checkoutInfo.shipments[0].giftRecipientName)
            bindingCheckOut.tvGiftMsg.text = checkoutInfo.shipments[0].giftMessage
            bindingCheckOut.tvFrom.text = checkoutInfo.shipments[0].giftRecipientName
            bindingCheckOut.editTextGiftMessage.setText(checkoutInfo.shipments[0].giftMessage)
            bindingCheckOut.editTextGiftMessageTo.setText(
                checkoutInfo.shipments[0].giftRecipientName)
        } else {
            isGiftApplied = false
            bindingCheckOut.chGifts.isChecked = false
            bindingCheckOut.saveGiftLayout.visibility = View.GONE
            bindingCheckOut.btnGiftEdit.visibility = View.GONE
            bindingCheckOut.editGiftMsgLayout.visibility = View.GONE
        }
//for the option of resourceId
        if (!checkoutInfo.resourceId.isNullOrEmpty()) {
            resourcid = checkoutInfo.resourceId

        } else if (!checkoutInfo.resourceState.isNullOrEmpty()) {
            resourcid = checkoutInfo.resourceState

        }

        // Delivery Address

        shipmentList.clear()
        // The list is refilled from each response. The delivery address comes from the first
        // shipment only.
        shipmentList.addAll(checkoutInfo.shipments)
        if (shipmentList.size != 0) {
            shippingAddressObj = shipmentList[0].shippingAddress
        }

        // Indexes shipments[0] directly, so this also requires at least one shipment.
        if (checkoutInfo.shipments[0].shippingAddress != null) {
            bindingCheckOut.customDeliveryAddressView?.setValues(
                checkoutInfo.shipments,
                selectedDeliveryCountryName
            )
            isDeliveryAddressChecked = true
        } else {
            isDeliveryAddressChecked = false
        }

        bindingCheckOut.customDeliveryAddressView?.setChangeorAddDeliveryListener(this)
        bindingCheckOut.customViewCheckOutPayment?.setChangeorAddBillingAddressListener(this)
        bindingCheckOut.customViewCheckOutPayment?.setChangeorAddCardDetailsListener(this)


        // Reset on every response so an ID from an earlier response is never reused. Each stays
        // empty when no matching adjustment exists.
        priceAdjustmentId = ""
        shippingPriceAdjustmentId = ""

        if (checkoutInfo.orderPriceAdjustments.size != 0) {
            priceAdjustmentId = checkoutInfo.orderPriceAdjustments[0].priceAdjustmentId
        }
        try {
            if (checkoutInfo.shippingItems.size != 0 && checkoutInfo.shippingItems.get(
                    0
                ).priceAdjustments.size != 0
            ) {
                // Picks the first "TJC Credit" adjustment on the first shipping item. Any
                // exception leaves the ID empty.
                for (shippingAdjustments in checkoutInfo.shippingItems.get(0).priceAdjustments.filter { it.promotionId == "TJC Credit" }) {
                    if (shippingAdjustments.promotionId == "TJC Credit") {
                        shippingPriceAdjustmentId = shippingAdjustments!!.priceAdjustmentId

                        break
                    }
                }
            }

        } catch (e: Exception) {
        }


        //  **********************TJc Credit Software Customization**********************//
        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.buttonTJCCreditApply?.setOnClickListener {
            // Registered again on every response, replacing the previous listener and capturing
            // this response's checkoutInfo.
            var enterTjcCredit: Double = 0.0
            try {
                // Zero or negative input marks the field red and stops. Text that is not a number
                // throws here, the error is swallowed, and the later checks run.
                if (bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount!!.text.toString()
                        .toFloat() <= 0.0f
                ) {
                    bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditAmount!!.setBackgroundResource(
                        R.drawable.bg_border_red
                    )
                    return@setOnClickListener
                }
            } catch (e: Exception) {

            }

            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditAmount!!.setBackgroundResource(
                R.drawable.ic_tjc_credit_edit_rectangle
            )

            try {
                // A parse failure leaves 0.0, which always passes the limit check below.
                enterTjcCredit =
                    bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount!!.text!!.toString()
                        .toDouble()

            } catch (e: Exception) {

            }

            val doubleCompareWithMaxCredit = enterTjcCredit.compareTo(tjcCreditTotalValue)
            LogDebugUtils.logDebug(
                "TjcValues=",
                "enterTjcCredit=" + enterTjcCredit + " and tjcCreditTotalValue=" + tjcCreditTotalValue + " and doubleCompareWithMaxCredit=" + doubleCompareWithMaxCredit
            )

            // An amount above the remaining credit shows the available balance and sends nothing.
            if (doubleCompareWithMaxCredit > 0) {
                var tjcCreditAmountUsedFull: String = "You have "
                var tjcCreditMessageShowing: String = ""
                var tjcCreditAmountUsedfullByValue: String =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        tjcCreditTotalValue
                    )

                tjcCreditMessageShowing =
                    tjcCreditAmountUsedFull + tjcCreditAmountUsedfullByValue + " in TJC account credit"

                var activity = requireActivity() as Activity
                ViewUtil.hideKeyboard(activity)
                showCustomToastMessage(
                    tjcCreditMessageShowing, resources.getColor(R.color.red_color),
                    resources.getColor(R.color.like_list_remove_bg), R.drawable.ic_like_list_removed,
                    context
                )
                return@setOnClickListener
            }
            else {
                var tjcCreditToBeApplied = bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.text
                // An empty field or a lone "." is rejected with the invalid-credit message.
                if (!tjcCreditToBeApplied.isNullOrEmpty() && bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.text.toString() != ".") {
                        var enterTjcCreditAmountVal =
                            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.text.toString()


                        // A second limit, this time against the whole store credit rather than the
                        // remaining amount.
                        var doublecompareWithMaxCreditMainhere = enterTjcCreditAmountVal.toDouble().compareTo(checkoutInfo.storeCredit)
                        if(doublecompareWithMaxCreditMainhere > 0){
                            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditAmount!!.setBackgroundResource(
                                R.drawable.bg_border_red
                            )
                            return@setOnClickListener
                        }

                        // These requests are cleared before the credit request is sent.
                        promoRequestModel = null
                        applicableShippingMethods = null
                        deletePromoRequestModel = null

                        // "Pay Now" covers the whole order. It needs a delivery address and a
                        // delivery option. With both present but no billing address, nothing is
                        // sent and no message is shown.
                        if (bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.buttonTJCCreditApply?.text.equals(
                                "Pay Now"
                            )
                        ) {
                            if (!isDeliveryAddressChecked) {
                                showCustomToastMessage(
                                    getString(R.string.isdelivery_address),
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                                bindingCheckOut.nestedScrollViewCheckOut.scrollTo(
                                    0,
                                    bindingCheckOut.customDeliveryAddressView.top
                                )
                                return@setOnClickListener
                            } else if (!isUpdateShippingMethodisChecked) {
                                bindingCheckOut.nestedScrollViewCheckOut.scrollTo(
                                    0,
                                    bindingCheckOut.customDeliveryOptionView.top
                                )
                                showCustomToastMessage(
                                    getString(R.string.isdeliveryoption_address),
                                    resources.getColor(R.color.red_color),
                                    resources.getColor(R.color.like_list_remove_bg),
                                    R.drawable.ic_like_list_removed,
                                    context
                                )
                                return@setOnClickListener
                            } else if (isBillingAddressChecked) {
                                // Marks that the entered credit pays the full order.
                                tjcCreditFullAmountEntered = true
                                Constants.instance?.showProgressDialog(
                                    activity as Context?,
                                    resources.getString(R.string.progressmsg)
                                )
                                isFreeShippingForTJCCredit = false

                                var tacrmn = fetchApplyCreditRequestModel(checkoutInfo)
                                if (activity != null) {

                                    checkoutViewModel.applytjcCreditNew(
                                        requireActivity() as Context,
                                        tacrmn
                                    )
                                }
                                bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.setCursorVisible(
                                    false
                                )
                            }
                            return@setOnClickListener

                        } else {

                            // A partial credit amount, sent without the address checks.
                            tjcCreditFullAmountEntered = false

                            Constants.instance?.showProgressDialog(
                                activity as Context?,
                                resources.getString(R.string.progressmsg)
                            )
                            isFreeShippingForTJCCredit = false

                            var tacrmn = fetchApplyCreditRequestModel(checkoutInfo)
                            if (activity != null) {

                                checkoutViewModel.applytjcCreditNew(requireActivity() as Context, tacrmn)
                            }
                            bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.textInputLayoutTjcCreditAmount?.setCursorVisible(
                                false
                            )
                            return@setOnClickListener
                        }
                }
                else {
                    showCustomToastMessage(
                        getString(R.string.isvalidtjc_credit),
                        resources.getColor(R.color.red_color),
                        resources.getColor(R.color.like_list_remove_bg),
                        R.drawable.ic_like_list_removed,
                        context
                    )
                }
            }
        }


        // Registered again on every response, replacing the previous listener.
        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.checkBoxTJCCredit?.setOnCheckedChangeListener { buttonView, isChecked ->
            var isNetworkError = Constants.instance?.isNetworkAvailable(
                activity as Context?
            )
            // True when Constants.instance reports a network. The !! throws when
            // Constants.instance is null.
            if (isNetworkError!!) {
                // Reacts only to touches; checked-state changes made from code are ignored.
                if (buttonView.isPressed) {
                    if (isChecked) {
                        // The TJC credit billing form is hidden even when there is no delivery
                        // address and only the toast is shown.
                        if (shippingAddressObj != null) callToUpdateBillingAddress() else
                            Toast.makeText(
                                activity as Context?,
                                "Delivery Address is Empty",
                                Toast.LENGTH_SHORT
                            ).show()

                        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditBillingAddress?.visibility =
                            View.GONE
                    } else {
                        // Unchecking resets the flag; checking does not set it in this listener.
                        isbillingAddrClicked = false
                        bindingCheckOut.customViewCheckOutPayment?.paymentBinding?.constraintLayoutTJCCreditBillingAddress?.visibility =
                            View.VISIBLE

                    }
                }
            } else {
                showCustomToastMessage(
                    getString(R.string.isNetwork),
                    resources.getColor(R.color.black),
                    resources.getColor(R.color.all_toast_bg),
                    R.drawable.ic_succes_toast,
                    context
                )
            }

        }
        //  **********************TJc Credit Software Customization**********************//

    }

}
