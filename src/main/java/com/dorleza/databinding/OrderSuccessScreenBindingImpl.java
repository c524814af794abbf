/*
 * Concrete binding for the order success screen. It maps 14 views with ids, two unnamed containers
 * and one included summary layout into a 17-slot array, hands the widgets to the base class, and
 * registers the summary binding as a child. Invalidation, pending checks, the lifecycle owner and
 * rebind execution are all forwarded to that child, so parent and child stay in step. The view
 * model is stored, but executeBindings never reads it, so a rebind only clears flags and runs the
 * child's pending bindings.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.BR;
import com.dorleza.R;

public class OrderSuccessScreenBindingImpl extends OrderSuccessScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the full slot count. setIncludes records that the container in slot 1 holds the
        // include tagged order_summary_layout, whose binding belongs in slot 2 and is built from
        // R.layout.order_summary_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"order_summary_layout"}, new int[]{2}, new int[]{R.layout.order_summary_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tick, 3);
        sViewsWithIds.put(R.id.tv_order_success, 4);
        sViewsWithIds.put(R.id.order_num_lyout, 5);
        sViewsWithIds.put(R.id.tv_order, 6);
        sViewsWithIds.put(R.id.tv_order_num, 7);
        sViewsWithIds.put(R.id.constLayoutOrderSubscription, 8);
        sViewsWithIds.put(R.id.tvOrderHasSubsc, 9);
        sViewsWithIds.put(R.id.tvYourSubscription, 10);
        sViewsWithIds.put(R.id.tvCheckTxt, 11);
        sViewsWithIds.put(R.id.tvPageTxt, 12);
        sViewsWithIds.put(R.id.gab1, 13);
        sViewsWithIds.put(R.id.gab2, 14);
        sViewsWithIds.put(R.id.tv_copy_text, 15);
        sViewsWithIds.put(R.id.btn_close, 16);
    }

    /**
     * Slots 0 and 1 have no ids, so they are kept only here and their tags are cleared below.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Bit 0x1 is set when the summary reports a change to all fields; invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public OrderSuccessScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OrderSuccessScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included orderSummary binding is observed as local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.dorleza.databinding.OrderSummaryLayoutBinding) bindings[2]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes orderSummary a child of this binding, so its rebinds are driven from
        // executeBindings below.
        setContainedBinding(this.orderSummary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits. The child is then invalidated
            // as well, so the whole tree is redrawn.
            mDirtyFlags = 0x4L;
        }
        orderSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if only the child has pending work.
        if (orderSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id accepted. Its value goes to setViewmodel, and any other id
        // returns false.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.checkout.CheckoutOrderDoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.checkout.CheckoutOrderDoneViewModel Viewmodel) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so views do not
        // refresh from this call alone.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both follow one lifecycle.
        orderSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderSummary((com.dorleza.databinding.OrderSummaryLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderSummary(com.dorleza.databinding.OrderSummaryLayoutBinding OrderSummary, int fieldId) {
        // Only a change reported for all fields sets bit 0x1 and returns true. A change to a
        // single field returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run after this binding's own flags are cleared.
        executeBindingsOn(orderSummary);
    }
}
