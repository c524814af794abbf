/*
 * Connects the views of the review sort bottom sheet to the typed fields of its binding base
 * class. The static table gives each view id a slot, the public constructor has mapBindings walk
 * the root and fill a 12-slot array, and the private constructor casts each slot into the matching
 * base-class field. The binding holds no variables and observes no fields, so a rebind only clears
 * the dirty flag that invalidateAll sets.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomsheetPdpReviewRatingSortingBindingImpl extends BottomsheetPdpReviewRatingSortingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per view id; slot 0 is kept for the root view, so the table starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.tvSortByText, 4);
        sViewsWithIds.put(R.id.rbMostUsefull, 5);
        sViewsWithIds.put(R.id.tvMostUsefull, 6);
        sViewsWithIds.put(R.id.rbMostRecent, 7);
        sViewsWithIds.put(R.id.tvMostRecent, 8);
        sViewsWithIds.put(R.id.cvSeperator1, 9);
        sViewsWithIds.put(R.id.rlApplyFilter, 10);
        sViewsWithIds.put(R.id.btApplyFilter, 11);
    }

    public BottomsheetPdpReviewRatingSortingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are the root plus 11 ids; R.id.btApplyFilter, for example, lands in slot 11
        // and is cast below to AppButtonOpensansBold.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomsheetPdpReviewRatingSortingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order rather than slot order, and the
        // leading 0 says no local fields are observed.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            );
        this.clBottomsheetPrdDetails.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the first pass is scheduled on a complete binding.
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
            // Every variable id is accepted and nothing is stored.
            return variableSet;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a pass just clears the flags so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
