/*
 * Renders the shopping cart as a RecyclerView list in which each row shows one ProductModel's
 * title, item number, option, prices, subtotal, stock state, promotion, thumbnail and quantity
 * controls. The adapter owns the product list and a few settings (promo flag, prefilled email,
 * tablet mode) that are read only while rows are created or bound, so changing them affects rows
 * bound afterwards. Each ViewHolder looks up its views once and routes title or image taps,
 * refresh, remove and email submissions to a CartItemListListener. Plus and minus taps are handled
 * inside the holder, which writes the new quantity straight into the bound ProductModel and
 * re-enables or disables the buttons. A host sets the listener and tablet mode before rows exist,
 * then supplies products through setProductsData.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.util.Validation;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EditableCartListAdapter extends RecyclerView.Adapter<EditableCartListAdapter.ViewHolder> {
    /**
     * Passed into each ViewHolder's constructor, so only holders created after
     * setOnItemClickListener receive it; replacing it later does not reach holders already built.
     */
    private CartItemListListener productListListener;
    /**
     * When true, every row hides its per-item promotion container, even if the product has promo
     * text.
     */
    private boolean isPromoApplied = false;
    private Context mContext;
    private List<ProductModel> mData;
    /**
     * Copied into each row's email field on every bind, so all out-of-stock rows start with the
     * same address.
     */
    private String currentEmail;
    /**
     * Selects the row layout in getItemViewType and the white or black quantity-button drawables
     * in each holder; it is read when holders are created, so it should be set before the first
     * layout.
     */
    public boolean isTablet;

    /**
     * The list starts empty, so getItemCount is 0 and nothing is drawn until setProductsData
     * supplies products.
     */
    public EditableCartListAdapter(Context context){
        mData = new ArrayList<>();
        mContext = context;
    }

    /**
     * The view type is the layout resource id itself, which onCreateViewHolder inflates directly.
     * It is chosen according to isTablet.
     */
    @Override
    public int getItemViewType(int position) {
        return isTablet ? R.layout.editable_cart_list_item_alternative : R.layout.editable_cart_list_item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id, so it is inflated as is; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // The holder keeps its own copy of isTablet, so a holder keeps the drawables of the mode
        // it was created in.
        return new ViewHolder(itemView, productListListener, mContext, isTablet);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        ProductModel product = mData.get(position);
        // Must run first: it resets the holder's quantity, stock and the plus/minus button states,
        // and the branches below may then override those states for this product.
        holder.setCurrentProduct(product);
        holder.mProductTitleText.setText(product.getName());
        // The int is turned into a String because TextView.setText(int) would treat the number as
        // a string resource id.
        holder.mProductQuantityText.setText(product.getQuantity()+"");
        setupItemNumber(holder, product.getSkuId());
        setupOptionText(holder, product.getOption());
        setupCurrentPrice(holder, product.getPrice().getRetail(), product.getPrice().getLc());
        setSubTotalPrice(holder, product.getCurrentSubTotalPrice(), product.getOriginalSubTotalPrice());
        setCurrentEmail(holder);
        holder.mProductAvailabilityText.setText(product.getStock());

        // Because rows are recycled, the in-stock branch turns back on every view an out-of-stock
        // row may have hidden, and enables the refresh button.
        if(product.isAvailable()){
            holder.mProductAvailabilityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.instock, 0, 0, 0);
            holder.mProductAvailabilityText.setVisibility(View.VISIBLE);
            holder.invalidQuantityContainerLayout.setVisibility(View.GONE);
            holder.emailInputField.setVisibility(View.VISIBLE);
            holder.submitEmailButton.setVisibility(View.VISIBLE);
            holder.priceContainerLayout.setVisibility(View.VISIBLE);
            holder.subtotalContainerLayout.setVisibility(View.VISIBLE);
            holder.refreshQuantity(false);
        } else { //OUT OF STOCK
            holder.mProductAvailabilityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.outstock, 0, 0, 0);
            // Out-of-stock SKUs containing "V" hide the email form, prices and availability label
            // and show the stock text in the out-of-stock info view instead.
            if (product.getSkuId().contains("V")) {
                holder.emailInputField.setVisibility(View.GONE);
                holder.submitEmailButton.setVisibility(View.GONE);
                holder.priceContainerLayout.setVisibility(View.INVISIBLE);
                holder.subtotalContainerLayout.setVisibility(View.INVISIBLE);
                holder.mProductOutOfStockInfo.setText(product.getStock());
                holder.mProductAvailabilityText.setVisibility(View.GONE);
            } else {
                // A null stock string on an out-of-stock item shows the catalog-removed message,
                // with the same views hidden as in the "V" case.
                if (product.getStock() == null) {
                    holder.emailInputField.setVisibility(View.GONE);
                    holder.submitEmailButton.setVisibility(View.GONE);
                    holder.priceContainerLayout.setVisibility(View.INVISIBLE);
                    holder.subtotalContainerLayout.setVisibility(View.INVISIBLE);
                    holder.mProductOutOfStockInfo.setText(mContext.getString(R.string.txt_item_catalog_removed));
                    holder.mProductAvailabilityText.setVisibility(View.GONE);
                } else {
                    // Any other out-of-stock item keeps its views and shows the invalid-quantity
                    // container and an out-of-stock availability label.
                    holder.invalidQuantityContainerLayout.setVisibility(View.VISIBLE);
                    holder.mProductAvailabilityText.setText(mContext.getString(R.string.shoping_cart_out_of_stock));
                    holder.mProductAvailabilityText.setVisibility(View.VISIBLE);
                }

            }
            // In all three out-of-stock cases the plus and refresh buttons are disabled; the minus
            // button keeps the state setCurrentProduct gave it.
            holder.toggleIncrease(true);
            holder.refreshQuantity(true);
        }

        // The promotion row is shown only when the product has promo text and no cart-level promo
        // has been applied.
        if(product.getPromo().isEmpty() || isPromoApplied){
            holder.promotionContainerLayout.setVisibility(View.GONE);
        } else {
            holder.promotionContainerLayout.setVisibility(View.VISIBLE);
            holder.mPromotionText.setText(product.getPromo());
        }

        // The value is in pixels, the unit setCompoundDrawablePadding takes.
        holder.mProductAvailabilityText.setCompoundDrawablePadding(5);
        // The spinner is shown before any load starts; both Glide callbacks hide it, and returning
        // false lets Glide go on to set the image or its failure drawable.
        holder.imageLoaderIndicator.setVisibility(View.VISIBLE);

        if (product.getImage() != null && product.getImage().size() > 0) {
            //Load product thumbnail
            String url = product.getImage().get(0) + "?sw=270&sh=270&sm=fit";
            Glide.with(mContext)
                    .load(url)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model,
                                                   Target<GlideDrawable> target,
                                                   boolean isFirstResource) {
                            holder.imageLoaderIndicator.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource,
                                                       String model,
                                                       Target<GlideDrawable> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.imageLoaderIndicator.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.mProductImage);
        } else {
            holder.imageLoaderIndicator.setVisibility(View.GONE);
            // Clearing the recycled ImageView cancels any earlier request, so a thumbnail started
            // for a previous product cannot arrive after the placeholder is set.
            Glide.clear(holder.mProductImage);
            holder.mProductImage.setImageDrawable(null);
            holder.mProductImage.setBackgroundResource(R.drawable.noimage);
        }

        // A value of 0 means no icon resource, and the image is then left as it was; whether it
        // shows is decided only by the budget-pay status below.
        if (product.getBudgetPayImage()!=0) {
            holder.mbudgetPayImage.setImageResource(product.getBudgetPayImage());
        }
        // The icon is visible only when budget-pay data exists and its status is true; a null
        // budget pay hides it.
        if(product.getBudgetPay() != null && product.getBudgetPay().isStatus()) {
            holder.mbudgetPayImage.setVisibility(View.VISIBLE);
        } else {
            holder.mbudgetPayImage.setVisibility(View.GONE);
        }



        // A badge containing "TV" in any case disables plus, minus and refresh; this runs last, so
        // it overrides every earlier button state for the row.
        if (product.getBadge().toUpperCase().contains("TV")) {
            holder.toggleIncrease(true);
            holder.toggleDecrease(true);
            holder.refreshQuantity(true);
        }
    }

    /**
     * Fills the item-number format string with the SKU and bolds everything from the first colon
     * to the end, colon included; for a formatted "Item #: 12345" the colon is at index 6 and the
     * bold span covers 6 to 13.
     */
    private void setupItemNumber(ViewHolder view, String itemNo){
        String formattedItemNumberText =
                String.format(Locale.getDefault(), mContext
                            .getString(R.string.item_number_format_text), itemNo);

        if(formattedItemNumberText.contains(":")){
            int index = formattedItemNumberText.indexOf(":");
            SpannableStringBuilder sb = new SpannableStringBuilder(formattedItemNumberText);
            StyleSpan s = new StyleSpan(Typeface.BOLD);
            sb.setSpan(s, index, formattedItemNumberText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.mItemNumberText.setText(sb, TextView.BufferType.SPANNABLE);
        } else {
            view.mItemNumberText.setText(formattedItemNumberText);
        }
    }

    /**
     * A null option makes the view INVISIBLE rather than GONE, so its space stays in the row;
     * otherwise the same bold-from-colon styling as the item number is applied.
     */
    private void setupOptionText(ViewHolder view, String option){
        if(option != null){
            view.mProductOptionText.setVisibility(View.VISIBLE);
            if(option.contains(":")){
                int index = option.indexOf(":");
                SpannableStringBuilder sb = new SpannableStringBuilder(option);
                StyleSpan s = new StyleSpan(Typeface.BOLD);
                sb.setSpan(s, index, option.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.mProductOptionText.setText(sb, TextView.BufferType.SPANNABLE);
            } else {
                view.mProductOptionText.setText(option);
            }
        } else {
            view.mProductOptionText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both prices are unboxed in the comparisons, so a null Double throws. A zero current price
     * shows the zero-price text and hides the current-price view.
     */
    private void setupCurrentPrice(ViewHolder view, Double currentPrice, Double originalPrice){
        String zeroPriceText = mContext.getString(R.string.price_format_text_zero);
        // A nonzero current price shows the price views; zero falls to the zero-price text at the
        // end.
        if(currentPrice != 0){
            String originalPriceText = "";
            String currentPriceText =
                    CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentPrice);

            // With an original price the original is shown struck through and the current price is
            // shown in its own view; for "Price: $10.00" the colon is at 5, bold covers 5 to 13
            // and the strikethrough 6 to 13, leaving the colon unstruck.
            if(originalPrice != 0){
                originalPriceText = mContext.getString(R.string.price_format_text_info) + " "  +
                        CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), originalPrice);


                // The info string must contain a colon here, because indexOf returning -1 would
                // become the bold span's start.
                int index = originalPriceText.indexOf(":");
                SpannableStringBuilder sb = new SpannableStringBuilder(originalPriceText);
                StyleSpan s = new StyleSpan(Typeface.BOLD);
                sb.setSpan(s, index, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                StrikethroughSpan ss = new StrikethroughSpan();
                sb.setSpan(ss, index+1, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.mProductPriceText.setText(sb, TextView.BufferType.SPANNABLE);

                view.mProductCurrentPriceText.setText(currentPriceText);
                view.mProductCurrentPriceText.setVisibility(View.VISIBLE);

            } else {
                // With no original price, the current price alone fills the price text, with no
                // space after the label; bold begins after the colon, so a missing colon just
                // bolds the whole text from 0.
                originalPriceText = mContext.getString(R.string.price_format_text_info) +
                        CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentPrice);
                int index = originalPriceText.indexOf(":");
                SpannableStringBuilder sb = new SpannableStringBuilder(originalPriceText);
                StyleSpan s = new StyleSpan(Typeface.BOLD);
                sb.setSpan(s, index+1, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.mProductPriceText.setText(sb, TextView.BufferType.SPANNABLE);

                view.mProductCurrentPriceText.setVisibility(View.GONE);
            }
        } else {
            view.mProductPriceText.setText(zeroPriceText);
            view.mProductCurrentPriceText.setVisibility(View.GONE);
        }
    }

    private void setCurrentEmail(ViewHolder view){
        view.emailInputField.setText(currentEmail);
    }

    /**
     * Takes the subtotals as strings; a current value of exactly "N/A" leaves every subtotal view
     * as it already was, which on a recycled row is the previous product's text.
     */
    private void setSubTotalPrice(ViewHolder view, String currentPrice, String originalPrice){
        mContext.getString(R.string.price_format_text_zero);
        if(!"N/A".equals(currentPrice)){
            String originalPriceText = "";
            String currentPriceText = currentPrice;

            // The original subtotal is struck through only when it is non-null and does not
            // contain "n/a" in any case; the current subtotal is then shown as passed, without
            // currency formatting.
            if(originalPrice != null && !originalPrice.toLowerCase().contains("n/a")){
                originalPriceText =
                        mContext.getString(R.string.subtotal_format_text_info) + " " +
                        CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), originalPrice);

                int index = originalPriceText.indexOf(":");
                SpannableStringBuilder sb = new SpannableStringBuilder(originalPriceText);
                StyleSpan s = new StyleSpan(Typeface.BOLD);
                sb.setSpan(s, index, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                StrikethroughSpan ss = new StrikethroughSpan();
                sb.setSpan(ss, index+1, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.mProductSubtotalText.setText(sb, TextView.BufferType.SPANNABLE);

                view.mProductCurrentText.setText(currentPriceText);
                view.mProductCurrentText.setVisibility(View.VISIBLE);

            } else {
                // Without a usable original subtotal, only the current subtotal is formatted into
                // the subtotal text and the separate current-total view is hidden.
                originalPriceText = mContext.getString(R.string.subtotal_format_text_info) +
                        CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), currentPrice);

                int index = originalPriceText.indexOf(":");
                SpannableStringBuilder sb = new SpannableStringBuilder(originalPriceText);
                StyleSpan s = new StyleSpan(Typeface.BOLD);
                sb.setSpan(s, index+1, originalPriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.mProductSubtotalText.setText(sb, TextView.BufferType.SPANNABLE);

                view.mProductCurrentText.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Takes effect only on the next bind; the caller must refresh the list to hide promotions that
     * are already shown.
     */
    public void setPromoApplied(boolean isPromoApplied) {
        this.isPromoApplied = isPromoApplied;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Must be called before rows are created, since each holder captures the listener in its
     * constructor.
     */
    public void setOnItemClickListener(CartItemListListener listener){
        this.productListListener = listener;
    }

    /**
     * Keeps the caller's list object itself, so quantity changes made by the holders are visible
     * in it; notifyDataSetChanged then rebinds every row.
     */
    public void setProductsData(List<ProductModel> productList){
        this.mData = productList;
        this.notifyDataSetChanged();
    }

    /**
     * Only stored; rows pick it up the next time they are bound.
     */
    public void setCurrentEmail(String email){
        this.currentEmail = email;
    }

    /**
     * Affects getItemViewType and holders created later, not holders that already exist.
     */
    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    /**
     * Each callback receives the holder's adapter position at click time and the ProductModel
     * bound to that row.
     */
    public interface CartItemListListener {
        void onProductClicked(int position, ProductModel product);
        void onRemoveItemClicked(int position, ProductModel product);
        void onRefreshQuantityClicked(int position, ProductModel product);
        void onSubmitEmailAvailability(int position, ProductModel model, String emailSubmitted);
    }

    /**
     * Caches one row's views and keeps per-row quantity state; that state is reset by
     * setCurrentProduct on every bind because holders are recycled across products.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView mProductImage;
        public ProgressBar imageLoaderIndicator;
        public TextView mProductTitleText;
        public TextView mItemNumberText;
        public TextView mProductOptionText;
        public TextView mProductPriceText;
        public TextView mProductCurrentPriceText;
        public TextView mProductAvailabilityText;
        public TextView mProductSubtotalText;
        public TextView mProductQuantityText;
        public TextView mProductCurrentText;
        public TextView mPromotionText;
        public ImageView mDecreaseQuantityButton;
        public ImageView mIncreaseQuantityButton;
        public ImageView mRefreshQuantityButton;
        public ImageView mDeleteItemButton;

        public LinearLayout promotionContainerLayout;
        public LinearLayout invalidQuantityContainerLayout;
        public LinearLayout priceContainerLayout;
        public LinearLayout subtotalContainerLayout;
        public EditText emailInputField;
        public Button submitEmailButton;
        public TextView emailErrorText;
        public TextView mProductOutOfStockInfo;
        public ImageView mbudgetPayImage;

        private ProductModel currentProduct;
        /**
         * Both counters are overwritten from the product in setCurrentProduct, so these starting
         * values matter only before the first bind.
         */
        private int currentQuantity = 1;
        private int currentStock = 0;
        private Context mContext;
        private boolean isTablet = false;

        public ViewHolder(View itemView, final CartItemListListener cartItemListListener, Context context, boolean isTablet) {
            super(itemView);
            mContext = context;
            this.isTablet = isTablet;
            // Every id looked up here must exist in whichever row layout was inflated, since
            // listeners are attached to several of these views without null checks.
            mProductImage = (ImageView) itemView.findViewById(R.id.product_list_image);
            imageLoaderIndicator = (ProgressBar) itemView.findViewById(R.id.product_list_image_loader_indicator);
            mProductTitleText = (TextView) itemView.findViewById(R.id.product_list_title);
            mItemNumberText = (TextView) itemView.findViewById(R.id.item_number_text);
            mProductOptionText = (TextView) itemView.findViewById(R.id.item_option_text);
            mProductPriceText = (TextView) itemView.findViewById(R.id.item_price_text);
            mProductCurrentPriceText = (TextView) itemView.findViewById(R.id.current_price_text);
            mProductAvailabilityText = (TextView) itemView.findViewById(R.id.item_availability_text);
            mProductSubtotalText = (TextView) itemView.findViewById(R.id.item_subtotal_text);
            mProductQuantityText = (TextView) itemView.findViewById(R.id.item_cart_quantity_count);
            mProductCurrentText = (TextView) itemView.findViewById(R.id.current_total_text);
            mPromotionText = (TextView) itemView.findViewById(R.id.promotion_text);
            mDecreaseQuantityButton = (ImageView) itemView.findViewById(R.id.item_cart_quantity_decrease);
            mIncreaseQuantityButton = (ImageView) itemView.findViewById(R.id.item_cart_quantity_increase);
            mRefreshQuantityButton = (ImageView) itemView.findViewById(R.id.refresh_quantity_button);
            mDeleteItemButton = (ImageView) itemView.findViewById(R.id.remove_item_button);

            promotionContainerLayout = (LinearLayout) itemView.findViewById(R.id.promotion_cointainer);
            invalidQuantityContainerLayout = (LinearLayout) itemView.findViewById(R.id.invalid_quantity_container_layout);
            priceContainerLayout = (LinearLayout) itemView.findViewById(R.id.price_container);
            subtotalContainerLayout = (LinearLayout) itemView.findViewById(R.id.sub_total_container);
            emailInputField = (EditText) itemView.findViewById(R.id.email_input_field);
            submitEmailButton = (Button) itemView.findViewById(R.id.submit_email_button);
            emailErrorText = (TextView) itemView.findViewById(R.id.email_error_text);
            mProductOutOfStockInfo = (TextView) itemView.findViewById(R.id.out_of_stock_text_info);
            mbudgetPayImage = (ImageView) itemView.findViewById(R.id.budgetpay_icon);



            // getAdapterPosition is read at click time so moves since binding are reflected;
            // RecyclerView returns NO_POSITION while the row's removal is pending.
            mProductTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cartItemListListener.onProductClicked(getAdapterPosition(), currentProduct);
                }
            });

            mProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cartItemListListener.onProductClicked(getAdapterPosition(), currentProduct);
                }
            });

            // Plus and minus do nothing unless the product's stock text says "in stock"; they only
            // change local state and the model, without calling the listener.
            mDecreaseQuantityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(productInStock()){
                        changeQuantity(-1);
                    }
                }
            });

            mIncreaseQuantityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(productInStock()){
                        changeQuantity(1);
                    }
                }
            });

            // Refresh reports the product, whose quantity already holds any value set by the plus
            // and minus buttons through setQuantityNumber.
            mRefreshQuantityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cartItemListListener.onRefreshQuantityClicked(getAdapterPosition(), currentProduct);
                }
            });

            mDeleteItemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cartItemListListener.onRemoveItemClicked(getAdapterPosition(), currentProduct);
                }
            });

            submitEmailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field and an address failing Validation.isEmailValid each show
                    // their own message; only a non-empty valid address reaches
                    // onSubmitEmailAvailability.
                    if(emailInputField.getText().toString() == null ||
                            emailInputField.getText().toString().isEmpty()){
                        showErrorText(emailErrorText, "Please enter your email address.", emailInputField);
                    } else if(!Validation.isEmailValid(emailInputField.getText().toString())){
                        showErrorText(emailErrorText, "Please enter a valid email address.", emailInputField);
                    } else {
                        cartItemListListener
                                .onSubmitEmailAvailability(getAdapterPosition(), currentProduct, emailInputField.getText().toString());
                    }
                }
            });

            // Any change to the field hides the error and restores the normal border; this also
            // fires when a bind sets the prefilled email, clearing an error left on a recycled
            // row.
            emailInputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    emailErrorText.setVisibility(View.GONE);
                    emailInputField.setBackground(ResourcesCompat
                            .getDrawable(mContext.getResources(), R.drawable.dark_border, null));

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

        /**
         * A null stock is not in stock. The check is a case-insensitive substring match on "in
         * stock", and the quantity buttons act only when it holds.
         */
        public boolean productInStock(){
            if(currentProduct.getStock() != null && currentProduct.getStock().toLowerCase().contains("in stock")){
                return true;
            }
            return false;
        }

        /**
         * Adds changeBy and sets the buttons from the new quantity; with stock 3, going from 2 to
         * 3 disables plus, enables minus and keeps refresh enabled, while a quantity above stock
         * disables refresh. Quantities at or below 1 disable minus, and 15 or more disables plus.
         */
        public void changeQuantity(int changeBy){
            currentQuantity+=changeBy;

            if(currentQuantity >= currentStock){
                toggleIncrease(true);
                toggleDecrease(false);

                if(currentQuantity == currentStock){
                    refreshQuantity(false);
                } else {
                    refreshQuantity(true);
                }

                // Applies when the stock is 0 or 1, so a quantity at or below 1 also disables
                // minus in this branch.
                if(currentQuantity <= 1){
                    toggleDecrease(true);
                }

            } else if (currentQuantity <= 1){
                toggleDecrease(true);
                toggleIncrease(false);
            } else if(currentQuantity >= 15){
                toggleIncrease(true);
                toggleDecrease(false);
            } else {
                toggleDecrease(false);
                toggleIncrease(false);
                refreshQuantity(false);
            }
            setQuantityNumber(currentQuantity);
        }

        /**
         * Passing true shows the disabled drawable and makes the button neither enabled nor
         * clickable; tablet rows use the white drawable set.
         */
        public void toggleDecrease(boolean disable){
            if(!isTablet){
                ViewUtil.setImageDrawable(mDecreaseQuantityButton,
                        disable ? R.drawable.minus_black_disable :
                                R.drawable.minus_black,mContext);
            } else {
                ViewUtil.setImageDrawable(mDecreaseQuantityButton,
                        disable ? R.drawable.minus_white_dis :
                                R.drawable.minus_white,mContext);

            }
            mDecreaseQuantityButton.setEnabled(!disable);
            mDecreaseQuantityButton.setClickable(!disable);
        }

        /**
         * Same pattern as toggleDecrease, for the plus button.
         */
        public void toggleIncrease(boolean disable){
            if(!isTablet){
                ViewUtil.setImageDrawable(mIncreaseQuantityButton,
                        disable ? R.drawable.plus_black_disable :
                                R.drawable.plus_black,mContext);
            } else {
                ViewUtil.setImageDrawable(mIncreaseQuantityButton,
                        disable ? R.drawable.plus_white_dis :
                                R.drawable.plus_white,mContext);
            }

            mIncreaseQuantityButton.setEnabled(!disable);
            mIncreaseQuantityButton.setClickable(!disable);
        }

        /**
         * The refresh button has one drawable set for both phone and tablet rows.
         */
        public void refreshQuantity(boolean disable){
            ViewUtil.setImageDrawable(mRefreshQuantityButton,
                    disable ? R.drawable.refresh_disable :
                            R.drawable.refresh,mContext);
            mRefreshQuantityButton.setEnabled(!disable);
            mRefreshQuantityButton.setClickable(!disable);
        }

        /**
         * Writes into the bound ProductModel, which is the adapter's own list entry, so later
         * listener calls and rebinds see the new quantity.
         */
        public void setQuantityNumber(int newQuantity){
            currentProduct.setQuantity(newQuantity);
            mProductQuantityText.setText(String.valueOf(newQuantity));
        }

        /**
         * This sets the decrease and increase buttons. The decrease button is disabled at quantity
         * 1. The increase button is disabled at the stock limit or at 15.
         */
        public void setCurrentProduct(ProductModel currentProduct) {
            this.currentProduct = currentProduct;
            this.currentQuantity = currentProduct.getQuantity();
            this.currentStock = currentProduct.getStockRemaining();

            // Only a quantity of exactly 1 disables minus here.
            toggleDecrease(currentQuantity == 1);

            toggleIncrease(currentQuantity >= currentStock || currentQuantity >= 15);
        }

        /**
         * The error stays visible until the text watcher clears it on the next edit of the field.
         */
        public void showErrorText(TextView errorTextView, String message, EditText inputField){
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.setText(message);
            inputField.setBackgroundResource(R.drawable.error_edittext);
        }
    }
}
