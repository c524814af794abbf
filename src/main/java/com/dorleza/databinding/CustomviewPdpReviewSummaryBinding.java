/*
 * Holds typed references to the views of the product review summary layout so callers reach them
 * without repeated lookups. Either inflate overload inflates
 * R.layout.customview_pdp_review_summary and passes the resulting root to bind. bind finds each
 * required child by ID in a fixed order and builds the immutable holder through the private
 * constructor. An absent child stops binding with a NullPointerException naming the first missing
 * ID, so a holder exists only when every view was found. The root must be a ConstraintLayout,
 * because bind casts it for both rootView and constRootView.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorleza.R;
import com.dorleza.ui.customview.CustomRatingBarOrderDetails;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Every field is final and set once in the constructor, so the binding keeps pointing at the views
 * found at bind time; views added or replaced in the tree later are not reflected here.
 */
public final class CustomviewPdpReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOfferSectionMain;

  @NonNull
  public final ConstraintLayout clSliderBigInner;

  /**
   * Not a child lookup: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final ShapeableImageView ivProductImage;

  @NonNull
  public final CustomRatingBarOrderDetails rbPdpStar;

  @NonNull
  public final AppTextViewOpensansBold tvCustomerReivews;

  @NonNull
  public final AppTextViewOpensansRegular tvFilterReivewCount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductAvgRating;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductName;

  @NonNull
  public final AppTextViewOpensansRegular tvRating;

  @NonNull
  public final AppTextViewOpensansRegular tvResetFilter;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReviewRating;

  @NonNull
  public final AppTextViewOpensansRegular tvSort;

  @NonNull
  public final AppTextViewOpensansRegular tvTotalReviewCount;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparator2;

  @NonNull
  public final View viewTopItem;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling it.
   */
  private CustomviewPdpReviewSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOfferSectionMain, @NonNull ConstraintLayout clSliderBigInner,
      @NonNull ConstraintLayout constRootView, @NonNull ShapeableImageView ivProductImage,
      @NonNull CustomRatingBarOrderDetails rbPdpStar,
      @NonNull AppTextViewOpensansBold tvCustomerReivews,
      @NonNull AppTextViewOpensansRegular tvFilterReivewCount,
      @NonNull AppTextViewOpensansSemiBold tvProductAvgRating,
      @NonNull AppTextViewOpensansSemiBold tvProductName, @NonNull AppTextViewOpensansRegular tvRating,
      @NonNull AppTextViewOpensansRegular tvResetFilter,
      @NonNull AppTextViewOpensansSemiBold tvReviewRating, @NonNull AppTextViewOpensansRegular tvSort,
      @NonNull AppTextViewOpensansRegular tvTotalReviewCount, @NonNull View viewSeparator,
      @NonNull View viewSeparator2, @NonNull View viewTopItem) {
    this.rootView = rootView;
    this.clOfferSectionMain = clOfferSectionMain;
    this.clSliderBigInner = clSliderBigInner;
    this.constRootView = constRootView;
    this.ivProductImage = ivProductImage;
    this.rbPdpStar = rbPdpStar;
    this.tvCustomerReivews = tvCustomerReivews;
    this.tvFilterReivewCount = tvFilterReivewCount;
    this.tvProductAvgRating = tvProductAvgRating;
    this.tvProductName = tvProductName;
    this.tvRating = tvRating;
    this.tvResetFilter = tvResetFilter;
    this.tvReviewRating = tvReviewRating;
    this.tvSort = tvSort;
    this.tvTotalReviewCount = tvTotalReviewCount;
    this.viewSeparator = viewSeparator;
    this.viewSeparator2 = viewSeparator2;
    this.viewTopItem = viewTopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind; the constructor receives it and constRootView as the same
    // object.
    return rootView;
  }

  @NonNull
  public static CustomviewPdpReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container, and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the inflated layout root rather than
    // parent, which is what bind must receive; parent is still passed so the root gets matching
    // layout params, and addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.customview_pdp_review_summary, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpReviewSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception names only
      // the earliest; with both clOfferSectionMain and tvSort missing, clOfferSectionMain is
      // reported.
      id = R.id.clOfferSectionMain;
      ConstraintLayout clOfferSectionMain = ViewBindings.findChildViewById(rootView, id);
      if (clOfferSectionMain == null) {
        break missingId;
      }

      id = R.id.clSliderBigInner;
      ConstraintLayout clSliderBigInner = ViewBindings.findChildViewById(rootView, id);
      if (clSliderBigInner == null) {
        break missingId;
      }

      // The root itself fills constRootView with a plain cast; a root that is not a
      // ConstraintLayout fails here with ClassCastException, but only after the two lookups above
      // have succeeded.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.ivProductImage;
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.rbPdpStar;
      // findChildViewById returns whatever type the variable declares, so a view with this ID but
      // a different class fails with ClassCastException at this assignment instead of taking the
      // missing-view path.
      CustomRatingBarOrderDetails rbPdpStar = ViewBindings.findChildViewById(rootView, id);
      if (rbPdpStar == null) {
        break missingId;
      }

      id = R.id.tvCustomerReivews;
      AppTextViewOpensansBold tvCustomerReivews = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerReivews == null) {
        break missingId;
      }

      id = R.id.tvFilterReivewCount;
      AppTextViewOpensansRegular tvFilterReivewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReivewCount == null) {
        break missingId;
      }

      id = R.id.tvProductAvgRating;
      AppTextViewOpensansSemiBold tvProductAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAvgRating == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppTextViewOpensansSemiBold tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppTextViewOpensansRegular tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvResetFilter;
      AppTextViewOpensansRegular tvResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFilter == null) {
        break missingId;
      }

      id = R.id.tvReviewRating;
      AppTextViewOpensansSemiBold tvReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRating == null) {
        break missingId;
      }

      id = R.id.tvSort;
      AppTextViewOpensansRegular tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvTotalReviewCount;
      AppTextViewOpensansRegular tvTotalReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReviewCount == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // The three plain View fields accept any view class, so for them only presence is checked.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewSeparator2;
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      id = R.id.viewTopItem;
      View viewTopItem = ViewBindings.findChildViewById(rootView, id);
      if (viewTopItem == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is cast again for
      // rootView, giving the same object as constRootView.
      return new CustomviewPdpReviewSummaryBinding((ConstraintLayout) rootView, clOfferSectionMain,
          clSliderBigInner, constRootView, ivProductImage, rbPdpStar, tvCustomerReivews,
          tvFilterReivewCount, tvProductAvgRating, tvProductName, tvRating, tvResetFilter,
          tvReviewRating, tvSort, tvTotalReviewCount, viewSeparator, viewSeparator2, viewTopItem);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name, so a missing tvSort gives a message ending in id/tvSort.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so bind and both inflate overloads declare no exception; a layout
    // out of step with this binding shows up only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
