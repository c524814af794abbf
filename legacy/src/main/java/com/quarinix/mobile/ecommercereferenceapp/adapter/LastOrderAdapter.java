/*
 * Binds a list of order line items to RecyclerView rows, each showing an item code, description,
 * quantity, unit price, total price and product image. onCreateViewHolder inflates the row layout,
 * and ViewHolder finds its six views once. onBindViewHolder fills them from the model at that
 * position and has Glide fetch the image from the description's URL.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;

import java.util.ArrayList;

public class LastOrderAdapter extends RecyclerView.Adapter<LastOrderAdapter.ViewHolder> {

    private ArrayList<ItemsSummaryModel> mData;
    private LayoutInflater inflater;
    private Context context;

    public LastOrderAdapter(Context context, ArrayList<ItemsSummaryModel> data) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The caller's list is kept as is, so its current size drives getItemCount.
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.last_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.itemCode.setText(mData.get(position).getItem());
        holder.itemQuantity.setText(mData.get(position).getQuantity());
        holder.itemPrice.setText(mData.get(position).getUnitPrice());
        holder.totalPrice.setText(mData.get(position).getTotalPrice());
        // The nested description supplies both the name and the image URL, so a null description
        // throws here.
        holder.itemDescription.setText(mData.get(position).getDescription().getName());
        // Glide loads into the recycled ImageView, replacing any request left over from the row's
        // earlier binding.
        Glide.with(context)
                .load(mData.get(position).getDescription().getImageUrl())
                .into(holder.itemImage);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView itemCode;
        TextView itemDescription;
        TextView itemQuantity;
        TextView itemPrice;
        TextView totalPrice;
        ImageView itemImage;

        public ViewHolder(View itemView) {
            // Views are looked up once per holder so that binding a row does no view searches.
            super(itemView);

            itemCode = (TextView)itemView.findViewById(R.id.item_value);
            itemDescription = (TextView)itemView.findViewById(R.id.description_value);
            itemQuantity = (TextView)itemView.findViewById(R.id.quantity_value);
            itemPrice = (TextView)itemView.findViewById(R.id.unit_price_value);
            totalPrice = (TextView)itemView.findViewById(R.id.total_price_value);
            itemImage = (ImageView)itemView.findViewById(R.id.product_icon);
        }
    }
}
