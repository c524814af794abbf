/*
 * Concrete binding for the small checkout bottom sheet. The constructor collects the layout's
 * views into a 21-slot array keyed by the id table below. It passes them in parameter order to the
 * BottomSheetProceedCheckoutSmallBinding constructor, stores this binding on the root, and
 * schedules one binding pass. With no variables or observable fields, the dirty-flag methods only
 * track whether that pass has run.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomSheetProceedCheckoutSmallBindingImpl extends BottomSheetProceedCheckoutSmallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Up to slot 13 this uses the same numbers as the larger checkout sheet's table, but it
        // has no warranty ids. So cons_total_amount is 14 here instead of 18, and every later id
        // sits four lower. For example, R.id.btnLiveTv is slot 18 and is read back as bindings[18]
        // below.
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
        sViewsWithIds.put(R.id.cons_total_amount, 14);
        sViewsWithIds.put(R.id.textViewSUBTOTAL, 15);
        sViewsWithIds.put(R.id.textViewShoppingBagTotalAmount, 16);
        sViewsWithIds.put(R.id.textViewProceedToCheckOut, 17);
        sViewsWithIds.put(R.id.btnLiveTv, 18);
        sViewsWithIds.put(R.id.const_gpay_button, 19);
        sViewsWithIds.put(R.id.ib_payment_arrowcircle, 20);
    }

    public BottomSheetProceedCheckoutSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: index 0 for the root plus indices 1 to 20 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BottomSheetProceedCheckoutSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. For example, bindings[18]
        // goes to btnLiveTv and bindings[0], the root, goes to constraintLayoutSubTotalFirst. The
        // 0 is the local field count, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            );
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view.
        this.constraintLayoutSubTotalFirst.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. It runs under the same lock as invalidateAll
            // and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
