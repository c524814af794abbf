/*
 * Concrete binding for order_history_fragment that evaluates no binding expressions. mapBindings
 * fills a 15-slot array once. The private constructor casts slots 1 to 14 into the parent's
 * fields, keeps slot 0 as the root, records itself on that root and invalidates. mDirtyFlags,
 * guarded by the instance lock, is the only state shared by invalidateAll, hasPendingBindings and
 * executeBindings. setViewmodel just stores the reference.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.orderhistory.OrderHistoryViewModel;

public class OrderHistoryFragmentBindingImpl extends OrderHistoryFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 14 to the views with ids; slot 0 is the root, which gives the array size
     * of 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_order_history_list, 1);
        sViewsWithIds.put(R.id.customLayoutEmptyCart, 2);
        sViewsWithIds.put(R.id.iv_shopping_bg, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.btn_strt_shopping, 5);
        sViewsWithIds.put(R.id.pagination_container, 6);
        sViewsWithIds.put(R.id.text_first_page, 7);
        sViewsWithIds.put(R.id.pagination_previous, 8);
        sViewsWithIds.put(R.id.pagination_item_container, 9);
        sViewsWithIds.put(R.id.pagination_next, 10);
        sViewsWithIds.put(R.id.text_last_page, 11);
        sViewsWithIds.put(R.id.pagination_container_progressbar, 12);
        sViewsWithIds.put(R.id.textViewMoreOrders, 13);
        sViewsWithIds.put(R.id.progressBarOrderHistory, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public OrderHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must be the highest slot plus one, or mapBindings could not place the view at slot
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot. For example, bindings[5] becomes the bold
        // text view because btn_strt_shopping sits at slot 5. Passing 0 local fields means nothing
        // is observed.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout, kept here because the parent has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag records this binding on the root
        // view for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a non-zero value, so hasPendingBindings returns true until the scheduled
                // pass resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a caller on another thread sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only one accepted, and a value of the wrong type for it throws
        // ClassCastException. Other ids return false.
        if (17 == variableId) {
            setViewmodel((OrderHistoryViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable OrderHistoryViewModel Viewmodel) {
        // Stores the reference without marking anything dirty, because no pass reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, since no view takes an expression value.
            mDirtyFlags = 0;
        }
    }
}
