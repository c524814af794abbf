/*
 * Builds the binding for the gift box dialog layout. mapBindings fills an 11-slot array from the
 * id table, and the private constructor casts each slot to its view type for the superclass. It
 * then untags the root, records this binding on it and marks itself dirty. Here the root itself
 * has an id, so slot 0 holds the scroll view and no separate root field is kept. mDirtyFlags is
 * the only mutable state and is guarded by this.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

/**
 * Binds layout/dialog_gift_box.xml. It has no variables or expressions, so executeBindings changes no view.
 */
public class DialogGiftBoxBindingImpl extends DialogGiftBoxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root scroll view and slots 1–10 are its named descendants, which gives the
        // count of 11 passed to mapBindings.
        sViewsWithIds.put(R.id.scrollView2, 0);
        sViewsWithIds.put(R.id.con_root, 1);
        sViewsWithIds.put(R.id.constraintLayout4, 2);
        sViewsWithIds.put(R.id.login_title, 3);
        sViewsWithIds.put(R.id.textInputLayout_sender_name, 4);
        sViewsWithIds.put(R.id.ed_sender_name, 5);
        sViewsWithIds.put(R.id.textInputLayout_email, 6);
        sViewsWithIds.put(R.id.ed_email, 7);
        sViewsWithIds.put(R.id.textInputLayout_password, 8);
        sViewsWithIds.put(R.id.ed_password, 9);
        sViewsWithIds.put(R.id.login_button, 10);
    }

    public DialogGiftBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must match the table's slot range 0–10; a smaller count leaves no slot for the higher
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogGiftBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[7] (ed_email)
        // comes third and bindings[0] (scrollView2) eighth. A new id therefore needs both a table
        // entry and an argument at the right place.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorleza.widgets.CustomEditText) bindings[7]
            , (com.dorleza.widgets.CustomEditText) bindings[9]
            , (com.dorleza.widgets.CustomEditText) bindings[5]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[6]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[8]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[4]
            );
        // scrollView2 is the root, so clearing its tag clears the root's layout tag before
        // setRootTag stores this binding there.
        this.scrollView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit used by this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as accepted and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a field count of 0, so no observable is tracked and this returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset are one locked step.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
