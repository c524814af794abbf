/*
 * Binds a list of order history models to expandable RecyclerView rows: a summary header that is
 * always visible and a detail section with delivery address, price breakdown, discounts, an
 * optional budget-pay block and a nested RecyclerView of ordered products. The adapter holds one
 * expandedPosition shared by all its ViewHolders; a row tap updates it and asks the previously
 * expanded row to rebind, and onBindViewHolder then shows the detail section only for that
 * position. Header taps and product certificate taps are forwarded to one external listener.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;
import com.quarinix.mobile.ecommercereferenceapp.model.OrderHistoryModel;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;

import java.util.List;

public class ComplexOrderHistoryListAdapter extends RecyclerView.Adapter<ComplexOrderHistoryListAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderHistoryModel> mData;
    private ComplexOrderHistoryListListener listener;

    /**
     * Callbacks for the host: a header tap with the row's adapter position and its expandable
     * container, and a certificate tap with that product's certificate link and the order's track
     * number.
     */
    public interface ComplexOrderHistoryListListener {
        void onExpandItemClicked(int position, LinearLayout container);

        void onViewCertificateClicked(String certificateLink, String trackingNumber);
    }

    /**
     * Adapter position of the single expanded row, or -1 before any row has been tapped; every
     * ViewHolder reads and writes it because they are inner instances of this adapter.
     */
    private int expandedPosition = -1;
    /**
     * Layout resource for product rows in the nested list; 0 keeps OrderProductListAdapter's own
     * default.
     */
    private int orderProductListLayout = 0;

    /**
     * Non-static inner class so its click handler can use expandedPosition, notifyItemChanged and
     * mContext of the enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView expandIcon;

        public LinearLayout expandableContainer;
        public LinearLayout orderStatusDetailsLayout;
        public LinearLayout orderDiscountLayout, shippingDiscountLayout;

        //item layout
        public TextView mOrderNumber;
        public TextView mOrderDate;
        public TextView mOrderAmount;
        public TextView mOrderStatus;
        //order detail layout
        public TextView orderListPlacedDate;
        public TextView orderListStatus;
        public TextView orderListOrderNumber;
        public TextView orderListNameDeliveredTo, orderListStreetDeliveredTo, orderListStreetTwoDeliveredTo;
        public TextView orderListCountryDeliveredTo, orderListMethodDeliveredTo;
        public TextView orderListSubtotalLeft, orderListSubtotalRight, orderListShippingPriceLeft, orderListShippingPriceRight;
        public TextView orderListVatRight;
        public TextView orderListTotalRight;
        public TextView orderListOrderDiscountLeft, orderListOrderDiscountRight;
        public TextView orderListShippingDiscountLeft, orderListShippingDiscountRight;
        public RecyclerView mProductOrderList;
        public ImageView budgetPayImage;
        public LinearLayout budgdetPayContainer;
        public TextView budgetPayInitialPaymentRight;
        public TextView budgetPay2PaymentRight;

        /**
         * The listener parameter hides the adapter field, so taps on this holder always go to the
         * listener passed in at creation, even if setListener is called later.
         */
        public ViewHolder(View itemView, final ComplexOrderHistoryListListener listener) {
            super(itemView);
            expandIcon = (ImageView) itemView.findViewById(R.id.expandable_icon);
            expandableContainer = (LinearLayout) itemView.findViewById(R.id.order_list_expandable_container);
            orderStatusDetailsLayout = (LinearLayout) itemView.findViewById(R.id.order_status_details_layout);
            orderDiscountLayout = (LinearLayout) itemView.findViewById(R.id.order_discount_layout_container);
            shippingDiscountLayout = (LinearLayout) itemView.findViewById(R.id.shipping_discount_layout_container);
            //title
            mOrderNumber = (TextView) itemView.findViewById(R.id.order_number_history_list);
            mOrderDate = (TextView) itemView.findViewById(R.id.order_date_history_list);
            mOrderAmount = (TextView) itemView.findViewById(R.id.order_amount_history_list);
            mOrderStatus = (TextView) itemView.findViewById(R.id.order_status_history_list);
            //content
            orderListPlacedDate = (TextView) itemView.findViewById(R.id.order_list_placed_date);
            orderListStatus = (TextView) itemView.findViewById(R.id.order_list_status);
            orderListOrderNumber = (TextView) itemView.findViewById(R.id.order_list_order_number);
            orderListNameDeliveredTo = (TextView) itemView.findViewById(R.id.order_list_name_delivered_to);
            orderListStreetDeliveredTo = (TextView) itemView.findViewById(R.id.order_list_street_delivered_to);
            orderListStreetTwoDeliveredTo = (TextView) itemView.findViewById(R.id.order_list_street2_delivered_to);
            orderListCountryDeliveredTo = (TextView) itemView.findViewById(R.id.order_list_country_delivered_to);
            orderListMethodDeliveredTo = (TextView) itemView.findViewById(R.id.order_list_method_delivered_to);
            orderListSubtotalLeft = (TextView) itemView.findViewById(R.id.order_list_subtotal_left);
            orderListSubtotalRight = (TextView) itemView.findViewById(R.id.order_list_subtotal_right);
            orderListShippingPriceLeft = (TextView) itemView.findViewById(R.id.order_list_shipping_price_left);
            orderListShippingPriceRight = (TextView) itemView.findViewById(R.id.order_list_shipping_price_right);
            orderListVatRight = (TextView) itemView.findViewById(R.id.order_list_vat_right);
            orderListTotalRight = (TextView) itemView.findViewById(R.id.order_list_total_right);
            orderListOrderDiscountLeft = (TextView) itemView.findViewById(R.id.order_list_order_discount_left);
            orderListOrderDiscountRight = (TextView) itemView.findViewById(R.id.order_list_order_discount_right);
            orderListShippingDiscountLeft = (TextView) itemView.findViewById(R.id.order_list_shipping_discount_left);
            orderListShippingDiscountRight = (TextView) itemView.findViewById(R.id.order_list_shipping_discount_right);
            //item list
            mProductOrderList = (RecyclerView) itemView.findViewById(R.id.order_history_product_listview);
            // Nested scrolling is off so the product list does not scroll by itself inside the
            // outer list, and auto-measure lets the LinearLayoutManager size the inner list to all
            // its rows.
            mProductOrderList.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mProductOrderList.setLayoutManager(linearLayoutManager);
            //budget pay container
            budgetPayImage = (ImageView) itemView.findViewById(R.id.budget_pay_image);
            budgdetPayContainer = (LinearLayout) itemView.findViewById(R.id.budget_pay_container);
            budgetPayInitialPaymentRight = (TextView) itemView.findViewById(R.id.budget_pay_initial_payment_right);
            budgetPay2PaymentRight = (TextView) itemView.findViewById(R.id.budget_pay_2_monthly_payment_right);
            
            //set order detail layout to gone to hide the detais on first load
            orderStatusDetailsLayout.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener passed in, a tap does nothing at all, and expandedPosition
                    // stays unchanged.
                    if (listener != null) {
                        // Whether this tap opens the row is read before the listener runs, so the
                        // icon set below reflects the container's state at tap time, e.g. a hidden
                        // container gives minus_black.
                        boolean opening = expandableContainer.getVisibility() == View.GONE;
                        listener.onExpandItemClicked(getAdapterPosition(), expandableContainer);
                        // When another row was expanded it is rebound, and onBindViewHolder then
                        // collapses it since expandedPosition moves here; tapping the same row
                        // again skips this.
                        if (expandedPosition >= 0 && expandedPosition != getAdapterPosition()) {
                            notifyItemChanged(expandedPosition);
                        }
                        // This row becomes the one onBindViewHolder treats as expanded on its next
                        // bind.
                        expandedPosition = getAdapterPosition();
                        expandIcon.setImageResource(opening ? R.drawable.minus_black : R.drawable.plus_black);
                    }
                }
            });
        }


    }

    /**
     * Holds the product adapter most recently built in onBindViewHolder; each bind of an order
     * with details replaces it.
     */
    OrderProductListAdapter orderProductListAdapter;

    @Override
    public ComplexOrderHistoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the RecyclerView attaches the row
        // itself with the parent's layout params.
        View orderHistoryListView = LayoutInflater.from(mContext)
                .inflate(R.layout.complex_order_history_list_item, parent, false);

        return new ComplexOrderHistoryListAdapter.ViewHolder(orderHistoryListView, listener);
    }

    @Override
    public void onBindViewHolder(final ComplexOrderHistoryListAdapter.ViewHolder holder, int position) {

        // Header and detail texts are set on every bind because holders are recycled across
        // different orders.
        final OrderHistoryModel currentOrderHistory = mData.get(position);
        holder.mOrderNumber.setText(currentOrderHistory.getTrackNumber());
        holder.mOrderDate.setText(currentOrderHistory.getDate());
        holder.mOrderAmount.setText(currentOrderHistory.getTotalPrice());
        holder.mOrderStatus.setText(currentOrderHistory.getStatus());
        //set details
        holder.orderListPlacedDate.setText(currentOrderHistory.getDate());
        holder.orderListOrderNumber.setText(currentOrderHistory.getTrackNumber());
        // With no details model, the detail views are cleared.
        if (currentOrderHistory.getOrderDetailsModel() != null) {
            holder.orderListNameDeliveredTo.setText(currentOrderHistory.getOrderDetailsModel().getName());
            holder.orderListStreetDeliveredTo.setText(currentOrderHistory.getOrderDetailsModel().getStreet());
            holder.orderListStreetTwoDeliveredTo.setText(currentOrderHistory.getOrderDetailsModel().getStreet2());
            holder.orderListCountryDeliveredTo.setText(currentOrderHistory.getOrderDetailsModel().getCountry());
            holder.orderListMethodDeliveredTo.setText(currentOrderHistory.getOrderDetailsModel().getShippingMethod());
            // Each price field passes the currency symbol resource and the raw amount string
            // through CurrencyHelper.
            holder.orderListSubtotalRight.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentOrderHistory.getOrderDetailsModel().getSubTotal()));
            //order discount
            if (currentOrderHistory.getOrderDetailsModel().getOrderDiscount() != null && !currentOrderHistory.getOrderDetailsModel().getOrderDiscount().isEmpty()) {
                holder.orderListOrderDiscountRight.setText("- " + CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentOrderHistory.getOrderDetailsModel().getOrderDiscount()));
                holder.orderDiscountLayout.setVisibility(View.VISIBLE);
            }
            else{
                holder.orderDiscountLayout.setVisibility(View.GONE);
            }
            //shipping price
            holder.orderListShippingPriceLeft.setText("SHIPPING " + currentOrderHistory.getOrderDetailsModel().getShippingMethod().toUpperCase());
            //shipping discount
            if (currentOrderHistory.getOrderDetailsModel().getShippingDiscount() != null && !currentOrderHistory.getOrderDetailsModel().getShippingDiscount().isEmpty()){
                holder.orderListShippingDiscountRight.setText("- " + CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentOrderHistory.getOrderDetailsModel().getShippingDiscount()));
                holder.shippingDiscountLayout.setVisibility(View.VISIBLE);
            }
            else{
                holder.shippingDiscountLayout.setVisibility(View.GONE);
            }
            holder.orderListShippingPriceRight.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentOrderHistory.getOrderDetailsModel().getDelivery()));
            holder.orderListVatRight.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentOrderHistory.getOrderDetailsModel().getTax()));
            holder.orderListTotalRight.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentOrderHistory.getOrderDetailsModel().getGrandTotal()));

            // A resource id of 0 leaves the ImageView untouched.
            if(currentOrderHistory.getOrderDetailsModel().getBudgetPayImage() != 0){
                holder.budgetPayImage.setImageResource(currentOrderHistory.getOrderDetailsModel().getBudgetPayImage());
            }
            //budget pay container
            if (currentOrderHistory.getOrderDetailsModel().getBudgetPay() != null && currentOrderHistory.getOrderDetailsModel().getBudgetPay().isStatus()){
                holder.budgdetPayContainer.setVisibility(View.VISIBLE);
                holder.budgetPayInitialPaymentRight.setText("*" + currentOrderHistory.getOrderDetailsModel().getBudgetPay().getInitialPrice());
                holder.budgetPay2PaymentRight.setText(currentOrderHistory.getOrderDetailsModel().getBudgetPay().getPrice());
            }
            else{
                holder.budgdetPayContainer.setVisibility(View.GONE);
            }
                    //item list
            orderProductListAdapter = new OrderProductListAdapter(mContext);
            if(orderProductListLayout != 0){
                orderProductListAdapter.changeLayout(orderProductListLayout);
            }
            orderProductListAdapter.setOrderProductItemData(currentOrderHistory.getOrderDetailsModel().getItemsSummary());
            orderProductListAdapter.setOrderProductListListener(new OrderProductListAdapter.OrderProductListListener() {
                @Override
                public void onViewCertificateClicked(int itemPosition) {
                    // itemPosition indexes this order's item summaries through the captured
                    // currentOrderHistory, and this callback reads the adapter's current listener
                    // field rather than the holder's.
                    if(listener != null){
                        String certificateLink = currentOrderHistory.getOrderDetailsModel().getItemsSummary().get(itemPosition).getCertificateLink();
                        listener.onViewCertificateClicked(certificateLink, currentOrderHistory.getTrackNumber());
                    }
                }
            });
            holder.mProductOrderList.setAdapter(orderProductListAdapter);
        } else {
            holder.orderListNameDeliveredTo.setText("");
            holder.orderListStreetDeliveredTo.setText("");
            holder.orderListStreetTwoDeliveredTo.setText("");
            holder.orderListCountryDeliveredTo.setText("");
            holder.orderListMethodDeliveredTo.setText("");
            holder.orderListSubtotalRight.setText("");
            holder.orderDiscountLayout.setVisibility(View.GONE);
            holder.orderListShippingPriceLeft.setText("");
            holder.shippingDiscountLayout.setVisibility(View.GONE);
            holder.orderListShippingPriceRight.setText("");
            holder.orderListVatRight.setText("");
            holder.orderListTotalRight.setText("");
            holder.budgdetPayContainer.setVisibility(View.GONE);
            // Removing the adapter empties the nested list so products of a previously bound order
            // are not shown.
            holder.mProductOrderList.setAdapter(null);
        }

        // Expansion depends only on expandedPosition, so after scrolling or notifyItemChanged
        // every row's container and icon follow that one value.
        if (position == expandedPosition) {
            holder.expandableContainer.setVisibility(View.VISIBLE);
            holder.expandIcon.setImageResource(R.drawable.minus_black);
        } else {
            holder.expandableContainer.setVisibility(View.GONE);
            holder.expandIcon.setImageResource(R.drawable.plus_black);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The list is kept as given; getItemCount and binding read it directly, so changes to it
     * appear only after a RecyclerView notify call.
     */
    public ComplexOrderHistoryListAdapter(Context context, List<OrderHistoryModel> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Reaches row taps only for ViewHolders created after this call, while certificate taps read
     * the field at tap time.
     */
    public void setListener(ComplexOrderHistoryListListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on later binds, since the layout is handed to the product adapter created in
     * onBindViewHolder.
     */
    public void setLayoutOrderProductListAdapter(int orderProductLayout){
        this.orderProductListLayout = orderProductLayout;
    }
}
