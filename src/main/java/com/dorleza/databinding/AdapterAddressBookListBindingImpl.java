/*
 * Concrete binding for the address-book row. It finds the layout's views by id, stores them in the
 * base class, and tracks pending rebinds in a dirty-flag word guarded by synchronized(this). The
 * layout has no expressions that write to views, so executeBindings only clears the flags.
 * setViewmodel only stores the reference.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class AdapterAddressBookListBindingImpl extends AdapterAddressBookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 0 is the root, so the
        // ids use slots 1 to 9. For example, R.id.tv_edit lands in bindings[7], which the
        // constructor passes on as tvEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_default1, 1);
        sViewsWithIds.put(R.id.radio_default_address, 2);
        sViewsWithIds.put(R.id.tv_default_name, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.constraintLayoutBottom, 5);
        sViewsWithIds.put(R.id.tv_use_default_address, 6);
        sViewsWithIds.put(R.id.tv_edit, 7);
        sViewsWithIds.put(R.id.tv_remove, 8);
        sViewsWithIds.put(R.id.spaceView1, 9);
    }

    public AdapterAddressBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterAddressBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers in sViewsWithIds, because the base constructor's
        // parameter order differs from slot order; for example bindings[5] feeds
        // constraintLayoutBottom, the second view argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (android.view.View) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
            );
        // Clears the root's tag and then attaches this binding to the root view, which is what
        // lets bind() find it later.
        this.constAddressbooklist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true only for variable id 17. Any other id returns false, so the caller knows
        // the variable was not taken.
        boolean variableSet = true;
        // 17 is the generated id of the "viewmodel" variable
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.addressbook.AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.addressbook.AddressListViewModel Viewmodel) {
        // No dirty bit is set and no rebind is requested, so storing a view model changes nothing
        // in the views.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so every change is reported
        // as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here. Clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced at once by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
