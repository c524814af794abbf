/*
 * Fills the abstract binding's fields by walking an existing view tree once. After that it keeps
 * only the dirty-flag bookkeeping the base class expects, because this layout binds no variables
 * or observable fields. mapBindings drops each id-bearing view into the slot given by
 * sViewsWithIds, and the private constructor casts those slots into the superclass fields.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomSheetManageSubscriptionBindingImpl extends BottomSheetManageSubscriptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids start at 1 and mapBindings needs 6 slots. For
        // example, R.id.tvWeAre lands in slot 5 and becomes the tvWeAre field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ibClose, 1);
        sViewsWithIds.put(R.id.tvYourSubscription, 2);
        sViewsWithIds.put(R.id.ivManageIcon, 3);
        sViewsWithIds.put(R.id.tvExcitingNews, 4);
        sViewsWithIds.put(R.id.tvWeAre, 5);
    }

    public BottomSheetManageSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetManageSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[2]
            );
        // Clears the root tag that mapBindings read. setRootTag then stores this binding on the
        // root so it can be found from the view later.
        this.constLayoutManageSubscRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Field initializers run after super() returns, so the all-ones start value of mDirtyFlags
        // is replaced here by 1 before the first rebind is requested.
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
            // With no expressions to evaluate, a rebind only clears the flags, and from then on
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
