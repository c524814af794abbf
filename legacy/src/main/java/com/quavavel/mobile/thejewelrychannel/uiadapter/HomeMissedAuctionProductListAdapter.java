/*
 * Shows missed-auction products in a RecyclerView; each row has the first product image, a
 * formatted end price and the name. Rows come from a single layout whose resource id is also the
 * view type. The list arrives after construction through setProductsData, which rebinds every row.
 * Each holder sets its container to wrap its content and reports taps on the image or price, with
 * the adapter position, to the ProductListListener.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;

import java.util.ArrayList;
import java.util.List;

public class HomeMissedAuctionProductListAdapter extends RecyclerView.Adapter<HomeMissedAuctionProductListAdapter.ViewHolder>{

    private int mLayout = R.layout.tjc_home_missed_auction_product_list_item;
    /**
     * Starts empty, so getItemCount returns zero until setProductsData supplies a list; the
     * constructor takes no list.
     */
    private List<MissedAuctionProductModel> mData = new ArrayList<MissedAuctionProductModel>();
    private Typeface fontOpensSansSemibold;

	private Context mContext;
    public HomeMissedAuctionProductListAdapter(Context context,int height,int width) {
        this.mContext = context;
		this.screenHeight = height;
		this.screenWidth = width;
    }
    /**
     * These fields are shared by all holders. Each new ViewHolder writes them from the current
     * orientation and then uses them for its container's layout params.
     */
    private int width, height;
	private int screenWidth, screenHeight;

	public void setHeightWidth(int height, int width) {
		this.screenHeight = height;
		this.screenWidth = width;
		this.isTablet = isTablet;
	}

	private boolean isTablet;
    @Override
    public int getItemViewType(int position) {
        return mLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id that getItemViewType returned, so it is inflated directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // The listener is captured when the holder is created, and the click handlers read that
        // captured value. setOnItemClickListener must therefore be called before rows are created
        // for their taps to reach it.
        return new ViewHolder(v, productListListener, mData);
    }

    private ProductListListener productListListener;

    public interface ProductListListener {
		public void onProductClicked(int position);

		public void onAddToBagClicked(MissedAuctionProductModel product);
	}

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MissedAuctionProductModel jewelProduct = mData.get(position);
        // Only the first image is loaded, and only when the list is non-null, non-empty and its
        // first entry is non-null. Otherwise any pending load is cleared and the image is emptied.
        if (jewelProduct.getImage() != null && jewelProduct.getImage().size() > 0 && jewelProduct.getImage().get(0) != null) {
            // Both callbacks return false, so Glide still puts the loaded image, or its error
            // handling, on the target itself.
            Glide.with(mContext).load(jewelProduct.getImage().get(0)).listener(new RequestListener<String, GlideDrawable>() {
                @Override public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }
                @Override public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            }).into(holder.mProductImage);
        } else {
            // Clearing cancels any request a recycled holder still has pending, so an earlier
            // product's image cannot land in this row afterwards.
            Glide.clear(holder.mProductImage);
            holder.mProductImage.setImageDrawable(null);
        }
		
		// Set the Item Price
		fontOpensSansSemibold = Typeface.createFromAsset(mContext.getAssets(), "fonts/OpenSans-Semibold.ttf");
		// A new face is created from the assets on every bind and stored in the shared field,
		// replacing the previous one.
		holder.mProductPrice.setTypeface(fontOpensSansSemibold);
		
        // The price is set only when the end price is non-empty, otherwise it is cleared. It is
        // formatted with the currency symbol string resource.
        if (!TextUtils.isEmpty(jewelProduct.getEndPrice())) {
        	holder.mProductPrice.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), jewelProduct.getEndPrice()));
        } else {
        	holder.mProductPrice.setText(null);
        }
        
		// The name is set without an empty check; TextView shows no text when given null.
		holder.mProductDescp.setText(jewelProduct.getName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layoutHomeMissesAuction;

        private TextView mProductPrice;
        private TextView mProductDescp;
        private ImageView mProductImage;

        public ViewHolder(View v, final ProductListListener productListListener,
				final List<MissedAuctionProductModel> mData) {
			super(v);

			this.mProductImage  = (ImageView)v.findViewById(R.id.product_list_image);
			this.mProductPrice  = (TextView)v.findViewById(R.id.product_list_price);
			this.mProductDescp  = (TextView)v.findViewById(R.id.product_list_descp);
			this.layoutHomeMissesAuction = (LinearLayout) v.findViewById(R.id.layoutMissesAuction);

			// Both orientation branches choose WRAP_CONTENT for width and height. Any other
			// orientation value leaves whatever the shared fields already held, which starts at
			// zero.
			int orientation = mContext.getResources().getConfiguration().orientation;

			Context context = mContext;
			float screenDensity = context.getResources().getDisplayMetrics().density;

			//set the parameters
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				width = ViewGroup.LayoutParams.WRAP_CONTENT;
				height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				width = ViewGroup.LayoutParams.WRAP_CONTENT;
				height = ViewGroup.LayoutParams.WRAP_CONTENT;

			}
			// The new LinearLayout.LayoutParams replace those from the layout file, and
			// requestLayout asks for a fresh measure.
			layoutHomeMissesAuction.setLayoutParams(new LinearLayout.LayoutParams(width, height));
			layoutHomeMissesAuction.requestLayout();
			
			// getAdapterPosition is read at tap time, so it gives the row's current position. It
			// can be NO_POSITION (-1) while the row is being removed or the data is changing.
			mProductImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (null != productListListener) {
						// Notify the active callbacks interface (the activity, if the
						// fragment is attached to one) that an item has been selected.
						productListListener.onProductClicked(getAdapterPosition());
					}
				}
			});

			// A tap on the price takes the same path as a tap on the image and reports the same
			// position.
			mProductPrice.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (null != productListListener) {
						// Notify the active callbacks interface (the activity, if the
						// fragment is attached to one) that an item has been selected.
						productListListener.onProductClicked(getAdapterPosition());
					}
				}
			});
		}
	}

	public void setOnItemClickListener(final ProductListListener productListListener) {
		this.productListListener =  productListListener;
	}
	
	public void setProductsData(final List<MissedAuctionProductModel> mData) {
		// The list is kept by reference and rebound in full. It must not be null, because
		// getItemCount reads its size.
		this.mData = mData;
		notifyDataSetChanged();
	}

}
