/*
 * Concrete binding for customview_image_selection. mapBindings places the ConstraintLayout root in
 * slot 0, the RelativeLayout in slot 1 and the RecyclerView in slot 2, and the constructor hands
 * slots 1 and 2 to the parent. setIsNoImageAdded, reached directly or through setVariable(7, …),
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings clears the bits
 * without writing to any view. Every access to mDirtyFlags is synchronized on the instance.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

/**
 * Binds layout/customview_image_selection.xml. The layout reads no variable in an expression, so isNoImageAdded is only stored.
 */
public class CustomviewImageSelectionBindingImpl extends CustomviewImageSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, plus root slot 0, give mapBindings a size of 3.
        sViewsWithIds.put(R.id.rl_image_outer, 1);
        sViewsWithIds.put(R.id.rv_images, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomviewImageSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomviewImageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange has no cases. The argument order follows the parent
        // constructor, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can record this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, a bit separate from setIsNoImageAdded's 0x1.
                mDirtyFlags = 0x2L;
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
        // 7 matches the id passed to notifyPropertyChanged in setIsNoImageAdded. A non-Boolean
        // value makes the cast throw ClassCastException, while null is accepted. Any other id
        // returns false and changes nothing.
        if (7 == variableId) {
            setIsNoImageAdded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNoImageAdded(@Nullable java.lang.Boolean IsNoImageAdded) {
        // The value is stored before the dirty bit is set, so the requested rebind sees it.
        this.mIsNoImageAdded = IsNoImageAdded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a setIsNoImageAdded that arrives afterwards sets
            // a new bit and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
