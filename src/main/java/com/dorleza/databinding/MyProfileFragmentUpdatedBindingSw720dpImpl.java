/*
 * Connects the profile-screen views to the MyProfileFragmentUpdatedBinding superclass with the
 * same 24-id mapping and dirty-flag handling as the other two binding classes in this package.
 * Construction first runs mapBindings into a 25-slot array, then passes the casts to the
 * superclass, clears the root's tag, registers the binding on the root and invalidates. The
 * invalidate, pending and execute methods share mDirtyFlags under the instance lock. setVariable
 * recognises only the view model id.
 */
package com.dorleza.databinding;

import android.view.View;

import com.dorleza.R;

public class MyProfileFragmentUpdatedBindingSw720dpImpl extends MyProfileFragmentUpdatedBinding {

    /**
     * Null since no included layouts need resolving during mapping.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to slot table; slots 1 to 24 are used, and slot 0 is reserved for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame1, 1);
        sViewsWithIds.put(R.id.scrollView2, 2);
        sViewsWithIds.put(R.id.con_root, 3);
        sViewsWithIds.put(R.id.constraintLayoutImage, 4);
        sViewsWithIds.put(R.id.iv_my_profile, 5);
        sViewsWithIds.put(R.id.image_view_choose_card, 6);
        sViewsWithIds.put(R.id.cardview_myprofile, 7);
        sViewsWithIds.put(R.id.const_fname, 8);
        sViewsWithIds.put(R.id.txtfname, 9);
        sViewsWithIds.put(R.id.et_fname, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.const_lname, 12);
        sViewsWithIds.put(R.id.txtlname, 13);
        sViewsWithIds.put(R.id.et_lastName, 14);
        sViewsWithIds.put(R.id.const_mobileno, 15);
        sViewsWithIds.put(R.id.txtmobileno, 16);
        sViewsWithIds.put(R.id.et_mobile_number, 17);
        sViewsWithIds.put(R.id.const_dob, 18);
        sViewsWithIds.put(R.id.txtdob, 19);
        sViewsWithIds.put(R.id.et_date_brith, 20);
        sViewsWithIds.put(R.id.const_email, 21);
        sViewsWithIds.put(R.id.txtemail, 22);
        sViewsWithIds.put(R.id.et_email, 23);
        sViewsWithIds.put(R.id.edit_profile_btn, 24);
    }
    /**
     * The root ConstraintLayout, held here because it has no id entry and no superclass field.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyProfileFragmentUpdatedBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 slots: 0 for the root plus one for each of the 24 ids; the count and the map must
        // change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private MyProfileFragmentUpdatedBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed fields. The order of the casts is fixed by the superclass
        // constructor; for example, bindings[5] is iv_my_profile and bindings[11] is view2.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain tag that identified the root during mapping; setRootTag then records
        // this binding on the root under a keyed tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all assignments so the requested rebind works on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Defers the work to executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the "viewmodel" variable
        if (17 == variableId) {
            // Throws ClassCastException for a non-null argument of another type; null is accepted.
            setViewmodel((com.dorleza.viewmodel.myprofile.MyProfileViewModel) variable);
        }
        else {
            // False signals that the id belongs to no variable in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(com.dorleza.viewmodel.myprofile.MyProfileViewModel Viewmodel) {
        // Stores the reference only; mDirtyFlags stays unchanged.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, after which hasPendingBindings is false until
            // invalidated again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
