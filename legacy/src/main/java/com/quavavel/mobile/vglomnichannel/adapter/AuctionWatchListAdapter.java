/*
 * Shows a list of watched auction products in a RecyclerView and turns each row's taps and bid
 * edits into WatchListItemListener calls. On each bind, onBindViewHolder makes sure the product's
 * stored user bid is above its current price, fills the row, and adds the holder to lstHolders.
 * While the adapter is attached, the OnScreenTicker runs updateRemainingTimeRunnable on mHandler,
 * which refreshes the countdown of every collected holder. The listener is captured when a holder
 * is created, so setOnItemClickListener must be called before rows appear. Prices and bids are
 * strings of "$" followed by integer digits, and the code parses them that way throughout.
 */
package com.quavavel.mobile.vglomnichannel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.quavavel.mobile.vglomnichannel.R;
import com.quavavel.mobile.vglomnichannel.model.AuctionProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds AuctionProductModel rows to one shared layout. Two adapter-wide flags change how every row
 * is drawn.
 */
public class AuctionWatchListAdapter extends RecyclerView.Adapter<AuctionWatchListAdapter.ViewHolder> {

    //  Member fields
    private Handler mHandler = new Handler();
    /**
     * Used both as the view type and as the layout resource that gets inflated, so all rows share
     * one layout.
     */
    private int mLayout = R.layout.watch_list_item;
    private List<AuctionProductModel> mData = new ArrayList<>();
    /**
     * Holds every holder bound so far, so the ticker can refresh them. Binding and the tick
     * runnable both lock this list.
     */
    private final List<ViewHolder> lstHolders;
    /**
     * Passed into each ViewHolder when it is created. Setting it later does not reach holders that
     * already exist.
     */
    private AuctionWatchListAdapter.WatchListItemListener watchListItemListener;

    /**
     * When true, each row shows the "show this item" text and hides its bid controls.
     */
    private boolean hiddenItem;
    /**
     * When true, each row hides the hide link and the bidder status. Ticks copy this value into
     * each holder, where it turns on the timer colouring.
     */
    private boolean isHideHiddenItem;

    private Context mContext;

    /**
     * The context loads strings, drawables and colours, starts Glide requests, and is handed to
     * each holder for the keyboard service.
     */
    public AuctionWatchListAdapter(Context context) {
        mContext = context;
        lstHolders = new ArrayList<>();
    }

    //  Recycler view adapter methods
    @Override
    public int getItemViewType(int position) {
        // Returning the layout resource lets onCreateViewHolder inflate the view type directly.
        return mLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it, because RecyclerView adds the row view
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder(v, watchListItemListener, mContext);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The price checks below treat the first character as "$" and the rest as an integer. A
        // price such as "$25.50" would throw from parseInt.
        AuctionProductModel product = mData.get(position);

        // Text that is empty or only one character long counts as "no bids yet".
        if (TextUtils.isEmpty(product.getCurrentPrice()) || product.getCurrentPrice().length() <= 1) {
            // CurrentPrice is empty, it means there is no bid yet, in this case
            // we should set the minValue as 1
            product.setUserBid("$1");
            holder.mProductCurrentBid.setText("$1");
        }
        else {
            // For example, with "$25", bidStr is "25" and minValue is 26. A null user bid becomes
            // "$26", a stored "$20" is raised to "$26", and a stored "$30" is kept.
            String bidStr = product.getCurrentPrice().substring(1);

            //  Increase by one
            int minValue = Integer.parseInt(bidStr) + 1;
            if (product.getUserBid() == null) {
                //  UserBid was never set default it to min value.
                product.setUserBid("$" + minValue);
            } else {
                //  The user already has a bid so make sure it is above the current price
                if (Integer.parseInt(product.getUserBid().substring(1)) <= Integer.parseInt(bidStr)) {
                    product.setUserBid("$" + minValue);
                }
            }
            holder.mProductCurrentBid.setText(product.getCurrentPrice());
        }
        // Both branches above leave a non-null user bid, which setData parses, so this call has to
        // come after them.
        holder.setData(product);
        // A rebound holder is appended again, so the list only grows while the adapter lives.
        synchronized (lstHolders) {
            lstHolders.add(holder);
        }

        //  Show the product information
        holder.mProductTitle.setText(product.getName());
        holder.mProductNumber.setText(product.getSkuId());

        // "-" means the user has placed no bid on this product.
        if (!TextUtils.isEmpty(product.getYourBid())) {
            holder.mProductUserBid.setText(product.getYourBid());
        } else {
            holder.mProductUserBid.setText("-");
        }

        // "-" means no maximum bid has been set.
        if (!TextUtils.isEmpty(product.getMaxBid())) {
            holder.mProductUserMaxBid.setText(product.getMaxBid());
        } else {
            holder.mProductUserMaxBid.setText("-");
        }

        // Show loading indicator before showing the product image
        holder.imageLoaderIndicator.setVisibility(View.VISIBLE);

        //  Load the item image
        if (product.getImage() != null && product.getImage().size() > 0) {
            // Only the first image is loaded. The indicator is hidden whether the load succeeds or
            // fails, and returning false lets Glide still put the image or error into the view.
            Glide.with(mContext)
                    .load(product.getImage().get(0))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.imageLoaderIndicator.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                            // Get rid of the loading indicator
                            holder.imageLoaderIndicator.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.mProductImage);
        } else {
            holder.imageLoaderIndicator.setVisibility(View.GONE);
            // Cancels any load left over from an earlier product on this recycled holder, so an
            // old image cannot arrive later over the placeholder.
            Glide.clear(holder.mProductImage);
            holder.mProductImage.setBackgroundResource(R.drawable.noimage);
        }

        //  Show if this user is the highest bidder
        if (product.isHighestBidder()) {
            // A star marks the highest bidder, and that user never sees the outbid warning.
            holder.mProductBidStatus.setText(R.string.watch_list_highest_bidder);
            holder.mProductBidStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.star), null, null, null);
            holder.mOutbidWarning.setVisibility(View.GONE);
        } else {
            // Not the highest bidder: the warning below appears only if the user has bid at all.
            holder.mProductBidStatus.setText("");
            holder.mProductBidStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.emptystar), null, null, null);

            // Show the outbid warning if the user has a bid
            if (!TextUtils.isEmpty(product.getYourBid())) {
                holder.mOutbidWarning.setVisibility(View.VISIBLE);
            } else {
                holder.mOutbidWarning.setVisibility(View.GONE);
            }
        }

        //  Reset the bid buttons
        holder.mMaxBidButton.setClickable(true);
        // The buttons are reset because a recycled holder may have been disabled by a closed
        // auction. updateTimeRemaining below disables them again if this auction has ended.
        holder.mMaxBidButton.setBackgroundColor(Color.parseColor("#387ddc"));
        holder.mBidButton.setClickable(true);
        holder.mBidButton.setBackgroundColor(Color.parseColor("#3da147"));

        //  By default hide the closed auction message
        holder.mClosedAuctionMessage.setVisibility(View.GONE);

        // Update the time
        holder.updateTimeRemaining(System.currentTimeMillis());

        // Placed after the outbid logic so that hidden rows always lose the warning.
        if (hiddenItem) {
            holder.mProductHide.setText(mContext.getString(R.string.show_this_item_text));
            holder.bidComponentLayout.setVisibility(View.GONE);
            holder.mOutbidWarning.setVisibility(View.GONE);
        } else {
            holder.mProductHide.setText(mContext.getString(R.string.hide_this_item_text));
            holder.bidComponentLayout.setVisibility(View.VISIBLE);
        }

        if (isHideHiddenItem) {
            holder.mProductHide.setVisibility(View.GONE);
            holder.mProductBidStatus.setVisibility(View.GONE);
            // This drawable replaces the background colour set a few lines above.
            holder.mBidButton.setBackground(ContextCompat.getDrawable(mContext,R.drawable.button_selector_style_one));
        } else {
            holder.mProductHide.setVisibility(View.VISIBLE);
        }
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
        // The ticker begins repeating the countdown runnable only once there is a RecyclerView to
        // watch.
        super.onAttachedToRecyclerView(recyclerView);
        ticker.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Detaching stops the repeated countdown for this RecyclerView.
        super.onDetachedFromRecyclerView(recyclerView);
        ticker.detach(recyclerView);
    }

    //  API
    public void changeLayout(int layout) {
        // A new view type makes RecyclerView inflate fresh holders with the new layout, and the
        // notify rebinds every row.
        mLayout = layout;
        notifyDataSetChanged();
    }

    /**
     * Call this before the list is shown, because holders keep the listener they were built with.
     */
    public void setOnItemClickListener(AuctionWatchListAdapter.WatchListItemListener listener) {
        watchListItemListener = listener;
    }

    public void setProductsData(List<AuctionProductModel> data) {
        // Keeps the caller's list itself, so later changes to it need another notify call.
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * No notify is sent, so visible rows change only when they are next bound.
     */
    public void setHiddenItem(boolean status) {
        this.hiddenItem = status;
    }
    /**
     * Like setHiddenItem, this needs a rebind. The timer colouring follows at the next tick, once
     * the value has been copied into the holders.
     */
    public void setHiddenItemDisplay(boolean status) {
        this.isHideHiddenItem = status;
    }

    /**
     * Takes one timestamp per tick so that every visible countdown moves together. It holds the
     * same lock as binding while it walks the holders.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (lstHolders) {
                long currentTimeMillis = System.currentTimeMillis();
                for (ViewHolder holder : lstHolders) {
                    holder.updateTimeRemaining(currentTimeMillis);
                    holder.isHideHiddenItem = isHideHiddenItem;
                }
            }
        }
    };

    /**
     * Declared after the runnable and the handler because field initialisers run in order.
     * Earlier, the runnable would still be null when handed to the ticker.
     */
    private final OnScreenTicker ticker = new OnScreenTicker(mHandler, updateRemainingTimeRunnable);

    //  Inner classes
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by setData. Every click and edit handler reads and updates this product.
         */
        AuctionProductModel mProduct;
        LinearLayout bidComponentLayout;
        ImageView mProductImage;
        ProgressBar imageLoaderIndicator;
        TextView mProductTitle;
        TextView mProductNumber;
        TextView mProductBidStatus;
        TextView mProductTimer;
        TextView mProductTimerInfo;
        TextView mProductCurrentBid;
        TextView mProductUserBid;
        TextView mProductUserMaxBid;
        TextView mProductHide;
        EditText mProductBidCount;
        TextView mClosedAuctionMessage;
        LinearLayout mOutbidWarning;
        ImageView mDecreaseBidButton;
        ImageView mIncreaseBidButton;
        Button mMaxBidButton;
        Button mBidButton;
        Context mContext;
        /**
         * Written only by the adapter's tick runnable, and read by updateTimeRemaining to decide
         * on timer colours.
         */
        boolean isHideHiddenItem;

        /**
         * Click handlers call the listener without a null check, so it must be set before holders
         * are built. Only the focus handler checks it.
         */
        ViewHolder(View itemView, final AuctionWatchListAdapter.WatchListItemListener watchListItemListener, final Context mContext) {
            super(itemView);
            this.mContext = mContext;

            //  Find all views in the layout
            bidComponentLayout = (LinearLayout) itemView.findViewById(R.id.bid_component_layout);
            mProductImage = (ImageView) itemView.findViewById(R.id.auction_product_list_image);
            imageLoaderIndicator = (ProgressBar) itemView.findViewById(R.id.auction_product_list_image_loader_indicator);
            mProductTitle = (TextView) itemView.findViewById(R.id.auction_product_name_text);
            mProductNumber = (TextView) itemView.findViewById(R.id.auction_product_number_text);
            mProductBidStatus = (TextView) itemView.findViewById(R.id.status_highest_bidder_text);
            mProductTimer = (TextView) itemView.findViewById(R.id.auction_product_timer_text);
            mProductTimerInfo = (TextView) itemView.findViewById(R.id.auction_product_timer_info_text);
            mProductCurrentBid = (TextView) itemView.findViewById(R.id.current_bid_text);
            mProductUserBid = (TextView) itemView.findViewById(R.id.user_bid_text);
            mProductUserMaxBid = (TextView) itemView.findViewById(R.id.user_max_bid_text);
            mProductHide = (TextView) itemView.findViewById(R.id.hide_item_text_button);
            mProductBidCount = (EditText) itemView.findViewById(R.id.item_bid_count);
            mClosedAuctionMessage = (TextView) itemView.findViewById(R.id.auction_closed_message_text);
            mOutbidWarning = (LinearLayout) itemView.findViewById(R.id.outbid_warning_container);
            mDecreaseBidButton = (ImageView) itemView.findViewById(R.id.item_bid_decrease);
            mIncreaseBidButton = (ImageView) itemView.findViewById(R.id.item_bid_increase);
            mMaxBidButton = (Button) itemView.findViewById(R.id.max_bid_button);
            mBidButton = (Button) itemView.findViewById(R.id.bid_now_button);

            // getAdapterPosition can be RecyclerView.NO_POSITION if the row changed and has not
            // been laid out again yet.
            mProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //  Set the correct click event
                    watchListItemListener.onProductItemClicked(getAdapterPosition(), mProduct);
                }
            });

            mProductTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //  Set the correct click event
                    watchListItemListener.onProductItemClicked(getAdapterPosition(), mProduct);
                }
            });

            mBidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The amount sent comes from the field's text, so a value still being typed is
                    // used even before blur stores it.
                    Integer bid = typedBid();
                    if (bid != null) {
                        watchListItemListener.onBidItemClicked(getAdapterPosition(), mProduct, bid);
                    }
                }
            });

            mMaxBidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer bid = typedBid();
                    if (bid != null) {
                        watchListItemListener.onMaxBidItemClicked(getAdapterPosition(), mProduct, bid);
                    }
                }
            });

            mProductHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    watchListItemListener.onHideItemClicked(getAdapterPosition(), mProduct);
                }
            });

            mDecreaseBidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps the stored bid down by one, but never below the minimum that changeBid
                    // works out.
                    changeBid(-1);
                }
            });

            mIncreaseBidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeBid(1);
                }
            });

            // On focus the "$" is stripped so the user edits bare digits. On blur, an amount below
            // the stored user bid, or one that is not an int, such as too many digits, is reverted,
            // and anything else is stored with "$". With a stored "$26", typing 20 reverts to "$26"
            // and typing 30 stores "$30". Empty text on blur changes nothing.
            mProductBidCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (watchListItemListener != null) {
                        // The listener hears about every focus change before the field's text is
                        // rewritten below.
                        watchListItemListener.onBidFieldFocused(hasFocus, mProductBidCount);
                    }

                    String newAmount = mProductBidCount.getText().toString();
                    if (!hasFocus) {
                        int userBid = Integer.parseInt(mProduct.getUserBid().replace("$", ""));

                        try {
                            if (!TextUtils.isEmpty(newAmount) && Integer.parseInt(newAmount) < userBid) {
                                mProductBidCount.setText(mProduct.getUserBid());
                            } else if (!TextUtils.isEmpty(newAmount)){
                                String finalAmount = "$" + newAmount;
                                mProduct.setUserBid(finalAmount);
                                mProductBidCount.setText(finalAmount);
                            }
                        } catch (NumberFormatException e) {
                            mProductBidCount.setText(mProduct.getUserBid());
                        }
                    } else {
                        mProductBidCount.setText(newAmount.replace("$", ""));
                    }
                }
            });

            mProductBidCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Clearing focus fires the blur branch above, which commits or reverts the
                    // amount, and then the keyboard is hidden.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        mProductBidCount.clearFocus();
                        InputMethodManager in = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        in.hideSoftInputFromWindow(mProductBidCount.getWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
            });
        }

        /**
         * The timer is refreshed first, then the bid field shows the stored user bid. A bid of 1,
         * the floor when there is no price, turns off the decrease button.
         */
        void setData(AuctionProductModel product) {
            mProduct = product;

            updateTimeRemaining(System.currentTimeMillis());

            String minBidString = product.getUserBid().replace("$", "");
            int minBid = Integer.parseInt(minBidString);

            setBidNumber(minBid);
            if (minBid == 1)
                toggleDecrease(true);
        }

        void updateTimeRemaining(long currentTime) {
            // For example, a timeDiff of 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second,
            // shown as "01 : 01 : 01 : 01".
            long timeDiff = mProduct.getEndDate() - currentTime;

            if (timeDiff > 0) {

                int seconds = (int) (timeDiff / 1000) % 60;
                int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
                int hours = (int) ((timeDiff / (1000 * 60 * 60)) % 24);
                int days = (int) (timeDiff / (1000 * 60 * 60 * 24));

                String secondString = seconds > 9 ? seconds + "" : "0" + seconds;
                String minuteString = minutes > 9 ? minutes + "" : "0" + minutes;
                String hourString = hours > 9 ? hours + "" : "0" + hours;
                // Counts below 10 get a leading zero. A count of 100 days or more simply shows
                // more digits.
                String dayString = days > 9 ? days + "" : "0" + days;

                mProductTimer.setText(dayString + " : " + hourString + " : " + minuteString + " : " + secondString);
                // The colour changes only while the flag copied from the adapter is set. Under
                // five minutes left turns the timer dark red.
                if (isHideHiddenItem) {
                    if (timeDiff < 5 * 60 * 1000) {
                        mProductTimer.setTextColor(ContextCompat.getColor(mContext, R.color.ra_timer_text_dark_red));
                    } else {
                        mProductTimer.setTextColor(ContextCompat.getColor(mContext, R.color.auction_time));
                    }
                }
            }

            //  Auction is closed
            else {
                // Once ended, the timer shows a fixed string, the bid buttons lighten and stop
                // taking clicks, and the closed message appears. Only a rebind resets them.
                mProductTimer.setText(R.string.ra_bid_time_starting);
                mMaxBidButton.setClickable(false);
                mMaxBidButton.setBackgroundColor(Color.parseColor("#79B7F0"));
                mBidButton.setClickable(false);
                mBidButton.setBackgroundColor(Color.parseColor("#7CB976"));
                mClosedAuctionMessage.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The argument is added to the stored user bid as a step, and the buttons call it with -1
         * or +1. Reaching the lowest allowed bid, one above the current price or 1 when there is no
         * price, disables decrease. Any other result re-enables both buttons.
         */
        void changeBid(int currentPrice) {
            // For example, with price "$25" and stored "$27", a -1 step gives 26, which is not
            // above the minimum of 26, so decrease is turned off and the bid is 26. A +1 from
            // "$26" gives 27, so both buttons are on.
            String currentBid = mProduct.getUserBid().replace("$", "");
            // add or subtract
            int newAmount = Integer.parseInt(currentBid) + currentPrice;
            int minAmount = 1;
            String price = mProduct.getCurrentPrice();
            if (!TextUtils.isEmpty(price) && price.length() > 1) {
                minAmount = Integer.parseInt(price.substring(1)) + 1;
            }

            if (newAmount <= minAmount) {
                toggleDecrease(true);
                setBidNumber(minAmount);
            } else {
                toggleIncrease(false);
                toggleDecrease(false);
                setBidNumber(newAmount);
            }
        }

        /**
         * Passing true disables the button and false enables it.
         */
        void toggleDecrease(boolean shouldToggle) {
            mDecreaseBidButton.setEnabled(!shouldToggle);
            mDecreaseBidButton.setClickable(!shouldToggle);
        }

        void toggleIncrease(boolean shouldToggle) {
            mIncreaseBidButton.setEnabled(!shouldToggle);
            mIncreaseBidButton.setClickable(!shouldToggle);
        }

        /**
         * The model always takes the new value. The field is left alone while focused so the
         * user's typing is not overwritten, and blur stores it later.
         */
        void setBidNumber(int number) {
            mProduct.setUserBid("$" + number);
            String newAmount = "$" + number;
            if (!mProductBidCount.isFocused()) {
                mProductBidCount.setText(newAmount);
            }
        }

        /**
         * The bid field holds digits, with an optional "$". For example, "$26" gives 26. Empty
         * text, or text that is not an int, such as too many digits, gives null: no bid is sent.
         */
        Integer typedBid() {
            try {
                return Integer.parseInt(mProductBidCount.getText().toString().replace("$", ""));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    //  Click listeners for the product images, title and bidding
    public interface WatchListItemListener {
        void onProductItemClicked(int position, AuctionProductModel product);
        /**
         * bidAmount is the field's integer with any "$" removed.
         */
        void onBidItemClicked(int position, AuctionProductModel product, int bidAmount);
        void onMaxBidItemClicked(int position, AuctionProductModel product, int bidAmount);
        void onHideItemClicked(int position, AuctionProductModel product);
        /**
         * Gets the live EditText, so the caller can act on the field itself, for example to scroll
         * it into view.
         */
        void onBidFieldFocused(boolean hasFocus, EditText bidFieldView);
    }
}
