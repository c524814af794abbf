/*
 * Binds a 47-slot view layout for a raising-auction product list and turns clicks on six
 * containers into calls on one view model. The public constructor has mapBindings fill an array
 * from the root view, the id table and one included shimmer layout. The private constructor then
 * hands typed entries to the parent binding, keeps the root and the included binding, and creates
 * six click listeners. Pending work is tracked in mDirtyFlags under the object's lock:
 * invalidateAll and setViewmodel set bits and request a rebind, and executeBindings later attaches
 * the listeners and rebinds the included layout. Clicks come back through
 * _internalCallbackOnClick, which forwards the clicked view to the current view model.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorleza.R;

/**
 * {@link RaisingAuctionPlpListBindingImpl} binds the raising auction PLP list layout
 * and routes the clicks of its tabs, sort and filter views to the view model.
 * 
 * @see com.dorleza.databinding.RaisingAuctionPlpListBinding
 */
public class RaisingAuctionPlpListBindingImpl extends RaisingAuctionPlpListBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts. It is created once per class, shared by every instance, and
     * read only by mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids in the layout to binding slots 9 to 46, so mapBindings stores each of these
     * views at the given index of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 47 is the size of the bindings array. It must equal the count passed to mapBindings and
        // be larger than the highest index used below, which is 46.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        // The view in slot 1 includes layout_ra_plp_item_shimmer, and that layout's binding lands
        // in slot 8. The constructor reads slot 1 as the shimmer frame and slot 8 as the included
        // binding, so these indices must stay in step.
        sIncludes.setIncludes(1, 
            new String[] {"layout_ra_plp_item_shimmer"},
            new int[] {8},
            new int[] {R.layout.layout_ra_plp_item_shimmer});
        // Each put pairs an R.id with the slot the constructor later casts. Moving a view to
        // another index here without changing the matching cast would raise a ClassCastException
        // or hand the wrong view to the parent.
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
     * Binding of the included shimmer layout. invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings keep its dirty state and lifecycle owner in step with this binding.
     */
    @NonNull
    private final com.dorleza.databinding.LayoutRaPlpItemShimmerBinding mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * The six listeners are created once in the constructor and attached only when the
     * invalidate-all bit is set. The number in a field name differs from the id the listener is
     * built with; this one carries id 5.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Inflation entry point: mapBindings walks the root view and returns the 47 slots, which the
     * private constructor consumes.
     */
    public RaisingAuctionPlpListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters here. The parent receives the typed views first, then tags are
     * cleared, the child binding is registered and the listeners are built. invalidateAll runs
     * last, so the first rebind sees every field already set.
     */
    private RaisingAuctionPlpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot, and the argument order must match the parent's
        // constructor. The leading 0 is the count of observed fields, which matches onFieldChange
        // never reporting a change.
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
        // Clears the tags that mapBindings used to find these views, so the views hold no binding
        // tag afterwards.
        this.activeBidsConstraint.setTag(null);
        this.bidHistoryConstraint.setTag(null);
        this.constraintLayoutFilter.setTag(null);
        this.constraintLayoutSort.setTag(null);
        this.howItsWorkConstraint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 8 holds the included shimmer binding, placed there by the sIncludes entry.
        this.mboundView1 = (com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView1);
        this.payNowConstraint.setTag(null);
        this.shimmerLayout.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.dorleza.generated.callback.OnClickListener(this, 2);
        // Each listener wraps this object with an id from 1 to 6, and that id is the sourceId
        // _internalCallbackOnClick switches on.
        mCallback9 = new com.dorleza.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dorleza.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.dorleza.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dorleza.generated.callback.OnClickListener(this, 3);
        // Sets the invalidate-all bit so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    /**
     * Marks everything stale. mDirtyFlags becomes exactly 0x2, which drops any pending 0x1; the
     * included binding is invalidated as well, and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        // Every write to mDirtyFlags happens under this lock, the same one executeBindings takes
        // to read and clear the flags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        
        
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding has any dirty bit or the included shimmer binding
     * still has pending bindings.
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
     * Routes a variable by id. Only the view model id 17 is accepted; any other id returns false,
     * so the caller knows this layout has no such variable. A value of the wrong type fails with
     * ClassCastException at the cast.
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
     * Stores the view model, sets bit 0x1, notifies listeners of property 17 and asks for a
     * rebind. Null is allowed, and clicks are then ignored.
     */
    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. Setting a view model makes them
            // 0x3, so the next executeBindings sees bit 0x2 and attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No fields are observed, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Attaches the listeners only when bit 0x2 is set, and rebinds the included layout on every
     * pass. Setting a view model alone (flags 0x1) attaches nothing, because the listeners read
     * mViewmodel only when a click fires.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a flag set while binding runs is kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x2L) != 0) {
            this.activeBidsConstraint.setOnClickListener(mCallback6);
            this.bidHistoryConstraint.setOnClickListener(mCallback7);
            this.constraintLayoutFilter.setOnClickListener(mCallback10);
            this.constraintLayoutSort.setOnClickListener(mCallback9);
            this.howItsWorkConstraint.setOnClickListener(mCallback8);
            this.payNowConstraint.setOnClickListener(mCallback5);
        }
        // Runs the included binding's pending work after this binding's own.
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



        // All six ids forward the same call, and only the view argument differs. For example, a
        // tap on activeBidsConstraint arrives as id 2 with that container as callbackArg_0.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // The view model was read once into a local, so a concurrent setViewmodel cannot
                // make it null between this check and the call. With no view model set, the click
                // is dropped.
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
