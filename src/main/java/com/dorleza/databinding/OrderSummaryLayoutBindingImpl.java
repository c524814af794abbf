/*
 * Resolves the order summary layout's 19 views with ids, plus the root, into a 20-slot array and
 * hands the widgets to the base constructor by slot. It has no variables and observes nothing, so
 * the dirty flag only drives the rebind cycle: the constructor and invalidateAll set it,
 * hasPendingBindings reports it, and executeBindings clears it. When the success screen includes
 * this layout, the parent's invalidateAll, hasPendingBindings and executeBindings call into these
 * methods.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class OrderSummaryLayoutBindingImpl extends OrderSummaryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 19 index the array from mapBindings. Slot 0 is the root, so the count passed
        // is 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ordersummary, 1);
        sViewsWithIds.put(R.id.tv_num_items, 2);
        sViewsWithIds.put(R.id.viewVerticalLine, 3);
        sViewsWithIds.put(R.id.tv_sub_tot, 4);
        sViewsWithIds.put(R.id.tv_sub_tot_amt, 5);
        sViewsWithIds.put(R.id.tv_coupon_discount, 6);
        sViewsWithIds.put(R.id.tv_coupon_discount_amt, 7);
        sViewsWithIds.put(R.id.tv_order_discount, 8);
        sViewsWithIds.put(R.id.tv_order_discount_amt, 9);
        sViewsWithIds.put(R.id.tv_free_uk, 10);
        sViewsWithIds.put(R.id.tv_free_uk_amt, 11);
        sViewsWithIds.put(R.id.tv_order_tot, 12);
        sViewsWithIds.put(R.id.tv_order_tot_amt, 13);
        sViewsWithIds.put(R.id.tv_InitialPayment, 14);
        sViewsWithIds.put(R.id.tv_InitialPaymentAmount, 15);
        sViewsWithIds.put(R.id.tv_further_month, 16);
        sViewsWithIds.put(R.id.tv_further_monthly_amt, 17);
        sViewsWithIds.put(R.id.tv_tday_u_pay, 18);
        sViewsWithIds.put(R.id.tv_tday_u_payamt, 19);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public OrderSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OrderSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor takes widgets in its own argument order, not slot order. For example,
        // tvCouponDiscount comes from slot 6 and viewVerticalLine from slot 3.
        super(bindingComponent, root, 0
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[17]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[15]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[2]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[13]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[5]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[18]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[19]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. Setting it and calling requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is owed; the including parent also checks this.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is bound, so running the bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id and stores nothing.
        return variableSet;
    }
}
