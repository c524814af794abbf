/*
 * Binds a list of product models to RecyclerView rows and appends one footer row after the last
 * product. setProductsData swaps the backing list, onCreateViewHolder inflates either the footer
 * or a product row in the current mLayout, and onBindViewHolder fills each product row. The
 * retail, LC, subtotal and saving texts are built by private helpers that add coloured, struck or
 * underlined spans around the first "$" of the formatted price. The tablet, promo and fast-buy
 * flags and mLayout are read at bind time, so they affect rows bound after they change. Row clicks
 * go to the ProductListListener each holder receives when it is created, so the listener has to be
 * set before rows are first laid out.
 */
package com.quarinix.mobile.ecommercereferenceapp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quarinix.mobile.ecommercereferenceapp.R;
import com.quarinix.mobile.ecommercereferenceapp.model.ProductModel;
import com.quarinix.mobile.ecommercereferenceapp.util.CurrencyHelper;
import com.quarinix.mobile.ecommercereferenceapp.util.ViewUtil;
import com.quarinix.mobile.ecommercereferenceapp.view.RatingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every holder extends ViewHolderDefault, so one generic adapter type can return both product rows
 * and the footer; onBindViewHolder tells them apart with instanceof.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolderDefault> {
  /**
   * View type for the footer row; it must differ from 0, the value RecyclerView.Adapter's default
   * getItemViewType returns for every product row.
   */
  public static final int FOOTER_VIEW = 1;
  private Context mContext;
  /**
   * Starts as an empty list so getItemCount reports just the footer row before any data arrives;
   * setProductsData later replaces this reference with the caller's list.
   */
  private List<ProductModel> mData = new ArrayList<>();
  /**
   * Layout inflated for product rows; setupRetailPrice, setupSaving and getAdditionalText also
   * compare it to choose spans and line breaks.
   */
  private int mLayout = R.layout.product_list_item;
  private ProductListListener productListListener;
  /**
   * Set when the footer row is inflated and null until then; showFooterProgressIndicator toggles
   * this view.
   */
  private View footerView;
  private boolean isFastBuyHidden = false;
  /**
   * When true, rows without promo text collapse the promo view (GONE) instead of keeping its space
   * (INVISIBLE).
   */
  private boolean isPromoGone = false;
  /**
   * Read in onBindViewHolder to pick the phone or tablet price container; it can be set directly
   * or through setTablet.
   */
  public boolean isTablet = false;

  public ProductListAdapter(Context context) {
    mContext = context;
  }

  // Return the size of your mData-set (invoked by the layout manager)
  @Override
  public int getItemCount() {
    // A null list yields no rows at all, not even the footer; an empty list yields only the
    // footer, and n products yield n + 1. For example, 3 products give 4 rows, with the footer at
    // position 3.
    if (mData == null) {
      return 0;
    } else if (mData.size() == 0) {
      return 1; // Display 1 in case we show footer view separately
    } else {
      return mData.size() + 1;
    }
  }

  @Override
  public int getItemViewType(int position) {
    int type;
    // The footer sits one past the last product: with 3 products, position 3 is the footer and
    // positions 0 to 2 fall through to the default type.
    if (position == (mData.size())) {
      type = FOOTER_VIEW;
    } else {
      type = super.getItemViewType(position);
    }
    return type;
  }

  @Override
  public ViewHolderDefault onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewGroup.LayoutParams params;
    // The footer gets LinearLayout params with weight 1 and centred gravity, and starts hidden
    // until showFooterProgressIndicator makes it visible.
    if (viewType == FOOTER_VIEW) {
      View v =
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.list_item_footer, parent, false);
      params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      ((LinearLayout.LayoutParams) params).weight = 1;
      ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
      v.setLayoutParams(params);
      FooterViewHolder footerViewHolder = new FooterViewHolder(v);
      // Overwrites any earlier footer reference, so showFooterProgressIndicator acts on the footer
      // view created last.
      footerView = v;
      footerView.setVisibility(View.GONE);
      return footerViewHolder;
    } else {
      // Product rows use the current mLayout and receive the listener as it is at this moment; a
      // holder keeps that listener for its whole life.
      View v = LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false);
      ViewHolder viewHolder = new ViewHolder(v, productListListener);
      return viewHolder;
    }
  }

  /**
   * Common base so both holder kinds fit the adapter's generic type; bindView does nothing, and
   * onBindViewHolder does all binding itself.
   */
  public class ViewHolderDefault extends RecyclerView.ViewHolder {
    public ViewHolderDefault(View itemView) {
      super(itemView);
    }

    public void bindView(int position) {
    }
  }

  /**
   * Footer holder whose empty click listener makes the footer clickable while doing nothing on
   * click.
   */
  public class FooterViewHolder extends ViewHolderDefault {

    public FooterViewHolder(View fView) {
      super(fView);
      fView.setOnClickListener(
          (new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
          }));
    }
  }

  @Override
  public void onBindViewHolder(ViewHolderDefault holder, int position) {
    // Any exception while binding is caught and printed, so a bad model leaves that row partly
    // filled, possibly with values from an earlier bind of the recycled views, instead of stopping
    // the list.
    try {
      if (holder instanceof ViewHolder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //Hide and show the LinearLayout conditionally if this is Tablet
        if(isTablet){
          viewHolder.mPriceContainer.setVisibility(View.GONE);
          viewHolder.mPriceContainerTablet.setVisibility(View.VISIBLE);
        } else {
          viewHolder.mPriceContainer.setVisibility(View.VISIBLE);
          viewHolder.mPriceContainerTablet.setVisibility(View.GONE);
        }

        // Only positions before the footer produce a ViewHolder, so the position here is below
        // mData.size().
        ProductModel model = mData.get(position);

        viewHolder.mProductTitle.setText(model.getName());
        // The quantity label is built in code; for example, quantity 2 shows "QTY: 2".
        String quantityText = "QTY: " + model.getQuantity();
        viewHolder.mQuantity.setText(quantityText);
        setupSubtotalPrice(viewHolder, model.getSubtotal());

        // Promo text shows when it is non-empty; otherwise the view is hidden as GONE or INVISIBLE
        // according to isPromoGone. setupLCPrice runs later and, for sale or offer prices,
        // overwrites this text and makes it visible, so that call has to stay after this block.
        if(model.getPromoText() != null && !model.getPromoText().isEmpty()){
          viewHolder.mPromoText.setVisibility(View.VISIBLE);
          viewHolder.mPromoText.setText(model.getPromoText());
        } else {
          int visibility;
          if (isPromoGone)
            visibility = View.GONE;
          else
            visibility = View.INVISIBLE;

          viewHolder.mPromoText.setVisibility(visibility);
        }

        // The BudgetPay icon shows only when the model has BudgetPay data whose status is true;
        // INVISIBLE keeps the icon's space in the row.
        if(model.getBudgetPay() != null && model.getBudgetPay().isStatus()){
          viewHolder.mBudgetpayIcon.setVisibility(View.VISIBLE);
        } else{
          viewHolder.mBudgetpayIcon.setVisibility(View.INVISIBLE);
        }

        setupRetailPrice(viewHolder, model.getPrice().getRetail());
        setupLCPrice(viewHolder, model);

        // The saving is shown unless it is missing or equals "0.00%" (compared ignoring case);
        // setupSaving then builds its text.
        if(model.getPrice().getSaving() != null && !model.getPrice().getSaving().equalsIgnoreCase("0.00%")){
          viewHolder.mProductSaving.setVisibility(View.VISIBLE);
          setupSaving(viewHolder, model);
        } else {
          viewHolder.mProductSaving.setVisibility(View.INVISIBLE);
        }

        // The loading spinner is shown before each load and hidden either by the Glide listener on
        // success or failure, or at once when there is no image.
        viewHolder.imageLoaderIndicator.setVisibility(View.VISIBLE);

        if (model.getImage() != null && model.getImage().size() > 0) {
          // Only the first image URL is used, with the fixed query string "?sw=270&sh=270&sm=fit"
          // appended; DiskCacheStrategy.SOURCE caches the downloaded source data on disk.
          Glide.with(mContext)
              .load(model.getImage().get(0) + "?sw=270&sh=270&sm=fit")
              .listener(
                  new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(
                        Exception e,
                        String model,
                        Target<GlideDrawable> target,
                        boolean isFirstResource) {
                      // Returning false lets Glide carry on with its normal failure handling; this
                      // listener only hides the spinner.
                      viewHolder.imageLoaderIndicator.setVisibility(View.GONE);
                      return false;
                    }

                    @Override
                    public boolean onResourceReady(
                        GlideDrawable resource,
                        String model,
                        Target<GlideDrawable> target,
                        boolean isFromMemoryCache,
                        boolean isFirstResource) {
                      // Returning false lets Glide put the loaded image into the target itself.
                      viewHolder.imageLoaderIndicator.setVisibility(View.GONE);
                      return false;
                    }
                  })
              .diskCacheStrategy(DiskCacheStrategy.SOURCE)
              .into(viewHolder.mProductImage);
        } else {
          viewHolder.imageLoaderIndicator.setVisibility(View.GONE);
          viewHolder.mProductImage.setImageDrawable(
              ContextCompat.getDrawable(mContext, R.drawable.noimage));
        }

        // A status image resource of 0 means no status image. Because holders are recycled, every
        // branch sets both buttons' enabled state explicitly, so a disabled state from an earlier
        // row doesn't carry over.
        if (model.getItemStatusImageResource() != 0) {
          viewHolder.mItemStatusImage.setVisibility(View.VISIBLE);
          viewHolder.mItemStatusImage.setImageDrawable(ContextCompat.getDrawable(mContext, model.getItemStatusImageResource()));
          viewHolder.mItemStatusImage.setScaleType(ImageView.ScaleType.FIT_START);

          /*NOTE Disable the buttons only if the product is not available and
              stock is mandatory*/
          if (!model.isAvailable() && !model.isStockNotMandatory()) {
            viewHolder.mLeft.setEnabled(false);
            viewHolder.mRight.setEnabled(false);
          } else {
            viewHolder.mLeft.setEnabled(true);
            viewHolder.mRight.setEnabled(true);
          }
        } else {
          viewHolder.mLeft.setEnabled(true);
          viewHolder.mRight.setEnabled(true);
          viewHolder.mItemStatusImage.setVisibility(View.GONE);
        }

        // A video counts as available only when its URL is non-null, non-empty and contains no
        // ".swf"; for example, "clip.swf" hides the video label.
        boolean isVideoAvailable = (model.getVideoUrl() != null)
                                    && !model.getVideoUrl().equalsIgnoreCase("")
                                    && !model.getVideoUrl().contains(".swf");
        viewHolder.mVideo.setVisibility(isVideoAvailable ? View.VISIBLE: View.GONE);
        // The right button's visibility follows the adapter-wide isFastBuyHidden flag, not the
        // model.
        viewHolder.mRight.setVisibility(isFastBuyHidden ? View.GONE : View.VISIBLE);

        // Without a special product model, the container is INVISIBLE and its text disabled, so
        // the text's click listener doesn't fire.
        if(model.getSpecialProductModel() != null){
          viewHolder.mSpecialProductContainer.setVisibility(View.VISIBLE);
          viewHolder.mSpecialProductText.setEnabled(true);

          // The special image loads only for a non-empty URL; otherwise it is GONE.
          if(model.getSpecialProductModel().getImageUrl() != null && !TextUtils.isEmpty(model.getSpecialProductModel().getImageUrl())){
            viewHolder.mSpecialProductImage.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                .load(model.getSpecialProductModel().getImageUrl())
                .into(viewHolder.mSpecialProductImage);

          } else {
            viewHolder.mSpecialProductImage.setVisibility(View.GONE);
          }

          if(model.getSpecialProductModel().getText() != null && !model.getSpecialProductModel().getText().isEmpty()){
            viewHolder.mSpecialProductText.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(model.getSpecialProductModel().getText());
            // The underline covers the whole text, from 0 to its length.
            stringBuilder.setSpan(new UnderlineSpan(), 0, model.getSpecialProductModel().getText().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mSpecialProductText.setText(stringBuilder, TextView.BufferType.SPANNABLE);
          } else {
            viewHolder.mSpecialProductText.setVisibility(View.GONE);
          }

        } else {
          viewHolder.mSpecialProductContainer.setVisibility(View.INVISIBLE);
          viewHolder.mSpecialProductText.setEnabled(false);
        }

      } else if (holder instanceof FooterViewHolder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * A new layout resource also changes which spans setupRetailPrice and setupSaving apply and
   * whether getAdditionalText inserts a newline; notifyDataSetChanged rebinds all rows.
   */
  public void changeLayout(int layout) {
    mLayout = layout;
    notifyDataSetChanged();
  }

  /**
   * Only holders created after this call get the new listener, since each ViewHolder keeps the one
   * passed to its constructor.
   */
  public void setOnItemClickListener(ProductListAdapter.ProductListListener listener) {
    this.productListListener = listener;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list appear only after
   * another notify call; passing null leaves no rows, footer included.
   */
  public void setProductsData(List<ProductModel> data) {
    mData = data;
    notifyDataSetChanged();
  }

  // Provide a reference to the views for each data item
  // Complex data items may need more than one view per item, and
  // you provide access to all the views for a data item in a view holder
  public class ViewHolder extends ViewHolderDefault {
    /**
     * Views are looked up once in the constructor; the package-private ones are written directly
     * by onBindViewHolder and the price helpers.
     */
    TextView mPromoText;
    private LinearLayout mSpecialProductContainer;
    TextView mSpecialProductText;
    ImageView mSpecialProductImage;

    TextView mProductTitle;
    ImageView mProductImage;
    ImageView mItemStatusImage;

    private LinearLayout mBudgetpayLayout;
    ImageView mBudgetpayIcon;
    TextView mBudgetpayPaymentsText;


    TextView mProductRetailPrice;
    TextView mProductRetailPriceTablet;
    TextView mProductLcPrice;
    TextView mProductLcPriceTablet;
    TextView mProductSaving;
    private LinearLayout mCustomRatingViewContainer;
    TextView mVideo;
    TextView mReviews;
    TextView mQuantity;
    TextView mSubtotal;

    Button mLeft;
    Button mRight;
    ProgressBar imageLoaderIndicator;
    private LinearLayout mPriceContainer;
    private LinearLayout mPriceContainerTablet;

    private RatingView mCustomRatingView;

    /**
     * Finds each child view, adds a RatingView built in code to its container, hides both the
     * rating and the review views, and wires the click handlers.
     */
    public ViewHolder(View v, final ProductListListener productListListener) {
      super(v);
      mPromoText = (TextView) v.findViewById(R.id.product_promo_text);
      mSpecialProductContainer = (LinearLayout) v.findViewById(R.id.special_items_container);
      mSpecialProductText = (TextView) v.findViewById(R.id.special_items_text);
      mSpecialProductImage = (ImageView) v.findViewById(R.id.special_items_image);
      mProductTitle = (TextView) v.findViewById(R.id.product_list_title);
      mProductImage = (ImageView) v.findViewById(R.id.product_list_image);
      mItemStatusImage = (ImageView) v.findViewById(R.id.item_status_indicator_image);

      mBudgetpayLayout = (LinearLayout) v.findViewById(R.id.budget_pay_section);
      mBudgetpayIcon = (ImageView) v.findViewById(R.id.budgetpay_icon);
      mBudgetpayPaymentsText = (TextView) v.findViewById(R.id.budget_pay_payments_hyperlink);

      mProductRetailPrice = (TextView) v.findViewById(R.id.product_list_retail);
      mProductRetailPriceTablet = (TextView) v.findViewById(R.id.product_list_retail_tablet);
      mProductLcPrice = (TextView) v.findViewById(R.id.product_list_lc);
      mProductLcPriceTablet = (TextView) v.findViewById(R.id.product_list_lc_tablet);
      mProductSaving = (TextView) v.findViewById(R.id.product_list_saving);
      mCustomRatingViewContainer = (LinearLayout) v.findViewById(R.id.custom_rating_view_container);
      mVideo = (TextView) v.findViewById(R.id.product_list_video);
      mReviews = (TextView) v.findViewById(R.id.rating_value);
      mQuantity = (TextView) v.findViewById(R.id.cart_quantity_text);
      mSubtotal = (TextView) v.findViewById(R.id.item_subtotal_text);
      mLeft = (Button) v.findViewById(R.id.product_list_left_button);
      mRight = (Button) v.findViewById(R.id.product_list_right_button);
      imageLoaderIndicator = (ProgressBar) v.findViewById(R.id.product_list_image_loader_indicator);
      mPriceContainer = (LinearLayout) v.findViewById(R.id.price_layout_container);
      mPriceContainerTablet = (LinearLayout) v.findViewById(R.id.price_layout_container_tablet);

      // The RatingView is created with null extra arguments, added programmatically, and then
      // hidden together with the review count.
      mCustomRatingView = new RatingView(v.getContext(), null, null);
      mCustomRatingViewContainer.addView(mCustomRatingView);
      mReviews.setVisibility(View.GONE);
      mCustomRatingView.setVisibility(View.GONE);

      // Each handler reads getAdapterPosition at click time, so the position reflects moves since
      // binding; it can be RecyclerView.NO_POSITION while an adapter update is still pending.
      v.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              productListListener.onProductClicked(getAdapterPosition());
            }
          });

      mVideo.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              productListListener.onProductVideoClicked(getAdapterPosition());
            }
          });

      mLeft.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              productListListener.onLeftButtonClicked(getAdapterPosition());
            }
          });

      mRight.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              productListListener.onRightButtonClicked(getAdapterPosition());
            }
          });

      // Retail and saving clicks pass no position, so the listener can't tell which row was
      // tapped.
      mProductRetailPrice.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              productListListener.onRetailClicked();
            }
          });

      mProductSaving.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              productListListener.onSavingClicked();
            }
          });

      mSpecialProductText.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              productListListener.onSpecialProductTextClicked(getAdapterPosition());
            }
          });

    }
  }

  /**
   * Formats the retail price with the currency symbol resource and strikes it through in both the
   * phone and tablet views. When the text contains "$", the strike runs from the first "$" to the
   * end. In the list layout, the text before it is underlined, except for the one character just
   * before "$". Prices below 1 hide both views, so 0.99 and 0 never show.
   */
  private void setupRetailPrice(ViewHolder holder, double retailPrice){
    String retailPriceText = CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), retailPrice);

    // For a text such as "Was $20.00", start is 4 and end is 10, so characters 4 to 9 are struck
    // and 0 to 2 ("Was") are underlined, leaving the space plain.
    if(retailPriceText.contains("$")) {
      int start = retailPriceText.indexOf("$");
      int end = retailPriceText.length();

      SpannableStringBuilder sBuilder = new SpannableStringBuilder(retailPriceText);
      sBuilder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      if (mLayout == R.layout.product_list_item) {
        sBuilder.setSpan(new UnderlineSpan(), 0, start - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      holder.mProductRetailPrice.setText(sBuilder, TextView.BufferType.SPANNABLE);
      holder.mProductRetailPriceTablet.setText(sBuilder, TextView.BufferType.SPANNABLE);

    } else {
      SpannableStringBuilder sBuilder = new SpannableStringBuilder(retailPriceText);
      sBuilder.setSpan(new StrikethroughSpan(), 0, retailPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      holder.mProductRetailPrice.setText(sBuilder, TextView.BufferType.SPANNABLE);
      holder.mProductRetailPriceTablet.setText(sBuilder, TextView.BufferType.SPANNABLE);
    }

    // Visibility is decided from the raw number, not from the formatted text.
    if(retailPrice < 1){
      holder.mProductRetailPrice.setVisibility(View.GONE);
      holder.mProductRetailPriceTablet.setVisibility(View.GONE);
    } else {
      holder.mProductRetailPrice.setVisibility(View.VISIBLE);
      holder.mProductRetailPriceTablet.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Fills both LC price views and, for sale or offer price types, also replaces the promo text.
   */
  private void setupLCPrice(ViewHolder holder, ProductModel productModel){
    boolean isPriceType = false;
    // A price type counts as sale or offer when it contains either word in any letter case, such
    // as "Flash Sale".
    if(productModel.getPrice().getPriceType() != null && (productModel.getPrice().getPriceType().toLowerCase().contains("sale") ||
        productModel.getPrice().getPriceType().toLowerCase().contains("offer"))){
      isPriceType = true;
    }

    if(isPriceType){
      // The promo line shows the LC price in brackets, upper-cased and struck through. The LC line
      // shows the upper-cased price type, then ": ", then the sale price filled into the LC-only
      // format.
      String priceTypeFormatText = mContext.getString(R.string.lc_price_only_format_text);
      String lc_price = mContext.getString(R.string.lc_price_format_text);
      String format = "(" + lc_price + ")";
      String promoText1 = productModel.getPrice().getPriceType().toUpperCase() + ": " + priceTypeFormatText;
      String promoText = String.format(format, productModel.getPrice().getLc()).toUpperCase();
      SpannableStringBuilder sBuilder = new SpannableStringBuilder(promoText);
      sBuilder.setSpan(new StrikethroughSpan(), 0, promoText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      holder.mPromoText.setText(sBuilder, TextView.BufferType.SPANNABLE);
      holder.mPromoText.setVisibility(View.VISIBLE);

      String lcPrice = String.format(promoText1, productModel.getPrice().getSale());
      // Colours are split at the first "$": the LC colour covers "$" to the end, and the sale
      // colour covers the label up to one character before "$". For a text such as "SALE: $9.99",
      // "$" is at 6, so characters 6 to 10 get the LC colour and 0 to 4 ("SALE:") the sale colour.
      int indexOf = lcPrice.indexOf("$");
      SpannableStringBuilder sBuilder2 = new SpannableStringBuilder(lcPrice);

      sBuilder2.setSpan(new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.lc_price, mContext)), indexOf, lcPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      sBuilder2.setSpan(new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.sale_text, mContext)), 0, indexOf - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      holder.mProductLcPrice.setText(sBuilder2, TextView.BufferType.SPANNABLE);
      holder.mProductLcPriceTablet.setText(sBuilder2, TextView.BufferType.SPANNABLE);

    } else {
      // Any other non-null price type is shown as its label followed by the LC price, with only
      // the part from the first "$" coloured.
      if (productModel.getPrice().getPriceType() != null) {
        String promoText1 = productModel.getPrice().getPriceType().toUpperCase() + ": " + mContext.getString(R.string.lc_price_only_format_text);
        String promoText = String.format(promoText1, productModel.getPrice().getLc()).toUpperCase();
        int indexOf = promoText.indexOf("$");
        SpannableStringBuilder sBuilder = new SpannableStringBuilder(promoText);
        sBuilder.setSpan(new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.lc_price, mContext)), indexOf, promoText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mProductLcPrice.setText(sBuilder, TextView.BufferType.SPANNABLE);
        holder.mProductLcPriceTablet.setText(sBuilder, TextView.BufferType.SPANNABLE);

      } else {
        // With no price type, both LC views show the plain formatted LC price.
        holder.mProductLcPrice.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used),
            productModel.getPrice().getLc()).toUpperCase());
        holder.mProductLcPriceTablet.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used),
            productModel.getPrice().getLc()).toUpperCase());
      }

    }

  }

  /**
   * Colours the subtotal from the first "$" to the end; without a "$", the plain formatted text is
   * set.
   */
  private void setupSubtotalPrice(ViewHolder holder, double subtotalPrice){
    String subtotalText = CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used), subtotalPrice);
    if(subtotalText.contains("$")) {
      int start = subtotalText.indexOf("$");

      SpannableStringBuilder sBuilder = new SpannableStringBuilder(subtotalText);
      sBuilder.setSpan(new ForegroundColorSpan(ViewUtil.getCompatibleResourceColor(R.color.lc_price, mContext)), start,
          subtotalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      holder.mSubtotal.setText(sBuilder, TextView.BufferType.SPANNABLE);

    } else {
      holder.mSubtotal.setText(CurrencyHelper.setCurrencyFormat(mContext.getString(R.string.currency_symbol_used),
          subtotalPrice));
    }
  }

  /**
   * Chooses one of two format strings using the same sale-or-offer test as setupLCPrice, then
   * fills it with getAdditionalText and the saving as converted by CurrencyHelper.
   */
  private void setupSaving(ViewHolder holder, ProductModel model){
    boolean isPriceType = false;
    if(model.getPrice().getPriceType() != null){
      String priceType = model.getPrice().getPriceType().toLowerCase();
      if(priceType.contains("sale") ||
          priceType.contains("offer"))
        isPriceType = true;
    }
    String format =
        isPriceType ?
            mContext.getString(R.string.saving_sale_format_text) : mContext.getString(R.string.saving_format_text);
    String message = String.format(format, getAdditionalText(), CurrencyHelper.convertSavingStringToInt(model.getPrice().getSaving()));

    // The highlight starts where the raw saving string appears inside the formatted message and
    // runs to its end; in the list and grid layouts that part is light red.
    int indexOf = message.indexOf(model.getPrice().getSaving());
    int length = message.length();
    SpannableStringBuilder sBuilder = new SpannableStringBuilder(message);

    if (mLayout == R.layout.product_list_item || mLayout == R.layout.product_list_item_grid) {
      sBuilder.setSpan(
          new ForegroundColorSpan(
              ViewUtil.getCompatibleResourceColor(R.color.lightRed, mContext)),
          indexOf,
          length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // Only the list layout underlines the text before the saving, and only for prices that are not
    // sale or offer.
    if (mLayout == R.layout.product_list_item) {
      if(!isPriceType)
        sBuilder.setSpan(new UnderlineSpan(), 0, indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    holder.mProductSaving.setText(sBuilder, TextView.BufferType.SPANNABLE);
  }

  /**
   * Positions passed here come from getAdapterPosition at tap time and index into the list given
   * to setProductsData.
   */
  public interface ProductListListener {
    void onLeftButtonClicked(int position);

    void onProductClicked(int position);

    void onRightButtonClicked(int position);

    void onProductVideoClicked(int position);

    void onRetailClicked();

    void onSavingClicked();

    void onSpecialProductTextClicked(int adapterPosition);
  }

  /**
   * Returns a newline for the grid layout and an empty string otherwise; the result fills the
   * first argument of the saving format.
   */
  private String getAdditionalText() {
    String additionalText = "";
    if (mLayout == R.layout.product_list_item_grid) {
      additionalText = "\n";
    }
    return additionalText;
  }

  /**
   * These setters only store the flag; rows pick it up on their next bind, since nothing here
   * calls notifyDataSetChanged.
   */
  public void setFastBuyHidden(boolean fastBuyHidden) {
    isFastBuyHidden = fastBuyHidden;
  }

  public void setPromoGone(boolean isPromoGone) {
    this.isPromoGone = isPromoGone;
  }

  public void setTablet(boolean tablet) {
    isTablet = tablet;
  }

  /**
   * Shows or hides the stored footer view; before any footer has been created, it does nothing.
   */
  public void showFooterProgressIndicator(boolean isVisible) {
    if (footerView != null) {
      if (isVisible == true) footerView.setVisibility(View.VISIBLE);
      else footerView.setVisibility(View.GONE);
    }
  }
}
