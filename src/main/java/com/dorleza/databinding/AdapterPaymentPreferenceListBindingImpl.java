/*
 * Implements the payment preference row binding. A static table gives each view ID a slot,
 * mapBindings fills an 11-slot array from the root, and the constructor hands those slots to the
 * abstract binding. A dirty-flag word, read and written inside synchronized blocks, records
 * whether a rebind is pending. invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without writing anything to the views.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;
import com.dorleza.viewmodel.addressbook.AddressListViewModel;

public class AdapterPaymentPreferenceListBindingImpl extends AdapterPaymentPreferenceListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are indices into the array built by mapBindings. Slot 0 is the root, so the ten
        // IDs take 1 through 10 and the array size passed below is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_default, 1);
        sViewsWithIds.put(R.id.radio_default_card, 2);
        sViewsWithIds.put(R.id.tv_default_name, 3);
        sViewsWithIds.put(R.id.tv_card_number, 4);
        sViewsWithIds.put(R.id.tv_card_validity, 5);
        sViewsWithIds.put(R.id.iv_card_image, 6);
        sViewsWithIds.put(R.id.constraintLayoutBottom, 7);
        sViewsWithIds.put(R.id.tv_use_default_card, 8);
        sViewsWithIds.put(R.id.tv_edit, 9);
        sViewsWithIds.put(R.id.tv_remove, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterPaymentPreferenceListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterPaymentPreferenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that view. For example,
        // R.id.constraintLayoutBottom maps to 7, so bindings[7] becomes the first view argument. A
        // local field count of 0 matches onFieldChange never reacting to anything.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on the view so the
        // view can be traced back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 17 is the only variable ID this binding accepts. Any other ID is left alone and reported
        // back as false.
        if (17 == variableId) {
            setViewmodel((AddressListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AddressListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2L. Any
     * nonzero value makes hasPendingBindings return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
