/*
 * Binds the review list-item layout to typed fields, so callers reach its views without repeated
 * lookups. The inflate methods build the view tree from the layout resource and pass its root to
 * bind. bind resolves each required child by id in a fixed order. It either builds an instance
 * holding all of them or throws, naming the first id it could not find. Every field is final and
 * set once from bind's locals. The root must be a ConstraintLayout, because it is cast and stored
 * as both the private root and constRootView.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorleza.R;
import com.dorleza.ui.customview.CustomRatingBarOrderDetails;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewPdpListitemReviewBinding implements ViewBinding {
  /**
   * Holds the same object as constRootView, so getRoot and that public field always return the
   * same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOfferSectionMain;

  @NonNull
  public final ConstraintLayout clSliderBigInner;

  @NonNull
  public final ConstraintLayout consLayoutReadAllReview;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is the outer layout, not a
   * nested child.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final ShapeableImageView ivReviewerPicture;

  @NonNull
  public final ImageView ivThubsDown;

  @NonNull
  public final ImageView ivThubsUp;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final CustomRatingBarOrderDetails rbPdpStar;

  @NonNull
  public final RelativeLayout rlDislikeHandler;

  @NonNull
  public final RelativeLayout rlLikeHandler;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final AppTextViewOpensansRegular tvDisLikeCount;

  @NonNull
  public final AppTextViewOpensansRegular tvLikeCount;

  @NonNull
  public final AppTextViewOpensansRegular tvMessageHelpfull;

  @NonNull
  public final AppTextViewOpensansBold tvReadAllReview;

  @NonNull
  public final AppTextViewOpensansRegular tvReviewMessage;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReviewTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReviewerName;

  @NonNull
  public final AppTextViewOpensansRegular tvTimeAgo;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first; the constructor itself checks nothing.
   */
  private CustomviewPdpListitemReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOfferSectionMain, @NonNull ConstraintLayout clSliderBigInner,
      @NonNull ConstraintLayout consLayoutReadAllReview, @NonNull ConstraintLayout constRootView,
      @NonNull CustomViewSeparator cvSeperator1, @NonNull ShapeableImageView ivReviewerPicture,
      @NonNull ImageView ivThubsDown, @NonNull ImageView ivThubsUp, @NonNull ImageView ivVerified,
      @NonNull CustomRatingBarOrderDetails rbPdpStar, @NonNull RelativeLayout rlDislikeHandler,
      @NonNull RelativeLayout rlLikeHandler, @NonNull RecyclerView rvMediaList,
      @NonNull AppTextViewOpensansRegular tvDisLikeCount,
      @NonNull AppTextViewOpensansRegular tvLikeCount,
      @NonNull AppTextViewOpensansRegular tvMessageHelpfull,
      @NonNull AppTextViewOpensansBold tvReadAllReview,
      @NonNull AppTextViewOpensansRegular tvReviewMessage,
      @NonNull AppTextViewOpensansSemiBold tvReviewTitle,
      @NonNull AppTextViewOpensansSemiBold tvReviewerName,
      @NonNull AppTextViewOpensansRegular tvTimeAgo) {
    this.rootView = rootView;
    this.clOfferSectionMain = clOfferSectionMain;
    this.clSliderBigInner = clSliderBigInner;
    this.consLayoutReadAllReview = consLayoutReadAllReview;
    this.constRootView = constRootView;
    this.cvSeperator1 = cvSeperator1;
    this.ivReviewerPicture = ivReviewerPicture;
    this.ivThubsDown = ivThubsDown;
    this.ivThubsUp = ivThubsUp;
    this.ivVerified = ivVerified;
    this.rbPdpStar = rbPdpStar;
    this.rlDislikeHandler = rlDislikeHandler;
    this.rlLikeHandler = rlLikeHandler;
    this.rvMediaList = rvMediaList;
    this.tvDisLikeCount = tvDisLikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvMessageHelpfull = tvMessageHelpfull;
    this.tvReadAllReview = tvReadAllReview;
    this.tvReviewMessage = tvReviewMessage;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewerName = tvReviewerName;
    this.tvTimeAgo = tvTimeAgo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, so the layout_
   * attributes on the layout's root are not applied; use the three-argument form when the target
   * parent is known.
   */
  @NonNull
  public static CustomviewPdpListitemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpListitemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it.
    // attachToRoot is always false here and attaching is done by hand below, so the returned view
    // is the layout root and never the parent.
    View root = inflater.inflate(R.layout.customview_pdp_listitem_review, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added before bind runs, so if bind then fails the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpListitemReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw below, with id still holding
    // the failed id. Only the first missing view in lookup order is reported: if both ivThubsUp
    // and tvTimeAgo are absent, the message names ivThubsUp.
    missingId: {
      id = R.id.clOfferSectionMain;
      // findChildViewById returns the type the variable declares, so a view with this id but of
      // another class fails here with a ClassCastException instead of reaching the missing-view
      // report.
      ConstraintLayout clOfferSectionMain = ViewBindings.findChildViewById(rootView, id);
      if (clOfferSectionMain == null) {
        break missingId;
      }

      id = R.id.clSliderBigInner;
      ConstraintLayout clSliderBigInner = ViewBindings.findChildViewById(rootView, id);
      if (clSliderBigInner == null) {
        break missingId;
      }

      id = R.id.consLayoutReadAllReview;
      ConstraintLayout consLayoutReadAllReview = ViewBindings.findChildViewById(rootView, id);
      if (consLayoutReadAllReview == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another class throws a ClassCastException, and
      // the root can never be reported as missing.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.cvSeperator1;
      CustomViewSeparator cvSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (cvSeperator1 == null) {
        break missingId;
      }

      id = R.id.ivReviewerPicture;
      ShapeableImageView ivReviewerPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewerPicture == null) {
        break missingId;
      }

      id = R.id.ivThubsDown;
      ImageView ivThubsDown = ViewBindings.findChildViewById(rootView, id);
      if (ivThubsDown == null) {
        break missingId;
      }

      id = R.id.ivThubsUp;
      ImageView ivThubsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThubsUp == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.rbPdpStar;
      CustomRatingBarOrderDetails rbPdpStar = ViewBindings.findChildViewById(rootView, id);
      if (rbPdpStar == null) {
        break missingId;
      }

      id = R.id.rlDislikeHandler;
      RelativeLayout rlDislikeHandler = ViewBindings.findChildViewById(rootView, id);
      if (rlDislikeHandler == null) {
        break missingId;
      }

      id = R.id.rlLikeHandler;
      RelativeLayout rlLikeHandler = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeHandler == null) {
        break missingId;
      }

      id = R.id.rvMediaList;
      RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.tvDisLikeCount;
      AppTextViewOpensansRegular tvDisLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      AppTextViewOpensansRegular tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMessageHelpfull;
      AppTextViewOpensansRegular tvMessageHelpfull = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHelpfull == null) {
        break missingId;
      }

      id = R.id.tvReadAllReview;
      AppTextViewOpensansBold tvReadAllReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAllReview == null) {
        break missingId;
      }

      id = R.id.tvReviewMessage;
      AppTextViewOpensansRegular tvReviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewMessage == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      AppTextViewOpensansSemiBold tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewerName;
      AppTextViewOpensansSemiBold tvReviewerName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewerName == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      AppTextViewOpensansRegular tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root goes in twice, as rootView and as
      // constRootView.
      return new CustomviewPdpListitemReviewBinding((ConstraintLayout) rootView, clOfferSectionMain,
          clSliderBigInner, consLayoutReadAllReview, constRootView, cvSeperator1,
          ivReviewerPicture, ivThubsDown, ivThubsUp, ivVerified, rbPdpStar, rlDislikeHandler,
          rlLikeHandler, rvMediaList, tvDisLikeCount, tvLikeCount, tvMessageHelpfull,
          tvReadAllReview, tvReviewMessage, tvReviewTitle, tvReviewerName, tvTimeAgo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
