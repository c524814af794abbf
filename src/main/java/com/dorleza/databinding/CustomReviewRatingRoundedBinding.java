/*
 * Binds a small rating badge layout. Its star image, rating and review-count text views and a
 * divider view are final fields, and it holds two nullable string variables. All the static
 * inflate and bind entry points resolve to the same layout resource. Because this class is
 * abstract, each one returns a concrete subclass. That subclass implements the setters and pushes
 * the strings into the text views on its next binding pass. The getters here only read the
 * protected fields it writes.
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

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;

public abstract class CustomReviewRatingRoundedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutRatingValue;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final AppTextViewOpensansBold textViewPLPRatingCount;

  @NonNull
  public final AppTextViewOpensansBold textViewPLPReviewCount;

  @NonNull
  public final View view1;

  /**
   * Written by the subclass setter; the getter reads it back without triggering a binding pass.
   */
  @Bindable
  protected String mReviewsCount;

  @Bindable
  protected String mAvgRating;

  /**
   * The views arrive already resolved from the inflated hierarchy, and the subclass passes them in
   * its slot order.
   */
  protected CustomReviewRatingRoundedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutRatingValue, ImageView imgStar,
      AppTextViewOpensansBold textViewPLPRatingCount, AppTextViewOpensansBold textViewPLPReviewCount,
      View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutRatingValue = constraintLayoutRatingValue;
    this.imgStar = imgStar;
    this.textViewPLPRatingCount = textViewPLPRatingCount;
    this.textViewPLPReviewCount = textViewPLPReviewCount;
    this.view1 = view1;
  }

  /**
   * Implemented by the subclass, which also marks the review text for an update and requests a
   * rebind.
   */
  public abstract void setReviewsCount(@Nullable String reviewsCount);

  @Nullable
  public String getReviewsCount() {
    return mReviewsCount;
  }

  public abstract void setAvgRating(@Nullable String avgRating);

  @Nullable
  public String getAvgRating() {
    return mAvgRating;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters to the inflated view.
   */
  @NonNull
  public static CustomReviewRatingRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomReviewRatingRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomReviewRatingRoundedBinding>inflateInternal(inflater, R.layout.custom_review_rating_rounded, root, attachToRoot, component);
  }

  @NonNull
  public static CustomReviewRatingRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomReviewRatingRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is left unattached and the caller must add its root
    // itself.
    return ViewDataBinding.<CustomReviewRatingRoundedBinding>inflateInternal(inflater, R.layout.custom_review_rating_rounded, null, false, component);
  }

  public static CustomReviewRatingRoundedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomReviewRatingRoundedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the library and narrows it to this type,
    // reusing an already inflated view.
    return (CustomReviewRatingRoundedBinding)bind(component, view, R.layout.custom_review_rating_rounded);
  }
}
