package com.dorleza.ui.fragments.checkout

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorleza.R
import com.dorleza.baseutils.BaseFragment
import com.dorleza.databinding.FragmentGuestCheckoutBinding
import com.dorleza.repository.model.requestModel.checkout.BudgetPayValues
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.ProductItem
import com.dorleza.repository.model.responseModel.checkout.WebviewOrderInfoModel
import com.dorleza.ui.adapter.checkout.CheckoutDeliveryOptionAdapter
import com.dorleza.ui.adapter.checkout.CheckoutPromoCodeAdapter
import com.dorleza.ui.adapter.shoppingbag.CartSelectedItemAdapter
import com.dorleza.ui.customview.AddAddressCustomView
import com.dorleza.ui.customview.ContactDetailsCustomView
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview
import com.dorleza.utils.CurrencyHelper
import java.util.Observer

class GuestCheckOutFragment : BaseFragment(), Observer, View.OnClickListener,
    AddAddressCustomView.AddAddressCallback, CheckoutPromoCodeAdapter.RemoveProductClickListener,
    CheckoutDeliveryOptionAdapter.DeliveryOptionsClickListener, ContactDetailsCustomView.ContactDetailsListener,
    GuestCheckoutPaymentCustomview.GuestCheckoutPaymentCallback {

    private lateinit var bindingCheckOut: FragmentGuestCheckoutBinding
    private var payingAmount: Double = 0.0
    private var initialPaymentValue: Double = 0.0
    private var productItemList = ArrayList<ProductItem>()
    private lateinit var cartSelectedItemAdapter: CartSelectedItemAdapter
    private lateinit var checkoutPromoCodeAdapter: CheckoutPromoCodeAdapter
    private lateinit var selectedRadioButton: String
    private var customerId: String? = ""
    private var budgetPayValues: BudgetPayValues? = null

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this fragment
         * and outlives any one of them.
         */
        private var priceAdjustmentId: String = ""
    }

    private var paymentInstrumentID: String? = null
    private var isPaypalThresholdAvailable: Boolean = false
    private var promoCodeApplied: String? = null
    private lateinit var applyiedCouponItems: ArrayList<String>
    private var selectedDeliveryCountryName: String = ""
    private var isDeliveryOptionApiCallingFirstTime: Boolean = false
    private var isProductSubscriptionItemAvailable: Boolean = false

    private var dataInfoForPayPalWebView: WebviewOrderInfoModel? = null

    private var warrantyFlag: Boolean = false

    /**
     * Recomputes totals, the item count and which payment options are visible from a checkout
     * response. Fields set here persist across calls unless overwritten, and bindingCheckOut must
     * already be inflated.
     */
    private fun setDataValues(checkoutInfo: CheckoutInfo) {


        customerId = checkoutInfo.customerInfo.customerId

        // Sum of coupon discounts applied to individual product items
        var tempCheckCouponDiscountAmt = 0.00
        if (checkoutInfo.productItems.size > 0) {
            for (i in 0 until checkoutInfo.productItems.size) {

                if (checkoutInfo.productItems[i].priceAdjustments != null) {
                    if (checkoutInfo.productItems[i].priceAdjustments.size > 0) {

                        if (checkoutInfo.productItems[i].priceAdjustments.size > 0) {
                            for (j in 0 until checkoutInfo.productItems[i].priceAdjustments.size) {

                                if (checkoutInfo.productItems[i].priceAdjustments[j].couponCode != null) {
                                    // The sign is stripped before parsing, so adjustments of
                                    // "-5.00" and "-2.50" add up to 7.50. A price that is not
                                    // numeric after stripping throws NumberFormatException.
                                    tempCheckCouponDiscountAmt += (checkoutInfo.productItems[i].priceAdjustments[j].price.toString()
                                        .replace("-", "").toDouble())
                                }

                            }
                        }

                    }
                }

            }
        }

        // The per-item coupon total is stored on checkoutInfo before it is handed to the order
        // summary view.
        checkoutInfo.setCouponCodeDiscount(tempCheckCouponDiscountAmt)
        // A missing BudgetPay total is treated as 0.0.
        val bpOrderTotalValue = if (checkoutInfo.bpOrderTotal != null) checkoutInfo.bpOrderTotal!!.toDouble() else 0.0
        initialPaymentValue = bpOrderTotalValue
        payingAmount = checkoutInfo.orderTotal

        if (tempCheckCouponDiscountAmt == 0.0) {
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvCouponDiscount.visibility = View.GONE

        } else {
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.text = "- ${
                CurrencyHelper.setCurrencyFormat(
                    getString(
                        R.string.currency_symbol_used
                    ), tempCheckCouponDiscountAmt.toString()
                )
            }"
            bindingCheckOut.summaryLayout.tvCouponDiscountAmt.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvCouponDiscount.visibility = View.VISIBLE
        }


        // shipments[0] needs at least one shipment. When orderInstallments is null, the two
        // instalment fields become the text "null".
        dataInfoForPayPalWebView = WebviewOrderInfoModel(
            tempCheckCouponDiscountAmt.toString(),
            checkoutInfo.productSubTotal.toString(),
            checkoutInfo.shipments[0].shippingMethod.name.toString(),
            checkoutInfo.shippingTotal,
            checkoutInfo.orderTotal.toString(),
            checkoutInfo.orderDiscountTotal.toString(),
            checkoutInfo.orderInstallments?.furtherInstallments.toString(),
            checkoutInfo.orderInstallments?.monthlyPayment.toString(),
            checkoutInfo.taxTotal.toString(),
            checkoutInfo.productItems.size.toString(),
            checkoutInfo.productItems,
            checkoutInfo.couponItems
        )


        // selectedRadioButton is lateinit and must be set before this method runs. The match is
        // exact and case-sensitive.
        if (selectedRadioButton == "BudgetPay") {

            // Any failure is swallowed. budgetPayValues is never cleared in this method, so an
            // earlier value survives when instalments are null or BudgetPay is not selected.
            try {
                if (checkoutInfo.orderInstallments != null) {
                    budgetPayValues = BudgetPayValues(
                        checkoutInfo.orderInstallments.initialPayment,
                        checkoutInfo.orderInstallments.furtherInstallments,
                        checkoutInfo.orderInstallments.monthlyPayment,
                        checkoutInfo.bpOrderTotal,
                        selectedRadioButton
                    )
                }
            } catch (e: java.lang.Exception) {
            }

        }

        if (checkoutInfo.paymentInstruments.size > 0) {
            if (checkoutInfo.paymentInstruments.size != 0) {
                // Only the first payment instrument's id is used. With an empty list, the previous
                // id is kept.
                paymentInstrumentID = checkoutInfo.paymentInstruments[0].paymentInstrumentId
            }
        }

        var productQuantity = 0
        productItemList.clear()
        // Warranty products are left out of the list and the count. Their quantity is counted
        // through the parent's cWarrantyQty instead, so a parent of quantity 2 with warranty
        // quantity 2 counts as 4 items but appears as one row.
        for (i in 0 until checkoutInfo.productItems.size) {
            if (!checkoutInfo.productItems[i].cIsWarrantyProduct) {
                if (checkoutInfo.productItems[i].cIswarrantySelected) {
                    // This is set to true and never reset here, so it stays true once any call
                    // sees a selected warranty.
                    warrantyFlag = true
                    productQuantity += checkoutInfo.productItems[i].cWarrantyQty
                }
                productQuantity += checkoutInfo.productItems[i].quantity
                productItemList.add(checkoutInfo.productItems[i])

            }

        }

        // Store credit is hidden when there is none or when the order has subscription items.
        if (checkoutInfo.storeCredit == 0.0 || isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditView.visibility =
                View.GONE
        } else {

            if (checkoutInfo.getAppliedTjcCredit() == 0.0 && checkoutInfo.getAppliedTjcCredit() == 0.0) {
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditView.visibility =
                    View.VISIBLE

                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textViewTJCCreditYouHaveAmount.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        checkoutInfo.storeCredit
                    )
            } else {
                // What is shown is what remains: 20.00 store credit with 5.00 applied shows 15.00.
                val finalCrditPoints =
                    checkoutInfo.storeCredit - checkoutInfo.getAppliedTjcCredit()
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.constraintLayoutTJCCreditView.visibility =
                    View.VISIBLE

                bindingCheckOut.customViewCheckOutPayment.paymentBinding.textViewTJCCreditYouHaveAmount.text =
                    CurrencyHelper.setCurrencyFormat(
                        getString(R.string.currency_symbol_used),
                        finalCrditPoints
                    )
            }
        }

        //paypal credit  RB
        if (isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.visibility =
                View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                View.GONE
        } else {
            if (checkoutInfo.getPaypalThresholdCheck()) {
                // Only ever set to true here. A later call failing the check does not clear it.
                isPaypalThresholdAvailable = true

                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.visibility =
                    View.VISIBLE
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                    View.VISIBLE

            } else {

                bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalCRb.visibility =
                    View.GONE
                bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewLineRBPaypalCredit.visibility =
                    View.GONE
            }
        }

        //paypal  RB
        if (isProductSubscriptionItemAvailable) {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBLinePayPal.visibility =
                View.GONE

            //gpay
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.gpayRB.visibility = View.GONE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBGooglePay.visibility =
                View.GONE
        } else {
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.paypalRb.visibility =
                View.VISIBLE
            bindingCheckOut.customViewCheckOutPayment.paymentBinding.viewRBLinePayPal.visibility =
                View.VISIBLE
        }



        bindingCheckOut.summaryLayout.tvSubTotAmt.text = CurrencyHelper.setCurrencyFormat(
            getString(R.string.currency_symbol_used),
            checkoutInfo.productSubTotal
        )
        bindingCheckOut.summaryLayout.tvFreeUk.text =
            checkoutInfo.shipments[0].shippingMethod.name.toString()
        // This is a string comparison, so "0" or "0.0" is shown as an amount rather than as free.
        if (checkoutInfo.shippingTotal == "0.00") {
            bindingCheckOut.summaryLayout.tvFreeUkAmt.text =
                getString(R.string.str_free)
        } else {
            bindingCheckOut.summaryLayout.tvFreeUkAmt.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.shippingTotal
            )
        }

        // Both conditions are needed. Here the header total shows the BudgetPay amount due today,
        // not orderTotal.
        if (checkoutInfo.isBudgetPayAvailable && selectedRadioButton == "BudgetPay") {
            bindingCheckOut.summaryLayout.tvFurtherMonth.text =
                "Further " + checkoutInfo.orderInstallments?.furtherInstallments.toString() + " Monthly Payments"
            bindingCheckOut.summaryLayout.tvFurtherMonthlyAmt.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderInstallments?.monthlyPayment
                )
            bindingCheckOut.summaryLayout.tvTdayUPayamt.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.bpOrderTotal
            )
            bindingCheckOut.summaryLayout.tvInitialPaymentAmount.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderInstallments?.initialPayment
                )
            bindingCheckOut.summaryLayout.tvTdayUPay.text = getString(R.string.tday_u_pay)
            bindingCheckOut.summaryLayout.tvOrderTotAmt.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.orderTotal
            )

            bindingCheckOut.textViewSUBTOTAL.text = getString(R.string.tday_u_pay)

            bindingCheckOut.textViewCheckOutTotalAmount.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.bpOrderTotal
            )

            bindingCheckOut.summaryLayout.tvOrderTotAmt.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvOrderTot.visibility = View.VISIBLE

            bindingCheckOut.summaryLayout.tvInitialPaymentAmount.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvInitialPayment.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvFurtherMonth.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvFurtherMonthlyAmt.visibility = View.VISIBLE


        } else {
            //REGULAR
            bindingCheckOut.textViewSUBTOTAL.text = getString(R.string.str_total)
            bindingCheckOut.textViewCheckOutTotalAmount.text =
                CurrencyHelper.setCurrencyFormat(
                    getString(R.string.currency_symbol_used),
                    checkoutInfo.orderTotal
                )
            bindingCheckOut.summaryLayout.tvTdayUPayamt.text = CurrencyHelper.setCurrencyFormat(
                getString(R.string.currency_symbol_used),
                checkoutInfo.orderTotal
            )
            bindingCheckOut.summaryLayout.tvTdayUPay.text = getString(R.string.str_total)

            bindingCheckOut.summaryLayout.tvOrderTotAmt.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvOrderTot.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvInitialPaymentAmount.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvInitialPayment.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvFurtherMonth.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvFurtherMonthlyAmt.visibility = View.GONE
        }

        bindingCheckOut.customViewOrderSummary.setValues(checkoutInfo, selectedRadioButton)

        // An exact zero hides the discount row. Any other value, including rounding residue, shows
        // it.
        if (checkoutInfo.orderDiscountTotal == 0.0) {
            bindingCheckOut.summaryLayout.tvOrderDiscountAmt.visibility = View.GONE
            bindingCheckOut.summaryLayout.tvOrderDiscount.visibility = View.GONE
        } else {
            bindingCheckOut.summaryLayout.tvOrderDiscountAmt.text = "- ${
                CurrencyHelper.setCurrencyFormat(
                    getString(
                        R.string.currency_symbol_used
                    ), checkoutInfo.orderDiscountTotal
                )
            }"
            bindingCheckOut.summaryLayout.tvOrderDiscountAmt.visibility = View.VISIBLE
            bindingCheckOut.summaryLayout.tvOrderDiscount.visibility = View.VISIBLE
        }

        if (checkoutInfo.couponItems.size > 0) {
            // Only the first coupon code is recorded. It is not reset when the order has no
            // coupons.
            promoCodeApplied = checkoutInfo.couponItems[0].code

            for (i in 0 until checkoutInfo.couponItems.size) {
                // The list is appended to and never cleared here, so each call adds the same codes
                // again. The list must be initialised before this runs.
                applyiedCouponItems.add(checkoutInfo.couponItems[i].code)
            }
        }

        bindingCheckOut.recyclerViewPromoCode.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        checkoutPromoCodeAdapter =
            CheckoutPromoCodeAdapter(requireActivity(), checkoutInfo.couponItems)
        bindingCheckOut.recyclerViewPromoCode.isNestedScrollingEnabled = false
        bindingCheckOut.recyclerViewPromoCode.adapter = checkoutPromoCodeAdapter

        // The listener is assigned after the adapter is attached to the RecyclerView.
        checkoutPromoCodeAdapter.removeProductClickListener = this
        // The singular label is used only for exactly one item. Zero uses the plural.
        if (productQuantity == 1) {
            bindingCheckOut.summaryLayout.tvNumItems.text =
                "$productQuantity${getString(R.string.str_item)}"
        } else {
            bindingCheckOut.summaryLayout.tvNumItems.text =
                "$productQuantity${getString(R.string.str_items)}"
        }

        bindingCheckOut.recyclerViewSelectedOrderItems.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is rebuilt on every call over productItemList, which is cleared and refilled
        // above.
        cartSelectedItemAdapter = CartSelectedItemAdapter(
            requireActivity(), productItemList, checkoutInfo.isTJCPlusMember
        )
        bindingCheckOut.recyclerViewSelectedOrderItems.isNestedScrollingEnabled = false
        bindingCheckOut.recyclerViewSelectedOrderItems.adapter = cartSelectedItemAdapter

        if (productQuantity == 1) {
            bindingCheckOut.textViewYourOrderItemsCount.text =
                "$productQuantity${getString(R.string.str_item)}"
        } else {
            bindingCheckOut.textViewYourOrderItemsCount.text =
                "$productQuantity${getString(R.string.str_items)}"
        }

        if (checkoutInfo.shipments[0].shippingAddress != null) {

            // The address view is skipped once when the flag is set. The flag is cleared straight
            // after, so the next call refreshes the address again.
            if (!isDeliveryOptionApiCallingFirstTime) {

                bindingCheckOut.customAddAddressView.setValues(
                    checkoutInfo.shipments,
                    selectedDeliveryCountryName
                )
            }
        }
        isDeliveryOptionApiCallingFirstTime = false


        // Only the first order adjustment's id is kept. With no adjustments, the earlier value
        // stays in place.
        if (checkoutInfo.orderPriceAdjustments.size != 0) {
            priceAdjustmentId = checkoutInfo.orderPriceAdjustments[0].priceAdjustmentId
        }

        //Payment data values
        bindingCheckOut.customViewCheckOutPayment.setBudgetPayInstallmentValues(checkoutInfo.orderInstallments)
    }
}
