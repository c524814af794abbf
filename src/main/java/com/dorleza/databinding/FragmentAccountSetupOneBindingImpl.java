/*
 * Concrete binding for the first account setup layout: mapBindings collects its nine views in one
 * walk, and the private constructor casts them to their types and passes them to the parent's
 * fields. There is no layout variable, so setVariable stores nothing and executeBindings only
 * clears the dirty flag. invalidateAll and hasPendingBindings follow the same set-then-clear cycle
 * on that flag, guarded by the instance lock.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class FragmentAccountSetupOneBindingImpl extends FragmentAccountSetupOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids below take slots 1 to 8, and the root takes slot 0 without an entry, which gives
        // the size of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.con_root, 2);
        sViewsWithIds.put(R.id.login_title, 3);
        sViewsWithIds.put(R.id.textInputLayout_email, 4);
        sViewsWithIds.put(R.id.ed_email, 5);
        sViewsWithIds.put(R.id.constraintLayout9, 6);
        sViewsWithIds.put(R.id.login_button, 7);
        sViewsWithIds.put(R.id.error_msg, 8);
    }

    public FragmentAccountSetupOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSetupOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dorleza.widgets.CustomEditText) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[4]
            );
        // Slot 0 is the root, so mainConstraintLayout is the layout root itself. Its inflation tag
        // is cleared before setRootTag attaches this binding to root.
        this.mainConstraintLayout.setTag(null);
        setRootTag(root);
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
        // Reports true for any variable id, while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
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
