/*
 * Binds the sort-options bottom sheet layout to typed view references and has no data variables.
 * The public constructor asks mapBindings to collect 24 views, with slot 0 as the root and slots 1
 * to 23 taken from sViewsWithIds. It passes those views to the base class constructor, tags the
 * root and schedules one binding pass. That pass only clears the dirty flags, because no view
 * property is tied to a model.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomSheetSortbyBindingImpl extends BottomSheetSortbyBinding  {

    /**
     * No layouts are included, so mapBindings finds every view through sViewsWithIds alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.rv_sort goes to slot
     * 2, so bindings[2] is later cast to RecyclerView, and a slot changed here must change in the
     * cast list too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textViewTitleSortBy, 1);
        sViewsWithIds.put(R.id.rv_sort, 2);
        sViewsWithIds.put(R.id.constraintLayoutNewArrivals, 3);
        sViewsWithIds.put(R.id.textViewNewArrivals, 4);
        sViewsWithIds.put(R.id.imageViewArrow_First, 5);
        sViewsWithIds.put(R.id.ViewTwo, 6);
        sViewsWithIds.put(R.id.constraintLayoutRelevance, 7);
        sViewsWithIds.put(R.id.textViewRelevance, 8);
        sViewsWithIds.put(R.id.imageViewArrow_Two, 9);
        sViewsWithIds.put(R.id.ViewThree, 10);
        sViewsWithIds.put(R.id.constraintLayoutBestSellers, 11);
        sViewsWithIds.put(R.id.textViewBestSellers, 12);
        sViewsWithIds.put(R.id.imageViewArrow_Three, 13);
        sViewsWithIds.put(R.id.ViewFour, 14);
        sViewsWithIds.put(R.id.constraintLayoutHighToLow, 15);
        sViewsWithIds.put(R.id.textViewHighToLow, 16);
        sViewsWithIds.put(R.id.imageViewArrow_Five, 17);
        sViewsWithIds.put(R.id.ViewFive, 18);
        sViewsWithIds.put(R.id.constraintLayoutLowtoHigh, 19);
        sViewsWithIds.put(R.id.textViewLowToHigh, 20);
        sViewsWithIds.put(R.id.imageViewArrow_Six, 21);
        sViewsWithIds.put(R.id.ViewSix, 22);
        sViewsWithIds.put(R.id.constraintLayoutRecommended, 23);
    }

    public BottomSheetSortbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 24 is the highest slot, 23, plus one, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BottomSheetSortbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing is watched. Each argument's
        // position must match the base constructor's parameter order, and each index must match
        // the slot set above; swapping two views of the same type would compile yet wire the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
            );
        // Clears the root's layout tag once mapping has read it; setRootTag then attaches this
        // binding to the root view.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A nonzero value set under the lock marks a pass as pending; requestRebind then schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers. The field starts with all bits set, so this
        // returns true from construction until the first pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
