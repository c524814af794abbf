/*
 * Binds the customview_pdp_review_section layout to its ConstraintLayout root and seventeen public
 * view fields. These include five CustomViewPdpReviewDistributionBar views, a
 * CustomViewPdpListItemReview and a CustomRatingBarOrderDetails. Each inflate overload builds the
 * tree, optionally attaches it and hands it to bind, which resolves every child by id one after
 * another. If all lookups return a view, bind passes them to the private constructor in the same
 * order. The first null ends the search, and its id becomes the exception message. constRootView
 * is taken from the root rather than searched, so it is the same object as getRoot.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomRatingBarOrderDetails;
import com.dorleza.ui.customview.pdp.CustomViewPdpListItemReview;
import com.dorleza.ui.customview.pdp.CustomViewPdpReviewDistributionBar;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * All fields are final. The private constructor is called only from bind once all sixteen lookups
 * have succeeded, so a binding never holds a partial set of views.
 */
public final class CustomviewPdpReviewSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppButtonOpensansBold btWriteReview;

  @NonNull
  public final ConstraintLayout clOfferSectionMain;

  /**
   * Typed as ConstraintLayout here, unlike the MaterialCardView with the same name in the
   * related-search binding.
   */
  @NonNull
  public final ConstraintLayout clSliderBigInner;

  @NonNull
  public final ConstraintLayout constReviewDistribution;

  /**
   * Not a child: bind stores the root view here.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final CustomViewPdpListItemReview cvUserReview;

  /**
   * The five distribution bars are separate fields with separate ids, each found on its own. No
   * array or loop links them, so a sixth bar would need a new field, a new constructor parameter
   * and a new lookup.
   */
  @NonNull
  public final CustomViewPdpReviewDistributionBar ratingDistribution1;

  @NonNull
  public final CustomViewPdpReviewDistributionBar ratingDistribution2;

  @NonNull
  public final CustomViewPdpReviewDistributionBar ratingDistribution3;

  @NonNull
  public final CustomViewPdpReviewDistributionBar ratingDistribution4;

  @NonNull
  public final CustomViewPdpReviewDistributionBar ratingDistribution5;

  @NonNull
  public final CustomRatingBarOrderDetails rbPdpStar;

  @NonNull
  public final RelativeLayout rlReviewBottomline;

  @NonNull
  public final RelativeLayout rlWriteReview;

  @NonNull
  public final AppTextViewOpensansSemiBold tvAvgRa;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReviewRating;

  @NonNull
  public final AppTextViewOpensansRegular tvVerifiedRatings;

  /**
   * The parameter order must match the argument order in bind, since many parameters share a type
   * and a swap would still compile.
   */
  private CustomviewPdpReviewSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppButtonOpensansBold btWriteReview, @NonNull ConstraintLayout clOfferSectionMain,
      @NonNull ConstraintLayout clSliderBigInner,
      @NonNull ConstraintLayout constReviewDistribution, @NonNull ConstraintLayout constRootView,
      @NonNull CustomViewPdpListItemReview cvUserReview,
      @NonNull CustomViewPdpReviewDistributionBar ratingDistribution1,
      @NonNull CustomViewPdpReviewDistributionBar ratingDistribution2,
      @NonNull CustomViewPdpReviewDistributionBar ratingDistribution3,
      @NonNull CustomViewPdpReviewDistributionBar ratingDistribution4,
      @NonNull CustomViewPdpReviewDistributionBar ratingDistribution5,
      @NonNull CustomRatingBarOrderDetails rbPdpStar, @NonNull RelativeLayout rlReviewBottomline,
      @NonNull RelativeLayout rlWriteReview, @NonNull AppTextViewOpensansSemiBold tvAvgRa,
      @NonNull AppTextViewOpensansSemiBold tvReviewRating,
      @NonNull AppTextViewOpensansRegular tvVerifiedRatings) {
    this.rootView = rootView;
    this.btWriteReview = btWriteReview;
    this.clOfferSectionMain = clOfferSectionMain;
    this.clSliderBigInner = clSliderBigInner;
    this.constReviewDistribution = constReviewDistribution;
    this.constRootView = constRootView;
    this.cvUserReview = cvUserReview;
    this.ratingDistribution1 = ratingDistribution1;
    this.ratingDistribution2 = ratingDistribution2;
    this.ratingDistribution3 = ratingDistribution3;
    this.ratingDistribution4 = ratingDistribution4;
    this.ratingDistribution5 = ratingDistribution5;
    this.rbPdpStar = rbPdpStar;
    this.rlReviewBottomline = rlReviewBottomline;
    this.rlWriteReview = rlWriteReview;
    this.tvAvgRa = tvAvgRa;
    this.tvReviewRating = tvReviewRating;
    this.tvVerifiedRatings = tvVerifiedRatings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpReviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpReviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater does not attach, while parent still gives
    // the root its layout params. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.customview_pdp_review_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpReviewSectionBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btWriteReview;
      AppButtonOpensansBold btWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btWriteReview == null) {
        break missingId;
      }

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

      id = R.id.constReviewDistribution;
      ConstraintLayout constReviewDistribution = ViewBindings.findChildViewById(rootView, id);
      if (constReviewDistribution == null) {
        break missingId;
      }

      // The root fills constRootView without a lookup. This cast comes after four lookups. So with
      // a root that is not a ConstraintLayout, a missing one of those four gives the missing-view
      // exception, and otherwise this line throws ClassCastException.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.cvUserReview;
      CustomViewPdpListItemReview cvUserReview = ViewBindings.findChildViewById(rootView, id);
      if (cvUserReview == null) {
        break missingId;
      }

      id = R.id.ratingDistribution1;
      // Each bar is looked up by its own id. If, say, ratingDistribution3 is missing, bars 1 and 2
      // are found and the search stops before bar 4.
      CustomViewPdpReviewDistributionBar ratingDistribution1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistribution1 == null) {
        break missingId;
      }

      id = R.id.ratingDistribution2;
      CustomViewPdpReviewDistributionBar ratingDistribution2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistribution2 == null) {
        break missingId;
      }

      id = R.id.ratingDistribution3;
      CustomViewPdpReviewDistributionBar ratingDistribution3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistribution3 == null) {
        break missingId;
      }

      id = R.id.ratingDistribution4;
      CustomViewPdpReviewDistributionBar ratingDistribution4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistribution4 == null) {
        break missingId;
      }

      id = R.id.ratingDistribution5;
      CustomViewPdpReviewDistributionBar ratingDistribution5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingDistribution5 == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the declared type on assignment. So a
      // view of another class under this id throws ClassCastException here.
      id = R.id.rbPdpStar;
      CustomRatingBarOrderDetails rbPdpStar = ViewBindings.findChildViewById(rootView, id);
      if (rbPdpStar == null) {
        break missingId;
      }

      id = R.id.rlReviewBottomline;
      RelativeLayout rlReviewBottomline = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewBottomline == null) {
        break missingId;
      }

      id = R.id.rlWriteReview;
      RelativeLayout rlWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (rlWriteReview == null) {
        break missingId;
      }

      id = R.id.tvAvgRa;
      AppTextViewOpensansSemiBold tvAvgRa = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRa == null) {
        break missingId;
      }

      id = R.id.tvReviewRating;
      AppTextViewOpensansSemiBold tvReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRating == null) {
        break missingId;
      }

      id = R.id.tvVerifiedRatings;
      AppTextViewOpensansRegular tvVerifiedRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedRatings == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the first argument and constRootView
      // are both the root.
      return new CustomviewPdpReviewSectionBinding((ConstraintLayout) rootView, btWriteReview,
          clOfferSectionMain, clSliderBigInner, constReviewDistribution, constRootView, cvUserReview,
          ratingDistribution1, ratingDistribution2, ratingDistribution3, ratingDistribution4,
          ratingDistribution5, rbPdpStar, rlReviewBottomline, rlWriteReview, tvAvgRa, tvReviewRating,
          tvVerifiedRatings);
    }
    // id holds the failing lookup's id. For example, with everything present except
    // tvVerifiedRatings, the message ends in that id's resource name, since it is the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
