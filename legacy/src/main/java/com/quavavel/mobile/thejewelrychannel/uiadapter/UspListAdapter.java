/*
 * Shows a list of Usp items in a RecyclerView, one inflated usp_list_item row per entry.
 * onCreateViewHolder builds a ViewHolder that looks up the row's views once and wires its More
 * text to the listener. onBindViewHolder then fills those views from the item at the given
 * position and loads the image with Glide. The listener must be set through setOnItemClickListener
 * before rows are created, because each holder keeps the value that was current when it was built.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.response.Usp;

import java.util.List;

/**
 * Adapter for USP(Unique selling Point) Page
 * <p/>
 */
public class UspListAdapter extends RecyclerView.Adapter<UspListAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up only after the adapter
     * is notified. getItemCount and onBindViewHolder both read it directly.
     */
    private List<Usp> mData;
    private UspListListener uspListListener;
    private Context mContext;

    public UspListAdapter(Context context, List<Usp> uspList) {
        this.mData = uspList;
        this.mContext = context;
    }

    @Override
    public UspListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.usp_list_item, parent, false);
        // The holder keeps the listener passed here. A listener set later does not reach holders
        // already created, and a null one makes a More tap throw NullPointerException.
        return new ViewHolder(view, uspListListener);
    }

    @Override
    public void onBindViewHolder(UspListAdapter.ViewHolder holder, int position) {

        Usp usp = mData.get(position);
        holder.mUspTitle.setText(usp.getTitle()); // Title
        holder.mUspDesc.setText(usp.getDesc()); // Desc
        // A null info clears whatever text the recycled view already shows.
        if (usp.getInfo() != null) {
            holder.mUspInfo.setText(usp.getInfo()); // Info
        } else {
            holder.mUspInfo.setText("");
        }
        // With a null URL, any pending Glide request for this view is cancelled and its drawable
        // removed, so a recycled row does not keep the previous item's image.
        if (usp.getImageUrl() != null) {
            Glide.with(mContext)
                    .load(usp.getImageUrl())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false lets Glide handle the failure itself, as if no listener
                        // were set.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable>
                                target, boolean isFirstResource) {
                            return false;
                        }

                        // Returning false lets Glide put the loaded drawable into the ImageView as
                        // usual.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.mUspImage);
        } else {
            Glide.clear(holder.mUspImage);
            holder.mUspImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(UspListListener uspListListener) {
        this.uspListListener = uspListListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mUspImage;
        public TextView mUspTitle;
        public TextView mUspDesc;
        public TextView mUspInfo;
        public TextView mUspMore;

        public ViewHolder(final View itemView, final UspListListener uspListListener) {
            super(itemView);
            mUspImage = (ImageView) itemView.findViewById(R.id.usp_image);
            mUspTitle = (TextView) itemView.findViewById(R.id.usp_title);
            mUspDesc = (TextView) itemView.findViewById(R.id.usp_description);
            mUspInfo = (TextView) itemView.findViewById(R.id.usp_info);
            mUspMore = (TextView) itemView.findViewById(R.id.usp_more);
            mUspMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the item was
                    // removed or a layout is pending, so the listener may receive -1.
                    uspListListener.onMoreClicked(getAdapterPosition());
                }
            });
        }
    }

    public interface UspListListener {
        void onMoreClicked(int position);
    }
}
