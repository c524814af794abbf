/*
 * Builds the view binding for one smallest-width variant of the update-profile bottom sheet, whose
 * views are grouped by id into password, PIN and email sections. The static id table gives each
 * view a slot. The public constructor has mapBindings fill a 35-slot array from the root view, and
 * the private constructor casts each slot and passes it to the superclass. One dirty-flag word,
 * guarded by this object's monitor, is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. No expressions are bound, so a rebind writes nothing to the views.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomSheetUpdateprofileBindingSw600dpImpl extends BottomSheetUpdateprofileBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 34 with no gaps or repeats, and slot 0 is kept for the root, which is
     * why the array size passed below is 35. A new entry here also needs its index cast at the
     * matching position in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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

    /**
     * The view scan happens once, here, and its array goes straight to the private constructor
     * before any field is set.
     */
    public BottomSheetUpdateprofileBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order: slot 34 comes first and the
     * root, slot 0, comes eleventh. A slot the map did not fill stays null, and casting null
     * passes it through without error.
     */
    private BottomSheetUpdateprofileBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag on the root container now that mapping is done.
        this.container.setTag(null);

        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Runs after the field initializer has set all ones, replacing that value with 0x2 and
        // scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so the three methods
        // see consistent updates of the long flag across threads.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means pending; for example, it is 0x2 right after invalidateAll and 0
        // once executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: no observable field is tracked, so no field change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 17 is recognized, and any other id returns false so the caller knows the
     * value was not taken. A value that is not an UpdateProfileViewModel throws ClassCastException
     * at the cast, while null passes and clears the stored view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.myprofile.UpdateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and does not call requestRebind.
     */
    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.myprofile.UpdateProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Resetting the flag to 0 is the whole rebind, since there are no expressions to evaluate;
     * hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
