/*
 * Concrete binding for the proceed-to-checkout bottom sheet layout. The constructor walks the
 * inflated view tree once and collects views into a 25-slot array using the id table below. It
 * passes them, cast and reordered, to the BottomSheetProceedCheckoutBinding constructor, stores
 * this binding on the root, and schedules one binding pass. The layout declares no variables or
 * observable fields, so the dirty-flag methods only record whether that single pass is still
 * pending.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomSheetProceedCheckoutBindingImpl extends BottomSheetProceedCheckoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is kept
        // for the root, so numbering starts at 1. For example, R.id.btnLiveTv goes to slot 22, and
        // bindings[22] is later cast to AppButtonOpensansSemiBold and passed first to the parent
        // constructor. Changing a slot number here means changing the matching index in the super
        // call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutSubTotal, 1);
        sViewsWithIds.put(R.id.ivTjc2, 2);
        sViewsWithIds.put(R.id.tvBenefitsAppliedText, 3);
        sViewsWithIds.put(R.id.cons_subtotal_amount, 4);
        sViewsWithIds.put(R.id.textViewSUBTOTAL_view, 5);
        sViewsWithIds.put(R.id.textViewShoppingBagSubTotalAmount, 6);
        sViewsWithIds.put(R.id.cons_coupon_discount, 7);
        sViewsWithIds.put(R.id.textViewCouponDiscount_view, 8);
        sViewsWithIds.put(R.id.textViewShoppingBagCouponDiscountAmount, 9);
        sViewsWithIds.put(R.id.cons_delivery_charge, 10);
        sViewsWithIds.put(R.id.textViewDeliveryCharge_view, 11);
        sViewsWithIds.put(R.id.tvDeliveryAmount, 12);
        sViewsWithIds.put(R.id.textViewShoppingBagDeliveryChargeAmount, 13);
        sViewsWithIds.put(R.id.constWarranty, 14);
        sViewsWithIds.put(R.id.tvWrrantyText, 15);
        sViewsWithIds.put(R.id.tvWarrantyOrigionalAmount, 16);
        sViewsWithIds.put(R.id.tvWarrantyCurrentAmount, 17);
        sViewsWithIds.put(R.id.cons_total_amount, 18);
        sViewsWithIds.put(R.id.textViewSUBTOTAL, 19);
        sViewsWithIds.put(R.id.textViewShoppingBagTotalAmount, 20);
        sViewsWithIds.put(R.id.textViewProceedToCheckOut, 21);
        sViewsWithIds.put(R.id.btnLiveTv, 22);
        sViewsWithIds.put(R.id.const_gpay_button, 23);
        sViewsWithIds.put(R.id.ib_payment_arrowcircle, 24);
    }

    public BottomSheetProceedCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 covers slot 0 for the root plus slots 1 through 24 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BottomSheetProceedCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Each cast
        // must match the view's real type, or construction fails with ClassCastException. Many
        // arguments share a type, so swapping two of them would still compile and bind the wrong
        // view. The 0 is the local field count, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            );
        // bindings[0] is the root view. Its tag is cleared once mapping is done, and setRootTag
        // then stores this binding on the root.
        this.constraintLayoutSubTotalFirst.setTag(null);

        setRootTag(root);
        // Starts the first pass: hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables need separate tracking; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that guards every write, so a flag set by invalidateAll on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, leaving
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
