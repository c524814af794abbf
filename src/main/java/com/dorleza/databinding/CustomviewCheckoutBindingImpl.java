/*
 * Concrete binding for customview_checkout: its constructor walks the inflated hierarchy once,
 * collects the root and ten id-tagged views into an array, and hands them to the parent's fields.
 * The layout declares no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings change no view. The only mutable state is mDirtyFlags, which invalidateAll sets
 * and executeBindings clears, each under the object's lock.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomviewCheckoutBindingImpl extends CustomviewCheckoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the bindings array where mapBindings stores the view with that
        // id. Slot 0 holds the root, so these run from 1 to 10 and the array size passed below is
        // 11.
        sViewsWithIds.put(R.id.card_checkout, 1);
        sViewsWithIds.put(R.id.const_img, 2);
        sViewsWithIds.put(R.id.card_checkoutimage, 3);
        sViewsWithIds.put(R.id.check_outimage, 4);
        sViewsWithIds.put(R.id.const_checkout, 5);
        sViewsWithIds.put(R.id.txt_itemcount, 6);
        sViewsWithIds.put(R.id.tv_itemcount, 7);
        sViewsWithIds.put(R.id.txt_total, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
        sViewsWithIds.put(R.id.card_checkouttxt, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1L, with every bit set, so the binding counts as dirty from construction;
     * invalidateAll then narrows it to the single bit 0x1L.
     */
    private long mDirtyFlags = -1L;

    public CustomviewCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot for the root plus ten mapped ids; a smaller count would leave the indexes
        // read below out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomviewCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields are tracked, which is why onFieldChange has nothing to
        // react to. Each cast reads the slot set in the static block, for example cardCheckout
        // from slot 1 and txtTotal from slot 8.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorleza.widgets.CircularTextView) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves the root tagged with this binding, so
        // DataBindingUtil.getBinding on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // Reads under the same lock the writers use, so it sees the latest value set by
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and discards the value; the layout declares no variables to hold
        // it.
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
            // Only clears the flags: there are no expressions to evaluate, so running the pending
            // bindings updates no view.
            mDirtyFlags = 0;
        }
    }
}
