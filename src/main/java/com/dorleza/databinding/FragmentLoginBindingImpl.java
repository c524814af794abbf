/*
 * Implements the login binding. It locates every view once at construction, hands the views to the
 * parent constructor and tracks pending work in one dirty-flag word. The public constructor asks
 * mapBindings to walk the inflated tree and fill a 31-slot array: slot 0 is the root and slots 1
 * to 30 come from sViewsWithIds. The private constructor then casts each slot to its field type.
 * invalidateAll marks work pending and requestRebind schedules executeBindings, which here only
 * clears the flags and sets no view property.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * Null, so mapBindings is told of no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its slot in the bindings array. For example,
        // R.id.bottom_cons maps to 27, so bindings[27] becomes bottomCons, the first view argument
        // in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.con_root, 2);
        sViewsWithIds.put(R.id.login_title, 3);
        sViewsWithIds.put(R.id.social_cons, 4);
        sViewsWithIds.put(R.id.rlFacebook, 5);
        sViewsWithIds.put(R.id.ivFb, 6);
        sViewsWithIds.put(R.id.tvFacebook, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.rlGoogle, 9);
        sViewsWithIds.put(R.id.ivGoogle, 10);
        sViewsWithIds.put(R.id.tvGoogle, 11);
        sViewsWithIds.put(R.id.rlOrText, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.gg, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(R.id.constraintLayout4, 16);
        sViewsWithIds.put(R.id.textInputLayout_email, 17);
        sViewsWithIds.put(R.id.ed_email, 18);
        sViewsWithIds.put(R.id.textInputLayout_password, 19);
        sViewsWithIds.put(R.id.ed_password, 20);
        sViewsWithIds.put(R.id.constraintLayout9, 21);
        sViewsWithIds.put(R.id.login_button, 22);
        sViewsWithIds.put(R.id.error_msg, 23);
        sViewsWithIds.put(R.id.tv_forgetpassword, 24);
        sViewsWithIds.put(R.id.rlguest_user, 25);
        sViewsWithIds.put(R.id.guest_checkout, 26);
        sViewsWithIds.put(R.id.bottom_cons, 27);
        sViewsWithIds.put(R.id.tv_newtjc, 28);
        sViewsWithIds.put(R.id.tv_registernow, 29);
        sViewsWithIds.put(R.id.img_arrow, 30);
    }

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot in sViewsWithIds (30), which leaves slot 0 for the
        // root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the parent constructor's parameter list. A swapped slot either
     * fails its cast at runtime or, between two views of the same type such as the
     * ConstraintLayouts, quietly binds the wrong view.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.dorleza.widgets.CustomEditText) bindings[18]
            , (com.dorleza.widgets.CustomEditText) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[23]
            , (android.view.View) bindings[14]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[26]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[17]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[28]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[29]
            );
        // Clears the tag that data binding used to find the root during mapping, now that the view
        // sits in its field.
        this.mainConstraintLayout.setTag(null);
        // Stores this binding on the root view, so later DataBindingUtil lookups on the same view
        // return this instance.
        setRootTag(root);
        // Runs last so that the first scheduled rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. Any non-zero value makes
                // hasPendingBindings report pending work.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when writing the
        // flags.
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
        // 17 is the generated id of the "viewmodel" variable
        if (17 == variableId) {
            // A non-null object that is not a LoginViewModel throws ClassCastException here; null
            // is accepted.
            setViewmodel((com.dorleza.viewmodel.login.LoginViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.login.LoginViewModel Viewmodel) {
        // Only stores the reference. No dirty flag is set and no rebind is requested, and
        // executeBindings does not read the field.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, every change notification is ignored by returning
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is set here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll overwrites it with 0x2L before any
     * rebind can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
