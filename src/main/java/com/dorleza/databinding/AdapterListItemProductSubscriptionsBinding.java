/*
 * Wraps the inflated subscription list-item layout and holds a direct reference to each of its
 * named views so callers need no lookups of their own. Both inflate overloads inflate the layout
 * and then hand the root to bind. bind searches the tree once per required ID, in a fixed order,
 * and fails fast on the first ID it cannot find. The resulting object only stores the references
 * it was given; it does not update or re-query views afterwards.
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

public final class AdapterListItemProductSubscriptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as constLayoutPSRoot1, because bind passes the
   * root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constLayoutMain;

  @NonNull
  public final ConstraintLayout constLayoutPSRoot;

  /**
   * Unlike the other ConstraintLayout fields, this one is not looked up among the children; it is
   * the root itself, cast in bind.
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
  public final AppTextViewOpensansRegular tvFullPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvOrigionalPrice;

  @NonNull
  public final AppTextViewOpensansBold tvPercentOff;

  @NonNull
  public final AppTextViewOpensansSemiBold tvRecommendation;

  private AdapterListItemProductSubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayoutMain, @NonNull ConstraintLayout constLayoutPSRoot,
      @NonNull ConstraintLayout constLayoutPSRoot1, @NonNull RelativeLayout rlPsInner,
      @NonNull AppTextViewOpensansSemiBold tvCurrentPrice,
      @NonNull AppTextViewOpensansRegular tvFreqTitle,
      @NonNull AppTextViewOpensansRegular tvFullPrice,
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

  /**
   * Inflates with no parent. Because of that, LayoutInflater does not turn the root element's
   * layout_ attributes into LayoutParams; the caller supplies them when adding the view.
   */
  @NonNull
  public static AdapterListItemProductSubscriptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListItemProductSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams suited to it. attachToRoot stays
    // false so that attaching is decided by the flag below, and bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_list_item_product_subscriptions, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListItemProductSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. The success path returns from inside the block, so the code after it runs only
    // when a required view is missing.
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

      // No ID is assigned here because the root cannot be missing. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout constLayoutPSRoot1 = (ConstraintLayout) rootView;

      id = R.id.rlPsInner;
      RelativeLayout rlPsInner = ViewBindings.findChildViewById(rootView, id);
      if (rlPsInner == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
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
      AppTextViewOpensansRegular tvFullPrice = ViewBindings.findChildViewById(rootView, id);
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

      return new AdapterListItemProductSubscriptionsBinding((ConstraintLayout) rootView,
          constLayoutMain, constLayoutPSRoot, constLayoutPSRoot1, rlPsInner, tvCurrentPrice,
          tvFreqTitle, tvFullPrice, tvOrigionalPrice, tvPercentOff, tvRecommendation);
    }
    // getResourceName gives the full package:type/entry form. For example, if constLayoutMain and
    // constLayoutPSRoot are found but rlPsInner is absent, the message ends in ":id/rlPsInner".
    // Lookups after the first failure are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
