/*
 * Shows a checkout order summary inside a ConstraintLayout. Each constructor inflates a data-bound
 * layout into this view, and setValues then fills its text and visibility from a CheckoutInfo. The
 * item count skips warranty products but adds the quantities of selected warranties. Discount rows
 * are hidden when they are zero, and the shipping row uses the first shipment. When BudgetPay is
 * both available and chosen, the headline amount switches to the BudgetPay total and the
 * instalment rows appear.
 */
package com.dorleza.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dorleza.R
import com.dorleza.databinding.OrderSummaryLayoutBinding
import com.dorleza.repository.model.responseModel.checkout.CheckoutInfo
import com.dorleza.repository.model.responseModel.checkout.ProductItem
import com.dorleza.utils.CurrencyHelper

class OrderSummaryCustomview : ConstraintLayout {
    /**
     * Assigned in initView, which every constructor calls, so setValues can rely on it once the
     * view exists.
     */
    private lateinit var orderSummaryLayoutBinding: OrderSummaryLayoutBinding
    private val tag = OrderSummaryCustomview::class.simpleName

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // rather than being returned unattached.
        orderSummaryLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.order_summary_layout, this, true)
    }

    /**
     * The instalment rows appear only if selectedRadioButton is exactly "BudgetPay"; the
     * comparison is case-sensitive.
     */
    fun setValues(checkoutInfo: CheckoutInfo, selectedRadioButton: String) {
        var numOfItems: Int = 0
        val productItems: MutableList<ProductItem> = arrayListOf()
        // For example, a product with quantity 2 and a selected warranty with cWarrantyQty 2
        // counts as 4. A line flagged as a warranty product adds nothing.
        for (productItem: ProductItem in checkoutInfo.productItems) {
            if (!productItem.cIsWarrantyProduct) {
                if (productItem.cIswarrantySelected) {
                    numOfItems += productItem.cWarrantyQty
                }

                productItems.add(productItem)
                numOfItems += productItem.quantity
            }

        }
        // Only a count of exactly 1 gets the singular, so an empty order reads "0 Items".
        if (numOfItems ==1){
            orderSummaryLayoutBinding.tvNumItems.text = numOfItems.toString()+ " Item"
        }else{
            orderSummaryLayoutBinding.tvNumItems.text = numOfItems.toString()+ " Items"
        }

        // The check is an exact match on 0.0, so any other value, including a negative one, shows
        // the row with a leading "- ".
        if(checkoutInfo.couponCodeDiscount == 0.0){
            orderSummaryLayoutBinding.tvCouponDiscount.visibility = View.GONE
            orderSummaryLayoutBinding.tvCouponDiscountAmt.visibility=View.GONE
        }else{
            val chkSymbolExists = checkoutInfo.couponCodeDiscount
            orderSummaryLayoutBinding.tvCouponDiscountAmt.text = "- "+CurrencyHelper.setCurrencyFormat(context.getString(R.string.currency_symbol_used),checkoutInfo.couponCodeDiscount.toString())
            orderSummaryLayoutBinding.tvCouponDiscount.visibility=View.VISIBLE
            orderSummaryLayoutBinding.tvCouponDiscountAmt.visibility=View.VISIBLE
        }

        if(checkoutInfo.orderDiscountTotal == 0.0){
            orderSummaryLayoutBinding.tvOrderDiscount.visibility = View.GONE
            orderSummaryLayoutBinding.tvOrderDiscountAmt.visibility=View.GONE
        }else{
            val chkSymbolExists = checkoutInfo.orderDiscountTotal
            orderSummaryLayoutBinding.tvOrderDiscountAmt.text ="- "+ CurrencyHelper.setCurrencyFormat(context.getString(R.string.currency_symbol_used),checkoutInfo.orderDiscountTotal)
            orderSummaryLayoutBinding.tvOrderDiscount.visibility=View.VISIBLE
            orderSummaryLayoutBinding.tvOrderDiscountAmt.visibility=View.VISIBLE
        }

        orderSummaryLayoutBinding.tvSubTotAmt.text = CurrencyHelper.setCurrencyFormat(context.getString(R.string.currency_symbol_used),checkoutInfo.productSubTotal)
        // This is the plain order total; the BudgetPay branch below replaces it with bpOrderTotal.
        orderSummaryLayoutBinding.tvTdayUPayamt.text = CurrencyHelper.setCurrencyFormat(context.getString(R.string.currency_symbol_used),checkoutInfo.orderTotal)
        // Needs at least one shipment; with an empty list this index throws
        // IndexOutOfBoundsException.
        orderSummaryLayoutBinding.tvFreeUk.text = checkoutInfo.shipments[0].shippingMethod.name.toString()
        // This is a string comparison, so a zero written any other way, such as "0.0", is
        // formatted as an amount instead of showing FREE.
        if (checkoutInfo.shippingTotal == "0.00"){
            orderSummaryLayoutBinding.tvFreeUkAmt.text = "FREE"
        }else{
            orderSummaryLayoutBinding.tvFreeUkAmt.text = CurrencyHelper.setCurrencyFormat(context.getString(R.string.currency_symbol_used),checkoutInfo.shippingTotal)
        }
        // Reset on every call so that "Today you Pay" from an earlier BudgetPay call does not
        // stay.
        orderSummaryLayoutBinding.tvTdayUPay.text = "Total"

        if(checkoutInfo.isBudgetPayAvailable && selectedRadioButton.equals("BudgetPay")) {
            orderSummaryLayoutBinding.tvFurtherMonth.text =
                "Further " + checkoutInfo.orderInstallments?.furtherInstallments.toString() + " Monthly Payments"
            orderSummaryLayoutBinding.tvFurtherMonthlyAmt.text = CurrencyHelper.setCurrencyFormat(
                context.getString(R.string.currency_symbol_used), checkoutInfo.orderInstallments?.monthlyPayment
            )
            orderSummaryLayoutBinding.tvTdayUPayamt.text = CurrencyHelper.setCurrencyFormat(
                context.getString(R.string.currency_symbol_used), checkoutInfo.bpOrderTotal
            )
            orderSummaryLayoutBinding.tvInitialPaymentAmount.text = CurrencyHelper.setCurrencyFormat(
                context.getString(R.string.currency_symbol_used), checkoutInfo.orderInstallments?.initialPayment
            )
            // In BudgetPay mode the full orderTotal moves to its own row, while the headline shows
            // bpOrderTotal.
            orderSummaryLayoutBinding.tvOrderTotAmt.text = CurrencyHelper.setCurrencyFormat(
                context.getString(R.string.currency_symbol_used), checkoutInfo.orderTotal)

            orderSummaryLayoutBinding.tvTdayUPay.text = "Today you Pay"

            orderSummaryLayoutBinding.tvOrderTot.visibility = View.VISIBLE
            orderSummaryLayoutBinding.tvOrderTotAmt.visibility = View.VISIBLE
            orderSummaryLayoutBinding.tvInitialPaymentAmount.visibility = View.VISIBLE
            orderSummaryLayoutBinding.tvInitialPayment.visibility = View.VISIBLE
            orderSummaryLayoutBinding.tvFurtherMonth.visibility = View.VISIBLE
            orderSummaryLayoutBinding.tvFurtherMonthlyAmt.visibility = View.VISIBLE
        }else{
            // Hiding all six views here means a view set up again after a BudgetPay call shows no
            // stale instalment rows.
            orderSummaryLayoutBinding.tvOrderTot.visibility = View.GONE
            orderSummaryLayoutBinding.tvOrderTotAmt.visibility = View.GONE
            orderSummaryLayoutBinding.tvInitialPaymentAmount.visibility = View.GONE
            orderSummaryLayoutBinding.tvInitialPayment.visibility = View.GONE
            orderSummaryLayoutBinding.tvFurtherMonth.visibility = View.GONE
            orderSummaryLayoutBinding.tvFurtherMonthlyAmt.visibility = View.GONE
        }

    }

}
