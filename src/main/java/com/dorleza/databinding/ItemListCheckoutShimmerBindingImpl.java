/*
 * Concrete binding for the checkout shimmer layout. A static table gives each of 24 view ids a
 * slot from 1 to 24, and mapBindings walks the inflated tree once into a 25-slot array with the
 * root in slot 0. The private constructor then passes those slots to the parent's fields. With no
 * variables or observable fields, invalidateAll only sets a dirty flag that executeBindings
 * clears, and no view is ever written.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class ItemListCheckoutShimmerBindingImpl extends ItemListCheckoutShimmerBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot. Adding a view needs a new slot number here and a count in
        // the mapBindings call one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutTop, 1);
        sViewsWithIds.put(R.id.constraintLayoutYourOrder, 2);
        sViewsWithIds.put(R.id.yourOrderView, 3);
        sViewsWithIds.put(R.id.yourOrderViewLineTwo, 4);
        sViewsWithIds.put(R.id.ViewLineThree, 5);
        sViewsWithIds.put(R.id.cont_middle, 6);
        sViewsWithIds.put(R.id.ViewLineFour, 7);
        sViewsWithIds.put(R.id.cardViewRoundedCorner, 8);
        sViewsWithIds.put(R.id.ViewLineFifth, 9);
        sViewsWithIds.put(R.id.cont_middle_second, 10);
        sViewsWithIds.put(R.id.cardViewYourOrderImage, 11);
        sViewsWithIds.put(R.id.yourOrderViewLineThree, 12);
        sViewsWithIds.put(R.id.yourOrderViewLineFourth, 13);
        sViewsWithIds.put(R.id.ViewLineFifth_new, 14);
        sViewsWithIds.put(R.id.view_line_11, 15);
        sViewsWithIds.put(R.id.view_line_12, 16);
        sViewsWithIds.put(R.id.cont_middle_fourth, 17);
        sViewsWithIds.put(R.id.cont_middle_fifth, 18);
        sViewsWithIds.put(R.id.cont_middle_six, 19);
        sViewsWithIds.put(R.id.view_line_13, 20);
        sViewsWithIds.put(R.id.cont_middle_last, 21);
        sViewsWithIds.put(R.id.cont_middle_last_2, 22);
        sViewsWithIds.put(R.id.cont_middle_last_3, 23);
        sViewsWithIds.put(R.id.view_line_14, 24);
    }

    public ItemListCheckoutShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 covers slots 0 to 24: the root plus the 24 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ItemListCheckoutShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers jump around.
        // ViewLineFifth, the first view parameter, takes bindings[9] because R.id.ViewLineFifth
        // was put at slot 9. constraintLayoutFullItemView takes bindings[0], the root.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[4]
            );
        // Here the root is also a public field, so its layout tag is cleared through that field.
        this.constraintLayoutFullItemView.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // find it.
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 1 and schedules a pending
        // rebind.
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
        // The read is locked because invalidateAll and executeBindings change the flag under the
        // same monitor. Any nonzero value means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no declared variables to store. Both arguments are ignored, and true comes
        // back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the layout has no observable fields and the parent was given a
        // local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flag under the lock, so the shimmer's appearance comes from the
        // layout file alone.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
