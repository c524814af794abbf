/*
 * Binds the views of the customview_content_slot_livetv layout, whose ConstraintLayout root holds
 * five nested ConstraintLayouts, three ImageViews, six custom text views, a ProgressBar, an
 * ExoPlayer PlayerView and one plain View. Both inflate overloads hand the inflated root to bind.
 * bind checks seventeen child IDs in a fixed order and passes all of them to the private
 * constructor. If any ID is absent it throws instead, naming the first one missing. The binding
 * keeps no state beyond these final references, so callers work on the views directly through the
 * public fields.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class CustomviewContentSlotLivetvBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as clRootView; it is kept privately so getRoot can
   * return it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout constLayoutViewHolder;

  @NonNull
  public final ConstraintLayout constProductDetails;

  @NonNull
  public final ConstraintLayout constProductDetails2;

  @NonNull
  public final ConstraintLayout constViewBehindProgressBar;

  @NonNull
  public final ConstraintLayout constViewBehindProgressBarCOA;

  @NonNull
  public final ImageView imageViewBehindProgressBar;

  @NonNull
  public final ImageView imageViewCenterPlay;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final AppTextViewOpensansSemiBold tvNameInfo;

  @NonNull
  public final AppTextViewOpensansBold tvOnAirText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvOnAirText2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTvProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTvProductTitle2;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWatchShop;

  /**
   * Filled from R.id.video_progress_indicator; the field name is the camel-case form of that
   * snake_case ID, so a search for the field name will not find the layout ID.
   */
  @NonNull
  public final ProgressBar videoProgressIndicator;

  /**
   * ExoPlayer's PlayerView; nothing in this class attaches a player to it.
   */
  @NonNull
  public final PlayerView videoViewLiveTv;

  /**
   * Declared as a plain View, so its lookup accepts a view of any type that carries the
   * viewTopItem ID.
   */
  @NonNull
  public final View viewTopItem;

  /**
   * Private, so bind is the only way to build an instance; its null checks are what make the
   * NonNull annotations on these fields hold.
   */
  private CustomviewContentSlotLivetvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ConstraintLayout constLayoutViewHolder,
      @NonNull ConstraintLayout constProductDetails, @NonNull ConstraintLayout constProductDetails2,
      @NonNull ConstraintLayout constViewBehindProgressBar,
      @NonNull ConstraintLayout constViewBehindProgressBarCOA,
      @NonNull ImageView imageViewBehindProgressBar, @NonNull ImageView imageViewCenterPlay,
      @NonNull ImageView ivVideoPlay, @NonNull AppTextViewOpensansSemiBold tvNameInfo,
      @NonNull AppTextViewOpensansBold tvOnAirText,
      @NonNull AppTextViewOpensansSemiBold tvOnAirText2,
      @NonNull AppTextViewOpensansSemiBold tvTvProductTitle,
      @NonNull AppTextViewOpensansSemiBold tvTvProductTitle2,
      @NonNull AppTextViewOpensansSemiBold tvWatchShop, @NonNull ProgressBar videoProgressIndicator,
      @NonNull PlayerView videoViewLiveTv, @NonNull View viewTopItem) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.constLayoutViewHolder = constLayoutViewHolder;
    this.constProductDetails = constProductDetails;
    this.constProductDetails2 = constProductDetails2;
    this.constViewBehindProgressBar = constViewBehindProgressBar;
    this.constViewBehindProgressBarCOA = constViewBehindProgressBarCOA;
    this.imageViewBehindProgressBar = imageViewBehindProgressBar;
    this.imageViewCenterPlay = imageViewCenterPlay;
    this.ivVideoPlay = ivVideoPlay;
    this.tvNameInfo = tvNameInfo;
    this.tvOnAirText = tvOnAirText;
    this.tvOnAirText2 = tvOnAirText2;
    this.tvTvProductTitle = tvTvProductTitle;
    this.tvTvProductTitle2 = tvTvProductTitle2;
    this.tvWatchShop = tvWatchShop;
    this.videoProgressIndicator = videoProgressIndicator;
    this.videoViewLiveTv = videoViewLiveTv;
    this.viewTopItem = viewTopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewContentSlotLivetvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container; use the
    // three-argument overload when it will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewContentSlotLivetvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with it the inflater would return
    // parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.customview_content_slot_livetv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewContentSlotLivetvBinding bind(@NonNull View rootView) {
    // The root is cast, not looked up, since findChildViewById searches only below the view it is
    // given; a non-ConstraintLayout root throws ClassCastException before the first lookup.
    ConstraintLayout clRootView = (ConstraintLayout) rootView;

    int id;
    // Every step assigns id before searching, so a break leaves id on the first absent view and
    // the remaining lookups are skipped; with all seventeen present the return inside the block is
    // reached.
    missingId: {
      id = R.id.constLayoutViewHolder;
      // findChildViewById is generic, so a view with the right ID but an unrelated type fails at
      // this assignment with ClassCastException rather than breaking out of the block.
      ConstraintLayout constLayoutViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutViewHolder == null) {
        break missingId;
      }

      id = R.id.constProductDetails;
      ConstraintLayout constProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (constProductDetails == null) {
        break missingId;
      }

      id = R.id.constProductDetails2;
      ConstraintLayout constProductDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (constProductDetails2 == null) {
        break missingId;
      }

      id = R.id.constViewBehindProgressBar;
      ConstraintLayout constViewBehindProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (constViewBehindProgressBar == null) {
        break missingId;
      }

      id = R.id.constViewBehindProgressBarCOA;
      ConstraintLayout constViewBehindProgressBarCOA = ViewBindings.findChildViewById(rootView, id);
      if (constViewBehindProgressBarCOA == null) {
        break missingId;
      }

      // Only the declared type is checked, so any ImageView subclass with one of these IDs is
      // accepted.
      id = R.id.imageViewBehindProgressBar;
      ImageView imageViewBehindProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBehindProgressBar == null) {
        break missingId;
      }

      id = R.id.imageViewCenterPlay;
      ImageView imageViewCenterPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenterPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tvNameInfo;
      AppTextViewOpensansSemiBold tvNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInfo == null) {
        break missingId;
      }

      // This is the only text view typed as AppTextViewOpensansBold; the other five are
      // AppTextViewOpensansSemiBold, and a layout that swapped the two types would fail the cast.
      id = R.id.tvOnAirText;
      AppTextViewOpensansBold tvOnAirText = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAirText == null) {
        break missingId;
      }

      id = R.id.tvOnAirText2;
      AppTextViewOpensansSemiBold tvOnAirText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAirText2 == null) {
        break missingId;
      }

      id = R.id.tvTvProductTitle;
      AppTextViewOpensansSemiBold tvTvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvTvProductTitle2;
      AppTextViewOpensansSemiBold tvTvProductTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTvProductTitle2 == null) {
        break missingId;
      }

      id = R.id.tvWatchShop;
      AppTextViewOpensansSemiBold tvWatchShop = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchShop == null) {
        break missingId;
      }

      // If this view is absent, the exception message names video_progress_indicator, not the
      // field name.
      id = R.id.video_progress_indicator;
      ProgressBar videoProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressIndicator == null) {
        break missingId;
      }

      id = R.id.videoViewLiveTv;
      PlayerView videoViewLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLiveTv == null) {
        break missingId;
      }

      // As the last lookup, a missing viewTopItem is reported only after all sixteen earlier IDs
      // have been found.
      id = R.id.viewTopItem;
      View viewTopItem = ViewBindings.findChildViewById(rootView, id);
      if (viewTopItem == null) {
        break missingId;
      }

      // rootView is passed cast as the root and again as clRootView, so getRoot() and clRootView
      // return the same object.
      return new CustomviewContentSlotLivetvBinding((ConstraintLayout) rootView, clRootView,
          constLayoutViewHolder, constProductDetails, constProductDetails2,
          constViewBehindProgressBar, constViewBehindProgressBarCOA, imageViewBehindProgressBar,
          imageViewCenterPlay, ivVideoPlay, tvNameInfo, tvOnAirText, tvOnAirText2, tvTvProductTitle,
          tvTvProductTitle2, tvWatchShop, videoProgressIndicator, videoViewLiveTv, viewTopItem);
    }
    // getResourceName gives the package-qualified name of the ID left in id, for example the entry
    // tvWatchShop when that was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
