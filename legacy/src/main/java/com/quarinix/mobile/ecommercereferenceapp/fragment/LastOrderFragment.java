/*
 * Holds the views for a last-order summary: amount rows, a tax line, a RecyclerView of ordered
 * items and a message for an empty order history. It attaches no events and writes none of the
 * values; the public fields are found in initializeUI. showHideTableLayout switches between the
 * order tables and the no-history text.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;

public class LastOrderFragment extends BaseFragment {

    public TextView title;
    public TextView subTotal;
    public TextView delivery;
    public TextView discount;
    public TextView credit;
    public TextView grandTotal;
    public TextView tax;
    public RecyclerView listOrder;
    public String[] taxText = {"Your order includes ", " Tax"};
    public LinearLayout tableHeadLastOrder, tableLastOrder;
    public TextView haveNoOrderText;

    @Override
    protected void initializeUI(View view) {
        title = (TextView) view.findViewById(R.id.title_last_order);
        subTotal = (TextView) view.findViewById(R.id.sub_total_value);
        delivery = (TextView) view.findViewById(R.id.delivery_value);
        discount = (TextView) view.findViewById(R.id.discount_value);
        credit = (TextView) view.findViewById(R.id.credit_value);
        grandTotal = (TextView) view.findViewById(R.id.grand_total_value);
        tax = (TextView) view.findViewById(R.id.tax_title);
        listOrder = (RecyclerView) view.findViewById(R.id.list_order);
        tableHeadLastOrder = (LinearLayout) view.findViewById(R.id.table_head_last_order);
        tableLastOrder = (LinearLayout) view.findViewById(R.id.table_last_order);
        haveNoOrderText = (TextView) view.findViewById(R.id.last_order_have_no_order_history);
    }

    @Override
    protected void bindEvents() {
        // Nothing to do here
    }

    @Override
    protected int getLayout() {
        return R.layout.last_order;
    }

    /**
     * The two branches are exact opposites, so either both tables or the no-history text is
     * visible, never a mix. GONE, unlike INVISIBLE, frees the hidden views' space. Requires
     * initializeUI to have run.
     */
    public void showHideTableLayout(boolean isShow) {
        if (isShow) {
            tableHeadLastOrder.setVisibility(View.VISIBLE);
            tableLastOrder.setVisibility(View.VISIBLE);
            haveNoOrderText.setVisibility(View.GONE);
        } else {
            tableHeadLastOrder.setVisibility(View.GONE);
            tableLastOrder.setVisibility(View.GONE);
            haveNoOrderText.setVisibility(View.VISIBLE);
        }
    }
}
