/*
 * Displays an order's cost breakdown (subtotal, delivery, discount, credit applied, grand total
 * and tax) in six text views looked up in initializeUI. Each setter puts its string into one view
 * as given, with no formatting or calculation. Callers such as OrderDetailFragment must therefore
 * pass ready-made text, with the tax line already filled into its template. The setters
 * dereference the views, so they work only after initializeUI has assigned them.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.view.View;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;

public class OrderSubtotalProductItemFragment extends BaseFragment {

    private TextView orderSummarySubTotal;
    private TextView orderSummaryDelivery;
    private TextView orderSummaryDiscount;
    private TextView orderSummaryCreditApplied;
    private TextView orderSummaryGrandTotal;
    private TextView orderSummaryTax;

    /**
     * Binds each field to its view in the given root. findViewById returns null for an id missing
     * from the inflated layout, and the matching setter would then throw.
     */
    @Override
    protected void initializeUI(View fragmentView) {
        orderSummarySubTotal = (TextView) fragmentView.findViewById(R.id.order_summary_sub_total);
        orderSummaryDelivery = (TextView) fragmentView.findViewById(R.id.order_summary_delivery);
        orderSummaryDiscount = (TextView) fragmentView.findViewById(R.id.order_summary_discount);
        orderSummaryCreditApplied = (TextView) fragmentView.findViewById(R.id.order_summary_credit_applied);
        orderSummaryGrandTotal = (TextView) fragmentView.findViewById(R.id.order_summary_grand_total);
        orderSummaryTax = (TextView) fragmentView.findViewById(R.id.order_summary_tax);
    }


    @Override
    protected int getLayout() {
        return R.layout.order_subtotal_product_list_item;
    }

    @Override
    protected void bindEvents() {
        //No implementation needed
    }

    public void setOrderSummarySubTotal(String subTotal) {
        this.orderSummarySubTotal.setText(subTotal);
    }

    public void setOrderSummaryDelivery(String delivery) {
        this.orderSummaryDelivery.setText(delivery);
    }

    public void setOrderSummaryDiscount(String discount) {
        this.orderSummaryDiscount.setText(discount);
    }

    public void setOrderSummaryCreditApplied(String creditApplied) {
        this.orderSummaryCreditApplied.setText(creditApplied);
    }

    public void setOrderSummaryGrandTotal(String grandTotal) {
        this.orderSummaryGrandTotal.setText(grandTotal);
    }

    /**
     * Receives the complete tax line; OrderDetailFragment does the VAL substitution before calling
     * this.
     */
    public void setOrderSummaryTax(String tax) {
        this.orderSummaryTax.setText(tax);
    }
}
