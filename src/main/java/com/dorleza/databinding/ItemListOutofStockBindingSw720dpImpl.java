/*
 * Second concrete binding for the same out-of-stock item layout. It uses the same id-to-slot map,
 * the same array size and the same constructor argument order as the other implementation, so code
 * holding the abstract type sees identical fields whichever one it gets. Construction maps the
 * views, fills the parent fields, tags the root and requests a rebind; executeBindings only clears
 * the dirty flag, because nothing is bound.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class ItemListOutofStockBindingSw720dpImpl extends ItemListOutofStockBinding {

    /**
     * No included layouts, hence null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each view id; slot 0 is kept for the root. For example, R.id.textViewFilter
     * maps to 17, the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardViewImage, 1);
        sViewsWithIds.put(R.id.imageViewOutOfStock, 2);
        sViewsWithIds.put(R.id.textViewOutofStockTitle, 3);
        sViewsWithIds.put(R.id.textViewSKUCode, 4);
        sViewsWithIds.put(R.id.textViewShoppingBagPrice, 5);
        sViewsWithIds.put(R.id.viewLineOutOfStock, 6);
        sViewsWithIds.put(R.id.constraintLayoutSortFilter, 7);
        sViewsWithIds.put(R.id.const_outofstockinformme, 8);
        sViewsWithIds.put(R.id.email_textinputlayout, 9);
        sViewsWithIds.put(R.id.et_email, 10);
        sViewsWithIds.put(R.id.informmeBtn, 11);
        sViewsWithIds.put(R.id.constraintLayoutRemoveItem, 12);
        sViewsWithIds.put(R.id.textViewSort, 13);
        sViewsWithIds.put(R.id.guidelineTitle, 14);
        sViewsWithIds.put(R.id.guidelineFilter, 15);
        sViewsWithIds.put(R.id.constraintLayoutSaveForLater, 16);
        sViewsWithIds.put(R.id.textViewFilter, 17);
    }
    /**
     * Root CardView from slot 0, the only slot without an id.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemListOutofStockBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 covers slots 0 to 17; a new id needs both a map entry and a larger
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemListOutofStockBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, no observable is watched. Each cast order must match the parent
        // signature; bindings[16] is constraintLayoutSaveForLater and bindings[12] is
        // constraintLayoutRemoveItem.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[9]
            , (com.dorleza.widgets.CustomEditText) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[13]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Removes the tag left on the root after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that lookups from the view find it.
        setRootTag(root);
        // Called only after every field is assigned, so the rebind it requests works on a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is nothing to observe, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
