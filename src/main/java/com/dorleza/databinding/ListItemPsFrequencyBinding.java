/*
 * Holds the views of the ps-frequency list item, whose root is a ConstraintLayout, and exposes its
 * layouts and price text views as ten final fields. inflate builds the view tree and hands it to
 * bind. bind resolves nine children by id in a fixed order and throws with the name of the first
 * missing id. The root is exposed twice: as rootView through getRoot and as constLayoutPSRoot1.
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
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public final class ListItemPsFrequencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constLayoutMain;

  @NonNull
  public final ConstraintLayout constLayoutPSRoot;

  /**
   * Same object as rootView; bind takes it from the root itself rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout constLayoutPSRoot1;

  @NonNull
  public final RelativeLayout rlPsInner;

  @NonNull
  public final AppTextViewOpensansSemiBold tvCurrentPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvFreqTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFullPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvOrigionalPrice;

  @NonNull
  public final AppTextViewOpensansBold tvPercentOff;

  @NonNull
  public final AppTextViewOpensansSemiBold tvRecommendation;

  /**
   * References are stored as given; bind is the only caller and has already null-checked each
   * looked-up view.
   */
  private ListItemPsFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayoutMain, @NonNull ConstraintLayout constLayoutPSRoot,
      @NonNull ConstraintLayout constLayoutPSRoot1, @NonNull RelativeLayout rlPsInner,
      @NonNull AppTextViewOpensansSemiBold tvCurrentPrice,
      @NonNull AppTextViewOpensansRegular tvFreqTitle,
      @NonNull AppTextViewOpensansSemiBold tvFullPrice,
      @NonNull AppTextViewOpensansRegular tvOrigionalPrice,
      @NonNull AppTextViewOpensansBold tvPercentOff,
      @NonNull AppTextViewOpensansSemiBold tvRecommendation) {
    this.rootView = rootView;
    this.constLayoutMain = constLayoutMain;
    this.constLayoutPSRoot = constLayoutPSRoot;
    this.constLayoutPSRoot1 = constLayoutPSRoot1;
    this.rlPsInner = rlPsInner;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvFreqTitle = tvFreqTitle;
    this.tvFullPrice = tvFullPrice;
    this.tvOrigionalPrice = tvOrigionalPrice;
    this.tvPercentOff = tvPercentOff;
    this.tvRecommendation = tvRecommendation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPsFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPsFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_ps_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPsFrequencyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Check order decides the reported id: if tvFullPrice and tvPercentOff are both absent, id
    // still holds R.id.tvFullPrice when the block is left.
    missingId: {
      id = R.id.constLayoutMain;
      ConstraintLayout constLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutMain == null) {
        break missingId;
      }

      id = R.id.constLayoutPSRoot;
      ConstraintLayout constLayoutPSRoot = ViewBindings.findChildViewById(rootView, id);
      if (constLayoutPSRoot == null) {
        break missingId;
      }

      // No lookup or null check is made because the root fills this role; the cast throws
      // ClassCastException for a root of another class, and since id is untouched, a failure in
      // the next lookup reports rlPsInner.
      ConstraintLayout constLayoutPSRoot1 = (ConstraintLayout) rootView;

      id = R.id.rlPsInner;
      RelativeLayout rlPsInner = ViewBindings.findChildViewById(rootView, id);
      if (rlPsInner == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      // The lookup's type comes from the assignment, so a child with this id of another class
      // fails with ClassCastException rather than the missing-view message; the same holds for
      // each typed lookup here.
      AppTextViewOpensansSemiBold tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvFreqTitle;
      AppTextViewOpensansRegular tvFreqTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreqTitle == null) {
        break missingId;
      }

      id = R.id.tvFullPrice;
      AppTextViewOpensansSemiBold tvFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFullPrice == null) {
        break missingId;
      }

      id = R.id.tvOrigionalPrice;
      AppTextViewOpensansRegular tvOrigionalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigionalPrice == null) {
        break missingId;
      }

      id = R.id.tvPercentOff;
      AppTextViewOpensansBold tvPercentOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOff == null) {
        break missingId;
      }

      id = R.id.tvRecommendation;
      AppTextViewOpensansSemiBold tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      // All nine lookups succeeded; rootView is passed both as the root and again as
      // constLayoutPSRoot1.
      return new ListItemPsFrequencyBinding((ConstraintLayout) rootView, constLayoutMain,
          constLayoutPSRoot, constLayoutPSRoot1, rlPsInner, tvCurrentPrice, tvFreqTitle,
          tvFullPrice, tvOrigionalPrice, tvPercentOff, tvRecommendation);
    }
    // getResourceName gives the id's full package:type/entry name, which becomes the message
    // suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
