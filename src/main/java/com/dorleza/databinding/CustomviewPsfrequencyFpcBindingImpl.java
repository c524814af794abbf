/*
 * Concrete binding for customview_psfrequency_fpc. mapBindings gathers the ConstraintLayout root
 * and seven id-tagged views into an eight-slot array, and the constructor casts and reorders the
 * slots to match the parent's arguments. There are no variables or observed fields. invalidateAll
 * sets the dirty flag, and executeBindings clears it without writing to any view. Access to
 * mDirtyFlags is synchronized on the instance.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

/**
 * Binds layout/customview_psfrequency_fpc.xml.
 */
public class CustomviewPsfrequencyFpcBindingImpl extends CustomviewPsfrequencyFpcBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of these puts, from 1 to 7, with slot 0 reserved for the root.
        // That gives the size of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.tvSubscriptionText, 1);
        sViewsWithIds.put(R.id.tvSubscriptionValue, 2);
        sViewsWithIds.put(R.id.subscribeLearnMore, 3);
        sViewsWithIds.put(R.id.constLayoutEditCancelHandler, 4);
        sViewsWithIds.put(R.id.recyclerViewPSFrequency, 5);
        sViewsWithIds.put(R.id.spaceViewPs, 6);
        sViewsWithIds.put(R.id.cvSeperator1, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomviewPsfrequencyFpcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomviewPsfrequencyFpcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are mapped by parent parameter, not by index. For example, tvSubscriptionText sits
        // in slot 1 but is the sixth argument, and constLayoutEditCancelHandler in slot 4 is the
        // first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1 so hasPendingBindings reports true until executeBindings runs.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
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
            // Reading and zeroing under the lock means an invalidateAll that arrives afterwards
            // sets the flag again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll changes it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
