/*
 * Concrete binding for the account credit layout: it collects all eleven views in one pass and
 * hands them to the parent constructor as typed fields. A dirty-flag word records pending work.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it and hasPendingBindings
 * reads it, each under the instance lock. The view model can be set through setViewmodel or
 * through setVariable with its numeric id. Either way it is only stored, and executeBindings
 * writes nothing into the views.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class FragmentAccountCreditBindingImpl extends FragmentAccountCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and needs no
        // entry, so the ten ids fill slots 1 to 10, which gives the array size of 11 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutEmptyCreditAccount, 1);
        sViewsWithIds.put(R.id.im_account_credit, 2);
        sViewsWithIds.put(R.id.textCredit, 3);
        sViewsWithIds.put(R.id.tv_creditavailable, 4);
        sViewsWithIds.put(R.id.constraintLayoutCreditAvailable, 5);
        sViewsWithIds.put(R.id.viewFullLine, 6);
        sViewsWithIds.put(R.id.tv_available_credit, 7);
        sViewsWithIds.put(R.id.viewFullLine1, 8);
        sViewsWithIds.put(R.id.tv_data_used, 9);
        sViewsWithIds.put(R.id.rv_account_credit_history, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAccountCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // bindings[0] is the layout root. Clearing its tag drops the tag it carried from
        // inflation, and setRootTag then stores this binding on root so it can be found again from
        // the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until the next
                // executeBindings.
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
        // 17 is the id of the "viewmodel" variable
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.accountcredit.AccountCreditViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as false. A viewmodel argument of the wrong
            // type throws ClassCastException at the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.accountcredit.AccountCreditViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can trigger a rebind.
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
