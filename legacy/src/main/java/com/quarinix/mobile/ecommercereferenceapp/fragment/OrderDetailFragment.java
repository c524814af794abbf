/*
 * Shows one order's shipping address, order number, placed date, status and product items, and
 * passes its cost totals on to an embedded OrderSubtotalProductItemFragment. initializeUI looks up
 * the text views, sets up the product RecyclerView with an OrderProductItemListAdapter that
 * reports back to this fragment, and finds the child totals fragment. The public setters assume
 * initializeUI has already run, since each one dereferences a field it assigns. Review-link taps
 * come from the adapter through onReviewLinkClicked and go on to an OrderDetailsFragmentListener
 * set by the host, if there is one.
 */
package com.quarinix.mobile.ecommercereferenceapp.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.adapter.OrderProductItemListAdapter;
import com.quarinix.mobile.ecommercereferenceapp.common.BaseFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.OrderDetailsFragmentListener;
import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;
import com.quarinix.mobile.ecommercereferenceapp.model.TotalDetailSummaryModel;

import java.util.ArrayList;

public class OrderDetailFragment extends BaseFragment implements OrderProductItemListAdapter.OrderProductItemListListener {

    private TextView nameTextView;
    private TextView streetTextView;
    private TextView zipCodeAndStateTextView;
    private TextView countryTextView;
    private TextView shippingMethodTextView;
    private TextView orderNoTextView;
    private TextView orderPlacedDateTextView;
    private TextView orderStatusTextView;
    private RecyclerView mOrderProductItemList;
    private OrderProductItemListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Child fragment found by id through the child fragment manager; it is null if no fragment has
     * that id, and setTotalDetailSummary then fails on its first call to it.
     */
    private OrderSubtotalProductItemFragment orderSubtotalProductItemFragment;
    /**
     * Optional receiver of review clicks; it stays null until setOrderDetailsFragmentListener is
     * called.
     */
    private OrderDetailsFragmentListener orderDetailsFragmentListener;

    @Override
    protected void initializeUI(View fragmentView) {

        nameTextView = (TextView) fragmentView.findViewById(R.id.order_detail_name_text);
        streetTextView = (TextView) fragmentView.findViewById(R.id.order_detail_date_and_street_text);
        zipCodeAndStateTextView = (TextView) fragmentView.findViewById(R.id.order_detail_street2_text);
        countryTextView = (TextView) fragmentView.findViewById(R.id.order_detail_country_text);
        shippingMethodTextView = (TextView) fragmentView.findViewById(R.id.order_detail_shipping_method_text);
        orderNoTextView = (TextView) fragmentView.findViewById(R.id.order_detail_order_no_text);
        orderPlacedDateTextView = (TextView) fragmentView.findViewById(R.id.order_detail_placed_date_text);
        orderStatusTextView = (TextView) fragmentView.findViewById(R.id.order_detail_status_text);
        mOrderProductItemList = (RecyclerView) fragmentView.findViewById(R.id.order_product_items_list);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new OrderProductItemListAdapter(getActivity());
        // The adapter calls onReviewLinkClicked on this fragment with the position of the tapped
        // row.
        mAdapter.setOrderProductItemListListener(this);
        mOrderProductItemList.setLayoutManager(mLinearLayoutManager);
        mOrderProductItemList.setAdapter(mAdapter);
        // The cast assumes the fragment under this id is an OrderSubtotalProductItemFragment; any
        // other fragment type throws ClassCastException here.
        orderSubtotalProductItemFragment = (OrderSubtotalProductItemFragment) getChildFragmentManager().findFragmentById(R.id.order_subtotal_product_item_fragment);

    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void bindEvents() {

    }

    public void setOrderDetailName(String name) {
        nameTextView.setText(name);
    }

    public void setOrderDetailStreet(String street) {
        streetTextView.setText(street);

    }

    public void setOrderDetailZipCodeAndState(String zipCodeAndState) {
        zipCodeAndStateTextView.setText(zipCodeAndState);

    }

    public void setOrderDetailCountry(String country) {
        countryTextView.setText(country);

    }

    public void setOrderDetailShippingMethod(String shippingMethod) {
        shippingMethodTextView.setText(shippingMethod);

    }

    public void setOrderDetailOrderNo(String orderNo) {
        orderNoTextView.setText(orderNo);

    }

    public void setOrderDetailPlacedDate(String orderPlacedDate) {
        orderPlacedDateTextView.setText(orderPlacedDate);

    }

    public void setOrderDetailStatus(String orderStatus) {
        orderStatusTextView.setText(orderStatus);

    }

    /**
     * Replaces the shown product rows with the given list. The layout manager and adapter are set
     * again although initializeUI already set them. Nested scrolling is turned off so the
     * RecyclerView does not take part in nested scrolling with an enclosing scroll container, and
     * the rows are then handed to the adapter.
     */
    public void setmOrderProductItemList(ArrayList<ItemsSummaryModel> orderProductItemData) {
        mOrderProductItemList.setLayoutManager(mLinearLayoutManager);
        mOrderProductItemList.setAdapter(mAdapter);
        mOrderProductItemList.setNestedScrollingEnabled(false);
        mAdapter.setOrderProductItemData(orderProductItemData);

    }

    /**
     * Copies each total from the model into the child fragment as text, unchanged except for tax.
     */
    public void setTotalDetailSummary(TotalDetailSummaryModel summaryModel) {

        // String.replace swaps every literal VAL in the resource text for the tax value, so a
        // template such as "Tax VAL" with a tax of "2.00" shows "Tax 2.00". getString needs the
        // fragment to be attached to a context.
        String tax = getString(R.string.order_detail_summary_desc_tax_text).replace("VAL",summaryModel.getTax());
        orderSubtotalProductItemFragment.setOrderSummarySubTotal(summaryModel.getSubTotal());
        orderSubtotalProductItemFragment.setOrderSummaryDelivery(summaryModel.getDelivery());
        orderSubtotalProductItemFragment.setOrderSummaryDiscount(summaryModel.getDiscount());
        orderSubtotalProductItemFragment.setOrderSummaryCreditApplied(summaryModel.getCreditApplied());
        orderSubtotalProductItemFragment.setOrderSummaryGrandTotal(summaryModel.getGrandTotal());
        orderSubtotalProductItemFragment.setOrderSummaryTax(tax);

    }

    /**
     * Called by the adapter with a row position. The item is looked up even when no listener is
     * set, and the click is then dropped.
     */
    @Override
    public void onReviewLinkClicked(int position) {
        ItemsSummaryModel mItemsSummaryModel = mAdapter.getSummaryItem(position);
        if (orderDetailsFragmentListener != null){
            orderDetailsFragmentListener.onReviewClicked(mItemsSummaryModel);
        }

    }

    /**
     * Only stores the reference that onReviewLinkClicked reads, so it can be called before or
     * after the view is set up.
     */
    public void setOrderDetailsFragmentListener(OrderDetailsFragmentListener orderDetailsFragmentListener) {
        this.orderDetailsFragmentListener = orderDetailsFragmentListener;
    }
}
