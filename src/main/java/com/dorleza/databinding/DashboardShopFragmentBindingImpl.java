/*
 * Concrete binding for dashboard_shop_fragment: it locates the RecyclerView, the
 * ShimmerFrameLayout and an included shimmer item layout, and it holds a DashboardShopViewModel
 * that no expression reads. The constructor maps four slots, binds the include through
 * CategoriesListPageItemShimmerBinding.bind, then calls invalidateAll. executeBindings only clears
 * the dirty flag.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class DashboardShopFragmentBindingImpl extends DashboardShopFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rvCategoryList is found by id, at slot 3. Slot 0 is the root, and slots 1 and 2 are
        // filled by mapBindings from the views' binding tags.
        sViewsWithIds.put(R.id.rvCategoryList, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.dorleza.databinding.CategoriesListPageItemShimmerBinding mboundView1;

    public DashboardShopFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DashboardShopFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // If the included root was not mapped, mboundView1 stays null instead of calling bind on a
        // null view.
        this.mboundView1 = bindings[2] != null ? com.dorleza.databinding.CategoriesListPageItemShimmerBinding.bind((android.view.View) bindings[2]) : null;
        // Clears the tag used to locate the shimmer view during mapping.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // 17 is the generated id of the "viewmodel" variable
        if (17 == variableId) {
            // A variable of another type under this id throws ClassCastException from this cast.
            setViewmodel((com.dorleza.viewmodel.category.DashboardShopViewModel) variable);
        }
        else {
            // Any other id is rejected, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.category.DashboardShopViewModel Viewmodel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since no
        // expression reads the model.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
