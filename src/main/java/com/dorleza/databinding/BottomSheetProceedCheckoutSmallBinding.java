/*
 * Abstract binding for R.layout.bottom_sheet_proceed_checkout_small that exposes 21 of its views
 * as public final fields, mostly ConstraintLayout rows and text views from the app's widget
 * classes. Callers get an instance in one of two ways: by inflating the layout through a static
 * inflate overload, or by wrapping an already inflated view with bind. Both paths go through
 * ViewDataBinding and end in a subclass constructor that passes every view up to the constructor
 * here. The fields are assigned only there and never change, so references can be kept for the
 * binding's lifetime.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public abstract class BottomSheetProceedCheckoutSmallBinding extends ViewDataBinding {
    @NonNull
    public final com.dorleza.widgets.AppButtonOpensansSemiBold btnLiveTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consCouponDiscount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consDeliveryCharge;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consSubtotalAmount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout consTotalAmount;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constGpayButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutSubTotal;
    /**
     * In BottomSheetProceedCheckoutSmallBindingImpl this field receives bindings[0], the layout's
     * root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutSubTotalFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ibPaymentArrowcircle;
    @NonNull
    public final android.widget.ImageView ivTjc2;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewCouponDiscountView;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewDeliveryChargeView;
    @NonNull
    public final android.widget.RelativeLayout textViewProceedToCheckOut;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewSUBTOTAL;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewSUBTOTALView;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewShoppingBagCouponDiscountAmount;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewShoppingBagDeliveryChargeAmount;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold textViewShoppingBagSubTotalAmount;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansBold textViewShoppingBagTotalAmount;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold tvBenefitsAppliedText;
    @NonNull
    public final com.dorleza.widgets.AppTextViewOpensansSemiBold tvDeliveryAmount;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding. The view arguments
     * are taken in exactly this order, and the subclass's super call must match it. Thirteen of
     * them are AppTextViewOpensansSemiBold or ConstraintLayout, so a swapped pair would compile
     * without error and leave two fields pointing at the wrong views.
     */
    protected BottomSheetProceedCheckoutSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.dorleza.widgets.AppButtonOpensansSemiBold btnLiveTv,
        androidx.constraintlayout.widget.ConstraintLayout consCouponDiscount,
        androidx.constraintlayout.widget.ConstraintLayout consDeliveryCharge,
        androidx.constraintlayout.widget.ConstraintLayout consSubtotalAmount,
        androidx.constraintlayout.widget.ConstraintLayout consTotalAmount,
        androidx.constraintlayout.widget.ConstraintLayout constGpayButton,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayoutSubTotal,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayoutSubTotalFirst,
        androidx.appcompat.widget.AppCompatImageButton ibPaymentArrowcircle, android.widget.ImageView ivTjc2,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewCouponDiscountView,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewDeliveryChargeView,
        android.widget.RelativeLayout textViewProceedToCheckOut,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewSUBTOTAL,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewSUBTOTALView,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewShoppingBagCouponDiscountAmount,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewShoppingBagDeliveryChargeAmount,
        com.dorleza.widgets.AppTextViewOpensansSemiBold textViewShoppingBagSubTotalAmount,
        com.dorleza.widgets.AppTextViewOpensansBold textViewShoppingBagTotalAmount,
        com.dorleza.widgets.AppTextViewOpensansSemiBold tvBenefitsAppliedText,
        com.dorleza.widgets.AppTextViewOpensansSemiBold tvDeliveryAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLiveTv = btnLiveTv;
        this.consCouponDiscount = consCouponDiscount;
        this.consDeliveryCharge = consDeliveryCharge;
        this.consSubtotalAmount = consSubtotalAmount;
        this.consTotalAmount = consTotalAmount;
        this.constGpayButton = constGpayButton;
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
    }

    /**
     * Inflates with the default binding component, passing root and attachToRoot on unchanged
     * alongside the fixed layout id.
     */
    @NonNull
    public static BottomSheetProceedCheckoutSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetProceedCheckoutSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object and handed to inflateInternal as is. The explicit type
        // argument only fixes the return type, so callers get this abstract type backed by the
        // concrete subclass.
        return ViewDataBinding.<BottomSheetProceedCheckoutSmallBinding>inflateInternal(inflater, R.layout.bottom_sheet_proceed_checkout_small, root, attachToRoot, component);
    }

    /**
     * Parentless variant: it uses the default component and reaches inflateInternal with a null
     * root and attachToRoot false. The caller must add the returned root view to a hierarchy
     * itself.
     */
    @NonNull
    public static BottomSheetProceedCheckoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetProceedCheckoutSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetProceedCheckoutSmallBinding>inflateInternal(inflater, R.layout.bottom_sheet_proceed_checkout_small, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default binding component.
     */
    public static BottomSheetProceedCheckoutSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BottomSheetProceedCheckoutSmallBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which layout the view comes from. The cast
        // narrows the general binding it returns to this type.
        return (BottomSheetProceedCheckoutSmallBinding)bind(component, view, R.layout.bottom_sheet_proceed_checkout_small);
    }
}
