/*
 * Declares the typed view fields for the product description layout and the static factories that
 * create its binding. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.product_description. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and passes them
 * into the protected constructor.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public abstract class ProductDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final WebView childTv2;

  @NonNull
  public final ConstraintLayout clProductDetailsTitle;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView expandImg;

  @NonNull
  public final AppTextViewOpensansBold titleTv;

  @NonNull
  public final View viewExpandHight;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected ProductDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView childTv2, ConstraintLayout clProductDetailsTitle, ConstraintLayout constraint,
      ImageView expandImg, AppTextViewOpensansBold titleTv, View viewExpandHight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childTv2 = childTv2;
    this.clProductDetailsTitle = clProductDetailsTitle;
    this.constraint = constraint;
    this.expandImg = expandImg;
    this.titleTv = titleTv;
    this.viewExpandHight = viewExpandHight;
  }

  @NonNull
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through so that inflateInternal adds the root to parent; when it is
    // false, parent only supplies the root's layout params.
    return ViewDataBinding.<ProductDescriptionBinding>inflateInternal(inflater, R.layout.product_description, parent, attachToParent, component);
  }

  @NonNull
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the root comes back detached and its layout params are not
    // derived from a parent.
    return ViewDataBinding.<ProductDescriptionBinding>inflateInternal(inflater, R.layout.product_description, null, false, component);
  }

  @NonNull
  public static ProductDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from product_description; the layout id lets the runtime
    // pick the matching binding class.
    return (ProductDescriptionBinding)bind(component, view, R.layout.product_description);
  }
}
