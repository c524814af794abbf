/*
 * Shows a list of auction products with a live countdown, the current price, the suggested next
 * bid and a bid input, and reports user actions to a ProductListListener. setProductsData supplies
 * the products and a reference time; onBindViewHolder fills each row and registers its holder in
 * lstHolders. While the list is on screen, updateRemainingTimeRunnable advances that reference
 * time and calls ViewHolder.updateTimeRemaining on every registered holder, which switches a row
 * to its closed state once the product's end date is reached. The adapter-level
 * isChangeTimerCountDownColor flag selects a second presentation: dark timer colours, star and
 * trophy icons, a special-product block and no savings line.
 */
package com.quavavel.mobile.vglomnichannel.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.util.OnScreenTicker;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;
import com.quavavel.mobile.vglomnichannel.view.CustomBidEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses the same view type, which is the layout resource id itself, so changeLayout can
 * swap the row layout for the whole list.
 */
public class AuctionProductListAdapter extends RecyclerView.Adapter<AuctionProductListAdapter.ViewHolder> {

	/**
	 * Callbacks for row interactions; positions come from the holder's adapter position at the
	 * time of the click.
	 */
	public interface ProductListListener {
		public void onProductClicked(int position);
		public void onProductVideoClicked(int position);
		public void onInputBidClicked(int position);
		public void onBidButtonClicked(int position, String bidAmount);
		public void onEstSavingClicked();
		public void onEstRetClicked();
	}

	private Context mContext;
	private List<AuctionProductModel> mData;
	/**
	 * Used both as the view type and as the resource inflated in onCreateViewHolder.
	 */
	private int mLayout = R.layout.auction_product_list_item;

	/**
	 * Read only during binding, so setUserLogin rebinds all rows to switch between the bid field
	 * and the login button.
	 */
	private boolean isUserLogin;
	/**
	 * Read by onBindViewHolder and copied to each holder on every tick; setting it does not rebind
	 * rows.
	 */
	private boolean isChangeTimerCountDownColor;

	/**
	 * Position of the row whose bid field has focus, or -1 when none does; while it is not -1,
	 * setProductsData ignores new data.
	 */
	private int currentlyFocusedRow = -1;
	private ProductListListener productListListener;
	/**
	 * The reference time in milliseconds compared against product end dates. It is set by
	 * setProductsData and advanced on each tick by the time gone since currentTimerSetAt, so the
	 * time the list was off screen, with no ticks, counts too.
	 */
	private long currentTimer;
	/**
	 * SystemClock.elapsedRealtime() value at which currentTimer was last set or advanced.
	 */
	private long currentTimerSetAt;

	/**
	 * Created on the thread that constructs the adapter, and handed to the ticker to post the
	 * countdown updates.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Holders that have been bound, so each tick can refresh their timers; guarded by its own
	 * monitor because binding and ticking both touch it.
	 */
	private final List<ViewHolder> lstHolders;

	public AuctionProductListAdapter(Context context) {
		this.mData = new ArrayList<>();
		this.mContext = context;

		lstHolders = new ArrayList<>();
	}

	// Advances the shared countdown by the time since its last update; driven once per second by
	// the Timer
	private Runnable updateRemainingTimeRunnable = new Runnable() {
		@Override
		public void run() {
			// Same lock as the add in onBindViewHolder, so the list is not changed while it is
			// being walked.
			synchronized (lstHolders) {
				long now = SystemClock.elapsedRealtime();
				// For example, currentTimer 1000000 set at elapsed 5000 and a tick at elapsed 6000
				// gives 1001000, and currentTimerSetAt becomes 6000.
				currentTimer = currentTimer + (now - currentTimerSetAt);
				currentTimerSetAt = now;
				for (ViewHolder holder : lstHolders) {
					holder.updateTimeRemaining(currentTimer, mContext);
					// The flag is copied after the refresh, so a changed colour mode shows on a
					// holder's timer from the following tick onward.
					holder.isChangeTimerCountDownColor = isChangeTimerCountDownColor;
				}
			}
		}
	};

	/**
	 * Field initializers run in textual order, so this must stay below mHandler and
	 * updateRemainingTimeRunnable or the ticker would receive nulls.
	 */
	private final OnScreenTicker ticker = new OnScreenTicker(mHandler, updateRemainingTimeRunnable);

	@Override
	public int getItemViewType(int position) {
	    return mLayout;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    View itemView = LayoutInflater.from(parent.getContext())
	            .inflate(viewType, parent, false);

	    // The listener is captured when the holder is created, so setOnItemClickListener must be
	    // called before rows are created for clicks to reach it.
	    return new ViewHolder(itemView, productListListener, mContext);
	}
	
	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final AuctionProductModel currentProduct = mData.get(position);
		// Stores the product in the holder, which updateTimeRemaining needs before anything else
		// touches the timer.
		holder.setData(currentProduct, mContext, currentTimer);

		synchronized (lstHolders) {
			lstHolders.add(holder);
		}

		// Replaced on each bind so the captured position and product belong to the row now shown
		// in this recycled holder.
		holder.bidAmmountField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					currentlyFocusedRow = position;
					// The currency symbol is stripped so the field holds only the number while the
					// user edits it.
					String bid = currentProduct.getUserBid().replace(mContext.getString(R.string.currency_symbol_used), "");
					holder.bidAmmountField.setText(bid);
				} else {
					currentlyFocusedRow = -1;
				}
			}
		});

		holder.mProductTitle.setText(currentProduct.getName());
		// Shown until Glide reports success or failure; both callbacks return false so Glide still
		// applies the result to the target.
		holder.imageLoaderIndicator.setVisibility(View.VISIBLE);

		if (currentProduct.getImage() != null && currentProduct.getImage().size() > 0) {
			Glide.with(mContext)
					.load(currentProduct.getImage().get(0))
					.listener(new RequestListener<String, GlideDrawable>() {
						@Override
						public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
							holder.imageLoaderIndicator.setVisibility(View.GONE);
							return false;
						}

						@Override
						public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
							holder.imageLoaderIndicator.setVisibility(View.GONE);
							return false;
						}
					})
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.into(holder.mProductImage);
		} else {
			holder.imageLoaderIndicator.setVisibility(View.GONE);
			// Cancels any load still pending for this recycled view so an earlier product's image
			// does not arrive here later.
			Glide.clear(holder.mProductImage);
			holder.mProductImage.setBackgroundResource(R.drawable.noimage);
		}

		if(!TextUtils.isEmpty(currentProduct.getCurrentPrice())){
			String currentBidString = currentProduct.getCurrentPrice();
			// The first character is dropped before parsing; for a price whose digits after it are
			// 25 this gives 25, and any non-digit remainder throws NumberFormatException.
			int currentBid = Integer.parseInt(currentBidString.substring(1));
			// Once somebody has bid, the suggested bid is one above the current price: 25 with 3
			// bids becomes 26, and the user bid becomes the symbol followed by 26.
			if (currentProduct.getBidCount() > 0)
				currentBid++;
			String CurrentBidUpdateString = mContext.getString(R.string.currency_symbol_used)+currentBid;
			currentProduct.setUserBid(CurrentBidUpdateString);
			String price = "";
			// The plural format is used only for more than one bid; zero and one bid both use the
			// singular format.
			if(currentProduct.getBidCount() > 1){
				price = String.format(mContext.getString(R.string.bidder_user_plurals),
						currentProduct.getCurrentPrice(),
						currentProduct.getBidCount());
			}else{
				price = String.format(mContext.getString(R.string.bidder_user_singular),
						currentProduct.getCurrentPrice(),
						currentProduct.getBidCount());
			}
			holder.mProductCurrentBid.setText(price);
			holder.bidAmmountField.setText(currentProduct.getUserBid());
		}else{
			// With no current price the suggested bid is the symbol followed by 1, and the price
			// line shows that amount with the bid count in parentheses.
			currentProduct.setUserBid(mContext.getString(R.string.currency_symbol_used)+"1");
			holder.mProductCurrentBid.setText(mContext.getString(R.string.currency_symbol_used)+"1"+"("+currentProduct.getBidCount()+")");
			holder.bidAmmountField.setText(mContext.getString(R.string.currency_symbol_used)+"1");
		}			

		if(currentProduct.getRetPrice() != null && !currentProduct.getRetPrice().isEmpty()){
			holder.mProductEstRet.setVisibility(View.VISIBLE);
			String retPrice = "Est. Ret. Val. " + currentProduct.getRetPrice();
			SpannableStringBuilder str = new SpannableStringBuilder(retPrice);
			str.setSpan(new UnderlineSpan(), 0, retPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.mProductEstRet.setText(str, TextView.BufferType.SPANNABLE);
		}else{
			holder.mProductEstRet.setVisibility(View.GONE);
		}
		
		// In the alternate colour mode the savings line is always hidden.
		if(currentProduct.getSaving() != null && !currentProduct.getSaving().isEmpty() && !isChangeTimerCountDownColor){
			holder.mProductEstSaving.setVisibility(View.VISIBLE);
			String savings = "Est. Savings. " + currentProduct.getSaving();
			SpannableStringBuilder str = new SpannableStringBuilder(savings);
			str.setSpan(new UnderlineSpan(), 0, savings.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.mProductEstSaving.setText(str, TextView.BufferType.SPANNABLE);
		}else{
			holder.mProductEstSaving.setVisibility(View.GONE);
		}

		// The video link appears only for a non-null, non-empty URL.
		holder.mVideo.setVisibility(currentProduct.getVideoUrl() == null
				|| currentProduct.getVideoUrl().equalsIgnoreCase("")
				? View.GONE
				: View.VISIBLE);

		// These visibilities may re-show bid controls that updateTimeRemaining hid for a closed
		// auction; the call at the end of this method hides them again.
		if(isUserLogin){
			holder.mProductEnterAmmountInfo.setVisibility(View.VISIBLE);
			holder.bidAmmountField.setVisibility(View.VISIBLE);
			holder.mBidButton.setVisibility(View.VISIBLE);
			holder.mBidButton.setText("BID NOW");
			holder.mAuctionCloseInfoText.setVisibility(View.GONE);
		}
		else{
			holder.mProductEnterAmmountInfo.setVisibility(View.GONE);
			holder.bidAmmountField.setVisibility(View.GONE);
			holder.mBidButton.setVisibility(View.VISIBLE);
			holder.mBidButton.setText("LOGIN TO BID");
			holder.mAuctionCloseInfoText.setVisibility(View.GONE);
		}

		// Alternate presentation: hides savings and amount info, uses the star icon, and fills the
		// special-product block when the product has one.
		if(isChangeTimerCountDownColor){
			holder.mProductEstSaving.setVisibility(View.GONE);
			holder.mProductEnterAmmountInfo.setVisibility(View.GONE);
			holder.mProductBidderName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_black, 0, 0, 0);

			if(currentProduct.getSpecialProductModel() != null){
				holder.mSpecialProductContainer.setVisibility(View.VISIBLE);
				holder.mSpecialProductText.setEnabled(true);

				if(currentProduct.getSpecialProductModel().getImageUrl() != null &&
						!TextUtils.isEmpty(currentProduct.getSpecialProductModel().getImageUrl())){
					holder.mSpecialProductImage.setVisibility(View.VISIBLE);
					Glide.with(mContext).load(currentProduct.getSpecialProductModel().getImageUrl()).into(holder.mSpecialProductImage);
				}else{
					holder.mSpecialProductImage.setVisibility(View.GONE);
				}

				if(currentProduct.getSpecialProductModel().getText() != null &&
						!currentProduct.getSpecialProductModel().getText().isEmpty()){
					holder.mSpecialProductText.setVisibility(View.VISIBLE);
					SpannableStringBuilder str = new SpannableStringBuilder(currentProduct.getSpecialProductModel().getText());
					str.setSpan(new UnderlineSpan(), 0, currentProduct.getSpecialProductModel().getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.mSpecialProductText.setText(str, TextView.BufferType.SPANNABLE);
				}else{
					holder.mSpecialProductText.setVisibility(View.GONE);
				}
			}else{
				// INVISIBLE rather than GONE, so the block keeps its space in the row.
				holder.mSpecialProductContainer.setVisibility(View.INVISIBLE);
				holder.mSpecialProductText.setEnabled(false);
			}
		}

		// Runs last so the closed-auction state overrides the login-based visibilities set above.
		holder.updateTimeRemaining(currentTimer, mContext);
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	/**
	 * The countdown ticks only while the list is on screen (OnScreenTicker).
	 */
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		ticker.attach(recyclerView);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		ticker.detach(recyclerView);
	}

	/**
	 * Any layout used here must contain the views whose listeners the ViewHolder constructor sets,
	 * or creating a holder throws.
	 */
	public void changeLayout(int layoutResource) {
	    mLayout = layoutResource;
	    notifyDataSetChanged();
	}

	public void setOnItemClickListener(ProductListListener listener) {
	    this.productListListener = listener;
	}

	/**
	 * timer is the reference time compared with end dates; recording elapsedRealtime here lets
	 * each tick add only the time since this call.
	 */
	public void setProductsData(List<AuctionProductModel> products, long timer) {
		// While a bid field has focus the whole update, data and timer both, is dropped so the
		// rows being edited are not rebound.
		if(currentlyFocusedRow == -1){
			mData = products;
			currentTimer = timer;
			currentTimerSetAt = SystemClock.elapsedRealtime();
			notifyDataSetChanged();
		}
	}
	
	public void setUserLogin(boolean isUserLogin){
		this.isUserLogin = isUserLogin;
		notifyDataSetChanged();
	}

	/**
	 * Takes effect on the holders at the next tick and in onBindViewHolder at the next bind.
	 */
	public void setChangeTimerCountDownColor(boolean isChangeTimerCountDownColor){
		this.isChangeTimerCountDownColor = isChangeTimerCountDownColor;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public AuctionProductModel mProduct;
		public ImageView mProductImage, mItemStatusImage;
		public CustomBidEditText bidAmmountField;
		public TextView mProductTitle, mProductTimer, mProductTimerInfo,
				mProductCurrentBid, mProductEstRet, mProductEstSaving,
				mProductEnterAmmountInfo, mVideo, mProductBidderName, mAuctionCloseInfoText;
		public Button mBidButton;
		public ProgressBar imageLoaderIndicator;
		public LinearLayout mSpecialProductContainer;
		public ImageView mSpecialProductImage;
		public TextView mSpecialProductText;
		/**
		 * Copied from the adapter only on ticks, so a new holder starts with false until the first
		 * tick.
		 */
		boolean isChangeTimerCountDownColor;
		
		public ViewHolder(View itemView, final ProductListListener productListListener, final Context mContext) {
		    super(itemView);
		    mSpecialProductContainer = (LinearLayout)itemView.findViewById(R.id.special_items_container);
		    mSpecialProductText = (TextView)itemView.findViewById(R.id.special_items_text);
		    mSpecialProductImage = (ImageView)itemView.findViewById(R.id.special_items_image);
		    mProductImage = (ImageView)itemView.findViewById(R.id.auction_product_list_image);
		    mItemStatusImage = (ImageView)itemView.findViewById(R.id.auction_item_status_indicator_image);
		    imageLoaderIndicator = (ProgressBar)itemView.findViewById(R.id.auction_product_list_image_loader_indicator);
		    mProductTitle = (TextView)itemView.findViewById(R.id.auction_product_name_text);
		    mProductTimer = (TextView)itemView.findViewById(R.id.auction_product_timer_text);
		    mProductTimerInfo = (TextView)itemView.findViewById(R.id.auction_product_timer_info_text);
		    mProductCurrentBid = (TextView)itemView.findViewById(R.id.auction_product_current_bid_price_text);
		    mProductEstRet = (TextView)itemView.findViewById(R.id.auction_product_est_ret_price_text);
		    mProductBidderName = (TextView)itemView.findViewById(R.id.auction_product_bidder_name_text);
		    mProductEstSaving = (TextView)itemView.findViewById(R.id.auction_product_est_savings_text);
		    mProductEnterAmmountInfo = (TextView)itemView.findViewById(R.id.auction_product_ammount_info_text);
		    mVideo = (TextView) itemView.findViewById(R.id.auction_product_list_video);
		    mAuctionCloseInfoText = (TextView) itemView.findViewById(R.id.auction_product_closed_time);
		    bidAmmountField = (CustomBidEditText)itemView.findViewById(R.id.auction_product_ammount_field);
		    mBidButton = (Button)itemView.findViewById(R.id.auction_product_bid_button);

			// getAdapterPosition() returns RecyclerView.NO_POSITION when the holder is not bound
			// to a current position.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					productListListener.onProductClicked(getAdapterPosition());
				}
			});

		    mVideo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					productListListener.onProductVideoClicked(getAdapterPosition());
				}
			});

		    mBidButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing focus first runs the adapter's focus listener, which resets
					// currentlyFocusedRow to -1 so later data updates are applied again.
					bidAmmountField.clearFocus();
					InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					mgr.hideSoftInputFromWindow(bidAmmountField.getWindowToken(), 0);
					// The listener receives the entered text with the currency symbol removed.
					productListListener.onBidButtonClicked(getAdapterPosition(),
							bidAmmountField.getText().toString()
									.replace(mContext.getString(R.string.currency_symbol_used), ""));
				}
			});
		    
		    bidAmmountField.setImeActionLabel("BID NOW", EditorInfo.IME_ACTION_DONE);
		    bidAmmountField.setOnEditorActionListener(new TextView.OnEditorActionListener() {		
				
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	
					// The keyboard's Done action submits the bid the same way as the button;
					// returning true consumes it, and any other action is left to the default
					// handling.
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						bidAmmountField.clearFocus();
						
						InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
						mgr.hideSoftInputFromWindow(bidAmmountField.getWindowToken(), 0);

						productListListener.onBidButtonClicked(getAdapterPosition(),
								bidAmmountField.getText().toString()
										.replace(mContext.getString(R.string.currency_symbol_used), ""));
						
						return true;
					}
	
					return false;
				}
			});
		    
		    bidAmmountField.setCustomBidEditTextListener(new CustomBidEditText.CustomBidEditTextListener() {				
				@Override
				public void onBackPressed() {
					// Clear focus here from edittext
					bidAmmountField.clearFocus();
				}
			});
		    
		    mProductEstRet.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					productListListener.onEstRetClicked();
				}
			});
		    
		    mProductEstSaving.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					productListListener.onEstSavingClicked();
				}
			});

		}
		
		/**
		 * Must be called before updateTimeRemaining, which reads mProduct.
		 */
		public void setData(AuctionProductModel product, Context context, long currentTimerValue) {
			mProduct = product;
			updateTimeRemaining(currentTimerValue, context);
		}

		/**
		 * Any remaining time of zero or less puts the row into its closed state.
		 */
		public void updateTimeRemaining(long time, Context context) {
			long timeRemaining = mProduct.getEndDate() - time;

			if (timeRemaining > 0) {
				// For 90061000 ms remaining this gives 1 second, 1 minute, 1 hour and 1 day, shown
				// as "01 : 01 : 01 : 01".
				int seconds = (int) (timeRemaining / 1000) % 60;
				int minutes = (int) ((timeRemaining / 60000) % 60);
				int hours   = (int) ((timeRemaining / 3600000) % 24);
				int days    = (int) (timeRemaining / 86400000);

				String secondsString = (seconds > 9 ? "" : "0")+seconds;
				String minuteString = (minutes > 9 ? "" : "0")+minutes;
				String hourString = (hours > 9 ? "" : "0")+hours;
				// Values below 10 get a leading zero; 100 days or more show three digits.
				String dayString = (days > 9 ? "" : "0")+days;

				if (mProduct.getBidderName() != null && !mProduct.getBidderName().isEmpty()) {
					mProductBidderName.setVisibility(View.VISIBLE);
					String currentBidder = "Highest Bidder: " + mProduct.getBidderName();
					if (isChangeTimerCountDownColor) {
						mProductBidderName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_black, 0, 0, 0);
						mProductBidderName.setText(currentBidder);
					} else {
						// The colon in "Highest Bidder: " is at index 14, so the blue span covers
						// the colon and the name.
						int start = currentBidder.indexOf(":");
						SpannableStringBuilder biderName = new SpannableStringBuilder(currentBidder);
						biderName.setSpan(new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.default_blue_color, context)),
								start, currentBidder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						mProductBidderName.setText(biderName, TextView.BufferType.SPANNABLE);
					}
				} else {
					// INVISIBLE keeps the row's layout from shifting when there is no bidder.
					mProductBidderName.setVisibility(View.INVISIBLE);
				}

				mProductTimer.setText(dayString + " : " + hourString + " : " + minuteString + " : " + secondsString);

				if (isChangeTimerCountDownColor) {
					// Under 300000 ms, five minutes, the timer turns dark red in the alternate
					// mode.
					if (timeRemaining < (5L * 60L * 1000L)) {
						mProductTimer.setTextColor(ContextCompat.getColor(context, R.color.ra_timer_text_dark_red));
					} else {
						mProductTimer.setTextColor(ContextCompat.getColor(context, R.color.auction_time));
					}
				}

				mItemStatusImage.setVisibility(View.GONE);
			} else {
				// The closed state hides the amount info, bid field and bid button, and shows the
				// closed-auction text.
				mProductTimer.setText("00 : 00 : 00 : 00");
				if (isChangeTimerCountDownColor) {
					mProductTimer.setTextColor(ContextCompat.getColor(context, R.color.ra_timer_text_dark_red));
				}
				mProductEnterAmmountInfo.setVisibility(View.GONE);
				bidAmmountField.setVisibility(View.GONE);
				mBidButton.setVisibility(View.GONE);
				mAuctionCloseInfoText.setVisibility(View.VISIBLE);

				if (mProduct.getBidderName() != null && !mProduct.getBidderName().isEmpty()) {
					mProductBidderName.setVisibility(View.VISIBLE);
					String winner = "Winner: " + mProduct.getBidderName();
					// The colon in "Winner: " is at index 6; the span starts there in the default
					// mode.
					int start = winner.indexOf(":");
					if (isChangeTimerCountDownColor) {
						mProductBidderName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.trophyblack, 0, 0, 0);
						mProductBidderName.setText(winner);
					} else {
						SpannableStringBuilder biderName = new SpannableStringBuilder(winner);
						biderName.setSpan(new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.default_blue_color, context)),
								start, winner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						mProductBidderName.setText(biderName, TextView.BufferType.SPANNABLE);
					}

					mItemStatusImage.setVisibility(View.VISIBLE);
					// The status image is shown only when the product has a winner, using the
					// resource the product supplies.
					mItemStatusImage.setBackgroundResource(mProduct.getItemStatusImageResource());
				} else {
					mItemStatusImage.setVisibility(View.GONE);
					mProductBidderName.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
}
