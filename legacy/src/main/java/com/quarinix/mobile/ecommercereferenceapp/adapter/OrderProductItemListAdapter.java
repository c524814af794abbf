/*
 * Shows a list of ItemsSummaryModel rows in a RecyclerView, one inflated order_product_list_item
 * row per entry, each with item number, description name, quantity, unit price and total price.
 * Each row's review link reports its adapter position to an OrderProductItemListListener. The
 * listener is handed to each ViewHolder when the holder is created, so it must be set before the
 * list first creates rows. Data is swapped by reference and nothing here sends a change
 * notification.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Order product item list adapter
 */
public class OrderProductItemListAdapter extends RecyclerView.Adapter<OrderProductItemListAdapter.ViewHolder> {
    private Context mContext;
    private List<ItemsSummaryModel> mData;

    private OrderProductItemListListener mListener;

    /**
     * Static holder that keeps the listener it was given at construction, so a later
     * setOrderProductItemListListener call does not reach holders that already exist.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mItem, mDescription, mQuantity, mUnitPrice, mTotalPrice, mReviewLink;

        public ViewHolder(View view, final OrderProductItemListListener orderProductItemListListener) {
            super(view);
            mItem = (TextView) view.findViewById(R.id.order_summary_item);
            mDescription = (TextView) view.findViewById(R.id.order_summary_description);
            mQuantity = (TextView) view.findViewById(R.id.order_summary_quantity);
            mUnitPrice = (TextView) view.findViewById(R.id.order_summary_unit_price);
            mTotalPrice = (TextView) view.findViewById(R.id.order_summary_total_price);
            mReviewLink = (TextView) view.findViewById(R.id.order_summary_review_link);

            mReviewLink.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View clickedView) {
                  if(orderProductItemListListener != null) {
                      // getAdapterPosition() is NO_POSITION (-1) when the holder is not bound to
                      // an item, so the listener can receive -1.
                      orderProductItemListListener.onReviewLinkClicked(getAdapterPosition());
                  }
              }
            });
        }
    }

    public OrderProductItemListAdapter(Context context) {
        mContext = context;
        // Starts empty so getItemCount() returns 0 before any data is set.
        mData = new ArrayList<>();
    }

    @Override
    public OrderProductItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.order_product_list_item, parent, false);
        return new OrderProductItemListAdapter.ViewHolder(itemView, mListener);
    }

    @Override
    public void onBindViewHolder(OrderProductItemListAdapter.ViewHolder holder, int position) {
        ItemsSummaryModel model = mData.get(position);

        holder.mItem.setText(model.getItem());
        // Requires every item to have a non-null description, because its name is read directly.
        holder.mDescription.setText(model.getDescription().getName());
        holder.mQuantity.setText(model.getQuantity());
        holder.mUnitPrice.setText(model.getUnitPrice());
        holder.mTotalPrice.setText(model.getTotalPrice());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Sets the order product data
     *
     * @param data
     */
    public void setOrderProductItemData(List<ItemsSummaryModel> data) {
        // Keeps the caller's list reference and makes no notify call, so rows on screen change
        // only after the adapter is notified; the list must be non-null because getItemCount()
        // reads its size.
        mData = data;
    }

    public void setOrderProductItemListListener(OrderProductItemListListener listener) {
        mListener = listener;
    }

    /**
     * Returns the element bound at that position, such as the position passed to
     * onReviewLinkClicked.
     */
    public ItemsSummaryModel getSummaryItem(int position) {
        return  mData.get(position);
    }

    public interface OrderProductItemListListener {
        void onReviewLinkClicked(int position);
    }
}
