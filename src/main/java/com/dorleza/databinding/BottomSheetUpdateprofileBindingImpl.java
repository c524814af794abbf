/*
 * Concrete binding for the update-profile sheet. It collects the 35 views of the layout, with slot
 * 0 as the root and slots 1 to 34 found through sViewsWithIds, and passes them to the base
 * constructor in its parameter order. Its only variable is the viewmodel, which setVariable or
 * setViewmodel accepts and which is kept in the base class field. A binding pass just clears the
 * dirty flags, so no view is updated from the model here.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomSheetUpdateprofileBindingImpl extends BottomSheetUpdateprofileBinding  {

    /**
     * Null because no layout is included; every view comes from the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.btn_saveemail is slot 34, so bindings[34] becomes btnSaveemail, the first
     * view argument of the base constructor. A slot moved here has to move in the casts too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.const_updatepassword, 1);
        sViewsWithIds.put(R.id.txt_title_updatepwd, 2);
        sViewsWithIds.put(R.id.currentpasswordTextInputLayout, 3);
        sViewsWithIds.put(R.id.et_current_pwd, 4);
        sViewsWithIds.put(R.id.newpasswordTextInputLayout, 5);
        sViewsWithIds.put(R.id.et_newpwd, 6);
        sViewsWithIds.put(R.id.const_pwddesc, 7);
        sViewsWithIds.put(R.id.charactersBtn, 8);
        sViewsWithIds.put(R.id.oneNumberBtn, 9);
        sViewsWithIds.put(R.id.oneCharBtn, 10);
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 11);
        sViewsWithIds.put(R.id.re_et_new_pwd, 12);
        sViewsWithIds.put(R.id.error_msg_updatePassword, 13);
        sViewsWithIds.put(R.id.btn_savepassword, 14);
        sViewsWithIds.put(R.id.const_updatepin, 15);
        sViewsWithIds.put(R.id.txt_title_updatepin, 16);
        sViewsWithIds.put(R.id.current_pinTextInputLayout, 17);
        sViewsWithIds.put(R.id.et_currentpin, 18);
        sViewsWithIds.put(R.id.new_pinTextInputLayout, 19);
        sViewsWithIds.put(R.id.et_newpin, 20);
        sViewsWithIds.put(R.id.confirmpinTextInputLayout, 21);
        sViewsWithIds.put(R.id.et_confirm_pin, 22);
        sViewsWithIds.put(R.id.error_msg_updatePin, 23);
        sViewsWithIds.put(R.id.btn_savepin, 24);
        sViewsWithIds.put(R.id.const_updateemail, 25);
        sViewsWithIds.put(R.id.txt_title_updateemail, 26);
        sViewsWithIds.put(R.id.up_emailTextInputLayer, 27);
        sViewsWithIds.put(R.id.up_email, 28);
        sViewsWithIds.put(R.id.up_confirmemailTextInputLayer, 29);
        sViewsWithIds.put(R.id.up_confirmemail, 30);
        sViewsWithIds.put(R.id.currentpasswordTextInputLayout_email, 31);
        sViewsWithIds.put(R.id.et_current_pwd_email, 32);
        sViewsWithIds.put(R.id.error_msg_updateEmail, 33);
        sViewsWithIds.put(R.id.btn_saveemail, 34);
    }

    public BottomSheetUpdateprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the highest slot, 34, plus one for the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private BottomSheetUpdateprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. A cast throws ClassCastException if the
        // view found for a slot is not of the named type.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[34]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[14]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[11]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[17]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[3]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[33]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[23]
            , (com.dorleza.widgets.CustomEditText) bindings[22]
            , (com.dorleza.widgets.CustomEditText) bindings[4]
            , (com.dorleza.widgets.CustomEditText) bindings[32]
            , (com.dorleza.widgets.CustomEditText) bindings[18]
            , (com.dorleza.widgets.CustomEditText) bindings[20]
            , (com.dorleza.widgets.CustomEditText) bindings[6]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[19]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[9]
            , (com.dorleza.widgets.CustomEditText) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[26]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[2]
            , (com.dorleza.widgets.CustomEditText) bindings[30]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[29]
            , (com.dorleza.widgets.CustomEditText) bindings[28]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[27]
            );
        // Drops the root's layout tag once mapping is done; setRootTag then records this binding
        // on the root.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, so the requested pass works on a fully set up binding. The dirty field
        // already starts with all bits set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Guarded by the same lock as the writers, so it sees the latest flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the viewmodel id and returns false for any other id, so the caller
        // can tell the variable was not taken.
        boolean variableSet = true;
        // 17 is the generated variable id of "viewmodel"
        if (17 == variableId) {
            // A non-null value of another type throws ClassCastException, while null passes the
            // cast and clears the model.
            setViewmodel((com.dorleza.viewmodel.myprofile.UpdateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.myprofile.UpdateProfileViewModel Viewmodel) {
        // Only stores the reference, which getViewmodel then returns.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all flags, so hasPendingBindings turns false after a pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observable fields, so no change
        // can arrive here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
