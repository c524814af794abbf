/*
 * Wires the same 47-slot layout and the same six click targets as the default binding class above,
 * using its own set of listener fields. mapBindings fills the slot array from the root, the id
 * table and the included shimmer layout. The private constructor casts slots for the parent, keeps
 * the root and the included binding, and builds listeners carrying ids 1 to 6. Dirty bits in
 * mDirtyFlags, changed only under the object's lock, decide what executeBindings applies. Every
 * click ends in _internalCallbackOnClick, which hands the clicked view to the current view model.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorleza.R;

/**
 * Implements the listener callback interface itself, so one object receives clicks from all six
 * containers and dispatches on the id.
 */
public class RaisingAuctionPlpListBindingSw600dpImpl extends RaisingAuctionPlpListBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    /**
     * Per-class include table, shared across instances and read only during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table covering slots 9 through 46.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array holds 47 slots, indices 0 to 46. This count must match the one passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        // Slot 1 includes layout_ra_plp_item_shimmer, and its binding goes to slot 8, the index
        // the constructor casts to LayoutRaPlpItemShimmerBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_ra_plp_item_shimmer"},
            new int[] {8},
            new int[] {R.layout.layout_ra_plp_item_shimmer});
        // Each slot number here must agree with the cast the constructor applies to the same
        // index, or inflation fails with a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_raplp_shimmer, 9);
        sViewsWithIds.put(R.id.const_raplp, 10);
        sViewsWithIds.put(R.id.radioGpConstraint, 11);
        sViewsWithIds.put(R.id.titleTv, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
        sViewsWithIds.put(R.id.activeBidstitleTv, 14);
        sViewsWithIds.put(R.id.tv_active_bid_count, 15);
        sViewsWithIds.put(R.id.bidHistorytitleTv, 16);
        sViewsWithIds.put(R.id.tv_bid_history_count, 17);
        sViewsWithIds.put(R.id.howItsWorktitleTv, 18);
        sViewsWithIds.put(R.id.tv_howItsWork_count, 19);
        sViewsWithIds.put(R.id.spaceView1, 20);
        sViewsWithIds.put(R.id.constraintLayoutSortFilter, 21);
        sViewsWithIds.put(R.id.textViewSort, 22);
        sViewsWithIds.put(R.id.guidelineTitle, 23);
        sViewsWithIds.put(R.id.guidelineFilter, 24);
        sViewsWithIds.put(R.id.textViewFilter, 25);
        sViewsWithIds.put(R.id.viewVerticalLine, 26);
        sViewsWithIds.put(R.id.framelayout, 27);
        sViewsWithIds.put(R.id.prgressbar, 28);
        sViewsWithIds.put(R.id.constrain_load_more, 29);
        sViewsWithIds.put(R.id.swipe_refresh, 30);
        sViewsWithIds.put(R.id.recyclerViewShoppingBag, 31);
        sViewsWithIds.put(R.id.tvNoRecords, 32);
        sViewsWithIds.put(R.id.const_productcountlayout, 33);
        sViewsWithIds.put(R.id.textViewTotalResultCount, 34);
        sViewsWithIds.put(R.id.pagination_container, 35);
        sViewsWithIds.put(R.id.pagination_previous, 36);
        sViewsWithIds.put(R.id.paginationCustomView, 37);
        sViewsWithIds.put(R.id.pagination_item_container, 38);
        sViewsWithIds.put(R.id.pagination_next, 39);
        sViewsWithIds.put(R.id.const_emptylayout, 40);
        sViewsWithIds.put(R.id.img_no_list, 41);
        sViewsWithIds.put(R.id.txt_noitems, 42);
        sViewsWithIds.put(R.id.txt_raplpnofilter, 43);
        sViewsWithIds.put(R.id.nosearchresult, 44);
        sViewsWithIds.put(R.id.textViewnosearchresult, 45);
        sViewsWithIds.put(R.id.tv_searchresultmsg, 46);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included shimmer binding. Invalidation, pending checks, the lifecycle owner and rebinding
     * are all passed on to it.
     */
    @NonNull
    private final com.dorleza.databinding.LayoutRaPlpItemShimmerBinding mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Listener field numbers do not follow the ids: mCallback36 carries id 6 and is attached to
     * constraintLayoutFilter.
     */
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Called at inflation. mapBindings returns the filled slot array, which the private
     * constructor unpacks.
     */
    public RaisingAuctionPlpListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Builds the parent first, then clears tags, registers the child binding and creates the
     * listeners. invalidateAll runs last, so the first binding pass runs with all fields set.
     */
    private RaisingAuctionPlpListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the observed field count, consistent with onFieldChange returning
        // false. The casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[35]
            , (com.dorleza.ui.customview.RApaginationCustomView) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[30]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[34]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[45]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.CircularTextView) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[17]
            , (com.dorleza.widgets.CircularTextView) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[46]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[42]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[43]
            , (android.view.View) bindings[26]
            );
        // mapBindings found these views by their tags; clearing the tags leaves no binding tag on
        // the views.
        this.activeBidsConstraint.setTag(null);
        this.bidHistoryConstraint.setTag(null);
        this.constraintLayoutFilter.setTag(null);
        this.constraintLayoutSort.setTag(null);
        this.howItsWorkConstraint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 8 is where the include entry put the shimmer child binding.
        this.mboundView1 = (com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) bindings[8];
        // Makes the shimmer binding a child of this one.
        setContainedBinding(this.mboundView1);
        this.payNowConstraint.setTag(null);
        this.shimmerLayout.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback35 = new com.dorleza.generated.callback.OnClickListener(this, 5);
        mCallback36 = new com.dorleza.generated.callback.OnClickListener(this, 6);
        mCallback32 = new com.dorleza.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.dorleza.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.dorleza.generated.callback.OnClickListener(this, 4);
        // Leaves mDirtyFlags at 0x2, so the first pass attaches all six listeners.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x2, invalidates the included binding and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // This is the same lock executeBindings uses when it reads and clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        
        
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has a dirty bit or its shimmer child reports pending
     * bindings. It returns false only when both are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 17 and sets the view model with it; any other id returns false. A
     * value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the generated id of the viewmodel variable
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model (null allowed), sets bit 0x1, notifies property 17 and requests a
     * rebind.
     */
    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 by itself triggers no view update in executeBindings. Clicks still use the
            // new view model because they read mViewmodel when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the shimmer binding as well.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Nothing is observed, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works from a snapshot of the flags. With bit 0x2 set (for example flags 0x3 after
     * construction plus setViewmodel), the six listeners are attached; with only 0x1 they are left
     * as they are. The included binding is executed on every pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps any bit set during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.activeBidsConstraint.setOnClickListener(mCallback32);
            this.bidHistoryConstraint.setOnClickListener(mCallback33);
            this.constraintLayoutFilter.setOnClickListener(mCallback36);
            this.constraintLayoutSort.setOnClickListener(mCallback35);
            this.howItsWorkConstraint.setOnClickListener(mCallback34);
            this.payNowConstraint.setOnClickListener(mCallback31);
        }
        // The child binding runs after this binding's listeners are set.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;



        // Each of the six cases makes the identical click call; the containers differ only in the
        // view argument.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Uses the local copy taken above, so the null check and the call see the same
                // view model. With no view model set, the click does nothing.
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
