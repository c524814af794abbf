/*
 * Declares the view fields of the layout_ra_plp_item_shimmer data-binding layout and the static
 * factories that create a binding for it; a concrete subclass fills the fields through the
 * protected constructor. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with this layout's id, and passes the default component when none is given. The runtime
 * then picks the concrete class. No bindable variables are declared, so the binding only exposes
 * the layout's views.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class LayoutRaPlpItemShimmerBinding extends ViewDataBinding {
  @NonNull
  public final AppTextViewOpensansSemiBold filtertitle;

  @NonNull
  public final ConstraintLayout filterview;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ImageView raShimmerCustomImageView;

  @NonNull
  public final ImageView raShimmerCustomImageView1;

  @NonNull
  public final ImageView raShimmerCustomImageView2;

  @NonNull
  public final ImageView raShimmerCustomImageView4;

  @NonNull
  public final AppTextViewOpensansSemiBold raShimmerCustomView;

  @NonNull
  public final AppTextViewOpensansSemiBold raShimmerCustomView1;

  @NonNull
  public final AppTextViewOpensansSemiBold raShimmerCustomView2;

  @NonNull
  public final AppTextViewOpensansSemiBold raShimmerCustomView3;

  @NonNull
  public final AppTextViewOpensansSemiBold raShimmerCustomView4;

  /**
   * The implementation assigns this field the view whose id is raShimmerCustomView4, while the
   * field raShimmerCustomView4 receives the view whose id is raShimmerCustomView_4.
   */
  @NonNull
  public final AppTextViewOpensansSemiBold raShimmerCustomView41;

  @NonNull
  public final AppTextViewOpensansSemiBold raShimmerCustomView5;

  @NonNull
  public final AppTextViewOpensansSemiBold tab1;

  @NonNull
  public final AppTextViewOpensansSemiBold tab2;

  @NonNull
  public final ConstraintLayout tabsview;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewProductDetails2;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewsku1;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewsku2;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewsku3;

  /**
   * Views arrive already resolved and are stored as given, by position; a subclass must pass them
   * in exactly this parameter order. _localFieldCount tells the superclass how many observable
   * fields to track.
   */
  protected LayoutRaPlpItemShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTextViewOpensansSemiBold filtertitle, ConstraintLayout filterview,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      ConstraintLayout layout4, ImageView raShimmerCustomImageView, ImageView raShimmerCustomImageView1,
      ImageView raShimmerCustomImageView2, ImageView raShimmerCustomImageView4,
      AppTextViewOpensansSemiBold raShimmerCustomView,
      AppTextViewOpensansSemiBold raShimmerCustomView1,
      AppTextViewOpensansSemiBold raShimmerCustomView2,
      AppTextViewOpensansSemiBold raShimmerCustomView3,
      AppTextViewOpensansSemiBold raShimmerCustomView4,
      AppTextViewOpensansSemiBold raShimmerCustomView41,
      AppTextViewOpensansSemiBold raShimmerCustomView5, AppTextViewOpensansSemiBold tab1,
      AppTextViewOpensansSemiBold tab2, ConstraintLayout tabsview,
      AppTextViewOpensansSemiBold textViewProductDetails2,
      AppTextViewOpensansSemiBold textViewsku1, AppTextViewOpensansSemiBold textViewsku2,
      AppTextViewOpensansSemiBold textViewsku3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtertitle = filtertitle;
    this.filterview = filterview;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.raShimmerCustomImageView = raShimmerCustomImageView;
    this.raShimmerCustomImageView1 = raShimmerCustomImageView1;
    this.raShimmerCustomImageView2 = raShimmerCustomImageView2;
    this.raShimmerCustomImageView4 = raShimmerCustomImageView4;
    this.raShimmerCustomView = raShimmerCustomView;
    this.raShimmerCustomView1 = raShimmerCustomView1;
    this.raShimmerCustomView2 = raShimmerCustomView2;
    this.raShimmerCustomView3 = raShimmerCustomView3;
    this.raShimmerCustomView4 = raShimmerCustomView4;
    this.raShimmerCustomView41 = raShimmerCustomView41;
    this.raShimmerCustomView5 = raShimmerCustomView5;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabsview = tabsview;
    this.textViewProductDetails2 = textViewProductDetails2;
    this.textViewsku1 = textViewsku1;
    this.textViewsku2 = textViewsku2;
    this.textViewsku3 = textViewsku3;
  }

  @NonNull
  public static LayoutRaPlpItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set globally through DataBindingUtil and may be null;
    // it is forwarded unchanged to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRaPlpItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data-binding runtime creates
    // for this layout id. The result is therefore the concrete subclass, not this abstract type,
    // and attachToRoot is handled there.
    return ViewDataBinding.<LayoutRaPlpItemShimmerBinding>inflateInternal(inflater, R.layout.layout_ra_plp_item_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRaPlpItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRaPlpItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRaPlpItemShimmerBinding>inflateInternal(inflater, R.layout.layout_ra_plp_item_shimmer, null, false, component);
  }

  @NonNull
  public static LayoutRaPlpItemShimmerBinding bind(@NonNull View view) {
    // The view must have been inflated from layout_ra_plp_item_shimmer; the overload below casts
    // the runtime's result to this type on that basis.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRaPlpItemShimmerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind takes the component first and the layout id last, which is the reverse
    // of this method's own parameter order.
    return (LayoutRaPlpItemShimmerBinding)bind(component, view, R.layout.layout_ra_plp_item_shimmer);
  }
}
