/*
 * Declares the typed view references for the bottomsheet_pdp_bp_info layout and the static entry
 * points that create them. The inflate overloads inflate that layout id through
 * ViewDataBinding.inflateInternal. The bind overloads attach to an existing root of that layout.
 * The shorter overloads fill in DataBindingUtil's default component and delegate to the deprecated
 * ones that take it explicitly. The concrete subclass supplies the views by calling the protected
 * constructor, whose argument order must match the order in which it casts its bindings array.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract: callers get an instance only from inflate or bind, which return the subclass built
 * from the layout.
 */
public abstract class BottomsheetPdpBpInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout constBPIndicatorHandler;

  @NonNull
  public final ConstraintLayout constLayoutScrollInner;

  @NonNull
  public final CustomViewSeparator cvSeperator1;

  @NonNull
  public final CustomViewSeparator cvSeperator2;

  @NonNull
  public final CustomViewSeparator cvSeperator3;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final ImageView ivEasyMothly;

  @NonNull
  public final ImageView ivNoHiddenCharge;

  @NonNull
  public final ImageView ivZeroInterest;

  @NonNull
  public final RecyclerView rvProdctImages;

  @NonNull
  public final AppTextViewOpensansRegular tvBugetPayInfo;

  @NonNull
  public final AppTextViewOpensansRegular tvDisclaimer;

  @NonNull
  public final AppTextViewOpensansSemiBold tvEasyMothly;

  @NonNull
  public final AppTextViewOpensansRegular tvItemsPaid;

  @NonNull
  public final AppTextViewOpensansBold tvJoinTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvNoHiddenCharge;

  @NonNull
  public final AppTextViewOpensansSemiBold tvZeroInterest;

  @NonNull
  public final View viewTop;

  /**
   * The views arrive in alphabetical order of field name, not in layout order. Several parameters
   * share a type: five ConstraintLayouts, four ImageViews, three separators, three regular and
   * three semi-bold text views. A caller that swaps two of the same type still compiles but wires
   * the wrong view to a field.
   */
  protected BottomsheetPdpBpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomsheetPrdDetails, ConstraintLayout clBottomsheetPrdDetailsInner,
      ConstraintLayout clImageCrossInner, ConstraintLayout constBPIndicatorHandler,
      ConstraintLayout constLayoutScrollInner, CustomViewSeparator cvSeperator1,
      CustomViewSeparator cvSeperator2, CustomViewSeparator cvSeperator3,
      ImageView imageViewBudgetPay, ImageButton ivClosealert, ImageView ivEasyMothly,
      ImageView ivNoHiddenCharge, ImageView ivZeroInterest, RecyclerView rvProdctImages,
      AppTextViewOpensansRegular tvBugetPayInfo, AppTextViewOpensansRegular tvDisclaimer,
      AppTextViewOpensansSemiBold tvEasyMothly, AppTextViewOpensansRegular tvItemsPaid,
      AppTextViewOpensansBold tvJoinTxt, AppTextViewOpensansSemiBold tvNoHiddenCharge,
      AppTextViewOpensansSemiBold tvZeroInterest, View viewTop) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.constBPIndicatorHandler = constBPIndicatorHandler;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.cvSeperator1 = cvSeperator1;
    this.cvSeperator2 = cvSeperator2;
    this.cvSeperator3 = cvSeperator3;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.ivClosealert = ivClosealert;
    this.ivEasyMothly = ivEasyMothly;
    this.ivNoHiddenCharge = ivNoHiddenCharge;
    this.ivZeroInterest = ivZeroInterest;
    this.rvProdctImages = rvProdctImages;
    this.tvBugetPayInfo = tvBugetPayInfo;
    this.tvDisclaimer = tvDisclaimer;
    this.tvEasyMothly = tvEasyMothly;
    this.tvItemsPaid = tvItemsPaid;
    this.tvJoinTxt = tvJoinTxt;
    this.tvNoHiddenCharge = tvNoHiddenCharge;
    this.tvZeroInterest = tvZeroInterest;
    this.viewTop = viewTop;
  }

  @NonNull
  public static BottomsheetPdpBpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the default, which may be null, and so keeps the
    // deprecated overload's behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpBpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With it false, root only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<BottomsheetPdpBpInfoBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_bp_info, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetPdpBpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpBpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new view is detached and the caller must add it to a parent.
    return ViewDataBinding.<BottomsheetPdpBpInfoBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_bp_info, null, false, component);
  }

  public static BottomsheetPdpBpInfoBinding bind(@NonNull View view) {
    // Binds to an already-inflated view, which is expected to be the root of
    // bottomsheet_pdp_bp_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPdpBpInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id and casts the result to this type.
    return (BottomsheetPdpBpInfoBinding)bind(component, view, R.layout.bottomsheet_pdp_bp_info);
  }
}
