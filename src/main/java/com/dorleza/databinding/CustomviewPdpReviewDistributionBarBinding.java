/*
 * Binds the customview_pdp_review_distribution_bar layout, whose root is a RelativeLayout, to five
 * child fields: a star image, two containers and two text views. bind searches for each child by
 * id in declaration order. It returns a new binding when all exist and otherwise throws with the
 * resource name of the first missing id. The inflate overloads only build the view tree,
 * optionally attach it, and delegate to bind.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansRegular;

public final class CustomviewPdpReviewDistributionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStarFull;

  /**
   * Typed as a plain View, so callers get no layout-specific methods from this field.
   */
  @NonNull
  public final View llReview2;

  @NonNull
  public final LinearLayout llReviewActive;

  @NonNull
  public final AppTextViewOpensansRegular tvReviewName;

  @NonNull
  public final AppTextViewOpensansRegular tvReviewPercent;

  private CustomviewPdpReviewDistributionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStarFull, @NonNull View llReview2, @NonNull LinearLayout llReviewActive,
      @NonNull AppTextViewOpensansRegular tvReviewName,
      @NonNull AppTextViewOpensansRegular tvReviewPercent) {
    this.rootView = rootView;
    this.ivStarFull = ivStarFull;
    this.llReview2 = llReview2;
    this.llReviewActive = llReviewActive;
    this.tvReviewName = tvReviewName;
    this.tvReviewPercent = tvReviewPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPdpReviewDistributionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPdpReviewDistributionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.customview_pdp_review_distribution_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPdpReviewDistributionBarBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivStarFull;
      ImageView ivStarFull = ViewBindings.findChildViewById(rootView, id);
      if (ivStarFull == null) {
        break missingId;
      }

      // The layout id is ll_review_2 while the field is llReview2; renaming the id in the layout
      // must be matched by this reference.
      id = R.id.ll_review_2;
      View llReview2 = ViewBindings.findChildViewById(rootView, id);
      if (llReview2 == null) {
        break missingId;
      }

      id = R.id.llReviewActive;
      LinearLayout llReviewActive = ViewBindings.findChildViewById(rootView, id);
      if (llReviewActive == null) {
        break missingId;
      }

      id = R.id.tvReviewName;
      AppTextViewOpensansRegular tvReviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewName == null) {
        break missingId;
      }

      id = R.id.tvReviewPercent;
      AppTextViewOpensansRegular tvReviewPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPercent == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here once all lookups pass.
      return new CustomviewPdpReviewDistributionBarBinding((RelativeLayout) rootView, ivStarFull,
          llReview2, llReviewActive, tvReviewName, tvReviewPercent);
    }
    // Turns the failed id into its full resource name, for example package:id/tvReviewName when
    // only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
