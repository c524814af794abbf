/*
 * Concrete binding for customview_varient_options. The public constructor walks the inflated tree
 * once through mapBindings, hands the found views to the parent's final fields and then keeps only
 * a dirty flag. The layout binds no variables and observes no fields, so a rebind just clears that
 * flag.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomviewVarientOptionsBindingImpl extends CustomviewVarientOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_option, 1);
        sViewsWithIds.put(R.id.tv_selected_color, 2);
        sViewsWithIds.put(R.id.rv_varient, 3);
        sViewsWithIds.put(R.id.cvSeperatorPrice, 4);
    }

    public CustomviewVarientOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomviewVarientOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[2]
            );
        // Clears the root's layout tag, and setRootTag then stores this binding on root so that a
        // later bind call on the same view returns this instance.
        this.mainConstaint.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind runs executeBindings, even though that
        // run only resets the flag.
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
        // Stores nothing and returns true for every id and value, null included.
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
            // No view has bound values to refresh; zeroing the flag is all that makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
