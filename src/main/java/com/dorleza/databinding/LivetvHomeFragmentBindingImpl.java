/*
 * Concrete binding for livetv_home_fragment. The public constructor maps the view tree once into
 * an 11-slot array, passes the slots to the parent's fields, wraps slot 2 as an included shimmer
 * binding, and marks everything dirty. A dirty-flag word, read and written inside synchronized
 * blocks, tracks pending work. Setting the view model only stores it, and executeBindings only
 * clears the flags, so no view is written from the model.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.livetv.CustomViewPager;
import com.dorleza.viewmodel.livetvhome.LivetvHomeViewmodel;
import com.dorleza.widgets.AppTextViewOpensansBold;

public class LivetvHomeFragmentBindingImpl extends LivetvHomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slots 0, 1 and 2 are not listed in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerndtab_main, 3);
        sViewsWithIds.put(R.id.tabsButton, 4);
        sViewsWithIds.put(R.id.tvLiveButton, 5);
        sViewsWithIds.put(R.id.tvRecentlyAired, 6);
        sViewsWithIds.put(R.id.shimmerndtab, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.spaceView, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final FragmentLiveTabShimmerBinding mboundView1;
    /**
     * Starts with every bit set, so pending work is reported until invalidateAll narrows it to 0x2
     * and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LivetvHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root sits at slot 0 and viewPager at slot 10, the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LivetvHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[9]
            , (TabLayout) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (AppTextViewOpensansBold) bindings[5]
            , (AppTextViewOpensansBold) bindings[6]
            , (CustomViewPager) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // If slot 2 is absent, mboundView1 stays null, which its @Nullable marks as allowed.
        this.mboundView1 = (bindings[2] != null) ? FragmentLiveTabShimmerBinding.bind((View) bindings[2]) : null;
        this.shimmerLayout.setTag(null);
        // The root tag and the full invalidation must come after the fields are set, because
        // requestRebind may lead to executeBindings on this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit this class sets.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings, which resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the flag is read under the same lock that writes
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 17 is accepted and routed to setViewmodel; any other ID returns false,
        // leaving the variable unset.
        if (17 == variableId) {
            setViewmodel((LivetvHomeViewmodel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LivetvHomeViewmodel Viewmodel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the base constructor, no observable is tracked, so
        // change callbacks never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing every flag makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
