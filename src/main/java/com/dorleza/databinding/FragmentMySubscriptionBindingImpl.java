/*
 * Implements the subscription binding. The public constructor has mapBindings fill a 17-slot array
 * from the inflated tree. The private constructor then casts slots into the parent's fields, keeps
 * a plain LinearLayout in mboundView1 and wraps slots 2 to 5 in nested shimmer item bindings.
 * Pending work lives in mDirtyFlags under this object's lock: invalidateAll sets it and schedules
 * executeBindings, which only clears it.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class FragmentMySubscriptionBindingImpl extends FragmentMySubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 16 are looked up by id. For example, R.id.btnAll maps to 8, so bindings[8]
        // becomes btnAll, the second parent argument. Slots 1 to 5 are not in this table.
        sViewsWithIds.put(R.id.mainConstraintLayout, 6);
        sViewsWithIds.put(R.id.llMainTabs, 7);
        sViewsWithIds.put(R.id.btnAll, 8);
        sViewsWithIds.put(R.id.btnActive, 9);
        sViewsWithIds.put(R.id.btnInactive, 10);
        sViewsWithIds.put(R.id.tvSubscMsg, 11);
        sViewsWithIds.put(R.id.customLayoutEmptyCart, 12);
        sViewsWithIds.put(R.id.iv_shopping_bg, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
        sViewsWithIds.put(R.id.rvSubscriptionList, 15);
        sViewsWithIds.put(R.id.shimmer_layout, 16);
    }
    /**
     * Kept only by this subclass, with no public field exposing it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each nested binding is null when its slot in the mapped array was empty.
     */
    @Nullable
    private final com.dorleza.databinding.ListItemMySubscriptionShimmerviewBinding mboundView11;
    @Nullable
    private final com.dorleza.databinding.ListItemMySubscriptionShimmerviewBinding mboundView12;
    @Nullable
    private final com.dorleza.databinding.ListItemMySubscriptionShimmerviewBinding mboundView13;
    @Nullable
    private final com.dorleza.databinding.ListItemMySubscriptionShimmerviewBinding mboundView14;

    public FragmentMySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are laid out as follows: the root at 0, five views at 1 to 5, and the
        // eleven id-mapped views at 6 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. btnActive takes slot 9
        // and btnAll slot 8.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansRegular) bindings[9]
            , (com.dorleza.widgets.AppButtonOpensansRegular) bindings[8]
            , (com.dorleza.widgets.AppButtonOpensansRegular) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[11]
            );
        // Clears the mapping tag on the root now that the view sits in its field.
        this.mainConstraintLayoutRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The null check keeps the field null instead of calling bind with a missing view.
        this.mboundView11 = (bindings[2] != null) ? com.dorleza.databinding.ListItemMySubscriptionShimmerviewBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = (bindings[3] != null) ? com.dorleza.databinding.ListItemMySubscriptionShimmerviewBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = (bindings[4] != null) ? com.dorleza.databinding.ListItemMySubscriptionShimmerviewBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = (bindings[5] != null) ? com.dorleza.databinding.ListItemMySubscriptionShimmerviewBinding.bind((android.view.View) bindings[5]) : null;
        // Stores this binding on the root so later lookups on that view return this instance.
        setRootTag(root);
        // Runs last so the first scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x1L; any non-zero value counts as pending.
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
            // Returns true for any id and stores nothing, since this binding declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; nothing is written to the views or the nested
            // bindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x1L before any
     * rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
