/*
 * Declares the binding for the custom_ratingbar layout: two view fields, a CustomRatingBar and a
 * count label, plus two String variables held in protected fields. The setters are abstract and
 * are implemented by a subclass that stores the values. The getters just return those fields. Each
 * inflate and bind overload ends in ViewDataBinding's helpers. The forms without a component
 * argument fill in DataBindingUtil's default component.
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
import com.dorleza.ui.customview.CustomRatingBar;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class CustomRatingbarBinding extends ViewDataBinding {
  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewStarRatingCount;

  /**
   * Written by the subclass's setter and read back by getAvgRating; it is null until a value is
   * set.
   */
  @Bindable
  protected String mAvgRating;

  @Bindable
  protected String mReviewsCount;

  /**
   * The views arrive already resolved from the layout; this class only stores them.
   */
  protected CustomRatingbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRatingBar ratingBar, AppTextViewOpensansSemiBold textViewStarRatingCount) {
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
  public static CustomRatingbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that takes an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRatingbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_ratingbar and returns the matching binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CustomRatingbarBinding>inflateInternal(inflater, R.layout.custom_ratingbar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomRatingbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomRatingbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<CustomRatingbarBinding>inflateInternal(inflater, R.layout.custom_ratingbar, null, false, component);
  }

  public static CustomRatingbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomRatingbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the custom_ratingbar layout id, casting the result to
    // this type.
    return (CustomRatingbarBinding)bind(component, view, R.layout.custom_ratingbar);
  }
}
