/*
 * Supplies the concrete add_to_bag binding. A static table gives each identified view a slot
 * number, mapBindings walks the inflated tree once and fills a 17-slot array, and the constructor
 * casts each slot to the matching field of the parent class. No variables or observable fields are
 * bound, so the dirty-flag bookkeeping only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class AddToBagBindingImpl extends AddToBagBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns; slot 0 is left for the root view,
        // hence 16 ids numbered 1 to 16 and an array size of 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutSpecialOffer, 1);
        sViewsWithIds.put(R.id.specialOfferTv, 2);
        sViewsWithIds.put(R.id.specialOfferDesTv, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.addToCartBtn, 5);
        sViewsWithIds.put(R.id.btnTextAddCart, 6);
        sViewsWithIds.put(R.id.viewBottomShadow, 7);
        sViewsWithIds.put(R.id.quickBuyBtn, 8);
        sViewsWithIds.put(R.id.constraintLayout_bidnow, 9);
        sViewsWithIds.put(R.id.add_sub_container, 10);
        sViewsWithIds.put(R.id.imb_decrease, 11);
        sViewsWithIds.put(R.id.tv_quantity_dollor, 12);
        sViewsWithIds.put(R.id.imb_increase, 13);
        sViewsWithIds.put(R.id.btn_bidnow, 14);
        sViewsWithIds.put(R.id.btnLiveTv, 15);
        sViewsWithIds.put(R.id.viewBottomShadow2, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddToBagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AddToBagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to follow the parent constructor's parameter order: slot 10,
        // filled from R.id.add_sub_container, becomes addSubContainer, and slot 5 becomes
        // addToCartBtn. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.Button) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one initial pass of executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding uses; any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No value is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is nothing to react to, so no change triggers a
        // rebind.
        return false;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
