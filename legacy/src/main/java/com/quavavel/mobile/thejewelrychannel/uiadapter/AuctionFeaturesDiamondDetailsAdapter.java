/*
 * Lists material rows (name, quantity and weight) in a RecyclerView, one row per MaterialsModel,
 * all built from one layout whose resource id also serves as the view type. onCreateViewHolder
 * inflates that id, and each new holder finds its three TextViews and gives them the regular face
 * from the context's assets. onBindViewHolder copies the three string fields into the row and
 * blanks any that are empty. setProductsData swaps the list and rebinds everything.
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

import com.quarinix.mobile.ecommercereferenceapp.model.MaterialsModel;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;

import java.util.ArrayList;
import java.util.List;

public class AuctionFeaturesDiamondDetailsAdapter extends RecyclerView.Adapter<AuctionFeaturesDiamondDetailsAdapter.ViewHolder>{
	
	
    /**
     * Every position reports this id as its view type, so onCreateViewHolder can pass viewType
     * straight to the inflater.
     */
    private int mLayout = R.layout.auction_features_diamond_detail;
    private List<MaterialsModel> mData = new ArrayList<MaterialsModel>();
  
	private Context mContext;
    /**
     * Holds the caller's list itself rather than a copy, so later edits to it show up when rows
     * are next bound. The RecyclerView is only told to refresh through setProductsData.
     */
    public AuctionFeaturesDiamondDetailsAdapter(Context mContext,List<MaterialsModel> featuresList) {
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
    	// The position comes from the RecyclerView and stays below getItemCount, which is the size
    	// of this same list.
    	MaterialsModel materialsModel = mData.get(position);
	        
        // Each field is written only when its value is non-empty. A null or "" value clears the
        // TextView's current text.
        if (!TextUtils.isEmpty(materialsModel.getName())) {
        	holder.txtTitleName.setText(materialsModel.getName());
	    } else {
	    	holder.txtTitleName.setText("");
	    }
        	
        // The else branches matter for recycled holders: without them, a row with an empty
        // quantity would keep the quantity text of the row the holder showed before.
        if (!TextUtils.isEmpty(materialsModel.getQty())) {
        	holder.txtQty.setText(materialsModel.getQty());
	    } else {
	    	holder.txtQty.setText("");
	    }
        if (!TextUtils.isEmpty(materialsModel.getWeight())) {
        	holder.txtWeight.setText(materialsModel.getWeight());
	    } else {
	    	holder.txtWeight.setText("");
	    }

    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitleName,txtQty,txtWeight;
      
        public ViewHolder(View v, final ProductListListener  productListListener, final List<MaterialsModel> mData) {
			super(v);
				
			txtTitleName = (TextView)v.findViewById(R.id.txtTitleName);
	        txtQty = (TextView)v.findViewById(R.id.txtQty);
	        txtWeight = (TextView)v.findViewById(R.id.txtWeight);
	      
	        //Set Typeface
	        Typeface fontOpensSansRegular = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Regular.ttf");
	        Typeface fontOpensSansSemibold = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Semibold.ttf");
	        
	        // All three fields share the regular face, which is read from the assets through the
	        // outer adapter's context.
	        txtTitleName.setTypeface(fontOpensSansRegular);
	        txtQty.setTypeface(fontOpensSansRegular);
	        txtWeight.setTypeface(fontOpensSansRegular);
        }
    }

    public void setOnItemClickListener(final ProductListListener productListListener) {
		this.productListListener =  productListListener;
	}

	public void setProductsData(final List<MaterialsModel> mData) {
		// Swaps in the new list and rebinds every row. A null list would make getItemCount throw.
		this.mData = mData;
		notifyDataSetChanged();
	}
}
