/*
 * Declares the typed view references for the fragment_live_shimmer layout and the static entry
 * points that produce them. Callers reach the layout through an inflate or bind overload. Each
 * overload either inflates R.layout.fragment_live_shimmer through ViewDataBinding.inflateInternal
 * or binds a view that was already inflated. In both cases the data binding library returns a
 * subclass instance, such as FragmentLiveShimmerBindingImpl, whose constructor fills every public
 * final field through the protected constructor here. The fields are assigned once and only read
 * afterwards, so holders of the binding can use them instead of findViewById lookups.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.RatingBarCustomView;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract so that the view fields and factories live here while a subclass supplies the
 * dirty-flag and rebinding handling; instances come from the static factories or a subclass
 * constructor.
 */
public abstract class FragmentLiveShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consContainerProductdetails;

  @NonNull
  public final ConstraintLayout constSpinners2case;

  @NonNull
  public final ConstraintLayout constSpinnersdefault;

  @NonNull
  public final RatingBarCustomView customRatingBar;

  @NonNull
  public final ConstraintLayout frameLayoutLiveTV;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageView imageViewCenterPlay;

  /**
   * imbDecrease, imbIncrease and tvQuantity form one set of quantity controls, and the 2-suffixed
   * fields form a second set; the subclass fills them from different slots (21–23 and 28–30), so
   * each set has to be wired on its own.
   */
  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbDecrease2;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ImageButton imbIncrease2;

  /**
   * Root of the layout: the subclass fills it from binding slot 0, which mapBindings reserves for
   * the root view.
   */
  @NonNull
  public final ConstraintLayout livetvfragment;

  @NonNull
  public final Spinner spinnerCurrentlyAir;

  @NonNull
  public final Spinner spinnerMLaProduct;

  @NonNull
  public final Spinner spinnersize2;

  @NonNull
  public final ConstraintLayout stickScroll;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final ConstraintLayout subContainer2;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewBudgetPay;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewCurrentPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewHomeCollection;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewProductSkuCode;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvMlasizeDropDown;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPromodiscount;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansBold tvQuantity2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeDropDown;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeDropDown2;

  @NonNull
  public final ProgressBar videoProgressIndicator;

  @NonNull
  public final ConstraintLayout videoViewLiveTv;

  @NonNull
  public final ConstraintLayout viewPagerProductList;

  /**
   * Stores each view exactly as passed, in parameter order. Many neighbouring parameters share a
   * type, for example ten AppTextViewOpensansSemiBold and ten ConstraintLayout, so a swapped
   * argument in a subclass would still compile and would quietly bind the wrong view.
   */
  protected FragmentLiveShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consContainerProductdetails, ConstraintLayout constSpinners2case,
      ConstraintLayout constSpinnersdefault, RatingBarCustomView customRatingBar,
      ConstraintLayout frameLayoutLiveTV, ImageView imageViewBudgetPay, ImageView imageViewCenterPlay,
      ImageButton imbDecrease, ImageButton imbDecrease2, ImageButton imbIncrease,
      ImageButton imbIncrease2, ConstraintLayout livetvfragment, Spinner spinnerCurrentlyAir,
      Spinner spinnerMLaProduct, Spinner spinnersize2, ConstraintLayout stickScroll,
      ConstraintLayout subContainer, ConstraintLayout subContainer2,
      AppTextViewOpensansSemiBold textViewAmount, AppTextViewOpensansSemiBold textViewBudgetPay,
      AppTextViewOpensansSemiBold textViewCurrentPrice,
      AppTextViewOpensansSemiBold textViewHomeCollection,
      AppTextViewOpensansSemiBold textViewProductSkuCode,
      AppTextViewOpensansSemiBold textViewProductTitle,
      AppTextViewOpensansSemiBold tvMlasizeDropDown, AppTextViewOpensansSemiBold tvPromodiscount,
      AppTextViewOpensansBold tvQuantity, AppTextViewOpensansBold tvQuantity2,
      AppTextViewOpensansSemiBold tvSizeDropDown, AppTextViewOpensansSemiBold tvSizeDropDown2,
      ProgressBar videoProgressIndicator, ConstraintLayout videoViewLiveTv,
      ConstraintLayout viewPagerProductList) {
    // _localFieldCount tells the base class how many observable fields to track;
    // FragmentLiveShimmerBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.consContainerProductdetails = consContainerProductdetails;
    this.constSpinners2case = constSpinners2case;
    this.constSpinnersdefault = constSpinnersdefault;
    this.customRatingBar = customRatingBar;
    this.frameLayoutLiveTV = frameLayoutLiveTV;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imageViewCenterPlay = imageViewCenterPlay;
    this.imbDecrease = imbDecrease;
    this.imbDecrease2 = imbDecrease2;
    this.imbIncrease = imbIncrease;
    this.imbIncrease2 = imbIncrease2;
    this.livetvfragment = livetvfragment;
    this.spinnerCurrentlyAir = spinnerCurrentlyAir;
    this.spinnerMLaProduct = spinnerMLaProduct;
    this.spinnersize2 = spinnersize2;
    this.stickScroll = stickScroll;
    this.subContainer = subContainer;
    this.subContainer2 = subContainer2;
    this.textViewAmount = textViewAmount;
    this.textViewBudgetPay = textViewBudgetPay;
    this.textViewCurrentPrice = textViewCurrentPrice;
    this.textViewHomeCollection = textViewHomeCollection;
    this.textViewProductSkuCode = textViewProductSkuCode;
    this.textViewProductTitle = textViewProductTitle;
    this.tvMlasizeDropDown = tvMlasizeDropDown;
    this.tvPromodiscount = tvPromodiscount;
    this.tvQuantity = tvQuantity;
    this.tvQuantity2 = tvQuantity2;
    this.tvSizeDropDown = tvSizeDropDown;
    this.tvSizeDropDown2 = tvSizeDropDown2;
    this.videoProgressIndicator = videoProgressIndicator;
    this.videoViewLiveTv = videoViewLiveTv;
    this.viewPagerProductList = viewPagerProductList;
  }

  /**
   * Passes the library's default component, so callers that never set one need not supply it.
   */
  @NonNull
  public static FragmentLiveShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, the same rule as
   * LayoutInflater.inflate; with true, the new view is added to root.
   */
  @Deprecated
  @NonNull
  public static FragmentLiveShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveShimmerBinding>inflateInternal(inflater, R.layout.fragment_live_shimmer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentLiveShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveShimmerBinding>inflateInternal(inflater, R.layout.fragment_live_shimmer, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_live_shimmer, using the default
   * component.
   */
  public static FragmentLiveShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class through the library's mapper; the cast is needed
    // because the base bind returns a plain ViewDataBinding.
    return (FragmentLiveShimmerBinding)bind(component, view, R.layout.fragment_live_shimmer);
  }
}
