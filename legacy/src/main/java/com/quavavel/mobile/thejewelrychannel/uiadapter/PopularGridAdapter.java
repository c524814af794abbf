/*
 * Shows a grid of popular items, each with an image loaded by Glide into a rounded image view and
 * a name drawn in a semibold font from the app assets. The data list is the one passed to the
 * constructor and is read by position on each bind. Item clicks go to an optional
 * ItemClickListener with the clicked adapter position. PopularGridParentAdapter creates one of
 * these for each section it shows.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarinix.mobile.ecommercereferenceapp.view.RoundedImageView;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.response.PopularModel;

import java.util.ArrayList;

public class PopularGridAdapter extends RecyclerView.Adapter<PopularGridAdapter.ViewHolder> {

    private ArrayList<PopularModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * No code here assigns this, and it is read only by getItemsHeight.
     */
    private int heightRow=0;
    private Context context;
    private int prevItemsCount;
    int totalElements;

    // data is passed into the constructor
    public PopularGridAdapter(Context context, ArrayList<PopularModel> data) {
        this.context=context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.popular_grid_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view holder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The image URL and name are read from the same position, and every bind sets both.
        Glide.with(context)
             .load(mData.get(position).getImageUrl())
             .into(holder.img);
        holder.tv.setText(mData.get(position).getImageName());

    }

    // total number of items
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        RoundedImageView img;
        TextView tv;

        ViewHolder(View itemView) {
            super(itemView);

            img  = (RoundedImageView)itemView.findViewById(R.id.popular_grid_image);
            tv = (TextView) itemView.findViewById(R.id.popular_grid_text);

            // The font is read from assets each time a holder is created, and
            // Typeface.createFromAsset throws a RuntimeException if the file is not there.
            Typeface semibold=Typeface.createFromAsset(context.getAssets(),"fonts/OpenSans-Semibold.ttf");
            tv.setTypeface(semibold);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click with no listener set is ignored. The position is taken at click time.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    public PopularModel getItem(int id) {
        // Reads straight from the list, so an index outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return mData.get(id);
    }

    @Override
    public long getItemId(int position) {
        // Uses the RecyclerView default, which gives RecyclerView.NO_ID unless stable ids are
        // enabled.
        return super.getItemId(position);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public int getItemsHeight() {
        // Writes the value to the log at error level under the tag "heightRow " before returning
        // it.
        Log.e("heightRow ", ""+heightRow);
        return heightRow;
    }
}
