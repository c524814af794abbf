/*
 * Builds the product list page binding for the layout variant this class serves; its slot layout
 * matches FragmentProductListPageBindingSw600dpImpl. The constructor maps the view tree into 24
 * slots and passes slots 9 to 23 to the base class, with null for the progress bar, because the
 * view map has no entry for it. It keeps the outer containers and shimmer bindings privately. A
 * dirty-flag long under the object's monitor is shared by invalidateAll, hasPendingBindings and
 * executeBindings, and the view model is only stored.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class FragmentProductListPageBindingSw720dpImpl extends FragmentProductListPageBinding {

    /**
     * Null, so mapBindings uses no include table; the shimmer placeholders are bound individually
     * in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutSortFilter, 9);
        sViewsWithIds.put(R.id.constraintLayoutSort, 10);
        sViewsWithIds.put(R.id.textViewSort, 11);
        sViewsWithIds.put(R.id.guidelineTitle, 12);
        sViewsWithIds.put(R.id.guidelineFilter, 13);
        sViewsWithIds.put(R.id.constraintLayoutFilter, 14);
        sViewsWithIds.put(R.id.textViewFilter, 15);
        sViewsWithIds.put(R.id.viewVerticalLine, 16);
        sViewsWithIds.put(R.id.shimmer_layout, 17);
        sViewsWithIds.put(R.id.recyclerViewProductListPage, 18);
        sViewsWithIds.put(R.id.const_productcountlayout, 19);
        sViewsWithIds.put(R.id.textViewTotalResultCount, 20);
        sViewsWithIds.put(R.id.nosearchresult, 21);
        sViewsWithIds.put(R.id.textViewnosearchresult, 22);
        // Slot 23 is the highest index used, so 24 slots are requested from mapBindings.
        sViewsWithIds.put(R.id.tv_searchresultmsg, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Filled from slot 2 despite its name, and null when that slot is empty.
     */
    @Nullable
    private final com.dorleza.databinding.ProductListPageHeaderShimmerBinding mboundView11;
    @Nullable
    private final com.dorleza.databinding.ProductListPageItemShimmerNewBinding mboundView12;
    @Nullable
    private final com.dorleza.databinding.ProductListPageItemShimmerNewBinding mboundView13;
    @Nullable
    private final com.dorleza.databinding.ProductListPageItemShimmerNewBinding mboundView14;
    @Nullable
    private final com.dorleza.databinding.ProductListPageItemShimmerNewBinding mboundView15;
    @Nullable
    private final com.dorleza.databinding.ProductListPageItemShimmerNewBinding mboundView16;
    @Nullable
    private final com.dorleza.databinding.ProductListPageItemShimmerNewBinding mboundView17;

    public FragmentProductListPageBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the view tree under root fills the 24-slot array used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentProductListPageBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Arguments follow the base constructor's order, not slot order:
        // the count text comes from slot 20, and the progress-bar position receives null because
        // no slot holds that view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[23]
            , (View) bindings[16]
            );
        // Slots 0 to 8 have no id in the map; mapBindings fills them otherwise, and tags on these
        // two containers are cleared after capture.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each shimmer binding is created only if its slot holds a view, leaving the field null
        // otherwise.
        this.mboundView11 = (bindings[2] != null) ? com.dorleza.databinding.ProductListPageHeaderShimmerBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = (bindings[3] != null) ? com.dorleza.databinding.ProductListPageItemShimmerNewBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = (bindings[4] != null) ? com.dorleza.databinding.ProductListPageItemShimmerNewBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = (bindings[5] != null) ? com.dorleza.databinding.ProductListPageItemShimmerNewBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = (bindings[6] != null) ? com.dorleza.databinding.ProductListPageItemShimmerNewBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = (bindings[7] != null) ? com.dorleza.databinding.ProductListPageItemShimmerNewBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = (bindings[8] != null) ? com.dorleza.databinding.ProductListPageItemShimmerNewBinding.bind((android.view.View) bindings[8]) : null;
        // Records this binding on the root view for later lookup, then dirties the flags to
        // request the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; executeBindings is the only method that writes
                // zero.
                mDirtyFlags = 0x2L;
        }
        // Issued after the lock is released; the pass later reads the flags under the same
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true, since the flags begin at -1 and invalidateAll sets 0x2; false only once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 17 is recognised; any other id returns false and leaves the binding untouched.
        boolean variableSet = true;
        // variable id of viewmodel
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.productlist.ProductListInformationViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorleza.viewmodel.productlist.ProductListInformationViewmodel Viewmodel) {
        // Stores the reference without dirtying flags or requesting a rebind; executeBindings
        // reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, change notifications never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is zeroing the flags; no view property is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
