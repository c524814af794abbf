/*
 * Concrete binding for fragment_account_setup_two: it finds every view once, hands them to the
 * abstract parent, and runs a rebind cycle that has nothing to apply because the layout has no
 * variables or expressions. sViewsWithIds maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor casts each slot to the type the parent's
 * constructor expects, in that constructor's parameter order. mDirtyFlags records pending work:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it, each under
 * the instance lock.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class FragmentAccountSetupTwoBindingImpl extends FragmentAccountSetupTwoBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once per class; each id maps to the index where mapBindings stores that view, e.g.
        // R.id.ed_email goes to slot 5, which the constructor casts to CustomEditText and passes
        // as edEmail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.con_root, 2);
        sViewsWithIds.put(R.id.login_title, 3);
        sViewsWithIds.put(R.id.textInputLayout_email, 4);
        sViewsWithIds.put(R.id.ed_email, 5);
        sViewsWithIds.put(R.id.textInputLayout_password, 6);
        sViewsWithIds.put(R.id.ed_password, 7);
        sViewsWithIds.put(R.id.appCompatTextView, 8);
        sViewsWithIds.put(R.id.constrain_password, 9);
        sViewsWithIds.put(R.id.img_dot_charactersBtn, 10);
        sViewsWithIds.put(R.id.img_dots_oneCharBtn, 11);
        sViewsWithIds.put(R.id.img_dots_oneNumberBtn, 12);
        sViewsWithIds.put(R.id.guide_letter_chn, 13);
        sViewsWithIds.put(R.id.guide_letter, 14);
        sViewsWithIds.put(R.id.oneCharBtn, 15);
        sViewsWithIds.put(R.id.charactersBtn, 16);
        sViewsWithIds.put(R.id.oneNumberBtn, 17);
        sViewsWithIds.put(R.id.checkBox, 18);
        sViewsWithIds.put(R.id.appTextViewOpensansSemiBold, 19);
        sViewsWithIds.put(R.id.constraintLayout9, 20);
        sViewsWithIds.put(R.id.login_button, 21);
        sViewsWithIds.put(R.id.error_msg, 22);
        sViewsWithIds.put(R.id.tv_forgetpassword, 23);
    }

    /**
     * Starts at -1 so every bit counts as dirty until the first executeBindings; afterwards 0x1 is
     * the only flag set.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountSetupTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the length of the bindings array: slot 0 for the root plus ids mapped to slots 1
        // through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSetupTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is why onFieldChange has nothing to react to; slot 0 is
        // passed as mainConstraintLayout.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.dorleza.widgets.CustomEditText) bindings[5]
            , (com.dorleza.widgets.CustomEditText) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[21]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (android.widget.ScrollView) bindings[1]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[4]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[23]
            );
        // The root's tag was used while the views were being found; clearing it and then calling
        // setRootTag leaves the root tagged with this binding so it can be looked up from the
        // view.
        this.mainConstraintLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the lock so it cannot interleave with executeBindings clearing
        // the same flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means a bind pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, as this layout has no variables to
        // hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; clearing the flags is the whole bind pass,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
