/*
 * Holds typed references to the views of layout R.layout.bottomsheet_product_details as public
 * final fields, so callers can reach the title, price, quantity buttons, spinners and bid button
 * directly. The protected constructor only stores the views it is handed, and a concrete subclass
 * supplies that list. Callers get an instance in one of two ways. The static inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view
 * already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking ones.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewPSFrequencyFPC;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract, so the instance returned by inflate and bind is a subclass that does the id-to-field
 * mapping. Every field is final and set once in the constructor, so a field keeps the same view
 * for the binding's whole life.
 */
public abstract class BottomsheetProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  /**
   * Root of the layout. The concrete subclass passes slot 0 of its mapped views here, which is the
   * root view itself rather than a view found by id.
   */
  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clBpHandler;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout clPriceHolder;

  @NonNull
  public final ConstraintLayout constLayoutScrollInner;

  @NonNull
  public final CustomViewPSFrequencyFPC cvPSFrequency;

  @NonNull
  public final CustomViewSeparator cvPsFrequencySeperator;

  @NonNull
  public final CustomViewSeparator cvSeperatorPrice;

  @NonNull
  public final CustomViewSeparator cvSeperatorQuantity;

  @NonNull
  public final CustomViewSeparator cvVariationOptions;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton imbDecrease;

  @NonNull
  public final ImageButton imbIncrease;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final LinearLayout llBidNow;

  @NonNull
  public final LinearLayout llSizeGLA;

  @NonNull
  public final LinearLayout llSizeMLA;

  @NonNull
  public final LinearLayout llVariationGLA;

  @NonNull
  public final LinearLayout llVariationHandler;

  @NonNull
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final RelativeLayout rlSizeGLA;

  @NonNull
  public final RelativeLayout rlSizeMLA;

  @NonNull
  public final RelativeLayout rlVariationsGLA;

  /**
   * Name kept as spelled. It is the only RecyclerView field.
   */
  @NonNull
  public final RecyclerView rvProdctImages;

  /**
   * This class sets no adapter or listener on the three Spinner fields, so filling them and
   * reacting to a selection is up to the caller.
   */
  @NonNull
  public final Spinner spinnerSizeGLA;

  @NonNull
  public final Spinner spinnerSizeMLA;

  @NonNull
  public final Spinner spinnerVariationsGLA;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBpCount;

  @NonNull
  public final AppTextViewOpensansBold tvBpPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvInterestFreePayment;

  @NonNull
  public final AppTextViewOpensansRegular tvOrText;

  @NonNull
  public final AppTextViewOpensansBold tvPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvProductTitle;

  @NonNull
  public final AppTextViewOpensansSemiBold tvQuantity;

  @NonNull
  public final AppTextViewOpensansRegular tvQuantityText;

  @NonNull
  public final AppTextViewOpensansBold tvQuantityValue;

  @NonNull
  public final AppTextViewOpensansRegular tvSelectedOptionTxt;

  @NonNull
  public final AppTextViewOpensansBold tvSelectedOptionValue;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSizeMla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutSizeGla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutSizeMla;

  @NonNull
  public final AppTextViewOpensansSemiBold tvSoldOutVariationsGla;

  @NonNull
  public final AppTextViewOpensansRegular tvStrikePrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvVariationsGla;

  /**
   * Typed as plain View, so only View methods such as visibility and click handling are available
   * without a cast.
   */
  @NonNull
  public final View viewMoreOverlay;

  @NonNull
  public final View viewTop;

  /**
   * Parameters are positional and must follow the exact order in which the subclass casts its
   * mapped views. Swapping two arguments of the same type, for example two ConstraintLayouts,
   * still compiles but stores the wrong view in a field.
   */
  protected BottomsheetProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButtonOpensansSemiBold btLiveBidNow,
      ConstraintLayout clBottomsheetPrdDetails, ConstraintLayout clBottomsheetPrdDetailsInner,
      ConstraintLayout clBpHandler, ConstraintLayout clImageCrossInner,
      ConstraintLayout clPriceHolder, ConstraintLayout constLayoutScrollInner,
      CustomViewPSFrequencyFPC cvPSFrequency, CustomViewSeparator cvPsFrequencySeperator,
      CustomViewSeparator cvSeperatorPrice, CustomViewSeparator cvSeperatorQuantity,
      CustomViewSeparator cvVariationOptions, ImageView imageViewBudgetPay, ImageButton imbDecrease,
      ImageButton imbIncrease, ImageButton ivClosealert, LinearLayout llBidNow,
      LinearLayout llSizeGLA, LinearLayout llSizeMLA, LinearLayout llVariationGLA,
      LinearLayout llVariationHandler, RelativeLayout rlLiveBidNow, RelativeLayout rlSizeGLA,
      RelativeLayout rlSizeMLA, RelativeLayout rlVariationsGLA, RecyclerView rvProdctImages,
      Spinner spinnerSizeGLA, Spinner spinnerSizeMLA, Spinner spinnerVariationsGLA,
      ConstraintLayout subContainer, AppTextViewOpensansSemiBold tvBpCount,
      AppTextViewOpensansBold tvBpPrice, AppTextViewOpensansSemiBold tvInterestFreePayment,
      AppTextViewOpensansRegular tvOrText, AppTextViewOpensansBold tvPrice,
      AppTextViewOpensansSemiBold tvProductTitle, AppTextViewOpensansSemiBold tvQuantity,
      AppTextViewOpensansRegular tvQuantityText, AppTextViewOpensansBold tvQuantityValue,
      AppTextViewOpensansRegular tvSelectedOptionTxt,
      AppTextViewOpensansBold tvSelectedOptionValue, AppTextViewOpensansSemiBold tvSizeGla,
      AppTextViewOpensansSemiBold tvSizeMla, AppTextViewOpensansSemiBold tvSoldOutSizeGla,
      AppTextViewOpensansSemiBold tvSoldOutSizeMla,
      AppTextViewOpensansSemiBold tvSoldOutVariationsGla, AppTextViewOpensansRegular tvStrikePrice,
      AppTextViewOpensansSemiBold tvVariationsGla, View viewMoreOverlay, View viewTop) {
    // The third argument is how many observable fields the base class should track. The concrete
    // subclass passes 0, so no change listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one reference. No view is created, looked up or checked here, so whatever
    // the caller passes is what the field holds.
    this.btLiveBidNow = btLiveBidNow;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clBpHandler = clBpHandler;
    this.clImageCrossInner = clImageCrossInner;
    this.clPriceHolder = clPriceHolder;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.cvPSFrequency = cvPSFrequency;
    this.cvPsFrequencySeperator = cvPsFrequencySeperator;
    this.cvSeperatorPrice = cvSeperatorPrice;
    this.cvSeperatorQuantity = cvSeperatorQuantity;
    this.cvVariationOptions = cvVariationOptions;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.ivClosealert = ivClosealert;
    this.llBidNow = llBidNow;
    this.llSizeGLA = llSizeGLA;
    this.llSizeMLA = llSizeMLA;
    this.llVariationGLA = llVariationGLA;
    this.llVariationHandler = llVariationHandler;
    this.rlLiveBidNow = rlLiveBidNow;
    this.rlSizeGLA = rlSizeGLA;
    this.rlSizeMLA = rlSizeMLA;
    this.rlVariationsGLA = rlVariationsGLA;
    this.rvProdctImages = rvProdctImages;
    this.spinnerSizeGLA = spinnerSizeGLA;
    this.spinnerSizeMLA = spinnerSizeMLA;
    this.spinnerVariationsGLA = spinnerVariationsGLA;
    this.subContainer = subContainer;
    this.tvBpCount = tvBpCount;
    this.tvBpPrice = tvBpPrice;
    this.tvInterestFreePayment = tvInterestFreePayment;
    this.tvOrText = tvOrText;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvQuantityText = tvQuantityText;
    this.tvQuantityValue = tvQuantityValue;
    this.tvSelectedOptionTxt = tvSelectedOptionTxt;
    this.tvSelectedOptionValue = tvSelectedOptionValue;
    this.tvSizeGla = tvSizeGla;
    this.tvSizeMla = tvSizeMla;
    this.tvSoldOutSizeGla = tvSoldOutSizeGla;
    this.tvSoldOutSizeMla = tvSoldOutSizeMla;
    this.tvSoldOutVariationsGla = tvSoldOutVariationsGla;
    this.tvStrikePrice = tvStrikePrice;
    this.tvVariationsGla = tvVariationsGla;
    this.viewMoreOverlay = viewMoreOverlay;
    this.viewTop = viewTop;
  }

  @NonNull
  public static BottomsheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default component, which is whatever
    // was last set on DataBindingUtil or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the typed binding. With attachToRoot false, root supplies
    // only layout parameters, and the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<BottomsheetProductDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, leading to an inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root gets no layout parameters from
    // a parent until it is added to one.
    return ViewDataBinding.<BottomsheetProductDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_product_details, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one inflated by a dialog; it does
   * not inflate anything.
   */
  public static BottomsheetProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call looks the binding up, or creates it, for
    // R.layout.bottomsheet_product_details. The cast assumes the view was inflated from that
    // layout.
    return (BottomsheetProductDetailsBinding)bind(component, view, R.layout.bottomsheet_product_details);
  }
}
