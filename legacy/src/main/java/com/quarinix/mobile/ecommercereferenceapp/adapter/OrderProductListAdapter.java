/*
 * Binds ordered products to RecyclerView rows whose layout can be switched at runtime.
 * getItemViewType() returns the current layout resource id, onCreateViewHolder() inflates that id,
 * and changeLayout() replaces it and rebinds every row. Each bind fills name, size, item number,
 * quantity and a currency-formatted total, toggles the certificate button, and loads the product
 * image with Glide while a progress indicator shows. Certificate clicks reach the adapter's
 * listener with the row's adapter position.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.DescriptionModel;
import com.quarinix.mobile.ecommercereferenceapp.model.ItemsSummaryModel;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;

import java.util.List;

/**
 * Order product list adapter
 */
public class OrderProductListAdapter extends RecyclerView.Adapter<OrderProductListAdapter.ViewHolder> {
    /**
     * Layout resource id that doubles as the view type; every layout assigned here must contain
     * all the view ids the ViewHolder looks up.
     */
    private int mLayout = R.layout.order_product_item;
    private List<ItemsSummaryModel> mData;
    private Context mContext;
    private OrderProductListListener orderProductListListener;

    /**
     * Inner (non-static) holder reads the adapter's listener field at click time, so a listener
     * set after rows exist still receives clicks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mProductTitle;
        private TextView mProductNumber;
        private TextView mProductSizeTitle;
        private TextView mProductSize;
        private TextView mProductQty;
        private TextView mProductPrice;
        private ImageView mProductImage;
        private Button mViewCertificateBtn;
        private ProgressBar imageLoaderIndicator;


        public ViewHolder(View itemView) {
            super(itemView);

            mProductTitle = (TextView) itemView.findViewById(R.id.order_product_name_text);
            mProductNumber = (TextView) itemView.findViewById(R.id.order_product_number_text);
            mProductSizeTitle = (TextView) itemView.findViewById(R.id.size_title);
            mProductSize = (TextView) itemView.findViewById(R.id.order_product_size_text);
            mProductQty = (TextView) itemView.findViewById(R.id.order_product_qty_text);
            mProductPrice = (TextView) itemView.findViewById(R.id.order_product_price_text);
            imageLoaderIndicator = (ProgressBar) itemView.findViewById(R.id.order_product_list_image_loader_indicator);
            mProductImage = (ImageView) itemView.findViewById(R.id.order_product_list_image);
            mViewCertificateBtn = (Button) itemView.findViewById(R.id.order_product_certificate_button);

            mViewCertificateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (orderProductListListener != null) {
                        orderProductListListener.onViewCertificateClicked(getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * mData stays null until setOrderProductItemData() is called, and getItemCount() reports 0
     * meanwhile.
     */
    public OrderProductListAdapter(Context context) {
        this.mContext = context;

    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, the layout id itself; once it changes, RecyclerView
        // treats old holders as a different type and creates new ones from the new layout.
        return mLayout;
    }

    /**
     * Creates a view holder inflated from the current layout
     *
     * @param parent
     * @param viewType layout resource to inflate
     * @return viewHolder
     */
    @Override
    public OrderProductListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType(), for example
        // R.layout.order_product_item by default.
        View itemView = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new OrderProductListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OrderProductListAdapter.ViewHolder holder, int position) {

        final ItemsSummaryModel item = mData.get(position);
        DescriptionModel description = item.getDescription();

        // A missing description leaves the title empty and hides the size; INVISIBLE rather than
        // GONE keeps the space the size views occupy.
        if(description != null) {
            holder.mProductTitle.setText(description.getName());

            // Size is shown only when non-null and non-empty, and each branch sets visibility
            // explicitly because a recycled holder may carry the previous row's state.
            if(description.getSize() != null && !description.getSize().isEmpty()) {
                holder.mProductSizeTitle.setVisibility(View.VISIBLE);
                holder.mProductSize.setVisibility(View.VISIBLE);
                holder.mProductSize.setText(description.getSize());
            } else {
                holder.mProductSizeTitle.setVisibility(View.INVISIBLE);
                holder.mProductSize.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.mProductTitle.setText("");
            holder.mProductSizeTitle.setVisibility(View.INVISIBLE);
            holder.mProductSize.setVisibility(View.INVISIBLE);
        }

        holder.mProductNumber.setText(item.getItem());
        holder.mProductQty.setText(item.getQuantity());
        // The total is formatted by CurrencyHelper with the symbol read from the
        // currency_symbol_used string resource.
        holder.mProductPrice.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), item.getTotalPrice()));

        // The indicator is shown first and hidden again by whichever path below finishes: a Glide
        // callback or the no-image branch.
        holder.imageLoaderIndicator.setVisibility(View.VISIBLE);

        // An empty link hides the button with GONE, and a non-empty one shows it.
        if(item.getCertificateLink() != null) {
            if(item.getCertificateLink().isEmpty()) {
                holder.mViewCertificateBtn.setVisibility(View.GONE);
            } else {
                holder.mViewCertificateBtn.setVisibility(View.VISIBLE);
            }
        }

        if (description != null && description.getImageUrl() != null) {
            // Clears any noimage background left by an earlier bind of this recycled holder before
            // the loaded image is drawn.
            holder.mProductImage.setBackgroundResource(0);

            Glide.with(mContext)
                    .load(description.getImageUrl())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.imageLoaderIndicator.setVisibility(View.GONE);
                            // Returning false lets Glide carry on with its default failure
                            // handling on the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.imageLoaderIndicator.setVisibility(View.GONE);
                            // Returning false lets Glide set the drawable into mProductImage
                            // itself.
                            return false;
                        }
                    })
                    .into(holder.mProductImage);
        } else {
            // With no description or no URL, no request is made: the indicator is hidden and the
            // noimage background is shown.
            holder.imageLoaderIndicator.setVisibility(View.GONE);
            holder.mProductImage.setBackgroundResource(R.drawable.noimage);
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Sets the order product data
     *
     * @param data
     */
    public void setOrderProductItemData(List<ItemsSummaryModel> data) {
        // Keeps the caller's list reference and makes no notify call.
        mData = data;
    }

    public void setOrderProductListListener(OrderProductListListener listener) {
        orderProductListListener = listener;
    }

    public void changeLayout(int pLayout) {
        mLayout = pLayout;
        // Rebinds all rows; since getItemViewType() now returns the new id, rows are recreated
        // from the new layout.
        notifyDataSetChanged();
    }

    public interface OrderProductListListener {
        void onViewCertificateClicked(int position);
    }

}
