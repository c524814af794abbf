/*
 * Shows a list of missed-auction products, one row per product with its name, first image, price,
 * status icon, budget-pay marker, size picker, presenter headshot, host, show time and show name.
 * Products arrive through setProductsData, and row and add-to-bag clicks go to the
 * ProductListListener set by setOnItemClickListener. Tapping the size picker opens a single-choice
 * dialog. The chosen option is written into that product in mData (SKU, auction code, size text,
 * and sometimes name, price and image), and then every row is redrawn. The row layout doubles as
 * the view type, so changeLayout swaps the layout for every row at once.
 */
package com.quavavel.mobile.thejewelrychannel.uiadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.model.SizeModel;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.view.RoundedImageView;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.model.uimodel.MissedAuctionProductModel;

import java.util.ArrayList;
import java.util.List;

public class MissedAuctionProductListAdapter extends RecyclerView.Adapter<MissedAuctionProductListAdapter.ViewHolder> {
    /**
     * Stripped from a "BUY ALL" option's price before the price is shown in the size dialog.
     */
    public static final String CURRENCY_TEXT = "£";
    /**
     * Holds the caller's list as passed in. It is replaced by setProductsData and also changed in
     * place when a size option is picked.
     */
    private List<MissedAuctionProductModel> mData;
    private Context mContext;
    private ProductListListener productListListener;

    /**
     * Also returned as the view type, so onCreateViewHolder can inflate the view type directly as
     * a layout resource.
     */
    private int mLayout = R.layout.tjc_missed_auction_product_list_item;
    /**
     * Compared to option labels ignoring case, so "Buy All" also matches.
     */
    public static final String BUY_ALL_TEXT = "BUY ALL";
    private boolean isGridMode = false;

    /**
     * Starts with an empty list, so getItemCount is 0 until setProductsData is called.
     */
    public MissedAuctionProductListAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type. After changeLayout, holders of the old type no longer
        // match, so RecyclerView inflates new holders with the new layout.
        return mLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        // The holder keeps the listener and grid flag passed here. Later setOnItemClickListener
        // or setGridMode calls reach only holders created after them.
        return new ViewHolder(view, productListListener, isGridMode, mData);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final MissedAuctionProductModel currentProduct = mData.get(position);
        // Re-pointed on each bind, so add-to-bag reads from the list currently in the adapter even
        // after setProductsData has replaced it.
        holder.mItems = mData;
        holder.mProductTitle.setText(currentProduct.getName());
        // The loader is shown before the image request, and both Glide callbacks hide it again,
        // whether the load succeeds or fails.
        holder.imageLoaderIndicator.setVisibility(View.VISIBLE);

        if (currentProduct.getImage() != null && !currentProduct.getImage().isEmpty()) {
            // Only the first URL in the image list is loaded.
            Glide.with(mContext).load(currentProduct.getImage().get(0)).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                    holder.imageLoaderIndicator.setVisibility(View.GONE);
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                    holder.imageLoaderIndicator.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.mProductImage);
        } else {
            holder.imageLoaderIndicator.setVisibility(View.GONE);
            // Clearing cancels any request still pending from an earlier bind of this recycled
            // holder, so a late load cannot replace the no-image drawable.
            Glide.clear(holder.mProductImage);
            holder.mProductImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.noimage));
        }
        // A resource id of 0 means the product has no status icon.
        if (currentProduct.getItemStatusImageResource() != 0) {
            holder.mItemStatusImage.setVisibility(View.VISIBLE);
            holder.mItemStatusImage.setBackgroundResource(currentProduct.getItemStatusImageResource());
        } else {
            holder.mItemStatusImage.setVisibility(View.GONE);
        }
        // The budget-pay icon shows only when the BudgetPay object exists and its status is true.
        if (currentProduct.getBudgetPay() != null && currentProduct.getBudgetPay().isStatus()) {
            holder.mBudgetPayImage.setVisibility(View.VISIBLE);
        } else holder.mBudgetPayImage.setVisibility(View.GONE);

        // The row shows the current price with the symbol from the currency_symbol_used string
        // resource.
        holder.mProductPrice.setText(CurrencyHelper.setCurrencyFormat(
                mContext.getString(R.string.currency_symbol_used),
                currentProduct.getCurrentPrice()));

        // The picker and its arrow appear only for a non-empty size list. They show the stored
        // selected size, or else the first size as "label (sku)", so label "M" with SKU "42" shows
        // "M (42)".
        if (currentProduct.getSizes() != null && !currentProduct.getSizes().isEmpty()) {
            holder.mProductOptionsDropdown.setVisibility(View.VISIBLE);
            holder.productListOptionsDropdownArrow.setVisibility(View.VISIBLE);
            if (currentProduct.getSelectedSize() != null) {
                holder.mProductOptionsDropdown.setText(currentProduct.getSelectedSize());
            } else {
                holder.mProductOptionsDropdown.setText(currentProduct.getSizes().get(0).getLabel() +
                        " ("+currentProduct.getSizes().get(0).getSku()+")");
            }
            // The picker and its arrow open the same dialog. The position captured at bind time is
            // the index into mData that a pick will change.
            holder.mProductOptionsDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProductOptionsModal(currentProduct.getSizes(), holder.mProductOptionsDropdown, position);
                }
            });

            holder.productListOptionsDropdownArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProductOptionsModal(currentProduct.getSizes(), holder.mProductOptionsDropdown, position);
                }
            });
        } else {
            holder.mProductOptionsDropdown.setVisibility(View.GONE);
            holder.productListOptionsDropdownArrow.setVisibility(View.GONE);
        }

        if(currentProduct.getPresenterImageUrl()!= null){
            // The headshot is cropped to the centre and then drawn as a circle through a
            // RoundedBitmapDrawable, not Glide's default drawable.
            Glide.with(mContext).load(currentProduct.getPresenterImageUrl()).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.mProductPresenterHeadShot) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                holder.mProductPresenterHeadShot.setImageDrawable(circularBitmapDrawable);
            }
        });
        } else {
            // The image and any pending load are cleared, so a recycled row does not keep another
            // product's presenter.
            Glide.clear(holder.mProductPresenterHeadShot);
            holder.mProductPresenterHeadShot.setImageDrawable(null);
        }
        if (currentProduct.getPresenterName() != null) {
            // A host name is shown only when it is longer than two characters: "Ann" shows "with
            // Ann", while "Al" hides the view.
            if(currentProduct.getPresenterName().length() > 2) {
                holder.mProductHost.setVisibility(View.VISIBLE);
                holder.mProductHost.setText("with " +currentProduct.getPresenterName());
            }else{
                holder.mProductHost.setVisibility(View.GONE);
            }

        } else {
            holder.mProductHost.setVisibility(View.GONE);
        }
        // The show time and show name are each hidden when null, so recycled rows do not keep old
        // text.
        if (currentProduct.getShowHour() != null) {
            holder.mProductTiming.setVisibility(View.VISIBLE);
            holder.mProductTiming.setText(currentProduct.getShowHour());
        } else {
            holder.mProductTiming.setVisibility(View.GONE);
        }
        if (currentProduct.getShowName() != null) {
            holder.mProductShow.setVisibility(View.VISIBLE);
            holder.mProductShow.setText(currentProduct.getShowName());
        } else {
            holder.mProductShow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Inner class to set views inside list
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mProductImage;
        private ProgressBar imageLoaderIndicator;
        private ImageView mBudgetPayImage;
        private TextView mProductTitle;
        private TextView mProductPrice;
        private TextView mProductOptionsDropdown;
        private LinearLayout productListOptionsDropdownArrow;
        private TextView mProductHost;
        private TextView mProductShow;
        private TextView mProductTiming;
        private RoundedImageView mProductPresenterHeadShot;
        private ImageView mItemStatusImage;
        private Button mAddToBag;
        private boolean isGridMode = false;
        private List<MissedAuctionProductModel> mItems;

        /**
         * Views are looked up once here. The click handlers read getAdapterPosition when the click
         * happens, and call the listener without a null check.
         */
        public ViewHolder(View itemView, final ProductListListener productListListener,
                          boolean isGridMode, final List<MissedAuctionProductModel> mData) {
            super(itemView);
            this.isGridMode = isGridMode;
            this.mItems = mData;
            mProductImage = itemView.findViewById(R.id.product_list_image);
            mItemStatusImage = itemView.findViewById(R.id.item_status_indicator_image);
            imageLoaderIndicator = itemView.findViewById(R.id.product_list_image_loader_indicator);
            mBudgetPayImage = itemView.findViewById(R.id.budget_pay_missed_auction_product_image);
            mProductTitle = itemView.findViewById(R.id.product_list_title);
            mProductPrice = itemView.findViewById(R.id.product_list_price);
            mProductOptionsDropdown = itemView.findViewById(R.id.product_list_options_dropdown);
            productListOptionsDropdownArrow = itemView.findViewById(R.id.product_list_options_dropdown_arrow);
            mProductHost = itemView.findViewById(R.id.textViewshowHost);
            mProductShow = itemView.findViewById(R.id.textviewShowName);
            mProductTiming = itemView.findViewById(R.id.textviewShowTiming);
            mProductPresenterHeadShot = itemView.findViewById(R.id.imagePresenterHeadshot);
            mAddToBag = itemView.findViewById(R.id.add_to_bag_button);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View clickedView) {
                    // The listener gets the position at click time, not at bind time, so rows
                    // inserted or moved since binding are taken into account.
                    productListListener.onProductClicked(getAdapterPosition());
                }
            });

            mAddToBag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The product is read from the list last bound to this holder, using the
                    // current adapter position.
                    productListListener.onAddToBagClicked(mItems.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Change layout and refresh list
     *
     * @param layout R.layout resource id
     */
    public void changeLayout(int layout) {
        // Changes the view type of every row, and notifyDataSetChanged makes RecyclerView rebind
        // them and pick up the new layout.
        mLayout = layout;
        notifyDataSetChanged();
    }

    /**
     * Set product listener used to handle clicks
     *
     * @param productListListener product listener implementation
     */
    public void setOnItemClickListener(ProductListListener productListListener) {
        this.productListListener = productListListener;
    }

    /**
     * Set product data and refresh list
     *
     * @param data {@link java.util.List} of products
     */
    public void setProductsData(final List<MissedAuctionProductModel> data) {
        // Only the reference is stored, so later changes the caller makes to this list show up on
        // the next rebind.
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Product listener to listen for clicks on a product list item
     */
    public interface ProductListListener {

        /**
         * Product clicked callback
         *
         * @param position the position of the current product item
         */
        void onProductClicked(int position);

        /**
         * Receives the model itself, read from the holder's list at the clicked position.
         */
        void onAddToBagClicked(MissedAuctionProductModel product);
    }

    /**
     * Fills a single-choice dialog with one entry per size, in the same order as options, so
     * `which` in the click handler indexes options directly.
     */
    public void showProductOptionsModal(final List<SizeModel> options, final TextView optionsDropDown,
                                        final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext,
                android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < options.size(); i++) {
            String text = options.get(i).getLabel() + " ("+options.get(i).getSku()+")";
            // A "BUY ALL" entry shows its price instead of its SKU, with "£" removed: label "BUY
            // ALL" with price "£49.99" shows "BUY ALL (49.99)".
            if(BUY_ALL_TEXT.equalsIgnoreCase(options.get(i).getLabel())){
                String cleanerPrice = options.get(i).getPrice().replace(CURRENCY_TEXT, "");
                text = options.get(i).getLabel() + " ("+cleanerPrice+")";
            }
            arrayAdapter.add(text);
        }

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The pick is written into the product at the index captured when the row was
                // bound.
                mData.get(pos).setSkuId(options.get(which).getSku());
                mData.get(pos).setAuctionCode(options.get(which).getAuctionCode());

                // The stored text always uses "label (sku)", even for a BUY ALL option, and
                // onBindViewHolder shows it in the picker.
                if(mData.get(pos).getSizes() !=null && !mData.get(pos).getSizes().isEmpty()) {
                    mData.get(pos).setSelectedSize(options.get(which).getLabel() +
                            " ("+options.get(which).getSku()+")");
                }
                // Name, price and image are replaced only when the option has all three. The image
                // list is replaced by a one-item list, so the row then shows the option's image.
                if (options.get(which).getName() != null && options.get(which).getPrice() != null &&
                        options.get(which).getImage() != null) {
                    mData.get(pos).setName(options.get(which).getName());
                    mData.get(pos).setRetPrice(options.get(which).getPrice());
                    List<String> image = new ArrayList<>();
                    image.add(options.get(which).getImage());
                    mData.get(pos).setImage(image);
                }
                // Redraws every row so the changed product shows its new picker text and fields.
                notifyDataSetChanged();
            }
        });
        builder.show();
    }

    public void setGridMode(boolean mIsGridMode) {
        isGridMode = mIsGridMode;
    }
}
