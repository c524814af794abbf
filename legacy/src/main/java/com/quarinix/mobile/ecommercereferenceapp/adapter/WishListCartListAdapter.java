/*
 * Renders a list of ProductModel entries as RecyclerView rows that show an image, title, item
 * number, option, price and stock state, followed by either add-to-bag and quantity controls or an
 * email form for availability notices. The layout comes from the isTablet flag, onBindViewHolder
 * fills each row, and clicks go to a CartItemListListener. Each ViewHolder copies the listener and
 * the tablet flag when it is created, so setOnItemClickListener and setTablet must be called
 * before rows are created. setProductsData supplies the list and the prefilled email together and
 * redraws every row. Each holder keeps quantity state that setCurrentProduct resets on every bind
 * and that the plus and minus buttons change through changeQuantity.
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

import com.bumptech.glide.DrawableRequestBuilder;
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

public class WishListCartListAdapter extends RecyclerView.Adapter<WishListCartListAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference because setProductsData assigns it without copying, so
     * later changes the caller makes to that list show up here once the adapter is refreshed.
     */
    private List<ProductModel> mData = new ArrayList<>();
    private WishListCartListAdapter.CartItemListListener productListListener;
    private Context mContext;
    /**
     * Written into every row's email field on each bind, replacing whatever a recycled row held.
     */
    public String currentEmail;
    /**
     * Picks both the row layout and the drawable set for the quantity buttons; holders copy it at
     * creation, so a later change reaches only holders created afterwards.
     */
    public boolean isTablet;


    public WishListCartListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type so onCreateViewHolder can inflate it
        // directly; every position gets the same value, so all rows share one type at a time.
        return isTablet ? R.layout.wishlist_list_item_alternative : R.layout.wishlist_list_item;
    }

    @Override
    public WishListCartListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        // The holder keeps this listener reference for its lifetime, so a listener set after this
        // point does not reach this holder.
        return new WishListCartListAdapter.ViewHolder(v, productListListener, mContext, isTablet);
    }

    @Override
    public void onBindViewHolder(final WishListCartListAdapter.ViewHolder holder, final int position) {

        final ProductModel currentProduct = mData.get(position);
        // Must run first because it resets the quantity value and both button states, which the
        // stock and cart checks further down may then disable.
        holder.setCurrentProduct(currentProduct);
        holder.mProductTitleText.setText(currentProduct.getName());

        setupItemNumber(holder, currentProduct.getSkuId());
        setupOptionText(holder, currentProduct.getOption());
        // Both prices are passed as Double and are unboxed inside setupCurrentPrice, so neither
        // may be null.
        setupCurrentPrice(holder, currentProduct.getPrice().getRetail(), currentProduct.getPrice().getLc());

        holder.mProductAvailabilityText.setText(currentProduct.getStock());

        // Stock text is matched case-insensitively on the substring "out of stock"; any other text
        // counts as available and gets the in-stock icon.
        if(!currentProduct.getStock().toLowerCase().contains("out of stock")){
            holder.mProductAvailabilityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.instock, 0, 0, 0);
        } else {
            holder.mProductAvailabilityText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.outstock, 0, 0, 0);
        }

        // setCompoundDrawablePadding takes pixels, so this gap is 5 px at every screen density.
        holder.mProductAvailabilityText.setCompoundDrawablePadding(5);
        holder.mProductAvailabilityText.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.darkGrey, null));

        // The spinner is shown before each load and hidden by both listener callbacks, whether the
        // load succeeds or fails.
        holder.imageLoaderIndicator.setVisibility(View.VISIBLE);
        if (currentProduct.getImage() != null && currentProduct.getImage().size() > 0) {
            // Only the first image URL is used, with a fixed query string appended to it.
            DrawableRequestBuilder<String> thumbnailRequest = Glide.with(mContext).load(currentProduct.getImage().get(0) + "?sw=270&sh=270&sm=fit");

            thumbnailRequest.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    holder.imageLoaderIndicator.setVisibility(View.GONE);
                    // Returning false lets Glide carry on with its default handling after the
                    // callback.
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
            // Clearing the Glide request on this recycled view stops an earlier row's pending load
            // from landing here before the placeholder background is set.
            holder.imageLoaderIndicator.setVisibility(View.GONE);
            Glide.clear(holder.mProductImage);
            holder.mProductImage.setImageDrawable(null);
            holder.mProductImage.setBackgroundResource(R.drawable.noimage);
        }


        currentProduct.getStockRemaining();

        // The same stock test decides which of the two containers is shown: the add-to-bag area or
        // the email form.
        if(!currentProduct.getStock().toLowerCase().contains("out of stock")) {
            holder.availableItemContainerLayout.setVisibility(View.VISIBLE);
            holder.unAvailableItemContainerLayout.setVisibility(View.GONE);
        } else {
            holder.availableItemContainerLayout.setVisibility(View.GONE);
            holder.unAvailableItemContainerLayout.setVisibility(View.VISIBLE);
        }

        //disable both quantity buttons if this product contains only 1 item or is pre-order
        if(currentProduct.getStock().toLowerCase().contains("only 1 item(s)") || currentProduct.getStock().toLowerCase().contains("preorder")){
            // This runs after setCurrentProduct, so it overrides the button states that method
            // set.
            holder.toggleIncrease(true);
            holder.toggleDecrease(true);
        }

        // When the cart already holds 14 or more of this product, both quantity buttons are
        // disabled whatever the stock text says.
        if(currentProduct.getCurrentProductInCart() >= 14) {
            holder.toggleIncrease(true);
            holder.toggleDecrease(true);
        }

        // With no sizes the row counts as ready to add; otherwise at least one size must be marked
        // selected. getSizes() must not be null.
        if(currentProduct.getSizes().size() < 1) {
            setAvailableItemContainer(holder, true);
        } else {
            boolean hasSelectedSize = false;
            for(int i = 0; i < currentProduct.getSizes().size(); i++) {
                if(currentProduct.getSizes().get(i).isSelected()) {
                    hasSelectedSize = true;
                }
            }
            setAvailableItemContainer(holder, hasSelectedSize);
        }

        // Checked after setAvailableItemContainer, which may have just enabled the button, so this
        // flag wins.
        if(currentProduct.isForbidAddToCart()) {
            holder.addToBagButton.setEnabled(false);
        }

        // setText fires the TextWatcher, so each bind also hides any error message and restores
        // the normal field border.
        holder.emailInputField.setText(currentEmail);

    }

    /**
     * true only shows and enables the add button and item number and relies on earlier steps for
     * the other views; false also hides the available container and option text, overriding the
     * stock branch, so this must run after both.
     */
    private void setAvailableItemContainer(ViewHolder holder, boolean flag) {
        if(flag) {
            holder.addToBagButton.setVisibility(View.VISIBLE);
            holder.mItemNumberText.setVisibility(View.VISIBLE);
            holder.addToBagButton.setEnabled(true);
        } else {
            holder.availableItemContainerLayout.setVisibility(View.GONE);
            holder.mProductOptionText.setVisibility(View.GONE);
            holder.addToBagButton.setVisibility(View.GONE);
            holder.mItemNumberText.setVisibility(View.GONE);
            holder.addToBagButton.setEnabled(false);
        }
    }

    /**
     * The item number is formatted with the default locale. For formatted text such as "Item:
     * 123", indexOf gives 4, so ": 123" is bold; without a colon the text is set plain.
     */
    private void setupItemNumber(ViewHolder holder, String skuId) {

        String itemNumberText = String.format(Locale.getDefault(), mContext.getString(R.string.item_number_format_text), skuId);

        //format the text to bold start from ':' character if it is present
        if (itemNumberText.contains(":")) {
            int boldStartIndex = itemNumberText.indexOf(":");
            SpannableStringBuilder sb = new SpannableStringBuilder(itemNumberText);
            final StyleSpan bold = new StyleSpan(Typeface.BOLD);
            sb.setSpan(bold, boldStartIndex, itemNumberText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mItemNumberText.setText(sb, TextView.BufferType.SPANNABLE);
        } else {
            holder.mItemNumberText.setText(itemNumberText);
        }
    }

    /**
     * A null option hides the option line; otherwise it follows the same bold-from-colon rule as
     * the item number.
     */
    private void setupOptionText(ViewHolder holder, String option) {

        if (option != null) {

            String productOptionText = String.format(Locale.getDefault(), mContext.getString(R.string.size_text), option);
            holder.mProductOptionText.setVisibility(View.VISIBLE);

            //format the text to bold start from ':' character if it is present
            if (productOptionText.contains(":")) {
                int boldStartIndex = productOptionText.indexOf(":");
                SpannableStringBuilder sb = new SpannableStringBuilder(productOptionText);
                final StyleSpan bold = new StyleSpan(Typeface.BOLD);
                sb.setSpan(bold, boldStartIndex, productOptionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mProductOptionText.setText(sb, TextView.BufferType.SPANNABLE);
            } else {
                holder.mProductOptionText.setText(productOptionText);
            }

        } else {
            holder.mProductOptionText.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes. If retail is 0, the zero-price string is shown and the second price view is
     * hidden. If retail and lc are both non-zero, lc is struck through in the main view and retail
     * appears in the second view, so lc 59.99 with retail 39.99 shows 59.99 struck and 39.99
     * beside it. If only retail is non-zero, it is shown alone.
     */
    private void setupCurrentPrice(ViewHolder holder, Double retail, Double lc) {
        String priceText = mContext.getString(R.string.price_format_text_zero);

        if(retail != 0) {

            if (lc != 0) {

                priceText = mContext.getString(R.string.price_format_text_info) + " " + CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), lc);

                // Bold starts at the colon and the strikethrough starts one character later, so
                // the colon is bold but not struck.
                int boldStartIndex = priceText.indexOf(":");
                SpannableStringBuilder sb = new SpannableStringBuilder(priceText);
                final StyleSpan bold = new StyleSpan(Typeface.BOLD);
                sb.setSpan(bold, boldStartIndex, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                sb.setSpan(new StrikethroughSpan(), boldStartIndex+1, priceText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.mProductPriceText.setText(sb, TextView.BufferType.SPANNABLE);

                priceText = CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), retail);
                holder.mProductCurrentPriceText.setText(priceText);
                holder.mProductCurrentPriceText.setVisibility(View.VISIBLE);

            } else {

                // No space is inserted between the label and the amount here, unlike the lc branch
                // above.
                priceText = mContext.getString(R.string.price_format_text_info) + CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), retail);

                int boldStartIndex = priceText.indexOf(":");
                SpannableStringBuilder sb = new SpannableStringBuilder(priceText);
                final StyleSpan bold = new StyleSpan(Typeface.BOLD);
                // Here bold starts after the colon, so only the amount is bold.
                sb.setSpan(bold, boldStartIndex+1, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.mProductPriceText.setText(sb, TextView.BufferType.SPANNABLE);
                holder.mProductCurrentPriceText.setVisibility(View.GONE);
            }
        } else {
            holder.mProductPriceText.setText(priceText);
            holder.mProductCurrentPriceText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list held at this moment, so it follows whatever setProductsData last
        // supplied.
        return mData.size();
    }

    /**
     * Item click events listener
     */
    public interface CartItemListListener {

        /**
         * Each position comes from getAdapterPosition at click time, which can be
         * RecyclerView.NO_POSITION while the adapter data is changing.
         */
        void onAddToBagClicked(int position, ProductModel model);
        void onProductClicked(int position, ProductModel model);
        void onRemoveItemClicked(int position, ProductModel model);
        /**
         * Called only after the entered text is non-empty and passes Validation.isEmailValid.
         */
        void onSubmitEmailAvailability(int position, ProductModel model, String emailAddress);

    }

    /**
     * Binding methods
     *
     * @param listener Listener of Product items
     */
    public void setOnItemClickListener(CartItemListListener listener) {
        // Only holders created after this call receive the listener.
        this.productListListener = listener;
    }

    /**
     * Replaces both the list and the email, then refreshes every row rather than only the changed
     * ones.
     */
    public void setProductsData(List<ProductModel> dataResponse, String email) {
        mData = dataResponse;
        currentEmail = email;
        notifyDataSetChanged();
    }

    /**
     * Only sets the flag and triggers no refresh; the new layout applies from the next
     * getItemViewType call.
     */
    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    /**
     * Caches the row's views and keeps per-row quantity state. The click handlers are registered
     * once here and read currentProduct when clicked, so rebinding a row changes their target
     * without registering them again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mProductImage;
        public ProgressBar imageLoaderIndicator;
        public TextView mProductTitleText;
        public TextView mItemNumberText;
        public TextView mProductOptionText;
        public TextView mProductPriceText;
        public TextView mProductCurrentPriceText;
        public TextView mProductAvailabilityText;
        public TextView mProductQuantityText;
        public ImageView mDecreaseQuantityButton;
        public ImageView mIncreaseQuantityButton;
        public ImageView mDeleteItemButton;
        public LinearLayout availableItemContainerLayout;
        public LinearLayout unAvailableItemContainerLayout;
        public EditText emailInputField;
        public Button submitEmailButton;
        public Button addToBagButton;
        public TextView emailErrorText;

        private Context mContext;
        private ProductModel currentProduct;
        /**
         * Reset to 1 on every bind and compared against in changeQuantity.
         */
        private int currentQuantity = 1;
        /**
         * Units of this product already in the cart; changeQuantity adds it to the chosen quantity
         * for the 15-unit cap.
         */
        private int cartCurrentQuantity = 0;
        /**
         * Stock remaining for the bound product; increasing stops once the quantity reaches it.
         */
        private int maxQuantity = 0;
        private boolean isTablet = false;
        
        public ViewHolder(View v, final WishListCartListAdapter.CartItemListListener cartItemListListener, Context context, boolean tablet) {
            super(v);

            mContext = context;
            isTablet = tablet;

            mProductImage = (ImageView) v.findViewById(R.id.product_list_image);
            imageLoaderIndicator = (ProgressBar) v.findViewById(R.id.product_list_image_loader_indicator);
            mProductTitleText = (TextView) v.findViewById(R.id.product_list_title);
            mItemNumberText = (TextView) v.findViewById(R.id.item_number_text);
            mProductOptionText = (TextView) v.findViewById(R.id.item_option_text);
            mProductPriceText = (TextView) v.findViewById(R.id.item_price_text);
            mProductCurrentPriceText = (TextView) v.findViewById(R.id.current_price_text);
            mProductAvailabilityText = (TextView) v.findViewById(R.id.item_availability_text);
            mProductQuantityText = (TextView) v.findViewById(R.id.item_cart_quantity_count);
            mDecreaseQuantityButton = (ImageView) v.findViewById(R.id.item_cart_quantity_decrease);
            mIncreaseQuantityButton = (ImageView) v.findViewById(R.id.item_cart_quantity_increase);
            mDeleteItemButton = (ImageView) v.findViewById(R.id.remove_item_button);
            availableItemContainerLayout = (LinearLayout) v.findViewById(R.id.available_item_container);
            unAvailableItemContainerLayout = (LinearLayout) v.findViewById(R.id.unavailable_item_container);
            emailInputField = (EditText) v.findViewById(R.id.email_input_field);
            submitEmailButton = (Button) v.findViewById(R.id.submit_email_button);
            addToBagButton = (Button) v.findViewById(R.id.add_to_bag_button);
            emailErrorText = (TextView) v.findViewById(R.id.email_error_text);

            addToBagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartItemListListener.onAddToBagClicked(getAdapterPosition(), currentProduct);
                }
            });

            mProductTitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartItemListListener.onProductClicked(getAdapterPosition(), currentProduct);
                }
            });

            mProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartItemListListener.onProductClicked(getAdapterPosition(), currentProduct);
                }
            });

            mDecreaseQuantityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeQuantity(-1);
                }
            });

            mIncreaseQuantityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeQuantity(+1);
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
                public void onClick(View v) {
                    // An empty field shows the "enter your email" message, a non-empty but invalid
                    // value shows the "valid email" message, and only a valid value reaches the
                    // listener.
                    if (emailInputField.getText().toString() != null && !emailInputField.getText().toString().isEmpty()) {
                        if(!Validation.isEmailValid(emailInputField.getText().toString())) {
                            showErrorText(emailErrorText, "Please enter a valid email address.", emailInputField);
                        } else {
                            cartItemListListener.onSubmitEmailAvailability(getAdapterPosition(), currentProduct, emailInputField.getText().toString());
                        }
                    } else {
                        showErrorText(emailErrorText, "Please enter your email address.", emailInputField);
                    }
                }
            });

            // Any edit hides the error and restores the dark border, which undoes showErrorText.
            emailInputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emailErrorText.setVisibility(View.GONE);
                    emailInputField.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                            R.drawable.dark_border, null));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }


        /**
         * Reads the current value back from the quantity text view, which setQuantityNumber always
         * writes as digits, so parseInt gets a number. The limit test comes first. With
         * maxQuantity 5, cart 0 and a shown value of 4, pressing plus gives 5, which is at least
         * 5, so increase is disabled and decrease enabled. With cart 10, reaching 5 gives a total
         * of 15 and hits the cap. Pressing minus from 2 gives 1, so increase is enabled and
         * decrease disabled. In that lower branch a result of 0 is not written.
         */
        public void changeQuantity(int i) {

            int quantity = Integer.parseInt(mProductQuantityText.getText().toString());
            quantity += i;

            //disable increasing once the quantity reaches a limit
            if (quantity == 9 || (cartCurrentQuantity+quantity) >= 15 || quantity >= maxQuantity) {
                toggleIncrease(true);
                toggleDecrease(false);
                setQuantityNumber(quantity);
            } else {
                if (quantity <= 1) {
                    toggleIncrease(false);
                    toggleDecrease(true);
                    if (quantity != 0) {
                        setQuantityNumber(quantity);
                    }
                } else if (quantity == currentQuantity) {
                    toggleIncrease(true);
                    toggleDecrease(false);
                    setQuantityNumber(quantity);
                } else {
                    toggleIncrease(false);
                    toggleDecrease(false);
                    setQuantityNumber(quantity);
                }
            }

        }

        /**
         * true disables the button. The tablet layout uses the white drawables and the phone
         * layout the black ones, and both enabled and clickable follow the flag.
         */
        public void toggleDecrease(boolean needToDisable) {
            if(isTablet) {
                ViewUtil.setImageDrawable(mDecreaseQuantityButton, (needToDisable ? R.drawable.minus_white_dis : R.drawable.minus_white), mContext);
            } else {
                ViewUtil.setImageDrawable(mDecreaseQuantityButton, (needToDisable ? R.drawable.minus_black_disable : R.drawable.minus_black), mContext);
            }
            mDecreaseQuantityButton.setEnabled(!needToDisable);
            mDecreaseQuantityButton.setClickable(!needToDisable);
        }

        /**
         * Mirrors toggleDecrease for the plus button, with the same drawable choice and the same
         * enable and click handling.
         */
        public void toggleIncrease(boolean needToDisable) {
            if(isTablet) {
                ViewUtil.setImageDrawable(mIncreaseQuantityButton, (needToDisable ? R.drawable.plus_white_dis : R.drawable.plus_white), mContext);
            } else {
                ViewUtil.setImageDrawable(mIncreaseQuantityButton, (needToDisable ? R.drawable.plus_black_disable : R.drawable.plus_black), mContext);
            }
            mIncreaseQuantityButton.setEnabled(!needToDisable);
            mIncreaseQuantityButton.setClickable(!needToDisable);
        }

        /**
         * Writes the quantity to the model and to the text view; changeQuantity parses that text
         * on the next press.
         */
        public void setQuantityNumber(int newQty) {
            currentProduct.setQuantity(newQty);
            mProductQuantityText.setText(String.valueOf(newQty));
        }

        /**
         * Resets the row for a new product: quantity 1 with decrease disabled. Increase is
         * disabled when stock remaining is 1 or less. For example, stockRemaining 1 disables
         * increase and stockRemaining 3 enables it.
         */
        public void setCurrentProduct(ProductModel product) {
            currentProduct = product;
            currentQuantity = 1;
            maxQuantity = product.getStockRemaining();
            cartCurrentQuantity = product.getCurrentProductInCart();

            if (currentQuantity == 1) {
                toggleDecrease(true);
            }

            if (currentQuantity >= maxQuantity || currentQuantity >= 15) {
                toggleIncrease(true);
            } else {
                toggleIncrease(false);
            }

            setQuantityNumber(currentQuantity);
        }

        /**
         * Shows the message and the error background; the TextWatcher clears both on the next
         * edit.
         */
        public void showErrorText(TextView errorText, String errorMessage, EditText inputField) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(errorMessage);
            inputField.setBackgroundResource(R.drawable.error_edittext);
        }
    }
}
