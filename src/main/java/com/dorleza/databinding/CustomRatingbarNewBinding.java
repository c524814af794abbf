/*
 * Declares the binding for the custom_ratingbar_new layout. Its two view fields are a
 * CustomRatingBarOrderDetails and a count label, and it has two String variables kept in protected
 * fields. The setters are abstract and are implemented by the subclass that stores the values. The
 * getters return the stored fields unchanged. Every inflate and bind overload ends in
 * ViewDataBinding's helpers. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomRatingBarOrderDetails;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class CustomRatingbarNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomRatingBarOrderDetails ratingBar;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewStarRatingCount;

  /**
   * Set by the subclass's setter and returned by getAvgRating; it stays null until assigned.
   */
  @Bindable
  protected String mAvgRating;

  @Bindable
  protected String mReviewsCount;

  /**
   * The subclass resolves both views from the layout and passes them in; they are stored as given.
   */
  protected CustomRatingbarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRatingBarOrderDetails ratingBar, AppTextViewOpensansSemiBold textViewStarRatingCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.textViewStarRatingCount = textViewStarRatingCount;
  }

  public abstract void setAvgRating(@Nullable String avgRating);

  @Nullable
  public String getAvgRating() {
    return mAvgRating;
  }

  public abstract void setReviewsCount(@Nullable String reviewsCount);

  @Nullable
  public String getReviewsCount() {
    return mReviewsCount;
  }

  @NonNull
  public static CustomRatingbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRatingbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_ratingbar_new, attaching the result to root only if attachToRoot is true.
    return ViewDataBinding.<CustomRatingbarNewBinding>inflateInternal(inflater, R.layout.custom_ratingbar_new, root, attachToRoot, component);
  }

  @NonNull
  public static CustomRatingbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRatingbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller decides where the root goes.
    return ViewDataBinding.<CustomRatingbarNewBinding>inflateInternal(inflater, R.layout.custom_ratingbar_new, null, false, component);
  }

  public static CustomRatingbarNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomRatingbarNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the custom_ratingbar_new layout id and casts the returned
    // binding to this type.
    return (CustomRatingbarNewBinding)bind(component, view, R.layout.custom_ratingbar_new);
  }
}
