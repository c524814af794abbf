/*
 * Concrete binding for update_profile_layout. mapBindings walks the inflated tree into a 28-slot
 * array using the static id table. The private constructor casts slots 1 to 27 into the base
 * class's view fields and keeps slot 0, the root ConstraintLayout, in its own field. setVariable
 * routes the view model to setViewmodel, which stores it, and the dirty-flag methods track a
 * pending rebind that executeBindings clears without touching the views.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class UpdateProfileLayoutBindingImpl extends UpdateProfileLayoutBinding  {

    /**
     * sIncludes - Includes all sub-views that have been merged into this
     * layout. <code>null</code> as no includes were merged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds - A sparse array of <code>int</code> Android ids to
     * their index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged, so mapBindings searches for none.
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1; for example, up_title takes slot 4
        // and reaches the base class as upTitle through bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.ln_titlename, 2);
        sViewsWithIds.put(R.id.title_spinTextInputLayout, 3);
        sViewsWithIds.put(R.id.up_title, 4);
        sViewsWithIds.put(R.id.up_firstNameTextInputLayout, 5);
        sViewsWithIds.put(R.id.up_fname, 6);
        sViewsWithIds.put(R.id.up_lastnameTextInputLayout, 7);
        sViewsWithIds.put(R.id.up_lastName, 8);
        sViewsWithIds.put(R.id.title_telephonechange, 9);
        sViewsWithIds.put(R.id.txt_telephonechange, 10);
        sViewsWithIds.put(R.id.up_mobilenumberTextInputLayer, 11);
        sViewsWithIds.put(R.id.up_mobilenumber, 12);
        sViewsWithIds.put(R.id.up_mobilenumberTextInputLayer_view, 13);
        sViewsWithIds.put(R.id.up_mobilenumber_view, 14);
        sViewsWithIds.put(R.id.up_dobTextInputLayer, 15);
        sViewsWithIds.put(R.id.up_dob, 16);
        sViewsWithIds.put(R.id.title_gender, 17);
        sViewsWithIds.put(R.id.radio_groupgender, 18);
        sViewsWithIds.put(R.id.radio_female, 19);
        sViewsWithIds.put(R.id.radio_male, 20);
        sViewsWithIds.put(R.id.emailedit, 21);
        sViewsWithIds.put(R.id.up_emailTextInputLayer, 22);
        sViewsWithIds.put(R.id.email, 23);
        sViewsWithIds.put(R.id.img_edit, 24);
        sViewsWithIds.put(R.id.update_password, 25);
        sViewsWithIds.put(R.id.update_pin, 26);
        sViewsWithIds.put(R.id.save_editprofile, 27);
    }
    /**
     * The layout's root from slot 0, held here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpdateProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0 plus the 27 ids above; the size must exceed the highest index
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private UpdateProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; the casts follow the base constructor's parameter order
        // rather than slot order, so email comes first, from slot 23.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.CustomEditText) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[18]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[20]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[27]
            , (android.widget.ScrollView) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[10]
            , (com.dorleza.widgets.CustomEditText) bindings[16]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[15]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[22]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[5]
            , (com.dorleza.widgets.CustomEditText) bindings[6]
            , (com.dorleza.widgets.CustomEditText) bindings[8]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[7]
            , (com.dorleza.widgets.CustomEditText) bindings[12]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[11]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[13]
            , (com.dorleza.widgets.CustomEditText) bindings[14]
            , (com.dorleza.widgets.CustomEditText) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[26]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value reads as pending in hasPendingBindings, and executeBindings
                // resets it to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a value set on one thread is seen on
        // another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value of the wrong type throws ClassCastException at the cast below, while null passes
        // and clears the view model; any other id leaves state alone and returns false.
        boolean variableSet = true;
            // 17 is the binding id of the viewmodel variable
            if (17 == variableId) {
                setViewmodel((com.dorleza.viewmodel.myprofile.UpdateProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.myprofile.UpdateProfileViewModel Viewmodel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so this call
        // does not touch the views.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expressions run here; clearing the flags is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
