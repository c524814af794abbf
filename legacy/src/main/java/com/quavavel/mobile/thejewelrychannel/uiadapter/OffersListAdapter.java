/*
 * Shows offers in a ListView, each row with a name, a description and a banner image loaded by
 * Glide. The row whose position equals firstVisibleItem is drawn large (a 700-pixel container and
 * 20sp name text), and every other row is drawn small (300 pixels and 10sp). setFirstVisibleItem
 * only stores the index, so it takes effect as rows are next drawn through getView.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.response.OffersItemModel;

import java.util.List;

public class OffersListAdapter extends BaseAdapter {

    private Context context;
    private List<OffersItemModel> mData;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so the first row is the large one until setFirstVisibleItem is called.
     */
    private int firstVisibleItem;

    public OffersListAdapter(Context context, List<OffersItemModel> mData) {
        this.context = context;
        this.mData = mData;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to particular offers.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view, and its looked-up views are
        // kept in the tag so later calls skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.offers_list_item, viewGroup, false);
            holder.layoutContainer = (FrameLayout) convertView.findViewById(R.id.offers_container_layout);
            holder.offersName = (TextView) convertView.findViewById(R.id.offers_name);
            holder.offersDecription = (TextView) convertView.findViewById(R.id.offers_description);
            holder.offersImage = (ImageView) convertView.findViewById(R.id.offers_banner_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.offersName.setText(((OffersItemModel) getItem(position)).getOffersName());
        holder.offersDecription.setText(((OffersItemModel) getItem(position)).getOffersDescription());
        Glide.with(context).load(((OffersItemModel)getItem(position)).getOffersImageUrl()).into(holder.offersImage);

        // Both branches set the size and height, because a recycled view may still carry the other
        // state from its last row.
        if(position==firstVisibleItem){
            holder.offersName.setTextSize(20);
            holder.layoutContainer.getLayoutParams().height = 700;
        }else{
            holder.offersName.setTextSize(10);
            holder.layoutContainer.getLayoutParams().height = 300;
        }
        // The height was changed directly on the existing LayoutParams, which does not trigger a
        // layout pass by itself.
        holder.layoutContainer.requestLayout();
        return convertView;
    }

    class ViewHolder {
        FrameLayout layoutContainer;
        TextView offersName;
        TextView offersDecription;
        ImageView offersImage;
    }

    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }
}
