/*
 * Holds typed references to the 25 views of the checkout bottom sheet. They cover the subtotal,
 * delivery-charge, coupon-discount, warranty and total rows with their amount text views, plus the
 * proceed-to-checkout area and its buttons. As with the other binding classes, inflate creates the
 * tree from R.layout.bottom_sheet_proceed_checkout and bind wraps one that exists. The data
 * binding library returns a subclass that passes each view into the protected constructor. The
 * class declares no variables or listeners, so any text or visibility change goes through these
 * fields.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public abstract class BottomSheetProceedCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansSemiBold btnLiveTv;

  /**
   * Each cons* field is a ConstraintLayout, so changing its visibility affects every child inside
   * it, not a single text view.
   */
  @NonNull
  public final ConstraintLayout consCouponDiscount;

  @NonNull
  public final ConstraintLayout consDeliveryCharge;

  @NonNull
  public final ConstraintLayout consSubtotalAmount;

  @NonNull
  public final ConstraintLayout consTotalAmount;

  @NonNull
  public final ConstraintLayout constGpayButton;

  @NonNull
  public final ConstraintLayout constWarranty;

  @NonNull
  public final ConstraintLayout constraintLayoutSubTotal;

  @NonNull
  public final ConstraintLayout constraintLayoutSubTotalFirst;

  @NonNull
  public final AppCompatImageButton ibPaymentArrowcircle;

  @NonNull
  public final ImageView ivTjc2;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewCouponDiscountView;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewDeliveryChargeView;

  /**
   * Held as a RelativeLayout, not a text view, so only ViewGroup methods are available on it
   * without a cast.
   */
  @NonNull
  public final RelativeLayout textViewProceedToCheckOut;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewSUBTOTAL;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewSUBTOTALView;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShoppingBagCouponDiscountAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShoppingBagDeliveryChargeAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewShoppingBagSubTotalAmount;

  /**
   * The only field typed as AppTextViewOpensansBold. Every other text field in this class is
   * AppTextViewOpensansSemiBold.
   */
  @NonNull
  public final AppTextViewOpensansBold textViewShoppingBagTotalAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvBenefitsAppliedText;

  @NonNull
  public final AppTextViewOpensansSemiBold tvDeliveryAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWarrantyCurrentAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWarrantyOrigionalAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvWrrantyText;

  /**
   * The 25 views are taken in character-code order of the field names, and the subclass must pass
   * them in that order. Because many parameters share one type, a swap would compile yet wire,
   * say, a subtotal amount into the delivery-charge field.
   */
  protected BottomSheetProceedCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppButtonOpensansSemiBold btnLiveTv,
      ConstraintLayout consCouponDiscount, ConstraintLayout consDeliveryCharge,
      ConstraintLayout consSubtotalAmount, ConstraintLayout consTotalAmount,
      ConstraintLayout constGpayButton, ConstraintLayout constWarranty,
      ConstraintLayout constraintLayoutSubTotal, ConstraintLayout constraintLayoutSubTotalFirst,
      AppCompatImageButton ibPaymentArrowcircle, ImageView ivTjc2,
      AppTextViewOpensansSemiBold textViewCouponDiscountView,
      AppTextViewOpensansSemiBold textViewDeliveryChargeView, RelativeLayout textViewProceedToCheckOut,
      AppTextViewOpensansSemiBold textViewSUBTOTAL, AppTextViewOpensansSemiBold textViewSUBTOTALView,
      AppTextViewOpensansSemiBold textViewShoppingBagCouponDiscountAmount,
      AppTextViewOpensansSemiBold textViewShoppingBagDeliveryChargeAmount,
      AppTextViewOpensansSemiBold textViewShoppingBagSubTotalAmount,
      AppTextViewOpensansBold textViewShoppingBagTotalAmount,
      AppTextViewOpensansSemiBold tvBenefitsAppliedText, AppTextViewOpensansSemiBold tvDeliveryAmount,
      AppTextViewOpensansSemiBold tvWarrantyCurrentAmount,
      AppTextViewOpensansSemiBold tvWarrantyOrigionalAmount, AppTextViewOpensansSemiBold tvWrrantyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveTv = btnLiveTv;
    this.consCouponDiscount = consCouponDiscount;
    this.consDeliveryCharge = consDeliveryCharge;
    this.consSubtotalAmount = consSubtotalAmount;
    this.consTotalAmount = consTotalAmount;
    this.constGpayButton = constGpayButton;
    this.constWarranty = constWarranty;
    this.constraintLayoutSubTotal = constraintLayoutSubTotal;
    this.constraintLayoutSubTotalFirst = constraintLayoutSubTotalFirst;
    this.ibPaymentArrowcircle = ibPaymentArrowcircle;
    this.ivTjc2 = ivTjc2;
    this.textViewCouponDiscountView = textViewCouponDiscountView;
    this.textViewDeliveryChargeView = textViewDeliveryChargeView;
    this.textViewProceedToCheckOut = textViewProceedToCheckOut;
    this.textViewSUBTOTAL = textViewSUBTOTAL;
    this.textViewSUBTOTALView = textViewSUBTOTALView;
    this.textViewShoppingBagCouponDiscountAmount = textViewShoppingBagCouponDiscountAmount;
    this.textViewShoppingBagDeliveryChargeAmount = textViewShoppingBagDeliveryChargeAmount;
    this.textViewShoppingBagSubTotalAmount = textViewShoppingBagSubTotalAmount;
    this.textViewShoppingBagTotalAmount = textViewShoppingBagTotalAmount;
    this.tvBenefitsAppliedText = tvBenefitsAppliedText;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvWarrantyCurrentAmount = tvWarrantyCurrentAmount;
    this.tvWarrantyOrigionalAmount = tvWarrantyOrigionalAmount;
    this.tvWrrantyText = tvWrrantyText;
  }

  /**
   * attachToRoot true adds the inflated sheet to root. False only lets root supply the layout
   * params of the new root view.
   */
  @NonNull
  public static BottomSheetProceedCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetProceedCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetProceedCheckoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_proceed_checkout, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root's layout params are resolved only once the tree is added to a
   * container.
   */
  @NonNull
  public static BottomSheetProceedCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to the library unchanged and may be null. The one-argument overload fills
   * it with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static BottomSheetProceedCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetProceedCheckoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_proceed_checkout, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from bottom_sheet_proceed_checkout, since the
   * result is cast to this type in the overload below.
   */
  public static BottomSheetProceedCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetProceedCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetProceedCheckoutBinding)bind(component, view, R.layout.bottom_sheet_proceed_checkout);
  }
}
