/*
 * Concrete binding for the subscription list item. The constructor collects the root and twelve
 * id-tagged children into a thirteen-slot array and passes the twelve children to the abstract
 * parent. No variables or observable fields are bound. The dirty-flag methods only track whether a
 * rebind was requested, and executeBindings clears the flag without touching any view.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class ListItemMySubscriptionBindingImpl extends ListItemMySubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constLayoutInner, 1);
        sViewsWithIds.put(R.id.ivProductImage, 2);
        sViewsWithIds.put(R.id.tvStatus, 3);
        sViewsWithIds.put(R.id.tvProductTitle, 4);
        sViewsWithIds.put(R.id.tvProductPrice, 5);
        sViewsWithIds.put(R.id.tvNextOrderDateTxt, 6);
        sViewsWithIds.put(R.id.tvNextOrderDateValue, 7);
        sViewsWithIds.put(R.id.tvSubscriptionPlanTxt, 8);
        sViewsWithIds.put(R.id.tvSubscriptionPlanValue, 9);
        sViewsWithIds.put(R.id.tvSubscriptionNoTxt, 10);
        sViewsWithIds.put(R.id.tvSubscriptionNoValue, 11);
        sViewsWithIds.put(R.id.btn_subscribe2, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots hold the root in slot 0 and the twelve mapped ids in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemMySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order, so the button from slot
        // 12 comes first and the text views from slots 3 to 11 follow out of sequence.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then replaced, via setRootTag, with a link to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit ever set; any nonzero value makes hasPendingBindings return
                // true until executeBindings runs.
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
        // Always false, since the constructor registered zero local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
