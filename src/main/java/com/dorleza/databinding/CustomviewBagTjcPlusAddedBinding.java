/*
 * Holds typed references to the views of the customview_bag_tjc_plus_added layout, so callers
 * reach them without doing their own lookups. The two inflate methods build the view tree from
 * that layout resource and hand its root to bind. bind finds each required child by id in a fixed
 * order and throws at the first one that is absent; otherwise it passes every view to the private
 * constructor. The resulting object only keeps references to views it was given and never creates,
 * changes or releases them, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Instances come only from bind, so every public field points at a view that was found in the
 * bound tree. The fields are final and there are no setters, so a binding can never be repointed
 * at another tree; binding a second tree means calling bind again.
 */
public final class CustomviewBagTjcPlusAddedBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the very object also exposed as
   * constRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final ConstraintLayout clPlusBenefitsApplied;

  @NonNull
  public final ConstraintLayout clPlusPlanDetails;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot
   * always refer to one object.
   */
  @NonNull
  public final ConstraintLayout constRootView;

  @NonNull
  public final AppCompatTextView gabshoppingBag;

  @NonNull
  public final ImageView imageViewShoppingBag;

  @NonNull
  public final ImageView ivCongrtsIcon;

  @NonNull
  public final ImageView ivTjc2;

  @NonNull
  public final ImageView ivTjcCheck1;

  @NonNull
  public final ImageView ivTjcCheck2;

  @NonNull
  public final LinearLayout llBenefitsDeliveryOff;

  @NonNull
  public final LinearLayout llBenefitsWarrantyOff;

  @NonNull
  public final ImageView rbPerMonth;

  @NonNull
  public final ImageView rbPerYear;

  @NonNull
  public final AppTextViewOpensansRegular textViewShopingTitle;

  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagRemove;

  @NonNull
  public final AppTextViewOpensansRegular tvBenefitsAppliedText;

  @NonNull
  public final AppTextViewOpensansRegular tvBySubscribing;

  @NonNull
  public final AppTextViewOpensansSemiBold tvContgratulationMsg;

  @NonNull
  public final AppTextViewOpensansRegular tvDurationLeft;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFreeDeliveryAmount;

  @NonNull
  public final AppTextViewOpensansRegular tvFreeDeliveryText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFreeWarrantyAmount;

  @NonNull
  public final AppTextViewOpensansRegular tvFreeWarrantyText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvMemberNow;

  @NonNull
  public final AppTextViewOpensansRegular tvMontlyYearlyPlan;

  @NonNull
  public final AppTextViewOpensansBold tvPerMonthPlusPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvPerMonthText;

  @NonNull
  public final AppTextViewOpensansBold tvPerYearPlusPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvPerYearText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPercentSave;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPlanActivated;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPlus;

  @NonNull
  public final AppCompatTextView tvSpeerator;

  @NonNull
  public final AppTextViewOpensansSemiBold tvYouAre;

  @NonNull
  public final ImageView viewSeperator4;

  /**
   * Private, so bind is the only way in. The argument order must match the call at the end of bind
   * exactly. Several neighbouring parameters share a type (ImageView, the Opensans text views), so
   * a swapped pair would still compile but wire the wrong view to a field.
   */
  private CustomviewBagTjcPlusAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewImage, @NonNull ConstraintLayout clPlusBenefitsApplied,
      @NonNull ConstraintLayout clPlusPlanDetails, @NonNull ConstraintLayout constRootView,
      @NonNull AppCompatTextView gabshoppingBag, @NonNull ImageView imageViewShoppingBag,
      @NonNull ImageView ivCongrtsIcon, @NonNull ImageView ivTjc2, @NonNull ImageView ivTjcCheck1,
      @NonNull ImageView ivTjcCheck2, @NonNull LinearLayout llBenefitsDeliveryOff,
      @NonNull LinearLayout llBenefitsWarrantyOff, @NonNull ImageView rbPerMonth,
      @NonNull ImageView rbPerYear, @NonNull AppTextViewOpensansRegular textViewShopingTitle,
      @NonNull AppTextViewOpensansBold textViewShoppingBagRemove,
      @NonNull AppTextViewOpensansRegular tvBenefitsAppliedText,
      @NonNull AppTextViewOpensansRegular tvBySubscribing,
      @NonNull AppTextViewOpensansSemiBold tvContgratulationMsg,
      @NonNull AppTextViewOpensansRegular tvDurationLeft,
      @NonNull AppTextViewOpensansSemiBold tvFreeDeliveryAmount,
      @NonNull AppTextViewOpensansRegular tvFreeDeliveryText,
      @NonNull AppTextViewOpensansSemiBold tvFreeWarrantyAmount,
      @NonNull AppTextViewOpensansRegular tvFreeWarrantyText,
      @NonNull AppTextViewOpensansSemiBold tvMemberNow,
      @NonNull AppTextViewOpensansRegular tvMontlyYearlyPlan,
      @NonNull AppTextViewOpensansBold tvPerMonthPlusPrice,
      @NonNull AppTextViewOpensansRegular tvPerMonthText,
      @NonNull AppTextViewOpensansBold tvPerYearPlusPrice,
      @NonNull AppTextViewOpensansRegular tvPerYearText,
      @NonNull AppTextViewOpensansSemiBold tvPercentSave,
      @NonNull AppTextViewOpensansSemiBold tvPlanActivated,
      @NonNull AppTextViewOpensansSemiBold tvPlus, @NonNull AppCompatTextView tvSpeerator,
      @NonNull AppTextViewOpensansSemiBold tvYouAre, @NonNull ImageView viewSeperator4) {
    this.rootView = rootView;
    this.cardViewImage = cardViewImage;
    this.clPlusBenefitsApplied = clPlusBenefitsApplied;
    this.clPlusPlanDetails = clPlusPlanDetails;
    this.constRootView = constRootView;
    this.gabshoppingBag = gabshoppingBag;
    this.imageViewShoppingBag = imageViewShoppingBag;
    this.ivCongrtsIcon = ivCongrtsIcon;
    this.ivTjc2 = ivTjc2;
    this.ivTjcCheck1 = ivTjcCheck1;
    this.ivTjcCheck2 = ivTjcCheck2;
    this.llBenefitsDeliveryOff = llBenefitsDeliveryOff;
    this.llBenefitsWarrantyOff = llBenefitsWarrantyOff;
    this.rbPerMonth = rbPerMonth;
    this.rbPerYear = rbPerYear;
    this.textViewShopingTitle = textViewShopingTitle;
    this.textViewShoppingBagRemove = textViewShoppingBagRemove;
    this.tvBenefitsAppliedText = tvBenefitsAppliedText;
    this.tvBySubscribing = tvBySubscribing;
    this.tvContgratulationMsg = tvContgratulationMsg;
    this.tvDurationLeft = tvDurationLeft;
    this.tvFreeDeliveryAmount = tvFreeDeliveryAmount;
    this.tvFreeDeliveryText = tvFreeDeliveryText;
    this.tvFreeWarrantyAmount = tvFreeWarrantyAmount;
    this.tvFreeWarrantyText = tvFreeWarrantyText;
    this.tvMemberNow = tvMemberNow;
    this.tvMontlyYearlyPlan = tvMontlyYearlyPlan;
    this.tvPerMonthPlusPrice = tvPerMonthPlusPrice;
    this.tvPerMonthText = tvPerMonthText;
    this.tvPerYearPlusPrice = tvPerYearPlusPrice;
    this.tvPerYearText = tvPerYearText;
    this.tvPercentSave = tvPercentSave;
    this.tvPlanActivated = tvPlanActivated;
    this.tvPlus = tvPlus;
    this.tvSpeerator = tvSpeerator;
    this.tvYouAre = tvYouAre;
    this.viewSeperator4 = viewSeperator4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, typed as ConstraintLayout rather than View so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static CustomviewBagTjcPlusAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: LayoutInflater builds the root without layout params from any container
    // and attaches it nowhere, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewBagTjcPlusAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent's type while still returning the inflated root. If it attached here, it
    // would return the parent instead, and bind would then be searching the wrong tree.
    View root = inflater.inflate(R.layout.customview_bag_tjc_plus_added, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as any view passed in from outside, so
    // a layout edit that drops one of these ids fails here at inflation time.
    return bind(root);
  }

  /**
   * Works on a view the caller already holds. rootView must be a ConstraintLayout, since it is
   * cast without a check, and each required id must appear among its descendants.
   */
  @NonNull
  public static CustomviewBagTjcPlusAddedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order. The first null jumps past the return, leaving id holding the
    // resource id that failed. Lookups after it are not attempted, so only one missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.cardViewImage;
      // findChildViewById is generic, so the type is checked at this assignment. A view with this
      // id but of another class throws ClassCastException here, not the missing-view error; the
      // same holds for every lookup below.
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.clPlusBenefitsApplied;
      ConstraintLayout clPlusBenefitsApplied = ViewBindings.findChildViewById(rootView, id);
      if (clPlusBenefitsApplied == null) {
        break missingId;
      }

      id = R.id.clPlusPlanDetails;
      ConstraintLayout clPlusPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPlusPlanDetails == null) {
        break missingId;
      }

      // The root itself is not searched for. The cast throws ClassCastException if the bound view
      // is not a ConstraintLayout, after the three lookups above have already succeeded.
      ConstraintLayout constRootView = (ConstraintLayout) rootView;

      id = R.id.gabshoppingBag;
      AppCompatTextView gabshoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (gabshoppingBag == null) {
        break missingId;
      }

      id = R.id.imageViewShoppingBag;
      ImageView imageViewShoppingBag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShoppingBag == null) {
        break missingId;
      }

      id = R.id.ivCongrtsIcon;
      ImageView ivCongrtsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCongrtsIcon == null) {
        break missingId;
      }

      id = R.id.ivTjc2;
      ImageView ivTjc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTjc2 == null) {
        break missingId;
      }

      id = R.id.ivTjcCheck1;
      ImageView ivTjcCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTjcCheck1 == null) {
        break missingId;
      }

      id = R.id.ivTjcCheck2;
      ImageView ivTjcCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTjcCheck2 == null) {
        break missingId;
      }

      id = R.id.llBenefitsDeliveryOff;
      LinearLayout llBenefitsDeliveryOff = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitsDeliveryOff == null) {
        break missingId;
      }

      id = R.id.llBenefitsWarrantyOff;
      LinearLayout llBenefitsWarrantyOff = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitsWarrantyOff == null) {
        break missingId;
      }

      id = R.id.rbPerMonth;
      ImageView rbPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbPerMonth == null) {
        break missingId;
      }

      id = R.id.rbPerYear;
      ImageView rbPerYear = ViewBindings.findChildViewById(rootView, id);
      if (rbPerYear == null) {
        break missingId;
      }

      // Declared types must match what the layout inflates for that id, including the app's own
      // Opensans text view classes; a plain TextView under this id would fail the cast.
      id = R.id.textViewShopingTitle;
      AppTextViewOpensansRegular textViewShopingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopingTitle == null) {
        break missingId;
      }

      id = R.id.textViewShoppingBagRemove;
      AppTextViewOpensansBold textViewShoppingBagRemove = ViewBindings.findChildViewById(rootView, id);
      if (textViewShoppingBagRemove == null) {
        break missingId;
      }

      id = R.id.tvBenefitsAppliedText;
      AppTextViewOpensansRegular tvBenefitsAppliedText = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsAppliedText == null) {
        break missingId;
      }

      id = R.id.tvBySubscribing;
      AppTextViewOpensansRegular tvBySubscribing = ViewBindings.findChildViewById(rootView, id);
      if (tvBySubscribing == null) {
        break missingId;
      }

      id = R.id.tvContgratulationMsg;
      AppTextViewOpensansSemiBold tvContgratulationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvContgratulationMsg == null) {
        break missingId;
      }

      id = R.id.tvDurationLeft;
      AppTextViewOpensansRegular tvDurationLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLeft == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryAmount;
      AppTextViewOpensansSemiBold tvFreeDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryText;
      AppTextViewOpensansRegular tvFreeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDeliveryText == null) {
        break missingId;
      }

      id = R.id.tvFreeWarrantyAmount;
      AppTextViewOpensansSemiBold tvFreeWarrantyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeWarrantyAmount == null) {
        break missingId;
      }

      id = R.id.tvFreeWarrantyText;
      AppTextViewOpensansRegular tvFreeWarrantyText = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeWarrantyText == null) {
        break missingId;
      }

      id = R.id.tvMemberNow;
      AppTextViewOpensansSemiBold tvMemberNow = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNow == null) {
        break missingId;
      }

      id = R.id.tvMontlyYearlyPlan;
      AppTextViewOpensansRegular tvMontlyYearlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvMontlyYearlyPlan == null) {
        break missingId;
      }

      id = R.id.tvPerMonthPlusPrice;
      AppTextViewOpensansBold tvPerMonthPlusPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonthPlusPrice == null) {
        break missingId;
      }

      id = R.id.tvPerMonthText;
      AppTextViewOpensansRegular tvPerMonthText = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMonthText == null) {
        break missingId;
      }

      id = R.id.tvPerYearPlusPrice;
      AppTextViewOpensansBold tvPerYearPlusPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPerYearPlusPrice == null) {
        break missingId;
      }

      id = R.id.tvPerYearText;
      AppTextViewOpensansRegular tvPerYearText = ViewBindings.findChildViewById(rootView, id);
      if (tvPerYearText == null) {
        break missingId;
      }

      id = R.id.tvPercentSave;
      AppTextViewOpensansSemiBold tvPercentSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentSave == null) {
        break missingId;
      }

      id = R.id.tvPlanActivated;
      AppTextViewOpensansSemiBold tvPlanActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActivated == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      AppTextViewOpensansSemiBold tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      // Order here only affects which id is named when more than one view is missing; reordering
      // the checks changes no result for a complete layout.
      id = R.id.tvSpeerator;
      AppCompatTextView tvSpeerator = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeerator == null) {
        break missingId;
      }

      id = R.id.tvYouAre;
      AppTextViewOpensansSemiBold tvYouAre = ViewBindings.findChildViewById(rootView, id);
      if (tvYouAre == null) {
        break missingId;
      }

      // Last check; reaching the return below means every looked-up view was found and is
      // non-null.
      id = R.id.viewSeperator4;
      ImageView viewSeperator4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator4 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constRootView. The argument order
      // must line up with the constructor's parameters.
      return new CustomviewBagTjcPlusAddedBinding((ConstraintLayout) rootView, cardViewImage,
          clPlusBenefitsApplied, clPlusPlanDetails, constRootView, gabshoppingBag,
          imageViewShoppingBag, ivCongrtsIcon, ivTjc2, ivTjcCheck1, ivTjcCheck2,
          llBenefitsDeliveryOff, llBenefitsWarrantyOff, rbPerMonth, rbPerYear, textViewShopingTitle,
          textViewShoppingBagRemove, tvBenefitsAppliedText, tvBySubscribing, tvContgratulationMsg,
          tvDurationLeft, tvFreeDeliveryAmount, tvFreeDeliveryText, tvFreeWarrantyAmount,
          tvFreeWarrantyText, tvMemberNow, tvMontlyYearlyPlan, tvPerMonthPlusPrice, tvPerMonthText,
          tvPerYearPlusPrice, tvPerYearText, tvPercentSave, tvPlanActivated, tvPlus, tvSpeerator,
          tvYouAre, viewSeperator4);
    }
    // id is the last value assigned before the break. For example, if cardViewImage through
    // ivCongrtsIcon are found but ivTjc2 is null, id still equals R.id.ivTjc2, and getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller receives either a fully populated
    // binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
