/*
 * Declares the data-binding wrapper for the diamond and stone details layout. It holds final
 * fields for the title row, expand image, horizontal scroll container, details list, title text
 * and an expand-height view, plus a bindable ProductDetailViewModel reference. A concrete subclass
 * supplies the setter. The static inflate and bind methods go through ViewDataBinding with this
 * layout's id and cast the result to this type. The overloads that take a component are
 * deprecated; the others pass DataBindingUtil's default component.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.viewmodel.productdetail.ProductDetailViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;

public abstract class CustomviewDiamondStoneDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProductDetailsTitle;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final HorizontalScrollView hsvDiamondDetails;

  @NonNull
  public final RecyclerView recyclerViewProductDetails;

  @NonNull
  public final AppTextViewOpensansBold textViewProductDetail;

  @NonNull
  public final View viewExpandHight;

  /**
   * Holds whatever the subclass setter stored; it may be null, and getViewmodel returns it as is.
   */
  @Bindable
  protected ProductDetailViewModel mViewmodel;

  /**
   * _localFieldCount is handed to ViewDataBinding for its observable-field tracking; the view
   * arguments arrive already resolved and are stored unchanged.
   */
  protected CustomviewDiamondStoneDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clProductDetailsTitle, ImageView expandImage,
      HorizontalScrollView hsvDiamondDetails, RecyclerView recyclerViewProductDetails,
      AppTextViewOpensansBold textViewProductDetail, View viewExpandHight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProductDetailsTitle = clProductDetailsTitle;
    this.expandImage = expandImage;
    this.hsvDiamondDetails = hsvDiamondDetails;
    this.recyclerViewProductDetails = recyclerViewProductDetails;
    this.textViewProductDetail = textViewProductDetail;
    this.viewExpandHight = viewExpandHight;
  }

  /**
   * Abstract here; the concrete binding supplies the body, so setting through this type works on
   * any instance that inflate or bind returns.
   */
  public abstract void setViewmodel(@Nullable ProductDetailViewModel viewmodel);

  @Nullable
  public ProductDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static CustomviewDiamondStoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; the layout id is fixed, so no
    // other layout can be inflated into this type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewDiamondStoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomviewDiamondStoneDetailsBinding>inflateInternal(inflater, R.layout.customview_diamond_stone_details, root, attachToRoot, component);
  }

  @NonNull
  public static CustomviewDiamondStoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewDiamondStoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and unattached, like the one-argument inflate.
    return ViewDataBinding.<CustomviewDiamondStoneDetailsBinding>inflateInternal(inflater, R.layout.customview_diamond_stone_details, null, false, component);
  }

  public static CustomviewDiamondStoneDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewDiamondStoneDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is then
    // cast to this type.
    return (CustomviewDiamondStoneDetailsBinding)bind(component, view, R.layout.customview_diamond_stone_details);
  }
}
