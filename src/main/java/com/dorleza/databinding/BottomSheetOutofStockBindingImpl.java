/*
 * Turns an inflated out-of-stock sheet into a binding object by collecting its eleven views into
 * slots and casting each slot into the superclass field. The layout has no variables or observed
 * fields, so rebinding only resets the dirty flag. hasPendingBindings reports true from
 * construction until that first reset.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomSheetOutofStockBindingImpl extends BottomSheetOutofStockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten id-bearing views take slots 1 to 10, and slot 0 holds the root, hence the size 11
        // given to mapBindings. R.id.rv_outOfStock, for instance, maps to slot 3, which the
        // constructor casts to RecyclerView for rvOutOfStock.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitleSortBy, 1);
        sViewsWithIds.put(R.id.textViewOutStockDesc, 2);
        sViewsWithIds.put(R.id.rv_outOfStock, 3);
        sViewsWithIds.put(R.id.constraintLayoutSortFilter, 4);
        sViewsWithIds.put(R.id.constraintLayoutRemoveItem, 5);
        sViewsWithIds.put(R.id.textViewSort, 6);
        sViewsWithIds.put(R.id.guidelineTitle, 7);
        sViewsWithIds.put(R.id.guidelineFilter, 8);
        sViewsWithIds.put(R.id.constraintLayoutSaveForLater, 9);
        sViewsWithIds.put(R.id.textViewFilter, 10);
    }

    public BottomSheetOutofStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetOutofStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 5 goes second, to
        // constraintLayoutRemoveItem, and slot 1 goes last, to textViewTitleSortBy. If a view's
        // type changed in the layout, its cast here would throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
            );
        // Removes the tag mapBindings used to find the root, then stores this binding on the root
        // view instead.
        this.constraintLayoutOutOfStock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0 because the layout has nothing else to track. requestRebind then
        // schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock their writers use, so a flag set by
            // invalidateAll on another thread is seen here.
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
        // No observable objects are registered, since the local field count is 0, so nothing here
        // can trigger a rebind.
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
