/*
 * Shows missed-auction products as image-only rows in a RecyclerView. Each row shows the product's
 * first image, or a placeholder drawable when the product has none. The list and inflater come
 * from the constructor, and every row uses the same carousel item layout. A tap on a whole row
 * goes through the holder's onClick to the ItemClickListener set with setClickListener, along with
 * the adapter position. getItem lets the receiver look up the product at that index.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;

import java.util.List;

public class MissedAuctionCarouselListAdapter extends RecyclerView.Adapter<MissedAuctionCarouselListAdapter.ViewHolder>{
	  
	  private List<MissedAuctionProductModel> mData;
	  private LayoutInflater mInflater;
	  private ItemClickListener clickListener;
	  private Context context;
	  private MissedAuctionProductListAdapter.ProductListListener productListListener;
	  
	  /**
	   * The list is held by reference and must not be null, since getItemCount reads its size.
	   */
	  public MissedAuctionCarouselListAdapter(Context context, List<MissedAuctionProductModel> listItem) {
		super();
		this.context = context;
		this.mData = listItem;
		mInflater = LayoutInflater.from(context);
	  }

	  // inflates the row layout from xml when needed
	  @Override
	  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	     View view = mInflater.inflate(R.layout.missed_auction_carousel_item, parent, false);
		  
	     ViewHolder holder = new ViewHolder(view, productListListener);
	     return holder;
	  }

	  // binds the image to the imageview in each row
	  @Override
	  public void onBindViewHolder(ViewHolder holder, int position) {
		  
		  MissedAuctionProductModel jewelProduct = mData.get(position);
		  
		  if (jewelProduct.getImage() != null && !jewelProduct.getImage().isEmpty()) {
              Glide.with(context).load(jewelProduct.getImage().get(0)).listener(new RequestListener<String, GlideDrawable>() {
                  // Both callbacks return false, leaving Glide to set the image or handle the
                  // error itself.
                  @Override public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                      return false;
                  }
                  @Override public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                      return false;
                  }
              }).into(holder.imageView);
		  } else {
			  // Clearing first cancels any request the recycled holder still has, so a late image
			  // from an earlier product cannot replace the placeholder.
			  Glide.clear(holder.imageView);
			  holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.noimage));
		  }

	  }

	  // total number of rows
	  @Override
	  public int getItemCount() {
	     return mData.size();
	  }

	  // stores and recycles views as they are scrolled off screen
	  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	     ImageView imageView;
		 
	     public ViewHolder(View itemView, final MissedAuctionProductListAdapter.ProductListListener  productListListener) {
	        super(itemView);
	        imageView = (ImageView) itemView.findViewById(R.id.imageViewCarouselItem);
	        // The holder itself is the click handler, and it reads the adapter's clickListener at
	        // tap time, so setClickListener also works for rows already created.
	        itemView.setOnClickListener(this);
	     }

	     @Override
	     public void onClick(View view) {
	        // The position is passed on as it is. It can be NO_POSITION (-1) while the row's data
	        // is changing.
	        if (clickListener != null) clickListener.onItemClick(itemView, getAdapterPosition());
	     }
	  }

	  // convenience method for getting data at click position
	  public MissedAuctionProductModel getItem(int id) {
	     // id is a list index; an index outside the list throws IndexOutOfBoundsException.
	     return mData.get(id);
	  }

	  @Override
	  public long getItemId(int position) {
	     // The base implementation returns RecyclerView.NO_ID.
	     return super.getItemId(position);
	  }

	  // allows clicks events to be caught
	  public void setClickListener(ItemClickListener itemClickListener) {
	     this.clickListener = itemClickListener;
	  }

	  public interface ItemClickListener {
	     void onItemClick(View view, int position);
	  }
}
