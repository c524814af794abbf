/*
 * Holds direct references to the views of the bottomsheet_mini_pdp_view layout, so callers can
 * reach each widget without findViewById. The widgets include several image buttons, a
 * CustomEditText and a ConstraintLayout Barrier. The static inflate overloads create a new tree
 * from that layout resource, and the bind overloads attach to one that already exists. Both routes
 * go through a ViewDataBinding helper, which builds a concrete subclass and hands the views to the
 * protected constructor. Every field is final and set once there, so a binding stays tied to the
 * tree it was created with.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem;
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CustomEditText;

/**
 * Abstract so that instances come only from inflate or bind, which choose the concrete class by
 * this layout's id.
 */
public abstract class BottomsheetMiniPdpViewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that positions other views and draws nothing itself; it is still
   * exposed like any other view.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AppButtonOpensansSemiBold btLiveBidNow;

  @NonNull
  public final ConstraintLayout clBottomsheetMessageHandler;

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
  public final CustomViewPdpColorVariantItem cvColorVariant;

  @NonNull
  public final CustomViewSeparator cvSeperatorPrice;

  @NonNull
  public final CustomViewPdpSizeVariantItem cvSizeVariant;

  /**
   * Typed as the app's CustomEditText rather than a plain EditText, so callers get that type
   * without a cast.
   */
  @NonNull
  public final CustomEditText etEmailAddress;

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
  public final RelativeLayout rlLiveBidNow;

  @NonNull
  public final RecyclerView rvProdctImages;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBpCount;

  @NonNull
  public final AppTextViewOpensansBold tvBpPrice;

  @NonNull
  public final AppTextViewOpensansRegular tvGetNotified;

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
  public final AppTextViewOpensansRegular tvStrikePrice;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewMoreOverlay;

  @NonNull
  public final View viewTop;

  /**
   * Stores each view passed in under the field of the same name. The order matters because several
   * neighbours share a type, such as seven ConstraintLayouts in a row and three ImageButtons in a
   * row; swapping two of them would compile but bind a field to the wrong widget.
   */
  protected BottomsheetMiniPdpViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier1, AppButtonOpensansSemiBold btLiveBidNow,
      ConstraintLayout clBottomsheetMessageHandler, ConstraintLayout clBottomsheetPrdDetails,
      ConstraintLayout clBottomsheetPrdDetailsInner, ConstraintLayout clBpHandler,
      ConstraintLayout clImageCrossInner, ConstraintLayout clPriceHolder,
      ConstraintLayout constLayoutScrollInner, CustomViewPdpColorVariantItem cvColorVariant,
      CustomViewSeparator cvSeperatorPrice, CustomViewPdpSizeVariantItem cvSizeVariant,
      CustomEditText etEmailAddress, ImageView imageViewBudgetPay, ImageButton imbDecrease,
      ImageButton imbIncrease, ImageButton ivClosealert, LinearLayout llBidNow,
      RelativeLayout rlLiveBidNow, RecyclerView rvProdctImages, ConstraintLayout subContainer,
      AppTextViewOpensansSemiBold tvBpCount, AppTextViewOpensansBold tvBpPrice,
      AppTextViewOpensansRegular tvGetNotified, AppTextViewOpensansSemiBold tvInterestFreePayment,
      AppTextViewOpensansRegular tvOrText, AppTextViewOpensansBold tvPrice,
      AppTextViewOpensansSemiBold tvProductTitle, AppTextViewOpensansSemiBold tvQuantity,
      AppTextViewOpensansRegular tvStrikePrice, View viewBottom, View viewMoreOverlay, View viewTop) {
    // Hands the component, the root and the observable field count to ViewDataBinding before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.btLiveBidNow = btLiveBidNow;
    this.clBottomsheetMessageHandler = clBottomsheetMessageHandler;
    this.clBottomsheetPrdDetails = clBottomsheetPrdDetails;
    this.clBottomsheetPrdDetailsInner = clBottomsheetPrdDetailsInner;
    this.clBpHandler = clBpHandler;
    this.clImageCrossInner = clImageCrossInner;
    this.clPriceHolder = clPriceHolder;
    this.constLayoutScrollInner = constLayoutScrollInner;
    this.cvColorVariant = cvColorVariant;
    this.cvSeperatorPrice = cvSeperatorPrice;
    this.cvSizeVariant = cvSizeVariant;
    this.etEmailAddress = etEmailAddress;
    this.imageViewBudgetPay = imageViewBudgetPay;
    this.imbDecrease = imbDecrease;
    this.imbIncrease = imbIncrease;
    this.ivClosealert = ivClosealert;
    this.llBidNow = llBidNow;
    this.rlLiveBidNow = rlLiveBidNow;
    this.rvProdctImages = rvProdctImages;
    this.subContainer = subContainer;
    this.tvBpCount = tvBpCount;
    this.tvBpPrice = tvBpPrice;
    this.tvGetNotified = tvGetNotified;
    this.tvInterestFreePayment = tvInterestFreePayment;
    this.tvOrText = tvOrText;
    this.tvPrice = tvPrice;
    this.tvProductTitle = tvProductTitle;
    this.tvQuantity = tvQuantity;
    this.tvStrikePrice = tvStrikePrice;
    this.viewBottom = viewBottom;
    this.viewMoreOverlay = viewMoreOverlay;
    this.viewTop = viewTop;
  }

  /**
   * Inflates a new, unattached tree using the default binding component.
   */
  @NonNull
  public static BottomsheetMiniPdpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use <code>BottomsheetMiniPdpViewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent())</code>
   */
  @Deprecated
  @NonNull
  public static BottomsheetMiniPdpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose own layout_ attributes are
    // not applied until it is added to a container.
    return ViewDataBinding.<BottomsheetMiniPdpViewBinding>inflateInternal(inflater, R.layout.bottomsheet_mini_pdp_view, null, false, component);
  }

  /**
   * Prefer this form when the parent is known, so the root's size attributes are resolved against
   * it.
   */
  @NonNull
  public static BottomsheetMiniPdpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use <code>BottomsheetMiniPdpViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent())</code>
   */
  @Deprecated
  @NonNull
  public static BottomsheetMiniPdpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<BottomsheetMiniPdpViewBinding>inflateInternal(inflater, R.layout.bottomsheet_mini_pdp_view, root, attachToRoot, component);
  }

  /**
   * Binds to a view already inflated from this layout; the view should be that layout's root.
   */
  @NonNull
  public static BottomsheetMiniPdpViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use <code>BottomsheetMiniPdpViewBinding.bind(view, DataBindingUtil.getDefaultComponent())</code>
   */
  @Deprecated
  @NonNull
  public static BottomsheetMiniPdpViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper picks the binding by layout id and returns a general ViewDataBinding, so the
    // result is cast back to this type.
    return (BottomsheetMiniPdpViewBinding)bind(component, view, R.layout.bottomsheet_mini_pdp_view);
  }
}
