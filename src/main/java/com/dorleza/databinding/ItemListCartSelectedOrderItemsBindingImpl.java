/*
 * Concrete binding for the selected-order item layout. A static table assigns each view id an
 * array slot, mapBindings walks the inflated tree once to fill a 20-slot array, and the private
 * constructor passes those slots to the parent's fields. The layout has no variables or observable
 * fields, so the cycle of invalidateAll, requestRebind and executeBindings only clears the dirty
 * flag and never touches a view.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class ItemListCartSelectedOrderItemsBindingImpl extends ItemListCartSelectedOrderItemsBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 19, and slot 0 is left for the tagged root view. Adding an id here
        // needs a new slot and a count in the constructor one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewSelectedItems, 1);
        sViewsWithIds.put(R.id.constraintLayoutHeader, 2);
        sViewsWithIds.put(R.id.cardViewImage, 3);
        sViewsWithIds.put(R.id.imageViewShoppingBag, 4);
        sViewsWithIds.put(R.id.textViewSelectedOrderTitle, 5);
        sViewsWithIds.put(R.id.textViewProductQuantity, 6);
        sViewsWithIds.put(R.id.textViewProductQuantityValue, 7);
        sViewsWithIds.put(R.id.textViewPriceTotal, 8);
        sViewsWithIds.put(R.id.textViewPriceOriginalTotal, 9);
        sViewsWithIds.put(R.id.tvAppliedCouponCodeName, 10);
        sViewsWithIds.put(R.id.tvAppliedCouponCodeValue, 11);
        sViewsWithIds.put(R.id.tvAppliedCouponCodeName2, 12);
        sViewsWithIds.put(R.id.tvAppliedCouponCodeValue2, 13);
        sViewsWithIds.put(R.id.constraintLayoutWarrantyProduct, 14);
        sViewsWithIds.put(R.id.imageViewWarranty, 15);
        sViewsWithIds.put(R.id.textOneYearWarrenty, 16);
        sViewsWithIds.put(R.id.textViewOneYearWarrenty, 17);
        sViewsWithIds.put(R.id.textViewSelectedListOrderAmount, 18);
        sViewsWithIds.put(R.id.textViewSelectedListOrderStrikedAmount, 19);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 20 is the array size: slots 0 to 19, one more than the highest slot in
     * sViewsWithIds.
     */
    public ItemListCartSelectedOrderItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemListCartSelectedOrderItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not parameter order. For example, cardViewImage is the
        // first view parameter but takes bindings[3], because R.id.cardViewImage was put at slot
        // 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dorleza.utils.RoundRectCornerImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[13]
            , (android.view.View) bindings[1]
            );
        // The root takes slot 0 and is kept privately rather than exposed as a field. Clearing its
        // tag removes the layout marker used to locate it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // find it.
        setRootTag(root);
        // The field initializer has already set the flag to all ones. This overwrites it with 1
        // and schedules a pending rebind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
