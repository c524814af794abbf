/*
 * Declares the typed view fields and the ProductDetailViewModel variable for the
 * customview_product_details layout on top of the data-binding base class. The static inflate and
 * bind methods hand the work to ViewDataBinding along with a binding component. That component is
 * the default from DataBindingUtil unless a deprecated overload supplies another. setViewmodel is
 * abstract, so a subclass decides what happens when a view model is assigned.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Abstract: callers get a concrete subclass through inflate or bind and work with it through this
 * type.
 */
public abstract class CustomviewProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProductDetailsTitle;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final RecyclerView recyclerViewProductDetails;

  @NonNull
  public final AppTextViewOpensansBold textViewProductDetail;

  @NonNull
  public final View viewExpandHight;

  /**
   * Protected so that a subclass's setViewmodel can store into it; getViewmodel reads it back, and
   * it is null until something sets it.
   */
  @Bindable
  protected ProductDetailViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The five
   * views are stored as final fields for direct access.
   */
  protected CustomviewProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProductDetailsTitle, ImageView expandImage,
      RecyclerView recyclerViewProductDetails, AppTextViewOpensansBold textViewProductDetail,
      View viewExpandHight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProductDetailsTitle = clProductDetailsTitle;
    this.expandImage = expandImage;
    this.recyclerViewProductDetails = recyclerViewProductDetails;
    this.textViewProductDetail = textViewProductDetail;
    this.viewExpandHight = viewExpandHight;
  }

  /**
   * Abstract, so the implementing class decides whether a new view model triggers a rebind or is
   * only stored.
   */
  public abstract void setViewmodel(@Nullable ProductDetailViewModel viewmodel);

  @Nullable
  public ProductDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static CustomviewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns its binding; root and attachToRoot
    // follow the usual LayoutInflater meaning.
    return ViewDataBinding.<CustomviewProductDetailsBinding>inflateInternal(inflater, R.layout.customview_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static CustomviewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomviewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against any parent.
    return ViewDataBinding.<CustomviewProductDetailsBinding>inflateInternal(inflater, R.layout.customview_product_details, null, false, component);
  }

  public static CustomviewProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomviewProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id on the given view and casts the result to this type.
    return (CustomviewProductDetailsBinding)bind(component, view, R.layout.customview_product_details);
  }
}
