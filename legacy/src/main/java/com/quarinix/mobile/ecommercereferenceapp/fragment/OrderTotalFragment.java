/*
 * Holds references to an order-total section's product list, its container, and four value text
 * views: subtotal, shipping, tax and total. It has no setters and no logic. The fields are public
 * and assigned in initializeUI, so other code fills or configures the views directly, and they
 * stay null until that method has run.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;

public class OrderTotalFragment extends BaseFragment {

    public RecyclerView listProduct;
    public LinearLayout mainContainer;
    public TextView subTotalTextView, shippingTextView, taxTextView, totalTextView;

    @Override
    protected void initializeUI(View fragmentView) {
        listProduct = (RecyclerView) fragmentView.findViewById(R.id.list_product);
        mainContainer = (LinearLayout) fragmentView.findViewById(R.id.main_container_total_order);
        subTotalTextView = (TextView) fragmentView.findViewById(R.id.subtotal_value);
        shippingTextView = (TextView) fragmentView.findViewById(R.id.shipping_value);
        taxTextView = (TextView) fragmentView.findViewById(R.id.tax_value);
        totalTextView = (TextView) fragmentView.findViewById(R.id.total_value);
    }

    @Override
    protected int getLayout() {
        return R.layout.order_total_section;
    }

    @Override
    protected void bindEvents() {
        //No implementation needed
    }
}
