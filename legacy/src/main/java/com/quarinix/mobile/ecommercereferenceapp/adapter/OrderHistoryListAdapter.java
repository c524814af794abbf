/*
 * Shows past orders in a RecyclerView and reports taps on each row's order-details and track-order
 * links to a listener by adapter position. Rows are filled from OrderHistoryModel values, with the
 * total price prefixed by a string resource. The listener is passed to each ViewHolder when it is
 * created, so setOrderHistoryListListener must be called before the list first lays out its rows.
 * Holders created earlier keep the listener they were given, which may be null. setOrderData swaps
 * in a new list and redraws every row.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.OrderHistoryModel;

import java.util.List;

public class OrderHistoryListAdapter extends RecyclerView.Adapter<OrderHistoryListAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderHistoryModel> mData;
    private OrderHistoryListListener orderHistoryListListener;

    public OrderHistoryListAdapter(Context context, List<OrderHistoryModel> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.order_history_list_item, parent, false);
        // Passes the listener current at creation time. Rows are recycled rather than recreated,
        // so rows inflated while it was null never report clicks, even after a listener is set.
        return new ViewHolder(itemView, orderHistoryListListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        OrderHistoryModel orderHistoryModel = mData.get(position);

        holder.mOrderDate.setText(orderHistoryModel.getDate());
        holder.mOrderCode.setText(orderHistoryModel.getTrackNumber());
        holder.mItems.setText(orderHistoryModel.getItems());
        // The prefix and price are joined by plain concatenation: a prefix resource of "Total: "
        // and a price of "12.50" give "Total: 12.50".
        holder.mTotalPrice.setText(mContext.getString(R.string.order_history_total_currency) +
                orderHistoryModel.getTotalPrice());
        holder.mStatus.setText(orderHistoryModel.getStatus());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOrderHistoryListListener(OrderHistoryListListener listener) {
        this.orderHistoryListListener = listener;
    }

    public void setOrderData(List<OrderHistoryModel> data) {
        // The new list replaces the reference without copying, and notifyDataSetChanged makes
        // every visible row rebind.
        this.mData = data;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout mItemContainer;

        public TextView mOrderDate;
        public TextView mOrderCode;
        public TextView mItems;
        public TextView mTotalPrice;
        public TextView mStatus;
        public TextView mGoToOrderDetails;
        public TextView mGoToTrackOrder;

        public ViewHolder(View itemView, final OrderHistoryListListener listener) {
            super(itemView);

            mOrderDate = (TextView)itemView.findViewById(R.id.order_date);
            mOrderCode = (TextView)itemView.findViewById(R.id.order_code);
            mItems = (TextView)itemView.findViewById(R.id.order_items_total);
            mTotalPrice = (TextView)itemView.findViewById(R.id.order_price_total);
            mStatus = (TextView)itemView.findViewById(R.id.order_status);

            //Clickable text views
            mGoToOrderDetails = (TextView)itemView.findViewById(R.id.go_to_order_details);
            mGoToTrackOrder = (TextView)itemView.findViewById(R.id.go_to_track_order);

            // The listener is captured when the holder is built. getAdapterPosition gives the
            // row's current adapter position, or NO_POSITION (-1) while the row is being removed
            // or an update awaits layout.
            mGoToOrderDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGoToOrderDetailsClicked(getAdapterPosition());
                    }
                }
            });

            mGoToTrackOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onGoToTrackOrderClicked(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Positions index into the list the adapter currently holds, so callers should resolve them
     * against the same list passed to the constructor or setOrderData.
     */
    public interface OrderHistoryListListener {

        void onGoToOrderDetailsClicked(int position);

        void onGoToTrackOrderClicked(int position);
    }
}
