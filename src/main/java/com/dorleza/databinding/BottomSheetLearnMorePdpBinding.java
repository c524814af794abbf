/*
 * Exposes the views of the bottom_sheet_learn_more_pdp layout as public final fields and supplies
 * static factories that return a binding for that layout. It repeats the view set of the plain
 * learn-more sheet and adds several views: nested ConstraintLayouts, llBidNow, rlOkayText,
 * tvAddWarrantyWorth and viewSeparator2. Its close control is ivClosealert rather than ibClose,
 * and it has no btnOk field. Inflation goes through ViewDataBinding.inflateInternal and binding an
 * existing view goes through ViewDataBinding.bind, both with R.layout.bottom_sheet_learn_more_pdp.
 * The constructor stores the views a subclass hands it.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Declares no bindable variables; its members are view references, one constructor and the static
 * factory methods.
 */
@SuppressWarnings("unused")
public abstract class BottomSheetLearnMorePdpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout constLayoutScrollInner;

  @NonNull
  public final ConstraintLayout constLayoutSubscSave;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageButton ibChecks1;

  @NonNull
  public final ImageButton ibChecks2;

  @NonNull
  public final ImageButton ibChecks3;

  @NonNull
  public final ImageView ivChooseProduct;

  /**
   * ivClosealert is an ImageButton, unlike ivChooseProduct, ivReceiveRepeat and ivSetupFrequency,
   * which are ImageViews.
   */
  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final ImageView ivReceiveRepeat;

  @NonNull
  public final ImageView ivSetupFrequency;

  @NonNull
  public final LinearLayout llBidNow;

  @NonNull
  public final RelativeLayout rlOkayText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvAddWarrantyWorth;

  @NonNull
  public final AppTextViewOpensansSemiBold tvAdvantageSubsc;

  @NonNull
  public final AppTextViewOpensansSemiBold tvChooseYourProduct;

  @NonNull
  public final AppTextViewOpensansRegular tvDiscover;

  @NonNull
  public final AppTextViewOpensansSemiBold tvExclusiveDiscount;

  @NonNull
  public final AppTextViewOpensansRegular tvExclusiveDiscountValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvFlexibility;

  @NonNull
  public final AppTextViewOpensansRegular tvFlexibilityValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHowItWork;

  @NonNull
  public final AppTextViewOpensansSemiBold tvReceiveRepeat;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSetupFrequency;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSubscSave;

  @NonNull
  public final AppTextViewOpensansBold tvTermsConsitions;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTimelyDeliveries;

  @NonNull
  public final AppTextViewOpensansRegular tvTimelyDeliveriesValue;

  /**
   * viewSeparator2 is the only field of type CustomViewSeparator; like the others it is stored and
   * never touched in this class.
   */
  @NonNull
  public final CustomViewSeparator viewSeparator2;

  /**
   * The 31 views arrive by position. Five are ConstraintLayouts and four are ImageButtons, so a
   * subclass that swaps two same-typed arguments compiles but wires the wrong views.
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it must
   * track.
   */
  protected BottomSheetLearnMorePdpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomsheetPrdDetails,
      ConstraintLayout clBottomsheetPrdDetailsInner, ConstraintLayout clImageCrossInner,
      ConstraintLayout constLayoutScrollInner, ConstraintLayout constLayoutSubscSave,
      Guideline guideline, ImageButton ibChecks1, ImageButton ibChecks2, ImageButton ibChecks3,
      ImageView ivChooseProduct, ImageButton ivClosealert, ImageView ivReceiveRepeat,
      ImageView ivSetupFrequency, LinearLayout llBidNow, RelativeLayout rlOkayText,
      AppTextViewOpensansSemiBold tvAddWarrantyWorth, AppTextViewOpensansSemiBold tvAdvantageSubsc,
      AppTextViewOpensansSemiBold tvChooseYourProduct, AppTextViewOpensansRegular tvDiscover,
      AppTextViewOpensansSemiBold tvExclusiveDiscount,
      AppTextViewOpensansRegular tvExclusiveDiscountValue, AppTextViewOpensansSemiBold tvFlexibility,
      AppTextViewOpensansRegular tvFlexibilityValue, AppTextViewOpensansSemiBold tvHowItWork,
      AppTextViewOpensansSemiBold tvReceiveRepeat, AppTextViewOpensansSemiBold tvSetupFrequency,
      AppTextViewOpensansSemiBold tvSubscSave, AppTextViewOpensansBold tvTermsConsitions,
      AppTextViewOpensansSemiBold tvTimelyDeliveries,
      AppTextViewOpensansRegular tvTimelyDeliveriesValue, CustomViewSeparator viewSeparator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.constLayoutSubscSave = constLayoutSubscSave;
    this.guideline = guideline;
    this.ibChecks1 = ibChecks1;
    this.ibChecks2 = ibChecks2;
    this.ibChecks3 = ibChecks3;
    this.ivChooseProduct = ivChooseProduct;
    this.ivClosealert = ivClosealert;
    this.ivReceiveRepeat = ivReceiveRepeat;
    this.ivSetupFrequency = ivSetupFrequency;
    this.llBidNow = llBidNow;
    this.rlOkayText = rlOkayText;
    this.tvAddWarrantyWorth = tvAddWarrantyWorth;
    this.tvAdvantageSubsc = tvAdvantageSubsc;
    this.tvChooseYourProduct = tvChooseYourProduct;
    this.tvDiscover = tvDiscover;
    this.tvExclusiveDiscount = tvExclusiveDiscount;
    this.tvExclusiveDiscountValue = tvExclusiveDiscountValue;
    this.tvFlexibility = tvFlexibility;
    this.tvFlexibilityValue = tvFlexibilityValue;
    this.tvHowItWork = tvHowItWork;
    this.tvReceiveRepeat = tvReceiveRepeat;
    this.tvSetupFrequency = tvSetupFrequency;
    this.tvSubscSave = tvSubscSave;
    this.tvTermsConsitions = tvTermsConsitions;
    this.tvTimelyDeliveries = tvTimelyDeliveries;
    this.tvTimelyDeliveriesValue = tvTimelyDeliveriesValue;
    this.viewSeparator2 = viewSeparator2;
  }

  /**
   * Inflates bottom_sheet_learn_more_pdp under the given parent with the default
   * DataBindingComponent; when attachToRoot is false the parent only contributes layout
   * parameters.
   */
  @NonNull
  public static BottomSheetLearnMorePdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the explicit, possibly null, component and the pdp layout id to inflateInternal,
   * which inflates the view tree and returns the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static BottomSheetLearnMorePdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLearnMorePdpBinding>inflateInternal(inflater, R.layout.bottom_sheet_learn_more_pdp, root, attachToRoot, component);
  }

  /**
   * Parentless inflation; the root has no layout parameters from a container until the caller adds
   * it to one.
   */
  @NonNull
  public static BottomSheetLearnMorePdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLearnMorePdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false are the only consistent pair here, since there is no parent to attach to.
    return ViewDataBinding.<BottomSheetLearnMorePdpBinding>inflateInternal(inflater, R.layout.bottom_sheet_learn_more_pdp, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from bottom_sheet_learn_more_pdp, using the
   * default component, instead of inflating again.
   */
  public static BottomSheetLearnMorePdpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLearnMorePdpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the pdp layout id passed
    // here selects which binding class the library creates, and that keeps the cast valid.
    return (BottomSheetLearnMorePdpBinding)bind(component, view, R.layout.bottom_sheet_learn_more_pdp);
  }
}
