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

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem;
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Typed references to the views with ids in bottomsheet_pdp_variation_details. All are final,
 * NonNull and set once, so removing an id from the layout breaks this class.
 */
public abstract class BottomsheetPdpVariationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout constLayoutProductHandler;

  @NonNull
  public final ConstraintLayout constLayoutScrollInner;

  @NonNull
  public final ConstraintLayout constViewBpHndler;

  @NonNull
  public final CustomViewPdpColorVariantItem cvPdpColorVariation;

  @NonNull
  public final CustomViewPdpSizeVariantItem cvPdpSizeVariation;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final AppTextViewOpensansBold tvBPCount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPaymentsText;

  @NonNull
  public final AppTextViewOpensansRegular tvProductOffPercent;

  @NonNull
  public final AppTextViewOpensansRegular tvProductOrigionalAmount;

  @NonNull
  public final AppTextViewOpensansRegular tvProductTitle;

  @NonNull
  public final AppTextViewOpensansBold tvProductTotal;

  /**
   * Declared as a plain ImageView, so only ImageView methods are reachable through this field.
   */
  @NonNull
  public final ImageView viewPagerImages;

  @NonNull
  public final View viewTop;

  /**
   * The argument order is fixed by the subclass's casts. Six ConstraintLayouts, three
   * AppTextViewOpensansRegular and two ImageView parameters share types. A reordering among them
   * compiles and silently swaps fields.
   */
  protected BottomsheetPdpVariationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottomsheetPrdDetails,
      ConstraintLayout clBottomsheetPrdDetailsInner, ConstraintLayout clImageCrossInner,
      ConstraintLayout constLayoutProductHandler, ConstraintLayout constLayoutScrollInner,
      ConstraintLayout constViewBpHndler, CustomViewPdpColorVariantItem cvPdpColorVariation,
      CustomViewPdpSizeVariantItem cvPdpSizeVariation, ImageView imageViewBudgetPay,
      ImageButton ivClosealert, AppTextViewOpensansBold tvBPCount,
      AppTextViewOpensansSemiBold tvPaymentsText, AppTextViewOpensansRegular tvProductOffPercent,
      AppTextViewOpensansRegular tvProductOrigionalAmount, AppTextViewOpensansRegular tvProductTitle,
      AppTextViewOpensansBold tvProductTotal, ImageView viewPagerImages, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.constLayoutProductHandler = constLayoutProductHandler;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.constViewBpHndler = constViewBpHndler;
    this.cvPdpColorVariation = cvPdpColorVariation;
    this.cvPdpSizeVariation = cvPdpSizeVariation;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.ivClosealert = ivClosealert;
    this.tvBPCount = tvBPCount;
    this.tvPaymentsText = tvPaymentsText;
    this.tvProductOffPercent = tvProductOffPercent;
    this.tvProductOrigionalAmount = tvProductOrigionalAmount;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTotal = tvProductTotal;
    this.viewPagerImages = viewPagerImages;
    this.viewTop = viewTop;
  }

  /**
   * Uses the default DataBindingComponent. Root gives layout params and receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static BottomsheetPdpVariationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, receiving the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used in the inflation of the View.
   * @param root Optional root ViewGroup of the inflated View.
   * @param attachToRoot True if the root should be attached to the ViewGroup parameter.
   * @param component DataBindingComponent passed as Object.
   * @return Inflated binding.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   *                 without passing a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetPdpVariationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPdpVariationDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_variation_details, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout_ attributes have no params to apply to.
   */
  @NonNull
  public static BottomsheetPdpVariationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, receiving the DataBindingComponent instance as type Object.
   * @param inflater The LayoutInflater used in the inflation of the View.
   * @param component DataBindingComponent passed as Object.
   * @return Inflated binding.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   *                 without passing a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomsheetPdpVariationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPdpVariationDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_variation_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottomsheet_pdp_variation_details.
   */
  @NonNull
  public static BottomsheetPdpVariationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view, receiving the DataBindingComponent instance as type Object.
   * @param view The view elements.
   * @param component DataBindingComponent passed as Object.
   * @return Bound binding.
   * @deprecated Use {@link #bind(View)} without passing a DataBindingComponent.
   */
  @Deprecated
  public static BottomsheetPdpVariationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only because the layout id passed is this class's own.
    return (BottomsheetPdpVariationDetailsBinding)bind(component, view, R.layout.bottomsheet_pdp_variation_details);
  }
}
