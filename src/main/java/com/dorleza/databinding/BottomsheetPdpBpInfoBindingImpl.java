/*
 * Binds the budget-pay info bottom sheet with no variables and no observed fields. It keeps only
 * the dirty flag that ViewDataBinding uses to schedule passes. A static table gives each view id a
 * slot, mapBindings fills a 22-entry array from the root hierarchy, and the private constructor
 * passes each cast slot to the superclass. Passes are then requested and cleared under a lock.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomsheetPdpBpInfoBindingImpl extends BottomsheetPdpBpInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 21 in this table. For example, R.id.rvProdctImages maps to 11, so
        // the RecyclerView met while walking the views ends up in bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.constLayoutScrollInner, 5);
        sViewsWithIds.put(R.id.imageViewBudgetPay, 6);
        sViewsWithIds.put(R.id.tvJoinTxt, 7);
        sViewsWithIds.put(R.id.tvBugetPayInfo, 8);
        sViewsWithIds.put(R.id.cvSeperator1, 9);
        sViewsWithIds.put(R.id.constBPIndicatorHandler, 10);
        sViewsWithIds.put(R.id.rvProdctImages, 11);
        sViewsWithIds.put(R.id.cvSeperator2, 12);
        sViewsWithIds.put(R.id.ivZeroInterest, 13);
        sViewsWithIds.put(R.id.tvZeroInterest, 14);
        sViewsWithIds.put(R.id.ivEasyMothly, 15);
        sViewsWithIds.put(R.id.tvEasyMothly, 16);
        sViewsWithIds.put(R.id.ivNoHiddenCharge, 17);
        sViewsWithIds.put(R.id.tvNoHiddenCharge, 18);
        sViewsWithIds.put(R.id.cvSeperator3, 19);
        sViewsWithIds.put(R.id.tvItemsPaid, 20);
        sViewsWithIds.put(R.id.tvDisclaimer, 21);
    }

    public BottomsheetPdpBpInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the 21 mapped ids plus slot 0, which holds the layout root
        // clBottomsheetPrdDetails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BottomsheetPdpBpInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slot numbers jump
        // around. For example, bindings[11] is passed as rvProdctImages, the fourteenth view, and
        // bindings[4] as viewTop, the last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[9]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[12]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[21]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (android.view.View) bindings[4]
            );
        // Removes the root marker tag used during mapping; setRootTag then records this binding on
        // the root view.
        this.clBottomsheetPrdDetails.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 so the first, empty binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes happen under the instance lock so hasPendingBindings and executeBindings
                // see a consistent value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until a pass has reset the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes no variables: any id is accepted as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to apply, so it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
