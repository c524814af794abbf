/*
 * Binds the add-address layout's 39 mapped views into typed references held by the parent binding
 * class. A static table assigns each layout id a slot. mapBindings fills a 39-element array by
 * walking root, and the private constructor casts every element to its widget class in the
 * superclass parameter order. The only binding state is a dirty-flag word accessed under the
 * object's monitor: invalidateAll sets 0x2 and requests a pass, and executeBindings sets it back
 * to 0 without changing any view. The view model is kept, but executeBindings never reads it.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

/**
 * Concrete binding whose own state is limited to the pending-pass flag; every view is passed to
 * the superclass.
 */
public class FragmentAddAddressBookBindingSw720dpImpl extends FragmentAddAddressBookBinding  {

    /**
     * Null since the layout includes no other layouts, leaving mapBindings nothing nested to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots; slot 0 is not listed because the constructor takes it as the
     * root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.scrollView2 maps to 1, so bindings[1] holds that view and is cast to
        // NestedScrollView. Slots must be distinct and under 39.
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.con_root, 2);
        sViewsWithIds.put(R.id.constraintLayout_top, 3);
        sViewsWithIds.put(R.id.guide1, 4);
        sViewsWithIds.put(R.id.titleTextInputLayout, 5);
        sViewsWithIds.put(R.id.titleEt, 6);
        sViewsWithIds.put(R.id.firstNameTextInputLayout, 7);
        sViewsWithIds.put(R.id.et_fname, 8);
        sViewsWithIds.put(R.id.lastNameTextInputLayout, 9);
        sViewsWithIds.put(R.id.et_lastName, 10);
        sViewsWithIds.put(R.id.countryTextInputLayout, 11);
        sViewsWithIds.put(R.id.countryEt, 12);
        sViewsWithIds.put(R.id.postcodeTextInputLayout_costraint, 13);
        sViewsWithIds.put(R.id.postcodeTextInputLayout, 14);
        sViewsWithIds.put(R.id.searchEt, 15);
        sViewsWithIds.put(R.id.clear_text, 16);
        sViewsWithIds.put(R.id.addrestext, 17);
        sViewsWithIds.put(R.id.constraintLayoutTypeMyAddressCheckbox, 18);
        sViewsWithIds.put(R.id.typeaddress_manuallylayout, 19);
        sViewsWithIds.put(R.id.addressdetail, 20);
        sViewsWithIds.put(R.id.view_addressdivider, 21);
        sViewsWithIds.put(R.id.appTextViewOpensansRegular3, 22);
        sViewsWithIds.put(R.id.enter_address, 23);
        sViewsWithIds.put(R.id.constraintLayoutTypeMyAddress, 24);
        sViewsWithIds.put(R.id.Address1TextInputLayout, 25);
        sViewsWithIds.put(R.id.AddressEt1, 26);
        sViewsWithIds.put(R.id.Address2TextInputLayout, 27);
        sViewsWithIds.put(R.id.AddressEt2, 28);
        sViewsWithIds.put(R.id.optonalAddress1TextInputLayout, 29);
        sViewsWithIds.put(R.id.optionaladdress1Et, 30);
        sViewsWithIds.put(R.id.optonalAddress2TextInputLayout, 31);
        sViewsWithIds.put(R.id.optionaddress2ET, 32);
        sViewsWithIds.put(R.id.townTextInputLayout, 33);
        sViewsWithIds.put(R.id.et_town, 34);
        sViewsWithIds.put(R.id.et_postalcodelayout, 35);
        sViewsWithIds.put(R.id.et_postalcode, 36);
        sViewsWithIds.put(R.id.searchlist, 37);
        sViewsWithIds.put(R.id.add_address_btn, 38);
    }
    /**
     * Needed because slot 0 is not among the superclass constructor arguments.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddAddressBookBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns an Object[39]: index 0 for the root and 1 to 38 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentAddAddressBookBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass parameters, not by slot: slot 25 is first and slot
        // 38, the button, fifth. If a view's class differs from its cast, ClassCastException is
        // thrown. The 0 declares no observed fields, matching onFieldChange.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[25]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[27]
            , (com.dorleza.widgets.CustomEditText) bindings[26]
            , (com.dorleza.widgets.CustomEditText) bindings[28]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.dorleza.widgets.CustomEditText) bindings[12]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[23]
            , (com.dorleza.widgets.CustomEditText) bindings[8]
            , (com.dorleza.widgets.CustomEditText) bindings[10]
            , (com.dorleza.widgets.CustomEditText) bindings[36]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[35]
            , (com.dorleza.widgets.CustomEditText) bindings[34]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[9]
            , (com.dorleza.widgets.CustomEditText) bindings[32]
            , (com.dorleza.widgets.CustomEditText) bindings[30]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[29]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[31]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (com.dorleza.widgets.CustomEditText) bindings[6]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[5]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        // Records the binding on root so a lookup from that view returns this object.
        setRootTag(root);
        // Must come after the view assignments, so the first pass runs on a finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only value written here. Any nonzero word makes hasPendingBindings
                // return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Defers executeBindings to the base class's scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks like every writer, so a flag changed on another thread is observed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for id 17 only; for other ids nothing is stored and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the generated id of the "viewmodel" variable
        if (17 == variableId) {
            // Null passes this cast, while a non-null object of a different type throws
            // ClassCastException.
            setViewmodel((com.dorleza.viewmodel.addressbook.AddAddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.addressbook.AddAddressBookViewModel Viewmodel) {
        // Assignment only: it requests no rebind and sets no dirty bit.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed and no change schedules a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the entire pass, as nothing in the layout depends on a variable. The
            // all-ones initializer runs after super and before invalidateAll, so construction ends
            // with 0x2 for this to reset to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
