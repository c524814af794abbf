/*
 * Holds direct references to the views of the bottomsheet_jewellary_box_product_details layout, so
 * callers can reach each widget without findViewById. The static inflate overloads build a new
 * view tree from that layout resource, and the bind overloads attach to a tree that already
 * exists. Every path ends in a ViewDataBinding helper, which creates a concrete subclass and
 * passes it the views through the protected constructor. This abstract class only stores the
 * widgets in final fields. Tracking pending work and rebinding belong to the subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem;
import com.dorleza.ui.customview.pdp.CustomViewPdpContentDetails;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract so that only a subclass can supply the views; callers get instances through inflate or
 * bind rather than by constructing one.
 */
public abstract class BottomsheetJewellaryBoxProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansSemiBold btBack;

  @NonNull
  public final AppButtonOpensansSemiBold btViewProductDetails;

  @NonNull
  public final ConstraintLayout clBottomViewHandler;

  /**
   * Root of the layout: the subclass below fills it from slot 0 of the mapped views, which is the
   * same view passed to the constructor as the root.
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
  public final CustomViewPdpColorVariantItem cvPdpColorVariation;

  @NonNull
  public final CustomViewPdpContentDetails cvPdpContentDetails;

  @NonNull
  public final CustomViewSeparator cvSeperatorPrice;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final LinearLayout llBidNow;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlViewProductDetails;

  @NonNull
  public final RecyclerView rvProdctImages;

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
  public final AppTextViewOpensansRegular tvStrikePrice;

  @NonNull
  public final View viewMoreOverlay;

  @NonNull
  public final CustomViewSeparator viewSeparator2;

  @NonNull
  public final View viewTop;

  /**
   * Takes views already found in the inflated tree and stores each in the field of the same name.
   * Arguments must come in exactly this order, because several share a type, such as the seven
   * ConstraintLayouts in a row; a swapped pair would still compile but point a field at the wrong
   * widget.
   */
  protected BottomsheetJewellaryBoxProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButtonOpensansSemiBold btBack,
      AppButtonOpensansSemiBold btViewProductDetails, ConstraintLayout clBottomViewHandler,
      ConstraintLayout clBottomsheetPrdDetails, ConstraintLayout clBottomsheetPrdDetailsInner,
      ConstraintLayout clBpHandler, ConstraintLayout clImageCrossInner,
      ConstraintLayout clPriceHolder, ConstraintLayout constLayoutScrollInner,
      CustomViewPdpColorVariantItem cvPdpColorVariation,
      CustomViewPdpContentDetails cvPdpContentDetails, CustomViewSeparator cvSeperatorPrice,
      ImageView imageViewBudgetPay, ImageButton ivClosealert, LinearLayout llBidNow,
      RelativeLayout rlBack, RelativeLayout rlViewProductDetails, RecyclerView rvProdctImages,
      AppTextViewOpensansSemiBold tvBpCount, AppTextViewOpensansBold tvBpPrice,
      AppTextViewOpensansSemiBold tvInterestFreePayment, AppTextViewOpensansRegular tvOrText,
      AppTextViewOpensansBold tvPrice, AppTextViewOpensansSemiBold tvProductTitle,
      AppTextViewOpensansRegular tvStrikePrice, View viewMoreOverlay,
      CustomViewSeparator viewSeparator2, View viewTop) {
    // The superclass keeps the component, the root view and the count of observable local fields;
    // the subclass in this document passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btViewProductDetails = btViewProductDetails;
    this.clBottomViewHandler = clBottomViewHandler;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clBpHandler = clBpHandler;
    this.clImageCrossInner = clImageCrossInner;
    this.clPriceHolder = clPriceHolder;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.cvPdpColorVariation = cvPdpColorVariation;
    this.cvPdpContentDetails = cvPdpContentDetails;
    this.cvSeperatorPrice = cvSeperatorPrice;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.ivClosealert = ivClosealert;
    this.llBidNow = llBidNow;
    this.rlBack = rlBack;
    this.rlViewProductDetails = rlViewProductDetails;
    this.rvProdctImages = rvProdctImages;
    this.tvBpCount = tvBpCount;
    this.tvBpPrice = tvBpPrice;
    this.tvInterestFreePayment = tvInterestFreePayment;
    this.tvOrText = tvOrText;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvStrikePrice = tvStrikePrice;
    this.viewMoreOverlay = viewMoreOverlay;
    this.viewSeparator2 = viewSeparator2;
    this.viewTop = viewTop;
  }

  /**
   * Convenience overload that inflates a new, unattached tree using the default binding component.
   */
  @NonNull
  public static BottomsheetJewellaryBoxProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use
   * <code>BottomsheetJewellaryBoxProductDetailsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent())</code>
   */
  @Deprecated
  @NonNull
  public static BottomsheetJewellaryBoxProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose own layout_ attributes are
    // not applied until it is added to a container, so the caller must add it somewhere itself.
    return ViewDataBinding.<BottomsheetJewellaryBoxProductDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_jewellary_box_product_details, null, false, component);
  }

  /**
   * Prefer this overload when the parent is known, so the root's width and height attributes are
   * resolved against it.
   */
  @NonNull
  public static BottomsheetJewellaryBoxProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component filled in, giving the same result as calling the
    // four-argument form directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use
   * <code>BottomsheetJewellaryBoxProductDetailsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent())</code>
   */
  @Deprecated
  @NonNull
  public static BottomsheetJewellaryBoxProductDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BottomsheetJewellaryBoxProductDetailsBinding>inflateInternal(inflater, R.layout.bottomsheet_jewellary_box_product_details, root, attachToRoot, component);
  }

  /**
   * Binds to a view that was already inflated from this layout; the view is expected to be that
   * layout's root.
   */
  @NonNull
  public static BottomsheetJewellaryBoxProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use <code>BottomsheetJewellaryBoxProductDetailsBinding.bind(view, DataBindingUtil.getDefaultComponent())</code>
   */
  @Deprecated
  @NonNull
  public static BottomsheetJewellaryBoxProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library helper picks the binding by layout id and returns a general ViewDataBinding, so
    // the result is cast back to this type.
    return (BottomsheetJewellaryBoxProductDetailsBinding)bind(component, view, R.layout.bottomsheet_jewellary_box_product_details);
  }
}
