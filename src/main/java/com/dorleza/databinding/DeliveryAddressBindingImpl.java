/*
 * Concrete binding for delivery_address. It locates the root ConstraintLayout and seven child
 * views by id and passes them to the DeliveryAddressBinding constructor. The layout has no
 * variables or expressions. invalidateAll sets a dirty flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class DeliveryAddressBindingImpl extends DeliveryAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 7 in the bindings array; slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliveryTv, 1);
        sViewsWithIds.put(R.id.spaceView1, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.changeTv, 4);
        sViewsWithIds.put(R.id.childTv, 5);
        sViewsWithIds.put(R.id.textViewDeliveryAddressDetail, 6);
        sViewsWithIds.put(R.id.spaceView2, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeliveryAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 8 is the root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeliveryAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.changeTv maps to slot 4 and is passed first, while R.id.deliveryTv maps to slot 1
        // and is passed third.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so a first pass is scheduled.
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
        // The layout declares no variables, so every id is reported as set and variable is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
