/*
 * Applies the same mapping as FragmentProductListBindingImpl to the fragment_product_list layout:
 * an identical id-to-slot table, the same constructor casts and the same dirty-flag handling.
 * mapBindings fills a 17-slot array from the table, and the constructor passes the typed slots up
 * to FragmentProductListBinding. invalidateAll, executeBindings and hasPendingBindings share one
 * long field under this instance's lock.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class FragmentProductListBindingSw600dpImpl extends FragmentProductListBinding  {

    /**
     * Null since the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must agree with the bindings index the constructor casts; clContainer at
        // slot 1 becomes the sixth superclass view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContainer, 1);
        sViewsWithIds.put(R.id.rvFilterType, 2);
        sViewsWithIds.put(R.id.constraintLayout3, 3);
        sViewsWithIds.put(R.id.flEditPreference, 4);
        sViewsWithIds.put(R.id.recyclerViewCheckBox, 5);
        sViewsWithIds.put(R.id.buttonOne, 6);
        sViewsWithIds.put(R.id.buttonTwo, 7);
        sViewsWithIds.put(R.id.buttonThree, 8);
        sViewsWithIds.put(R.id.horozontalDivider, 9);
        sViewsWithIds.put(R.id.constraintLayoutRefine, 10);
        sViewsWithIds.put(R.id.textViewRefine, 11);
        sViewsWithIds.put(R.id.imageViewFilterClose, 12);
        sViewsWithIds.put(R.id.constraintLayoutBottomView, 13);
        sViewsWithIds.put(R.id.buttonClearAll, 14);
        sViewsWithIds.put(R.id.guidelineTitle, 15);
        sViewsWithIds.put(R.id.buttonApplyFilter, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProductListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one slot for the root at index 0 plus the sixteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable fields leaves onFieldChange with nothing to react to.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the mapping step read from the root view; setRootTag then attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags has just been initialized to all ones after super returned; this call sets
        // it to 0x2L and schedules the first rebind.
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
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 goes to setViewmodel and returns true; every other id returns false without
        // touching state.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.productlist.ProductListInformationViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.productlist.ProductListInformationViewmodel Viewmodel) {
        // Assigns the field without marking anything dirty, so no rebind follows from this call
        // alone.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all dirty bits under the lock; nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
