/*
 * Lists each ordered item's description name, quantity, unit price and shipping price in
 * order_total_item rows, over a list given once to the constructor.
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

/**
 * Order total adapter
 */
public class OrderTotalAdapter extends RecyclerView.Adapter<OrderTotalAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Stored by reference from the constructor with no setter; it must be non-null because
     * getItemCount() reads its size, and each item needs a non-null description for binding.
     */
    private ArrayList<ItemsSummaryModel> mData;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemDescription;
        TextView itemQuantity;
        TextView itemPrice;
        TextView itemShippingPrice;

        public ViewHolder(View view) {
            super(view);
            itemDescription = (TextView) view.findViewById(R.id.detail_product);
            itemQuantity = (TextView) view.findViewById(R.id.quantity_product);
            itemPrice = (TextView) view.findViewById(R.id.price_product);
            itemShippingPrice = (TextView) view.findViewById(R.id.shipping_price);
        }
    }

    public OrderTotalAdapter(Context context, ArrayList<ItemsSummaryModel> data) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
    }

    @Override
    public OrderTotalAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int pos) {
        // Inflates with the parent's context rather than the stored inflater or context field.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_total_item, parent, false);
        return new OrderTotalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderTotalAdapter.ViewHolder holder, int position) {
        holder.itemDescription.setText(mData.get(position).getDescription().getName());
        holder.itemQuantity.setText(mData.get(position).getQuantity());

        // Unit and shipping prices are shown as the model returns them, with no currency
        // formatting applied here.
        holder.itemPrice.setText(mData.get(position).getUnitPrice());
        holder.itemShippingPrice.setText(mData.get(position).getShippingPrice());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }
}
