/*
 * Concrete binding for customview_warrantyprogram whose tree holds all twenty mapped views. The
 * public constructor runs mapBindings over the tree once, passes each found view by position to
 * the parent constructor and keeps the root in mboundView0. After that only a dirty flag remains,
 * because the layout binds no variables and observes no fields.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomviewWarrantyprogramBindingImpl extends CustomviewWarrantyprogramBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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

    public CustomviewWarrantyprogramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root plus the twenty ids mapped above, numbered 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CustomviewWarrantyprogramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the root's layout tag, and setRootTag then stores this binding on root so that
        // later bind calls on the view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and returns true for every id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view has bound values to update; zeroing the flag is what makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
