/*
 * Builds the binding for another smallest-width variant of the update-profile bottom sheet, with
 * the same 34 identified views as the sw600dp class and the same slot numbers. mapBindings scans
 * the root into a 35-slot array with the root at slot 0. The private constructor casts each slot
 * into the shared superclass fields. invalidateAll, hasPendingBindings and executeBindings
 * coordinate through a single dirty-flag long under this object's lock. Nothing is bound to
 * expressions, so the flag only tracks whether a rebind is still owed.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomSheetUpdateprofileBindingSw720dpImpl extends BottomSheetUpdateprofileBinding  {

    /**
     * Null because the layout declares no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view resource ids and values are array slots. Slot 0 is reserved for the root, so
     * the 34 entries here plus the root give the size 35 used below. Slot numbers must stay
     * unique, or two views would overwrite the same array cell.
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
     * Scans the root view first, then delegates, so every cast in the private constructor works on
     * a fully filled array.
     */
    public BottomSheetUpdateprofileBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Position in this list is set by the superclass constructor's parameters. For example,
     * bindings[0], the root, lands in the eleventh view argument, which is the container field
     * cleared just below. Unfilled slots are null and pass through the casts unchanged.
     */
    private BottomSheetUpdateprofileBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The root container's tag is cleared once its binding has been mapped.
        this.container.setTag(null);

        // Registers this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x2 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the object's lock keeps this write ordered with the reads and resets in the
        // other two flag methods.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, for instance 0x2 after invalidateAll, and false only
        // after executeBindings stores 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts the view model only under variable id 17 and returns false for every other id. A
     * wrong type fails the cast with ClassCastException, and null is stored as is.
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
     * Keeps the reference without touching the dirty flag or scheduling a rebind.
     */
    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.myprofile.UpdateProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Clearing the flag is all this does, because the binding has no expressions to apply to its
     * views.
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
