/*
 * Holds typed references to the views of the add-review layout: the toolbar, product header,
 * rating bar, title and body inputs, image picker, error labels and submit button, plus one
 * bindable string, the error type. The static factories inflate or bind fragment_add_review
 * through the data binding library, which constructs the concrete subclass and hands it the views
 * in constructor order. Setting the error type through the abstract setter is what drives the
 * visibility of the error labels in that subclass.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.ImageSelectionCustomView;
import com.dorleza.ui.customview.ratingbar.ScaleRatingBar;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CustomEditText;

/**
 * Abstract so that the flag handling and visibility logic stay in the implementation subclass.
 */
public abstract class FragmentAddReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonSubmitReview;

  @NonNull
  public final ConstraintLayout consToolbar;

  @NonNull
  public final CustomEditText etReviewBody;

  @NonNull
  public final CustomEditText etReviewTitle;

  @NonNull
  public final ImageSelectionCustomView imageSelectionView;

  @NonNull
  public final ImageView imgBck;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llImagePName;

  @NonNull
  public final ScrollView mScrollView;

  @NonNull
  public final ScaleRatingBar ratingBarView;

  @NonNull
  public final AppTextViewOpensansSemiBold tjcTitle;

  @NonNull
  public final AppTextViewOpensansBold tvAddImage;

  @NonNull
  public final AppTextViewOpensansRegular tvBodyError;

  @NonNull
  public final AppTextViewOpensansRegular tvBodyTitle;

  @NonNull
  public final AppTextViewOpensansRegular tvImageInfo;

  @NonNull
  public final AppTextViewOpensansBold tvOverallRatingTxt;

  @NonNull
  public final AppTextViewOpensansBold tvProductTitle;

  @NonNull
  public final AppTextViewOpensansRegular tvRatingError;

  @NonNull
  public final AppTextViewOpensansBold tvReviewBody;

  @NonNull
  public final AppTextViewOpensansBold tvReviewTitle;

  @NonNull
  public final AppTextViewOpensansRegular tvTitleInfo;

  /**
   * Null until set; the subclass compares it against the literal strings "review" and "rating".
   */
  @Bindable
  protected String mErrorType;

  /**
   * Views must be passed in parameter order, since the subclass supplies them positionally; each
   * is stored unchanged, and _localFieldCount is forwarded to the base class.
   */
  protected FragmentAddReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonSubmitReview, ConstraintLayout consToolbar, CustomEditText etReviewBody,
      CustomEditText etReviewTitle, ImageSelectionCustomView imageSelectionView, ImageView imgBck,
      ImageView ivProductImage, LinearLayout llImagePName, ScrollView mScrollView,
      ScaleRatingBar ratingBarView, AppTextViewOpensansSemiBold tjcTitle,
      AppTextViewOpensansBold tvAddImage, AppTextViewOpensansRegular tvBodyError,
      AppTextViewOpensansRegular tvBodyTitle, AppTextViewOpensansRegular tvImageInfo,
      AppTextViewOpensansBold tvOverallRatingTxt, AppTextViewOpensansBold tvProductTitle,
      AppTextViewOpensansRegular tvRatingError, AppTextViewOpensansBold tvReviewBody,
      AppTextViewOpensansBold tvReviewTitle, AppTextViewOpensansRegular tvTitleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmitReview = buttonSubmitReview;
    this.consToolbar = consToolbar;
    this.etReviewBody = etReviewBody;
    this.etReviewTitle = etReviewTitle;
    this.imageSelectionView = imageSelectionView;
    this.imgBck = imgBck;
    this.ivProductImage = ivProductImage;
    this.llImagePName = llImagePName;
    this.mScrollView = mScrollView;
    this.ratingBarView = ratingBarView;
    this.tjcTitle = tjcTitle;
    this.tvAddImage = tvAddImage;
    this.tvBodyError = tvBodyError;
    this.tvBodyTitle = tvBodyTitle;
    this.tvImageInfo = tvImageInfo;
    this.tvOverallRatingTxt = tvOverallRatingTxt;
    this.tvProductTitle = tvProductTitle;
    this.tvRatingError = tvRatingError;
    this.tvReviewBody = tvReviewBody;
    this.tvReviewTitle = tvReviewTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @NonNull
  public static FragmentAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent true the root is added to parent,
    // otherwise parent only provides layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The data binding library inflates fragment_add_review and returns the binding it creates for
    // that layout, typed to this class.
    return ViewDataBinding.<FragmentAddReviewBinding>inflateInternal(inflater, R.layout.fragment_add_review, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddReviewBinding>inflateInternal(inflater, R.layout.fragment_add_review, null, false, component);
  }

  public static FragmentAddReviewBinding bind(@NonNull View view) {
    // Binds a hierarchy that is already inflated; the view is expected to be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, hence the cast for this layout id.
    return (FragmentAddReviewBinding)bind(component, view, R.layout.fragment_add_review);
  }

  @Nullable
  public String getErrorType() {
    // May return null if no error type has been set.
    return mErrorType;
  }

  /**
   * Implemented by the subclass, which marks the error type dirty and schedules a rebind so the
   * error labels update.
   */
  public abstract void setErrorType(@Nullable String errorType);
}
