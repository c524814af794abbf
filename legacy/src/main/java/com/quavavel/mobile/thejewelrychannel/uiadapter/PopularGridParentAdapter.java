/*
 * Shows a list of popular sections, each with a header and a nested RecyclerView of its items. On
 * every bind, a new PopularGridAdapter is built over that section's item list and set on the row's
 * child RecyclerView. A click inside a child grid is turned back into the PopularModel at that
 * section and position, and passed to the Callback given to the constructor when the Callback is
 * not null.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.response.PopularModel;
import com.quavavel.mobile.thejewelrychannel.model.response.PopularParentItemModel;

import java.util.ArrayList;

public class PopularGridParentAdapter extends RecyclerView.Adapter<PopularGridParentAdapter.ViewHolder>
 {

    private ArrayList<PopularParentItemModel> mData;
    private LayoutInflater mInflater;
    private Context context;
    private PopularGridAdapter.ItemClickListener mClickListener;
    /**
     * May be null, in which case item clicks do nothing.
     */
    private Callback callback;

    // data is passed into the constructor
    public PopularGridParentAdapter(Context context, ArrayList<PopularParentItemModel> data, Callback callback) {
        this.context=context;
        this.mData = data;
        this.callback = callback;
        this.mInflater = LayoutInflater.from(context);
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.popular_grid_parent_item, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view holder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int index) {

        // A fresh child adapter on each bind means a recycled row shows only the new section's
        // items and click handling.
        PopularGridAdapter childSearchAdapter = new PopularGridAdapter(context,mData.get(index).offersItemModelArrayList);
        childSearchAdapter.setClickListener(new PopularGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if(callback != null){
                    callback.onItemSelected(mData.get(index).offersItemModelArrayList.get(position));
                }
            }
        });
        holder.recyclerViewChild.setAdapter(childSearchAdapter);
        holder.textViewHeader.setText(mData.get(index).getHeader());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {

        RecyclerView recyclerViewChild;
        TextView textViewHeader;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each row holds its own child RecyclerView, and onBindViewHolder sets a new adapter
            // on it for that section.
            recyclerViewChild = (RecyclerView) itemView.findViewById(R.id.recyclerViewPopularChildItem);
            recyclerViewChild.computeVerticalScrollOffset();
            textViewHeader = (TextView) itemView.findViewById(R.id.textViewPopularSectionHeader);

        }

    }

    public interface Callback {
        /**
         * Receives the PopularModel itself rather than its position.
         */
        void onItemSelected(PopularModel offersItemModel);
    }
}
