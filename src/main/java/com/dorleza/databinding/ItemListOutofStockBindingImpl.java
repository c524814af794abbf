/*
 * Concrete binding for the out-of-stock item layout: it collects the view tree into an 18-slot
 * array, hands the slots to the parent constructor to fill the typed fields, and keeps a single
 * dirty flag. No variables or observed fields are bound, so a rebind only clears that flag. The
 * constructor marks the binding invalid and requests a rebind; once executeBindings runs,
 * hasPendingBindings turns false.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class ItemListOutofStockBindingImpl extends ItemListOutofStockBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 holds the
     * root. For example, R.id.et_email maps to 10, so bindings[10] becomes etEmail.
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
     * Root CardView, taken from slot 0, which has no entry in the id map.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemListOutofStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 id slots; the size must stay at least one more than the
        // highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemListOutofStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Each cast must match the parent's
        // parameter order; for example, bindings[8] holds const_outofstockinformme.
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
        // Clears any tag left on the root view now that mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that later lookups from the view return it.
        setRootTag(root);
        // Runs last, after every field is set, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the all-ones starting value; any nonzero value counts as
                // pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views; clearing the flag is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
