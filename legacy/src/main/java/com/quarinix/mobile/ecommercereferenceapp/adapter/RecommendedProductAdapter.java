/*
 * Binds a list of products to recycled rows that each show a name, a price line and the first
 * product image, and passes image taps to a listener as row positions. Rows are inflated from a
 * layout chosen by setLayoutItem. Each row holder keeps the listener that was set when the holder
 * was created, so setOnItemClickListener has to be called before the list builds its rows.
 * setProductsData swaps the whole list and redraws every row.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;

import java.util.List;

public class RecommendedProductAdapter extends RecyclerView.Adapter<RecommendedProductAdapter.RPViewHolder> {

    private List<ProductModel> mData;
    private Context mContext;
    /**
     * Read each time a row is created, so a new value applies only to rows made afterwards; the
     * layout must contain the three recommended_product ids.
     */
    private int layoutItem = R.layout.recomended_product_list;
    private ProductListListener productListListener;

    public RecommendedProductAdapter(Context mContext, List<ProductModel> mData) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public static class RPViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public TextView mProductTitle;
        public ImageView mProductImage;
        public TextView mProductLcPrice;
        /**
         * Saved from the freshly inflated layout so a reused row can go back to its normal price
         * color after it has shown a sale.
         */
        public ColorStateList mDefaultPriceColors;



        public ProductListListener productListListener;

        public RPViewHolder(View itemView, ProductListListener productListListener) {
            super(itemView);

           this.productListListener=productListListener;
            mProductTitle = (TextView) itemView.findViewById(R.id.recommended_product_title);
            mProductImage = (ImageView) itemView.findViewById(R.id.recommended_product_image);
            mProductLcPrice = (TextView) itemView.findViewById(R.id.recommended_product_price);
            mDefaultPriceColors = mProductLcPrice.getTextColors();

            // Only the image reacts to taps; the title and price do not.
            mProductImage.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is the row's current place in the adapter data, so the index sent
            // matches mData even after items move.
            productListListener.onProductClick(getAdapterPosition());
        }
    }

    @Override
    public RPViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the row takes its layout params from the list without being
        // added to it here.
        View v = inflater.inflate(layoutItem,parent,false);
        return new RPViewHolder(v,productListListener);
    }

    @Override
    public void onBindViewHolder(RPViewHolder holder, int position) {
        final ProductModel product = mData.get(position);

        holder.mProductTitle.setText(product.getName());
        // Reset first because a recycled row may still carry the sale color from an earlier
        // product.
        holder.mProductLcPrice.setTextColor(holder.mDefaultPriceColors);

        if (product.getPrice().getPriceType() != null) {
            // The price type is put before the shared format text, e.g. type "Sale" gives "Sale: "
            // followed by that format, which then receives the local price; any type containing
            // "Sale" also turns the text to the sale color.
            String priceLcPrice = product.getPrice().getPriceType() + ": " + mContext.getString(R.string.lc_price_only_format_text);
            if (product.getPrice().getPriceType().contains("Sale")) {
                holder.mProductLcPrice.setTextColor(ContextCompat.getColor(mContext, R.color.sale_text));
            }
            holder.mProductLcPrice.setText(String.format(priceLcPrice, product.getPrice().getLc()));
        } else {
            // With no price type only the format text and the local price are shown, in the
            // default color.
            holder.mProductLcPrice.setText(String.format(mContext.getString(
                    R.string.lc_price_only_format_text), product.getPrice().getLc()));
        }

        // Only the first image is loaded, asking for a 270x270 fit; with no images the view is
        // cleared.
        if(!product.getImage().isEmpty()){
            Glide.with(mContext)
                    .load(product.getImage().get(0) + "?sw=270&sh=270&sm=fit")
                    .into(holder.mProductImage);
        } else {
            Glide.with(mContext).load((String) null).into(holder.mProductImage);
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(ProductListListener mProductListListener) {
        this.productListListener=mProductListListener;
    }

    public interface ProductListListener{
        void onProductClick(int position);
    }

    public void setProductsData(List<ProductModel> products){
        mData = products;
        // Every visible row is rebound, since no finer change is reported.
        notifyDataSetChanged();
    }

    public void setLayoutItem(int layoutItem) {
        this.layoutItem = layoutItem;
    }


}
