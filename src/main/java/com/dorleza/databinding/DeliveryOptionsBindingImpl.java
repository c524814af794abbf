/*
 * Binds a layout that has no data variables and no observable fields, so its job is only to find
 * its views once. The static table maps 23 view ids to slots 1 to 23 of a 24-slot array, and slot
 * 0 holds the root ConstraintLayout. The public constructor fills that array with mapBindings. The
 * private constructor then hands each slot, cast to its widget type, to the superclass. A single
 * dirty flag, guarded by this object's lock, records that a rebind is pending, and executeBindings
 * only clears it.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class DeliveryOptionsBindingImpl extends DeliveryOptionsBinding {

    /**
     * Null because the layout has no include tags, so mapBindings resolves no included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes into the bindings array. For example,
        // R.id.monthBtn maps to 13, so bindings[13] is passed to super as the sixth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deliveryOptionTv, 1);
        sViewsWithIds.put(R.id.recyclerViewDeliveryOptions, 2);
        sViewsWithIds.put(R.id.text_message, 3);
        sViewsWithIds.put(R.id.radioGp, 4);
        sViewsWithIds.put(R.id.freeRb, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.orderTv, 7);
        sViewsWithIds.put(R.id.ordertimeTv, 8);
        sViewsWithIds.put(R.id.orderDateTextTv, 9);
        sViewsWithIds.put(R.id.orderDateTv, 10);
        sViewsWithIds.put(R.id.membershipConstraint, 11);
        sViewsWithIds.put(R.id.membershipTv, 12);
        sViewsWithIds.put(R.id.monthBtn, 13);
        sViewsWithIds.put(R.id.yearBtn, 14);
        sViewsWithIds.put(R.id.orTv, 15);
        sViewsWithIds.put(R.id.radioGp2, 16);
        sViewsWithIds.put(R.id.ukStandardRb, 17);
        sViewsWithIds.put(R.id.radioGp3, 18);
        sViewsWithIds.put(R.id.uknextRb, 19);
        sViewsWithIds.put(R.id.ukOrderTv, 20);
        sViewsWithIds.put(R.id.ukordertimeTv, 21);
        sViewsWithIds.put(R.id.ukorderDateTextTv, 22);
        sViewsWithIds.put(R.id.ukorderDateTv, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeliveryOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 must be one more than the highest slot (23); a smaller size would leave
        // later views without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DeliveryOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, and 0 is the number
        // of observable fields; if a layout view changes type, its cast here throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioGroup) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[21]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads while matching views; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is already set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a flag write never
        // interleaves with a read or a reset.
        synchronized(this) {
                // A single bit is enough because no variable or field has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no expression to evaluate, so resetting the flag is the whole binding pass;
        // after it, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
