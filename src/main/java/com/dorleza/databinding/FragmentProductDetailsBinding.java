/*
 * Gives typed, final references to the views of the fragment_product_details layout and a bindable
 * ProductDetailViewModel slot, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand
 * R.layout.fragment_product_details to ViewDataBinding.inflateInternal or bind, which return the
 * concrete subclass; the subclass looks up each view and feeds it through the protected
 * constructor. The view fields never change after construction, and mViewmodel changes only
 * through the abstract setViewmodel, so callers obtain a binding first and set the view model
 * afterwards.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.AddToBagCustomView;
import com.dorleza.ui.customview.ColorVariationCustomView;
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC;
import com.dorleza.ui.customview.HomeCustomView;
import com.dorleza.ui.customview.ProductDescriptionCustomView;
import com.dorleza.ui.customview.ProductDetailsCustomView;
import com.dorleza.ui.customview.ProductReviewRatingSectionCustomView;
import com.dorleza.ui.customview.QuantityCustomView;
import com.dorleza.ui.customview.RatingBarCustomView;
import com.dorleza.ui.customview.RecentlyViewedItemsCustomview;
import com.dorleza.ui.customview.SizeCustomView;
import com.dorleza.ui.customview.StoneDetailsCustomView;
import com.dorleza.ui.customview.WarrantyCustomView;
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CustomEditText;

/**
 * Abstract so that the factories below return the layout's concrete subclass, such as
 * FragmentProductDetailsBindingImpl in this document, which implements setViewmodel and the
 * binding pass; outside code holds this type and reads the public view fields directly.
 */
public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is assigned exactly once in the constructor, from the
   * slot the subclass picked. Pointing a field at a different view therefore means changing the
   * layout and the subclass's slot table, not this field.
   */
  @NonNull
  public final View addtobagDuplicateview;

  @NonNull
  public final View belowprodes;

  @NonNull
  public final ConstraintLayout clAlternateProductSearch;

  @NonNull
  public final ConstraintLayout clFrequantlyPeSearched;

  @NonNull
  public final ConstraintLayout constPDPlayout;

  @NonNull
  public final ConstraintLayout constoutofstockinformmepdp;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintTopView;

  @NonNull
  public final StoneDetailsCustomView customDiamondDetails;

  @NonNull
  public final ProductDetailsCustomView customProductDeatils;

  @NonNull
  public final RatingBarCustomView customRatingBarView;

  @NonNull
  public final StoneDetailsCustomView customStoneDetails;

  @NonNull
  public final AddToBagCustomView customViewBottomAddToBag;

  @NonNull
  public final ColorVariationCustomView customViewColorVariation;

  @NonNull
  public final ProductDescriptionCustomView customViewProDes;

  @NonNull
  public final ProductReviewRatingSectionCustomView customViewProReview;

  @NonNull
  public final QuantityCustomView customViewQuantity;

  @NonNull
  public final RecentlyViewedItemsCustomview customViewRvi;

  @NonNull
  public final SizeCustomView customViewSize;

  @NonNull
  public final WarrantyCustomView customViewwarranty;

  @NonNull
  public final CustomViewPSFrequencyFPC cvPSFrequency;

  @NonNull
  public final TextInputLayout emailTextinputlayout;

  @NonNull
  public final CustomEditText etEmail;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageView imageViewCircleShare;

  @NonNull
  public final ImageView imageViewHeart;

  @NonNull
  public final ImageView imageViewHeartCircle;

  @NonNull
  public final ImageView imageViewShare;

  @NonNull
  public final ImageView imageViewTryOnCamerea;

  @NonNull
  public final AppButtonOpensansBold informmeBtn;

  @NonNull
  public final ImageView ivNoImgPlaceHolder;

  @NonNull
  public final LinearLayout llDots;

  /**
   * Declared as plain View, so callers that need scrolling methods must cast it to the concrete
   * class used in the layout; in the subclass this is slot 3, mapped from R.id.mScrollView.
   */
  @NonNull
  public final View mScrollView;

  @NonNull
  public final HomeCustomView pdpRecommendationCustomView;

  @NonNull
  public final ConstraintLayout productDetailMainLayout;

  /**
   * Slot 1 in the subclass; unlike most fields it is not found through the id table, and the
   * subclass clears its tag after mapping.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View spaceDiamondDetails;

  @NonNull
  public final View spaceProductDetails;

  @NonNull
  public final View spaceStoneDetails;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final View spaceView10;

  @NonNull
  public final View spaceView11;

  @NonNull
  public final View spaceView2;

  @NonNull
  public final View spaceView3;

  @NonNull
  public final View spaceView5;

  @NonNull
  public final View spaceView9;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmountYouSave;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewBudgetPay;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewGetPlus;

  @NonNull
  public final AppTextViewOpensansRegular textViewOrderBy;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewProductSkuCode;

  @NonNull
  public final AppTextViewOpensansBold textViewProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShare;

  @NonNull
  public final AppTextViewOpensansBold textViewYouSave;

  @NonNull
  public final AppTextViewOpensansBold tvEmailheading;

  @NonNull
  public final ViewPager viewPagerProductList;

  @NonNull
  public final WebView webviewReviews;

  /**
   * Null until setViewmodel runs; protected so that only the subclass's setter writes it, and
   * getViewmodel returns whatever was last stored, including null.
   */
  @Bindable
  protected ProductDetailViewModel mViewmodel;

  /**
   * Arguments are positional: each one lands in the field of the same name, so the subclass must
   * pass views in exactly this order. Two parameters of the same type, such as spaceView1 and
   * spaceView10, can be swapped without a compile error but would then bind the wrong views.
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addtobagDuplicateview, View belowprodes, ConstraintLayout clAlternateProductSearch,
      ConstraintLayout clFrequantlyPeSearched, ConstraintLayout constPDPlayout,
      ConstraintLayout constoutofstockinformmepdp, ConstraintLayout constraintLayout,
      ConstraintLayout constraintTopView, StoneDetailsCustomView customDiamondDetails,
      ProductDetailsCustomView customProductDeatils, RatingBarCustomView customRatingBarView,
      StoneDetailsCustomView customStoneDetails, AddToBagCustomView customViewBottomAddToBag,
      ColorVariationCustomView customViewColorVariation,
      ProductDescriptionCustomView customViewProDes,
      ProductReviewRatingSectionCustomView customViewProReview, QuantityCustomView customViewQuantity,
      RecentlyViewedItemsCustomview customViewRvi, SizeCustomView customViewSize,
      WarrantyCustomView customViewwarranty, CustomViewPSFrequencyFPC cvPSFrequency,
      TextInputLayout emailTextinputlayout, CustomEditText etEmail, ImageView imageViewBudgetPay,
      ImageView imageViewCircleShare, ImageView imageViewHeart, ImageView imageViewHeartCircle,
      ImageView imageViewShare, ImageView imageViewTryOnCamerea, AppButtonOpensansBold informmeBtn,
      ImageView ivNoImgPlaceHolder, LinearLayout llDots, View mScrollView,
      HomeCustomView pdpRecommendationCustomView, ConstraintLayout productDetailMainLayout,
      ShimmerFrameLayout shimmerLayout,
      View spaceDiamondDetails, View spaceProductDetails, View spaceStoneDetails, View spaceView1,
      View spaceView10, View spaceView11, View spaceView2, View spaceView3, View spaceView5,
      View spaceView9, AppTextViewOpensansSemiBold textViewAmount,
      AppTextViewOpensansSemiBold textViewAmountYouSave,
      AppTextViewOpensansSemiBold textViewBudgetPay, AppTextViewOpensansSemiBold textViewGetPlus,
      AppTextViewOpensansRegular textViewOrderBy, AppTextViewOpensansSemiBold textViewProductSkuCode,
      AppTextViewOpensansBold textViewProductTitle, AppTextViewOpensansSemiBold textViewShare,
      AppTextViewOpensansBold textViewYouSave, AppTextViewOpensansBold tvEmailheading,
      ViewPager viewPagerProductList, WebView webviewReviews) {
    // The base constructor must run first; it records the component and the root view the binding
    // belongs to before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addtobagDuplicateview = addtobagDuplicateview;
    this.belowprodes = belowprodes;
    this.clAlternateProductSearch = clAlternateProductSearch;
    this.clFrequantlyPeSearched = clFrequantlyPeSearched;
    this.constPDPlayout = constPDPlayout;
    this.constoutofstockinformmepdp = constoutofstockinformmepdp;
    this.constraintLayout = constraintLayout;
    this.constraintTopView = constraintTopView;
    this.customDiamondDetails = customDiamondDetails;
    this.customProductDeatils = customProductDeatils;
    this.customRatingBarView = customRatingBarView;
    this.customStoneDetails = customStoneDetails;
    this.customViewBottomAddToBag = customViewBottomAddToBag;
    this.customViewColorVariation = customViewColorVariation;
    this.customViewProDes = customViewProDes;
    this.customViewProReview = customViewProReview;
    this.customViewQuantity = customViewQuantity;
    this.customViewRvi = customViewRvi;
    this.customViewSize = customViewSize;
    this.customViewwarranty = customViewwarranty;
    this.cvPSFrequency = cvPSFrequency;
    this.emailTextinputlayout = emailTextinputlayout;
    this.etEmail = etEmail;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imageViewCircleShare = imageViewCircleShare;
    this.imageViewHeart = imageViewHeart;
    this.imageViewHeartCircle = imageViewHeartCircle;
    this.imageViewShare = imageViewShare;
    this.imageViewTryOnCamerea = imageViewTryOnCamerea;
    this.informmeBtn = informmeBtn;
    this.ivNoImgPlaceHolder = ivNoImgPlaceHolder;
    this.llDots = llDots;
    this.mScrollView = mScrollView;
    this.pdpRecommendationCustomView = pdpRecommendationCustomView;
    this.productDetailMainLayout = productDetailMainLayout;
    this.shimmerLayout = shimmerLayout;
    this.spaceDiamondDetails = spaceDiamondDetails;
    this.spaceProductDetails = spaceProductDetails;
    this.spaceStoneDetails = spaceStoneDetails;
    this.spaceView1 = spaceView1;
    this.spaceView10 = spaceView10;
    this.spaceView11 = spaceView11;
    this.spaceView2 = spaceView2;
    this.spaceView3 = spaceView3;
    this.spaceView5 = spaceView5;
    this.spaceView9 = spaceView9;
    this.textViewAmount = textViewAmount;
    this.textViewAmountYouSave = textViewAmountYouSave;
    this.textViewBudgetPay = textViewBudgetPay;
    this.textViewGetPlus = textViewGetPlus;
    this.textViewOrderBy = textViewOrderBy;
    this.textViewProductSkuCode = textViewProductSkuCode;
    this.textViewProductTitle = textViewProductTitle;
    this.textViewShare = textViewShare;
    this.textViewYouSave = textViewYouSave;
    this.tvEmailheading = tvEmailheading;
    this.viewPagerProductList = viewPagerProductList;
    this.webviewReviews = webviewReviews;
  }

  /**
   * Abstract because storage and any rebind are left to the subclass; in
   * FragmentProductDetailsBindingImpl it only assigns mViewmodel. Passing null is allowed and
   * clears the stored model.
   */
  public abstract void setViewmodel(@Nullable ProductDetailViewModel viewmodel);

  /**
   * Reads the field directly, with no synchronisation, so it returns null before the first
   * setViewmodel call.
   */
  @Nullable
  public ProductDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The usual entry point: forwards to the four-argument overload with the app-wide default
   * component. With attachToRoot true the inflated view is added to root, as LayoutInflater does;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the fixed layout R.layout.fragment_product_details and wraps its root in the matching
   * binding; the type argument makes the result already typed, so no cast is needed here, unlike
   * in bind below.
   */
  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for callers that add the view themselves; forwards with the default
   * component.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attach means the root element's layout_ attributes have
    // no parent to build layout parameters from, as with LayoutInflater.inflate(id, null).
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
  }

  /**
   * For a view already inflated from fragment_product_details, such as a fragment's view; uses the
   * default component.
   */
  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the view should be the root of
    // this layout so that the lookup by layout id selects this binding class.
    return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
  }
}
