/*
 * Binds the review summary section. It exposes a write-review button, the root linear layout, a
 * rating bar, five per-star overview rows and three text views. It also holds two nullable Boolean
 * variables, which the subclass turns into view visibilities. The static inflate and bind helpers
 * all target one layout resource. The overloads without a component pass the library's default
 * component. The abstract setters are implemented in the concrete subclass, which writes the
 * protected fields that the getters here return unchanged.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.RatingOverviewCustomView;
import com.dorleza.ui.customview.ratingbar.ScaleRatingBar;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class CustomReviewRatingSectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btWriteReview;

  @NonNull
  public final LinearLayout llReviewRoot;

  @NonNull
  public final ScaleRatingBar ratingBarView;

  /**
   * The subclass fills the five overview rows from slots in reverse order, so their numbering does
   * not follow the slot array.
   */
  @NonNull
  public final RatingOverviewCustomView ratingOverview1;

  @NonNull
  public final RatingOverviewCustomView ratingOverview2;

  @NonNull
  public final RatingOverviewCustomView ratingOverview3;

  @NonNull
  public final RatingOverviewCustomView ratingOverview4;

  @NonNull
  public final RatingOverviewCustomView ratingOverview5;

  @NonNull
  public final AppTextViewOpensansSemiBold tvRatingValue;

  @NonNull
  public final AppTextViewOpensansBold tvReviewRating;

  @NonNull
  public final AppTextViewOpensansBold tvTotalReviews;

  /**
   * Null is allowed, and the subclass treats null the same as false when choosing visibilities.
   */
  @Bindable
  protected Boolean mIsNoReviews;

  /**
   * Also nullable; null hides the write-review button just as false does.
   */
  @Bindable
  protected Boolean mIsShowWriteReview;

  /**
   * Receives every public view already resolved; the local field count goes straight to the base
   * class.
   */
  protected CustomReviewRatingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btWriteReview, LinearLayout llReviewRoot, ScaleRatingBar ratingBarView,
      RatingOverviewCustomView ratingOverview1, RatingOverviewCustomView ratingOverview2,
      RatingOverviewCustomView ratingOverview3, RatingOverviewCustomView ratingOverview4,
      RatingOverviewCustomView ratingOverview5, AppTextViewOpensansSemiBold tvRatingValue,
      AppTextViewOpensansBold tvReviewRating, AppTextViewOpensansBold tvTotalReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btWriteReview = btWriteReview;
    this.llReviewRoot = llReviewRoot;
    this.ratingBarView = ratingBarView;
    this.ratingOverview1 = ratingOverview1;
    this.ratingOverview2 = ratingOverview2;
    this.ratingOverview3 = ratingOverview3;
    this.ratingOverview4 = ratingOverview4;
    this.ratingOverview5 = ratingOverview5;
    this.tvRatingValue = tvRatingValue;
    this.tvReviewRating = tvReviewRating;
    this.tvTotalReviews = tvTotalReviews;
  }

  public abstract void setIsNoReviews(@Nullable Boolean isNoReviews);

  @Nullable
  public Boolean getIsNoReviews() {
    return mIsNoReviews;
  }

  public abstract void setIsShowWriteReview(@Nullable Boolean isShowWriteReview);

  @Nullable
  public Boolean getIsShowWriteReview() {
    return mIsShowWriteReview;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CustomReviewRatingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomReviewRatingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths go through inflateInternal with the same layout id, so this layout
    // decides the binding returned.
    return ViewDataBinding.<CustomReviewRatingSectionBinding>inflateInternal(inflater, R.layout.custom_review_rating_section, root, attachToRoot, component);
  }

  @NonNull
  public static CustomReviewRatingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomReviewRatingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<CustomReviewRatingSectionBinding>inflateInternal(inflater, R.layout.custom_review_rating_section, null, false, component);
  }

  public static CustomReviewRatingSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomReviewRatingSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (CustomReviewRatingSectionBinding)bind(component, view, R.layout.custom_review_rating_section);
  }
}
