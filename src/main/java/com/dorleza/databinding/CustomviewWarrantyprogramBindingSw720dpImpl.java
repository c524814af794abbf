/*
 * Binds a layout of 21 views, with ids from ch_Warranty to img_arrow, and hands them to the
 * CustomviewWarrantyprogramBinding superclass. The public constructor calls mapBindings to fill an
 * Object array indexed by slot. The private constructor then casts each slot to the type its
 * superclass field expects. The layout has no variables or expressions, so the binding cycle only
 * moves one dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomviewWarrantyprogramBindingSw720dpImpl extends CustomviewWarrantyprogramBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, so ids take slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ch_Warranty, 1);
        sViewsWithIds.put(R.id.cons_warranty, 2);
        sViewsWithIds.put(R.id.tv_warranty, 3);
        sViewsWithIds.put(R.id.tv_multi_price, 4);
        sViewsWithIds.put(R.id.img_warranty_logo, 5);
        sViewsWithIds.put(R.id.tv_tjcPlusUser, 6);
        sViewsWithIds.put(R.id.img_tjcplus, 7);
        sViewsWithIds.put(R.id.tv_tjcPlusmembers, 8);
        sViewsWithIds.put(R.id.tv_selectquantity, 9);
        sViewsWithIds.put(R.id.ln_bottomContainer, 10);
        sViewsWithIds.put(R.id.viewHide, 11);
        sViewsWithIds.put(R.id.ln_subcal_container, 12);
        sViewsWithIds.put(R.id.sub_container, 13);
        sViewsWithIds.put(R.id.imagebutton_decrease, 14);
        sViewsWithIds.put(R.id.tv_warrantyquantity, 15);
        sViewsWithIds.put(R.id.imagebutton_increase, 16);
        sViewsWithIds.put(R.id.img_info, 17);
        sViewsWithIds.put(R.id.ln_viewdetails, 18);
        sViewsWithIds.put(R.id.tv_viewdetails, 19);
        sViewsWithIds.put(R.id.img_arrow, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomviewWarrantyprogramBindingSw720dpImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 21 must cover the highest slot, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CustomviewWarrantyprogramBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, and 0 says there are no observable fields. For example,
        // R.id.img_arrow maps to slot 20, which becomes the fifth view argument, an ImageView.
        // Renumbering a slot above without changing its index here would cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, leaving the tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works; hasPendingBindings only tests for zero.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so nothing is stored and every id is reported as set
        // without reading variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a pass only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
