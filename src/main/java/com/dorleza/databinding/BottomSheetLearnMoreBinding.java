/*
 * Exposes the views of the bottom_sheet_learn_more layout as public final fields and supplies
 * static factories that return a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_learn_more. Both bind overloads go
 * through ViewDataBinding.bind with the same layout id, so the concrete object returned is chosen
 * by the data binding library, not by this abstract class. A subclass finds the views and passes
 * them up through the constructor, and the fields never change after that.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Declares no bindable variables; its members are view references, one constructor and the static
 * factory methods.
 */
@SuppressWarnings("unused")
public abstract class BottomSheetLearnMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btnOk;

  @NonNull
  public final ConstraintLayout constLayoutLearnMoreRoot;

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
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivChooseProduct;

  @NonNull
  public final ImageView ivReceiveRepeat;

  @NonNull
  public final ImageView ivSetupFrequency;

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
   * Views are taken by position, and several parameters share a type (four ImageButtons, many
   * AppTextViewOpensansSemiBold). A subclass that swaps two same-typed arguments still compiles
   * but leaves fields pointing at the wrong views. _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields the binding tracks.
   */
  protected BottomSheetLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansBold btnOk, ConstraintLayout constLayoutLearnMoreRoot,
      ConstraintLayout constLayoutSubscSave, Guideline guideline, ImageButton ibChecks1,
      ImageButton ibChecks2, ImageButton ibChecks3, ImageButton ibClose, ImageView ivChooseProduct,
      ImageView ivReceiveRepeat, ImageView ivSetupFrequency, AppTextViewOpensansSemiBold tvAdvantageSubsc,
      AppTextViewOpensansSemiBold tvChooseYourProduct, AppTextViewOpensansRegular tvDiscover,
      AppTextViewOpensansSemiBold tvExclusiveDiscount, AppTextViewOpensansRegular tvExclusiveDiscountValue,
      AppTextViewOpensansSemiBold tvFlexibility, AppTextViewOpensansRegular tvFlexibilityValue,
      AppTextViewOpensansSemiBold tvHowItWork, AppTextViewOpensansSemiBold tvReceiveRepeat,
      AppTextViewOpensansSemiBold tvSetupFrequency, AppTextViewOpensansSemiBold tvSubscSave,
      AppTextViewOpensansBold tvTermsConsitions, AppTextViewOpensansSemiBold tvTimelyDeliveries,
      AppTextViewOpensansRegular tvTimelyDeliveriesValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.constLayoutLearnMoreRoot = constLayoutLearnMoreRoot;
    this.constLayoutSubscSave = constLayoutSubscSave;
    this.guideline = guideline;
    this.ibChecks1 = ibChecks1;
    this.ibChecks2 = ibChecks2;
    this.ibChecks3 = ibChecks3;
    this.ibClose = ibClose;
    this.ivChooseProduct = ivChooseProduct;
    this.ivReceiveRepeat = ivReceiveRepeat;
    this.ivSetupFrequency = ivSetupFrequency;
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
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false the parent only supplies layout
   * parameters, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BottomSheetLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the explicit, possibly null, component and the layout id to inflateInternal, which
   * inflates the view tree and returns it typed as this class.
   */
  @Deprecated
  @NonNull
  public static BottomSheetLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLearnMoreBinding>inflateInternal(inflater, R.layout.bottom_sheet_learn_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container; use the
   * three-argument overload when parent-based sizing matters.
   */
  @NonNull
  public static BottomSheetLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false go together here: with no parent there is nothing to attach to.
    return ViewDataBinding.<BottomSheetLearnMoreBinding>inflateInternal(inflater, R.layout.bottom_sheet_learn_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from bottom_sheet_learn_more instead of inflating a new one; the
   * view passed in should be that layout's root.
   */
  public static BottomSheetLearnMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed to the base class, so the result is cast; the layout id passed
    // here is what makes the returned object this binding type.
    return (BottomSheetLearnMoreBinding)bind(component, view, R.layout.bottom_sheet_learn_more);
  }
}
