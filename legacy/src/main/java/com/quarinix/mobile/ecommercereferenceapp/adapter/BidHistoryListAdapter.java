/*
 * Shows a user's auction bid history in a RecyclerView, one card per BidHistoryProductModel, with
 * name, SKU, bid price, end date, bid and order status, an image and a live countdown. The adapter
 * binds each holder from the product list and its mode flags (timer display, auction won, grid
 * mode), and reports taps to a BidHistoryListListener by adapter position. Every bound holder is
 * kept in a shared list guarded by its own lock. A Runnable run through an OnScreenTicker walks
 * that list and refreshes each countdown, and the ticker is attached and detached with the
 * RecyclerView.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.BidHistoryProductModel;
import com.quarinix.mobile.ecommercereferenceapp.util.OnScreenTicker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BidHistoryListAdapter extends RecyclerView.Adapter<BidHistoryListAdapter.ViewHolder> {

    /**
     * Serves as both the inflated layout and the view type, so changeLayout switches every row to
     * a new layout by changing the type that getItemViewType reports.
     */
    private int mLayout = R.layout.bid_history_list_item;
    private BidHistoryListListener bidHistoryListListener;
    private List<BidHistoryProductModel> mData;
    /**
     * SKUs already in the bag, compared case-insensitively in isProductAlreadyInBag; starts empty
     * so that lookup is safe before any list is set.
     */
    private List<String> skuProductListInCart = new ArrayList<>();
    private Context mContext;
    private boolean isTimerDisplay;
    private boolean isAuctionWon;
    private boolean isGridMode;
    private boolean isChangeTimerCountDownColor;
    private int currentlyFocusedRow = -1;

    /**
     * Each holder bound at least once, kept so the tick Runnable can refresh its countdown; bind
     * and tick both lock on this list.
     */
    private final List<ViewHolder> lstHolders;

    public BidHistoryListAdapter(Context context) {
        super();
        mContext = context;
        mData = new ArrayList<>();
        lstHolders = new ArrayList<ViewHolder>();
    }

    public interface BidHistoryListListener {
        void onAddToBagClicked(int position);
        void onPayNowClicked(int position);
        void onProductItemClicked(int position);
        void onItemSelected(int position, boolean isSelected);

    }

    /**
     * Declared before the Runnable and the ticker because field initializers run in textual order,
     * so both are non-null when the ticker is built; with no Looper argument it posts to the
     * constructing thread's Looper.
     */
    private Handler mHandler = new Handler();

    /**
     * This Runnable will be associated with the handler that updated the timer display
     * every second.  It updates all currently active item views.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized( lstHolders ) {
                // One timestamp is read per tick, so every visible countdown in that pass is
                // computed from the same instant.
                long currentTime = System.currentTimeMillis();
                for (ViewHolder holder : lstHolders) {
                    holder.updateTimeRemaining(currentTime, mContext);
                    // The colour flag is copied after the update, so a changed value first affects
                    // colours on the following tick.
                    holder.isChangeTimerCountDownColor = isChangeTimerCountDownColor;
                }
            }
        }
    };

    /**
     * Pairs the handler with the Runnable; the attach and detach calls below start and stop it
     * with the RecyclerView.
     */
    private final OnScreenTicker ticker = new OnScreenTicker(mHandler, updateRemainingTimeRunnable);

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, the current layout id, which onCreateViewHolder
        // inflates directly.
        return mLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // The holder keeps the grid flag from its creation time, while bind reads the adapter's
        // current value.
        return new ViewHolder(v, bidHistoryListListener, isGridMode);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final BidHistoryProductModel currentProduct = mData.get(position);
        // setData stores the product before the timer logic below reads it, since
        // updateTimeRemaining dereferences the holder's product.
        holder.setData(currentProduct, mContext);
        synchronized (lstHolders) {
            // Recycled holders are bound many times, so the contains check keeps each one in the
            // list only once.
            if (!lstHolders.contains(holder)) {
                lstHolders.add(holder);
            }
        }

        holder.productName.setText(currentProduct.getName());
        holder.productSku.setText(currentProduct.getSku());
        holder.productBidPrice.setText(currentProduct.getBidPrice());

        //end date followed by the timezone
        String date = DateFormat.getDateTimeInstance().format(new Date(currentProduct.getEndDate()))
                + currentProduct.getTimezone();

        SpannableStringBuilder sb = new SpannableStringBuilder(date);
        //range of the timezone, shown smaller as superscript
        int timezoneStart = date.indexOf(currentProduct.getTimezone() );
        int timezoneEnd = currentProduct.getTimezone().length() + timezoneStart ;

        // Both spans cover the same range, so the timezone is raised and drawn at three quarters
        // of the normal size.
        sb.setSpan(new SuperscriptSpan(), timezoneStart, timezoneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new RelativeSizeSpan(0.75f), timezoneStart, timezoneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.productEndDate.setText(sb, TextView.BufferType.SPANNABLE);
        // Any order status containing "Pay" is replaced by a pay-now link; the check is
        // case-sensitive.
        if (currentProduct.getOrderStatus().contains("Pay")) {
            SpannableStringBuilder payNowString = new SpannableStringBuilder(mContext.getResources()
                    .getString(R.string.bid_history_pay_now));
            CustomClickableSpan customClickableSpan = new CustomClickableSpan(mContext) {
                @Override
                public void onClick(View widget) {
                    if (bidHistoryListListener != null) {
                        // getAdapterPosition is read at click time, so the listener gets the row's
                        // current position rather than the one at bind time.
                        bidHistoryListListener.onPayNowClicked(holder.getAdapterPosition());
                    }
                }
            };
            payNowString.setSpan(customClickableSpan, 0, payNowString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.productOrderStatus.setText(payNowString, TextView.BufferType.SPANNABLE);
            // The whole status view also forwards to onPayNowClicked, so a tap anywhere on it
            // reaches the listener as well as a tap on the span.
            holder.productOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bidHistoryListListener != null) {
                        bidHistoryListListener.onPayNowClicked(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            holder.productOrderStatus.setText(currentProduct.getOrderStatus());
            // Clearing the listener stops a recycled holder from keeping a pay-now click that
            // belonged to its previous product.
            holder.productOrderStatus.setOnClickListener(null);
        }


        holder.productBidStatus.setText(currentProduct.getBidStatus());

        // Won, expired and order-created are all derived from status text, so these string
        // literals must match what the model supplies.
        boolean orderStatusWon = currentProduct.getBidStatus().equalsIgnoreCase("Won");
        String expiredOrderStatus = currentProduct.getOrderStatus();
        boolean isExpired = expiredOrderStatus.contains("Expired");
        boolean isOrderCreated = expiredOrderStatus.contains("Order Created");

        if (orderStatusWon) {
            holder.productBidStatus.setTextColor(ContextCompat.getColor(mContext, R.color.button_fast_buy));
        } else {
            holder.productBidStatus.setTextColor(ContextCompat.getColor(mContext, R.color.sale_text));
        }

        // Selection is offered only for a won bid whose order is neither expired nor already
        // created; timer mode hides the button again further down.
        holder.selectButton.setVisibility(orderStatusWon && !isExpired && !isOrderCreated ? View.VISIBLE : View.GONE);

        holder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check mark's visibility is the toggle state, and the new state is also
                // written into the model so a later bind restores it.
                if (holder.selectedMark.getVisibility() == View.GONE) {
                    holder.selectedMark.setVisibility(View.VISIBLE);
                    holder.productContainer.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.blue_button_border));
                    holder.selectButton.setText(R.string.bid_history_unselected_item);
                    holder.selectButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_selector_fast_buy));
                    currentProduct.setSelected(true);
                } else {
                    holder.productContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dark_border));
                    holder.selectedMark.setVisibility(View.GONE);
                    holder.selectButton.setText(R.string.bid_history_select_item);
                    holder.selectButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_selector_style_one));;
                    currentProduct.setSelected(false);
                }
                if (bidHistoryListListener != null) {
                    // Called after the toggle, so the flag passed is the row's new selection
                    // state.
                    bidHistoryListListener.onItemSelected(holder.getAdapterPosition(),
                            holder.selectedMark.getVisibility() == View.VISIBLE);
                }

            }
        });
        // Set on each bind so the current listener field is read at click time; the position is
        // also resolved then.
        holder.addToBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bidHistoryListListener != null) {
                    bidHistoryListListener.onAddToBagClicked(holder.getAdapterPosition());
                }
            }
        });

        // A product with an image URL is loaded by Glide into the holder's ImageView; a null URL
        // takes the placeholder branch below.
        if (currentProduct.getImage() != null) {
            Glide.with(mContext).load(currentProduct.getImage())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<GlideDrawable> target, boolean isFirstResource) {
                            // The progress bar is hidden on failure as well as success so it never
                            // stays spinning; returning false leaves Glide's default handling in
                            // place.
                            holder.productImageProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model,
                                                       Target<GlideDrawable> target, boolean isFromMemoryCache,
                                                       boolean isFirstResource) {
                            holder.productImageProgress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.productImage);
        } else {
            // With no image URL, any earlier load on the view is cleared, and the placeholder is
            // set as the background instead.
            Glide.clear(holder.productImage);
            // Removing the drawable lets the no-image background show through, since the
            // placeholder is set as a background rather than as the image.
            holder.productImage.setImageDrawable(null);
            holder.productImageProgress.setVisibility(View.GONE);
            holder.productImage.setBackgroundResource(R.drawable.noimage);
        }
        // Re-applies selection styling from the model on every bind, because a recycled holder may
        // still show another product's selection.
        if (currentProduct.isSelected()) {
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.productContainer.setBackground(ContextCompat.getDrawable(mContext,
                    R.drawable.blue_button_border));
            holder.selectButton.setText(R.string.bid_history_unselected_item);
            holder.selectButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_selector_fast_buy));
        } else {
            holder.productContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.dark_border));
            holder.selectedMark.setVisibility(View.GONE);
            holder.selectButton.setText(R.string.bid_history_select_item);
            holder.selectButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_selector_style_one));
        }

        // Timer mode resizes the image and name areas from dimension resources and shows the
        // countdown and add-to-bag controls only for live wins.
        if(isTimerDisplay) {
            holder.productImageContainer.getLayoutParams().height
                    = (int) mContext.getResources().getDimension(R.dimen.bid_history_layout);
            holder.productImage.getLayoutParams().height
                    = (int) mContext.getResources().getDimension(R.dimen.bid_history_layout);
            // The list layout uses a separate image width, while grid cells use a square of the
            // same dimension for width and height.
            if (!isGridMode) {
                holder.productImage.getLayoutParams().width
                        = (int) mContext.getResources().getDimension(R.dimen.bid_history_image_layout_width);
                holder.productImageContainer.getLayoutParams().width
                        = (int) mContext.getResources().getDimension(R.dimen.bid_history_image_layout_width);
            } else {
                holder.productImage.getLayoutParams().width
                        = (int) mContext.getResources().getDimension(R.dimen.bid_history_layout);
                holder.productImageContainer.getLayoutParams().width
                        = (int) mContext.getResources().getDimension(R.dimen.bid_history_layout);
            }
            holder.productName.getLayoutParams().height
                    = (int) mContext.getResources().getDimension(R.dimen.bid_history_product_name);
            if (isGridMode) {
                // Grid cells use INVISIBLE so every cell keeps the same height; list rows use GONE
                // to collapse the space.
                holder.timePayContaniner.setVisibility(orderStatusWon && !isExpired ? View.VISIBLE : View.INVISIBLE);
                holder.addToBag.setVisibility(orderStatusWon && !isExpired ? View.VISIBLE : View.INVISIBLE);
            } else {
                holder.timePayContaniner.setVisibility(orderStatusWon && !isExpired ? View.VISIBLE : View.GONE);
                holder.addToBag.setVisibility(orderStatusWon && !isExpired ? View.VISIBLE : View.GONE);
            }
            //check sku already in bag or not for won product
            if (isProductAlreadyInBag(currentProduct.getSku())) {
                holder.addToBag.setText("ALREADY IN BAG");
                holder.addToBag.setEnabled(false);
            } else {
                holder.addToBag.setText("ADD TO BAG");
                holder.addToBag.setEnabled(true);
            }
            if (!isGridMode) {
                holder.productContentContainer.getLayoutParams().height
                        = (int) mContext.getResources().getDimension(R.dimen.bid_history_layout);
            }
            // In timer mode these three parts are hidden whatever their state above, including the
            // select button shown by the earlier status check.
            holder.endDateContainer.setVisibility(View.GONE);
            holder.selectButton.setVisibility(View.GONE);
            holder.orderStatusContainer.setVisibility(View.GONE);

        }
        // A won-auction screen changes the amount label and hides the bid status with INVISIBLE,
        // keeping its space in the layout.
        if (isAuctionWon) {
            holder.bidderNameInfo.setText(mContext.getString(R.string.auction_won_amount_info));
            holder.bidStatusContainer.setVisibility(View.INVISIBLE);
        } else {
            holder.bidderNameInfo.setText(mContext.getString(R.string.bid_history_your_bid));
            holder.bidStatusContainer.setVisibility(View.VISIBLE);
        }

        //refresh the timer as the last step of the bind operation
        holder.updateTimeRemaining(System.currentTimeMillis(), mContext);

    }

    /**
     * This method is used to check if the current product be added to bag is already in bag.
     * Check current product sku with sku list of the products in bag.
     */
    public boolean isProductAlreadyInBag(String sku) {
             // A null SKU stops the loop before its first pass, so it and an empty cart list both
             // give false.
             for (int i = 0; sku != null && i < skuProductListInCart.size(); i++) {
                 if (sku.equalsIgnoreCase(skuProductListInCart.get(i))) {
                     //product found
                     return true;
                 }
             }
             return false;
         }

    /**
     * The countdown ticks only while the list is on screen (OnScreenTicker).
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Ticking is tied to the RecyclerView lifecycle, so the countdown stops when the adapter
        // is detached.
        ticker.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        ticker.detach(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which setProductsData replaces as a whole.
        return mData.size();
    }

    public void setBidHistoryListListener(BidHistoryListListener bidHistoryListListener) {
        this.bidHistoryListListener = bidHistoryListListener;
    }

    public void setProductsData(List<BidHistoryProductModel> products) {
        // Keeps the caller's list itself, so later changes to it are seen by this adapter after
        // the next notify.
        this.mData = products;
        notifyDataSetChanged();
    }

    public void setDisplayTimer(boolean isTimerDisplay) {
        this.isTimerDisplay = isTimerDisplay;
        notifyDataSetChanged();
    }

    public void setAuctionWon(boolean isAuctionWon) {
        this.isAuctionWon = isAuctionWon;
        notifyDataSetChanged();
    }

    public void setSkuProductListInCart(List<String> productSkuList) {
        // No notify is sent, so rows already shown keep their bag labels until they are bound
        // again.
        this.skuProductListInCart = productSkuList;
    }

    public void changeLayout(int layoutResourceId) {
        this.mLayout = layoutResourceId;
        // Changing the view type makes RecyclerView create new holders with the new layout instead
        // of reusing holders of the old type.
        notifyDataSetChanged();
    }

    public void setGridMode(boolean isGridMode) {
        // No notify is sent; holders created from now on and the next bind use the new value.
        this.isGridMode = isGridMode;
    }

    /**
     * Holds one card's views and its product, and formats that product's countdown whenever the
     * adapter's tick or a bind asks for it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private BidHistoryProductModel mProduct;
        private boolean isGridMode = false;
        private TextView productName;
        private TextView productSku;
        private TextView productEndDate;
        private TextView productBidPrice;
        private TextView productBidStatus;
        private TextView productOrderStatus;
        private ImageView productImage;
        private ProgressBar productImageProgress;
        private FrameLayout productContainer;
        private FrameLayout productImageContainer;
        private Button selectButton;
        private ImageView selectedMark;
        private LinearLayout productContentContainer, endDateContainer, timePayContaniner;
        private LinearLayout orderStatusContainer, bidStatusContainer;
        private TextView mProductTimer;
        private TextView addToBag;
        private TextView bidderNameInfo;
        /**
         * Package-visible so the adapter's Runnable can set it; when true, the timer turns red
         * near the end and expiry hides the time and bag controls.
         */
        boolean  isChangeTimerCountDownColor;

        public ViewHolder(View itemView, final BidHistoryListListener productListListener, boolean isGridMode) {
            super(itemView);
            this.isGridMode = isGridMode;
            productName = (TextView) itemView.findViewById(R.id.bid_history_list_product_name);
            productSku = (TextView) itemView.findViewById(R.id.bid_history_list_sku);
            productEndDate = (TextView) itemView.findViewById(R.id.bid_history_list_end_date);
            productBidPrice = (TextView) itemView.findViewById(R.id.bid_history_list_bid_price);
            productBidStatus = (TextView) itemView.findViewById(R.id.bid_history_list_bid_status);
            productOrderStatus = (TextView) itemView.findViewById(R.id.bid_history_list_order_status);
            productImage = (ImageView) itemView.findViewById(R.id.bid_history_list_image);
            productImageProgress = (ProgressBar) itemView.findViewById(R.id.bid_history_list_image_loader_indicator);
            productContainer = (FrameLayout) itemView.findViewById(R.id.bid_history_list_root_container);
            productImageContainer = (FrameLayout) itemView.findViewById(R.id.bid_history_image_container);
            selectButton = (Button) itemView.findViewById(R.id.bid_history_list_select_button);
            selectedMark = (ImageView) itemView.findViewById(R.id.bid_history_list_selected_image);
            productContentContainer = (LinearLayout) itemView.findViewById(R.id.bid_history_content_container);
            endDateContainer = (LinearLayout) itemView.findViewById(R.id.bid_history_end_date_container);
            timePayContaniner = (LinearLayout) itemView.findViewById(R.id.bid_history_time_pay_container);
            orderStatusContainer = (LinearLayout) itemView.findViewById(R.id.order_status_container);
            bidStatusContainer = (LinearLayout) itemView.findViewById(R.id.bid_status_container);
            mProductTimer = (TextView) itemView.findViewById(R.id.payment_product_timer_text);
            addToBag = (TextView) itemView.findViewById(R.id.bid_history_add_to_bag);
            bidderNameInfo = (TextView) itemView.findViewById(R.id.bidder_name_info);
            // Card and name taps are wired once per holder and both report the position read at
            // click time, so they stay correct after recycling.
            productContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (productListListener != null) {
                        productListListener.onProductItemClicked(getAdapterPosition());
                    }
                }
            });
            productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (productListListener != null) {
                        productListListener.onProductItemClicked(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Update the time remaining display on this item view. It is called every second
         * by the adapter's update timer and also when the view is bound.
         */
        public void updateTimeRemaining(long currentTime, Context context) {
            // Remaining time is the product's end date minus the given clock, both in
            // milliseconds.
            long timeDiff = mProduct.getEndDate() - currentTime;
            if (timeDiff > 0) {
                // Splits the difference into parts; for example 90,061,000 ms is 1 day, 1 hour, 1
                // minute and 1 second, shown as "01 : 01 : 01 : 01".
                int seconds = (int) (timeDiff / 1000) % 60;
                int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
                int hours = (int) ((timeDiff / (1000 * 60 * 60)) % 24);
                int days = (int) (timeDiff / (1000 * 60 * 60 * 24));

                // Values under ten get a leading zero; days are not capped, so 100 or more days
                // show three digits.
                String secs = (seconds > 9 ? "" : "0") + seconds;
                String mins = (minutes > 9 ? "" : "0") + minutes;
                String hrs = (hours > 9 ? "" : "0") + hours;
                String daysRemaining = (days > 9 ? "" : "0") + days;

                mProductTimer.setText(daysRemaining + " : " + hrs + " : " + mins + " : " + secs);
                if (isChangeTimerCountDownColor) {
                    // 5 * 60 * 1000 is 300,000 ms, so the last five minutes are drawn in dark red.
                    if (timeDiff < (5 * 60 * 1000)) {
                        mProductTimer.setTextColor(ContextCompat.getColor(context, R.color.ra_timer_text_dark_red));
                    } else {
                        mProductTimer.setTextColor(ContextCompat.getColor(context, R.color.auction_time));
                    }
                }

            } else {
                // A zero or negative difference shows an all-zero timer instead of negative
                // numbers.
                mProductTimer.setText("00 : 00 : 00 : 00");
                if (isChangeTimerCountDownColor) {
                    mProductTimer.setTextColor(ContextCompat.getColor(context, R.color.ra_timer_text_dark_red));
                    // On expiry the holder's own grid flag chooses INVISIBLE for grid cells and
                    // GONE for list rows.
                    timePayContaniner.setVisibility(isGridMode ? View.INVISIBLE : View.GONE);
                    addToBag.setVisibility(isGridMode ? View.INVISIBLE : View.GONE);
                }
            }
        }


        /**
         * Sets the data for this viewholder
         */
        public void setData(BidHistoryProductModel item, Context context) {
            // Must be called before any updateTimeRemaining call, since that method reads the
            // product stored here.
            mProduct = item;
            updateTimeRemaining(System.currentTimeMillis(), context);
        }
    }

    /**
     * A link-styled span whose click action is supplied by anonymous subclasses in bind; its own
     * onClick does nothing.
     */
    private class CustomClickableSpan extends ClickableSpan {
        Context mContext;

        CustomClickableSpan(Context context) {
            mContext = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Every span of this type is drawn in the link colour and underlined, whatever the
            // TextView's own text colour.
            int paletteCTAColor = ContextCompat.getColor(mContext, R.color.tc_link_color);
            ds.setColor(paletteCTAColor);
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
        }
    }
}
