/*
 * Concrete binding for the variant of customview_warrantyprogram that maps only sixteen view ids.
 * Its constructor runs mapBindings once, passes the found views by position to the parent and
 * passes null in place of imgTjcplus, tvTjcPlusUser, tvTjcPlusmembers and viewHide. After that it
 * keeps only a dirty flag, which a rebind clears.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomviewWarrantyprogramBindingLandImpl extends CustomviewWarrantyprogramBinding {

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
        sViewsWithIds.put(R.id.tv_selectquantity, 6);
        sViewsWithIds.put(R.id.ln_bottomContainer, 7);
        sViewsWithIds.put(R.id.ln_subcal_container, 8);
        sViewsWithIds.put(R.id.sub_container, 9);
        sViewsWithIds.put(R.id.imagebutton_decrease, 10);
        sViewsWithIds.put(R.id.tv_warrantyquantity, 11);
        sViewsWithIds.put(R.id.imagebutton_increase, 12);
        sViewsWithIds.put(R.id.img_info, 13);
        sViewsWithIds.put(R.id.ln_viewdetails, 14);
        sViewsWithIds.put(R.id.tv_viewdetails, 15);
        sViewsWithIds.put(R.id.img_arrow, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomviewWarrantyprogramBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the sixteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CustomviewWarrantyprogramBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four null arguments fill the parent positions for imgTjcplus, tvTjcPlusUser,
        // tvTjcPlusmembers and viewHide, since none of their ids is mapped in this class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , null
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[6]
            , null
            , null
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on root for later
        // bind calls.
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
            // Nothing is bound to the views, so clearing the flag is the whole update and
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
