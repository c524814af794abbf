/*
 * Shows a list of key/value feature pairs in a RecyclerView, one row per FeatureItem, all built
 * from one layout. The layout resource id also serves as the view type, so onCreateViewHolder
 * inflates whatever id getItemViewType returned. Each new holder applies two font faces from the
 * context's assets, and onBindViewHolder then fills in the key and value text. setProductsData
 * replaces the list and rebinds every row.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinix.mobile.ecommercereferenceapp.model.FeatureItem;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;

import java.util.ArrayList;
import java.util.List;

public class AuctionFeaturesDetailsAdapter extends RecyclerView.Adapter<AuctionFeaturesDetailsAdapter.ViewHolder>{
	
    /**
     * Returned as the view type for every position, so there is a single view type and the
     * inflater receives this id directly.
     */
    private int mLayout = R.layout.auction_features_detail;
    private List<FeatureItem> mData = new ArrayList<FeatureItem>();
   
	private Context mContext;
    /**
     * The caller's list is kept by reference, not copied, and getItemCount reads its size, so a
     * null list fails on the first count.
     */
    public AuctionFeaturesDetailsAdapter(Context mContext,List<FeatureItem> featuresList) {
        this.mData = featuresList;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        return mLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(v, productListListener, mData);
    }

    private ProductListListener productListListener;

    public interface ProductListListener {
		public void onProductClicked(int position);

		public void onAddToBagClicked(MissedAuctionProductModel product);
	}

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        FeatureItem featuresItem = mData.get(position);
        // TextUtils.isEmpty treats null and "" alike. In either case the TextView is left
        // blank.
        holder.txtTitleKey.setText("");
        holder.txtTitleValue.setText("");
        if (!TextUtils.isEmpty(featuresItem.getKey())) 
        				holder.txtTitleKey.setText(featuresItem.getKey());
        if (!TextUtils.isEmpty(featuresItem.getValue())) 
        		holder.txtTitleValue.setText(featuresItem.getValue());       

    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitleKey,txtTitleValue;
      
        public ViewHolder(View v, final ProductListListener  productListListener, final List<FeatureItem> mData) {
			super(v);
				
			txtTitleKey = (TextView)v.findViewById(R.id.txtTitleKey);
	        txtTitleValue = (TextView)v.findViewById(R.id.txtTitleValue);
	       
	        //Set Typeface
	        Typeface fontOpensSansRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Regular.ttf");
	        // Both faces are created from assets each time a holder is built, through the outer
	        // adapter's mContext, which the constructor must already have set.
	        Typeface fontOpensSansSemibold = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Semibold.ttf");
	        
	        txtTitleKey.setTypeface(fontOpensSansRegular);
	        txtTitleValue.setTypeface(fontOpensSansSemibold);
        }
    }

    public void setOnItemClickListener(final ProductListListener productListListener) {
		this.productListListener =  productListListener;
	}

	public void setProductsData(final List<FeatureItem> mData) {
		// Replaces the list by reference and asks the RecyclerView to rebind every row, since no
		// finer-grained change is reported.
		this.mData = mData;
		notifyDataSetChanged();
	}
}
