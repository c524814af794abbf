/*
 * Declares the binding for the custom_review_rating_bar layout. Its view fields are a star image,
 * two LinearLayouts and two labels, and it holds two String variables, review and rpercent, in
 * protected fields. The setters are abstract, so a subclass must store the values. The getters
 * simply return what was stored. Each inflate and bind overload ends in ViewDataBinding's helpers.
 * The overloads without a component argument use DataBindingUtil's default component.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class CustomReviewRatingBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStarFull;

  @NonNull
  public final LinearLayout llReview1;

  @NonNull
  public final LinearLayout llReview2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReviewName;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReviewPercent;

  /**
   * Stored by the subclass's setReview and returned by getReview; it is null until set.
   */
  @Bindable
  protected String mReview;

  /**
   * Stored by setRpercent in the subclass and read by getRpercent; it is null before any
   * assignment.
   */
  @Bindable
  protected String mRpercent;

  /**
   * The parameters follow the order of the field declarations, not the order the views were mapped
   * in, so the subclass must pass them in this order.
   */
  protected CustomReviewRatingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStarFull, LinearLayout llReview1, LinearLayout llReview2,
      AppTextViewOpensansSemiBold tvReviewName, AppTextViewOpensansSemiBold tvReviewPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStarFull = ivStarFull;
    this.llReview1 = llReview1;
    this.llReview2 = llReview2;
    this.tvReviewName = tvReviewName;
    this.tvReviewPercent = tvReviewPercent;
  }

  public abstract void setReview(@Nullable String review);

  @Nullable
  public String getReview() {
    return mReview;
  }

  public abstract void setRpercent(@Nullable String rpercent);

  @Nullable
  public String getRpercent() {
    return mRpercent;
  }

  @NonNull
  public static CustomReviewRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReviewRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_review_rating_bar and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<CustomReviewRatingBarBinding>inflateInternal(inflater, R.layout.custom_review_rating_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomReviewRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomReviewRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the root.
    return ViewDataBinding.<CustomReviewRatingBarBinding>inflateInternal(inflater, R.layout.custom_review_rating_bar, null, false, component);
  }

  public static CustomReviewRatingBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomReviewRatingBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the custom_review_rating_bar layout id and casts the
    // binding to this type.
    return (CustomReviewRatingBarBinding)bind(component, view, R.layout.custom_review_rating_bar);
  }
}
