/*
 * Declares the binding type for the raising-auction product details layout: public final
 * references to its views, a bindable view model slot, and static factories that either inflate
 * that layout or attach to an already inflated one. The constructor only stores the views it is
 * given, in a fixed parameter order that a concrete subclass must follow. Callers get an instance
 * through inflate or bind and then supply the model with setViewmodel, whose behaviour each
 * subclass defines.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.AddToBagCustomView;
import com.dorleza.ui.customview.FrequentlyBoughtCustomView;
import com.dorleza.ui.customview.ProductDescriptionCustomView;
import com.dorleza.ui.customview.ProductDetailsCustomView;
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView;
import com.dorleza.ui.customview.RAResultCustomView;
import com.dorleza.ui.customview.RatingBarCustomView;
import com.dorleza.ui.customview.SizeCustomView;
import com.dorleza.ui.customview.StoneDetailsCustomView;
import com.dorleza.ui.customview.WarrantyCustomView;
import com.dorleza.viewmodel.raisingauction.pdp.RaisingAuctionProductDetailViewmodel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract because applying the model to the views is left to subclasses; this type only exposes
 * the views and the factories.
 */
public abstract class RaisingAuctionProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View belowprodes;

  @NonNull
  public final ConstraintLayout bottomlayout;

  @NonNull
  public final FrequentlyBoughtCustomView completeSetCv;

  @NonNull
  public final ConstraintLayout constRaplpShimmer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintTopView;

  /**
   * Two fields share the stone details view type and two share the add-to-bag type. Each must
   * therefore go to its own constructor parameter, because swapping them still compiles but binds
   * the wrong view.
   */
  @NonNull
  public final StoneDetailsCustomView customDiamondDetails;

  @NonNull
  public final ProductDetailsCustomView customProductDeatils;

  @NonNull
  public final RatingBarCustomView customRatingBar;

  @NonNull
  public final StoneDetailsCustomView customStoneDetails;

  @NonNull
  public final AddToBagCustomView customViewAddtoBag;

  @NonNull
  public final AddToBagCustomView customViewBottomAddToBag;

  @NonNull
  public final ProductDescriptionCustomView customViewProDes;

  @NonNull
  public final ProductReviewRatingSectionCustomView customViewProReview;

  @NonNull
  public final RAResultCustomView customViewRAResult;

  @NonNull
  public final SizeCustomView customViewSize;

  @NonNull
  public final WarrantyCustomView customViewwarranty;

  @NonNull
  public final ImageView imageViewHeart;

  @NonNull
  public final ImageView imageViewHeartCircle;

  @NonNull
  public final ImageView imageViewTryOnCamerea;

  @NonNull
  public final ImageView ivNoImgPlaceHolder;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final RelativeLayout rellayoutPDP;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View spaceDiamondDetails;

  @NonNull
  public final View spaceProductDetails;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final View spaceView10;

  @NonNull
  public final View spaceView2;

  @NonNull
  public final View spaceView3;

  @NonNull
  public final View spaceView5;

  @NonNull
  public final View spaceView7;

  @NonNull
  public final View spaceView9;

  @NonNull
  public final NestedScrollView stickScroll;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewProductSkuCode;

  @NonNull
  public final AppTextViewOpensansBold textViewProductTitle;

  @NonNull
  public final ViewPager viewPagerProductList;

  @NonNull
  public final WebView webviewReviews;

  /**
   * Marked bindable so that property change notifications for the model can reach observers; it
   * stays null until a model is set.
   */
  @Bindable
  protected RaisingAuctionProductDetailViewmodel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields it will track. The remaining
   * arguments are stored exactly as given, with no checks.
   */
  protected RaisingAuctionProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View belowprodes, ConstraintLayout bottomlayout,
      FrequentlyBoughtCustomView completeSetCv, ConstraintLayout constRaplpShimmer,
      ConstraintLayout constraintLayout, ConstraintLayout constraintTopView,
      StoneDetailsCustomView customDiamondDetails, ProductDetailsCustomView customProductDeatils,
      RatingBarCustomView customRatingBar, StoneDetailsCustomView customStoneDetails,
      AddToBagCustomView customViewAddtoBag, AddToBagCustomView customViewBottomAddToBag,
      ProductDescriptionCustomView customViewProDes,
      ProductReviewRatingSectionCustomView customViewProReview, RAResultCustomView customViewRAResult,
      SizeCustomView customViewSize, WarrantyCustomView customViewwarranty, ImageView imageViewHeart,
      ImageView imageViewHeartCircle, ImageView imageViewTryOnCamerea, ImageView ivNoImgPlaceHolder,
      LinearLayout llDots, RelativeLayout rellayoutPDP, ShimmerFrameLayout shimmerLayout,
      View spaceDiamondDetails, View spaceProductDetails, View spaceView1, View spaceView10,
      View spaceView2, View spaceView3, View spaceView5, View spaceView7, View spaceView9,
      NestedScrollView stickScroll, AppTextViewOpensansSemiBold textViewProductSkuCode,
      AppTextViewOpensansBold textViewProductTitle, ViewPager viewPagerProductList,
      WebView webviewReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.belowprodes = belowprodes;
    this.bottomlayout = bottomlayout;
    this.completeSetCv = completeSetCv;
    this.constRaplpShimmer = constRaplpShimmer;
    this.constraintLayout = constraintLayout;
    this.constraintTopView = constraintTopView;
    this.customDiamondDetails = customDiamondDetails;
    this.customProductDeatils = customProductDeatils;
    this.customRatingBar = customRatingBar;
    this.customStoneDetails = customStoneDetails;
    this.customViewAddtoBag = customViewAddtoBag;
    this.customViewBottomAddToBag = customViewBottomAddToBag;
    this.customViewProDes = customViewProDes;
    this.customViewProReview = customViewProReview;
    this.customViewRAResult = customViewRAResult;
    this.customViewSize = customViewSize;
    this.customViewwarranty = customViewwarranty;
    this.imageViewHeart = imageViewHeart;
    this.imageViewHeartCircle = imageViewHeartCircle;
    this.imageViewTryOnCamerea = imageViewTryOnCamerea;
    this.ivNoImgPlaceHolder = ivNoImgPlaceHolder;
    this.llDots = llDots;
    this.rellayoutPDP = rellayoutPDP;
    this.shimmerLayout = shimmerLayout;
    this.spaceDiamondDetails = spaceDiamondDetails;
    this.spaceProductDetails = spaceProductDetails;
    this.spaceView1 = spaceView1;
    this.spaceView10 = spaceView10;
    this.spaceView2 = spaceView2;
    this.spaceView3 = spaceView3;
    this.spaceView5 = spaceView5;
    this.spaceView7 = spaceView7;
    this.spaceView9 = spaceView9;
    this.stickScroll = stickScroll;
    this.textViewProductSkuCode = textViewProductSkuCode;
    this.textViewProductTitle = textViewProductTitle;
    this.viewPagerProductList = viewPagerProductList;
    this.webviewReviews = webviewReviews;
  }

  /**
   * Left abstract so that each concrete binding decides how storing the model schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable RaisingAuctionProductDetailViewmodel viewmodel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public RaisingAuctionProductDetailViewmodel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the process-wide default binding component; root supplies the layout parameters and, when
   * attachToRoot is true, also receives the inflated view.
   */
  @NonNull
  public static RaisingAuctionProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates raising_auction_product_details and builds a binding of this type for it; component
   * is typed as Object.
   */
  @NonNull
  @Deprecated
  public static RaisingAuctionProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RaisingAuctionProductDetailsBinding>inflateInternal(inflater, R.layout.raising_auction_product_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static RaisingAuctionProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less overload, but with an explicit component instead of the default.
   */
  @NonNull
  @Deprecated
  public static RaisingAuctionProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RaisingAuctionProductDetailsBinding>inflateInternal(inflater, R.layout.raising_auction_product_details, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, using the default component.
   */
  @NonNull
  public static RaisingAuctionProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base bind with this layout's id, so view must be the root of that layout; the
   * result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static RaisingAuctionProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RaisingAuctionProductDetailsBinding)bind(component, view, R.layout.raising_auction_product_details);
  }
}
