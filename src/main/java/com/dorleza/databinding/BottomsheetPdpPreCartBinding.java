/*
 * Declares the view references for the pre-cart bottom sheet layout and the static factories that
 * produce them. The inflate overloads build bottomsheet_pdp_pre_cart through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated. The
 * non-deprecated overloads supply DataBindingUtil's default component. A concrete subclass passes
 * the 27 views to the protected constructor, which stores each in a final field for callers to
 * read directly.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Holds the views only, with no variables or observable fields. Callers set text, images and
 * listeners on the public fields themselves.
 */
public abstract class BottomsheetPdpPreCartBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansBold btCheckout;

  @NonNull
  public final AppButtonOpensansBold btContinueShopping;

  @NonNull
  public final ConstraintLayout clBottomsheetMessageHandler;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetails;

  @NonNull
  public final ConstraintLayout clBottomsheetPrdDetailsInner;

  @NonNull
  public final ConstraintLayout clImageCrossInner;

  @NonNull
  public final ConstraintLayout constLayoutProductBundleHandler;

  @NonNull
  public final ConstraintLayout constLayoutProductHandler;

  @NonNull
  public final ConstraintLayout constLayoutScrollInner;

  @NonNull
  public final ConstraintLayout constViewBpHndler;

  /**
   * Typed as the project's own slider-options view, so callers can use its methods without a cast.
   */
  @NonNull
  public final CustomViewContentSlotProductSliderOptions cvSlotProductListing;

  @NonNull
  public final ImageView imageViewBudgetPay;

  @NonNull
  public final ImageButton ivClosealert;

  @NonNull
  public final RelativeLayout rlCheckout;

  @NonNull
  public final RelativeLayout rlContinueShopping;

  /**
   * A plain RecyclerView reference; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBundleList;

  @NonNull
  public final AppTextViewOpensansRegular tvBPCount;

  @NonNull
  public final AppTextViewOpensansRegular tvBundleOrigionalPrice;

  @NonNull
  public final AppTextViewOpensansBold tvBundleTotalPrice;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBundleTotalTxt;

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

  @NonNull
  public final View viewBuyNowBottomLine;

  @NonNull
  public final ImageView viewPagerImages;

  /**
   * The 27 views are taken in alphabetical order of field name. Eight parameters are
   * ConstraintLayouts and many are text views of the same class. Passing two same-typed views in
   * swapped order still compiles but attaches each field to the wrong view, so the subclass's
   * casts must follow this exact order.
   */
  protected BottomsheetPdpPreCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansBold btCheckout, AppButtonOpensansBold btContinueShopping,
      ConstraintLayout clBottomsheetMessageHandler, ConstraintLayout clBottomsheetPrdDetails,
      ConstraintLayout clBottomsheetPrdDetailsInner, ConstraintLayout clImageCrossInner,
      ConstraintLayout constLayoutProductBundleHandler, ConstraintLayout constLayoutProductHandler,
      ConstraintLayout constLayoutScrollInner, ConstraintLayout constViewBpHndler,
      CustomViewContentSlotProductSliderOptions cvSlotProductListing,
      ImageView imageViewBudgetPay, ImageButton ivClosealert, RelativeLayout rlCheckout,
      RelativeLayout rlContinueShopping, RecyclerView rvBundleList,
      AppTextViewOpensansRegular tvBPCount, AppTextViewOpensansRegular tvBundleOrigionalPrice,
      AppTextViewOpensansBold tvBundleTotalPrice, AppTextViewOpensansSemiBold tvBundleTotalTxt,
      AppTextViewOpensansSemiBold tvPaymentsText, AppTextViewOpensansRegular tvProductOffPercent,
      AppTextViewOpensansRegular tvProductOrigionalAmount,
      AppTextViewOpensansRegular tvProductTitle, AppTextViewOpensansBold tvProductTotal,
      View viewBuyNowBottomLine, ImageView viewPagerImages) {
    // The base class is handed the binding component, the root view and the count of observable
    // fields it should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheckout = btCheckout;
    this.btContinueShopping = btContinueShopping;
    this.clBottomsheetMessageHandler = clBottomsheetMessageHandler;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clImageCrossInner = clImageCrossInner;
    this.constLayoutProductBundleHandler = constLayoutProductBundleHandler;
    this.constLayoutProductHandler = constLayoutProductHandler;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.constViewBpHndler = constViewBpHndler;
    this.cvSlotProductListing = cvSlotProductListing;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.ivClosealert = ivClosealert;
    this.rlCheckout = rlCheckout;
    this.rlContinueShopping = rlContinueShopping;
    this.rvBundleList = rvBundleList;
    this.tvBPCount = tvBPCount;
    this.tvBundleOrigionalPrice = tvBundleOrigionalPrice;
    this.tvBundleTotalPrice = tvBundleTotalPrice;
    this.tvBundleTotalTxt = tvBundleTotalTxt;
    this.tvPaymentsText = tvPaymentsText;
    this.tvProductOffPercent = tvProductOffPercent;
    this.tvProductOrigionalAmount = tvProductOrigionalAmount;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTotal = tvProductTotal;
    this.viewBuyNowBottomLine = viewBuyNowBottomLine;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public static BottomsheetPdpPreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component, which may be null, and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpPreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. attachToRoot decides whether the new hierarchy is added to root
    // or only sized by its layout parameters.
    return ViewDataBinding.<BottomsheetPdpPreCartBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_pre_cart, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetPdpPreCartBinding inflate(@NonNull LayoutInflater inflater) {
    // The form without a parent; it forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPdpPreCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container.
    return ViewDataBinding.<BottomsheetPdpPreCartBinding>inflateInternal(inflater, R.layout.bottomsheet_pdp_pre_cart, null, false, component);
  }

  public static BottomsheetPdpPreCartBinding bind(@NonNull View view) {
    // For a view that is already inflated, which should be the root of bottomsheet_pdp_pre_cart.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPdpPreCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by this layout id and casts the result to this class.
    return (BottomsheetPdpPreCartBinding)bind(component, view, R.layout.bottomsheet_pdp_pre_cart);
  }
}
