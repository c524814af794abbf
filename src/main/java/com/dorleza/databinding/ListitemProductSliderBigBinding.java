/*
 * Binds listitem_product_slider_big: a ConstraintLayout root holding two nested ConstraintLayouts,
 * three ImageViews and five text views. bind resolves each child by id one at a time, and the
 * binding exists only if all ten are present, so its public fields can be used without null
 * checks. clSliderBigRoot is the root itself rather than a looked-up child. The constructor is
 * private, so inflate and bind are the only ways to get an instance.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListitemProductSliderBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPriceHolder;

  /**
   * The root view, cast; it is not found by id, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout clSliderBigRoot;

  @NonNull
  public final ConstraintLayout constRatingHandler;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final AppTextViewOpensansSemiBold tvDiscountTag;

  @NonNull
  public final AppTextViewOpensansBold tvPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvRatingCount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvStrikePrice;

  private ListitemProductSliderBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceHolder, @NonNull ConstraintLayout clSliderBigRoot,
      @NonNull ConstraintLayout constRatingHandler, @NonNull ImageView image,
      @NonNull ImageView imageFav, @NonNull ImageView ivStar,
      @NonNull AppTextViewOpensansSemiBold tvDiscountTag, @NonNull AppTextViewOpensansBold tvPrice,
      @NonNull AppTextViewOpensansSemiBold tvProductTitle,
      @NonNull AppTextViewOpensansSemiBold tvRatingCount,
      @NonNull AppTextViewOpensansSemiBold tvStrikePrice) {
    this.rootView = rootView;
    this.clPriceHolder = clPriceHolder;
    this.clSliderBigRoot = clSliderBigRoot;
    this.constRatingHandler = constRatingHandler;
    this.image = image;
    this.imageFav = imageFav;
    this.ivStar = ivStar;
    this.tvDiscountTag = tvDiscountTag;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvRatingCount = tvRatingCount;
    this.tvStrikePrice = tvStrikePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemProductSliderBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemProductSliderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while supplying the parent gives the root the parent's
    // layout params, and keeps the returned view as the new root that bind expects.
    View root = inflater.inflate(R.layout.listitem_product_slider_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemProductSliderBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id in id, then breaks out of this block on null, so the
    // statement after the block always sees the id of the first absent view. For example, if the
    // first four lookups succeed but ivStar is missing, id equals R.id.ivStar. tvDiscountTag
    // through tvStrikePrice are then never searched, and the exception names ivStar.
    missingId: {
      id = R.id.clPriceHolder;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null rather than throwing when no view matches.
      ConstraintLayout clPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (clPriceHolder == null) {
        break missingId;
      }

      // Sits between lookups but needs no check; a root that is not a ConstraintLayout fails here
      // with ClassCastException once clPriceHolder has been found.
      ConstraintLayout clSliderBigRoot = (ConstraintLayout) rootView;

      id = R.id.constRatingHandler;
      ConstraintLayout constRatingHandler = ViewBindings.findChildViewById(rootView, id);
      if (constRatingHandler == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageFav;
      ImageView imageFav = ViewBindings.findChildViewById(rootView, id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvDiscountTag;
      AppTextViewOpensansSemiBold tvDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppTextViewOpensansBold tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      AppTextViewOpensansSemiBold tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      AppTextViewOpensansSemiBold tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvStrikePrice;
      AppTextViewOpensansSemiBold tvStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikePrice == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters; several share a type, so a
      // swap would still compile.
      return new ListitemProductSliderBigBinding((ConstraintLayout) rootView, clPriceHolder,
          clSliderBigRoot, constRatingHandler, image, imageFav, ivStar, tvDiscountTag, tvPrice,
          tvProductTitle, tvRatingCount, tvStrikePrice);
    }
    // Converts the stored id to its full resource name for the message, such as one ending in
    // id/ivStar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
