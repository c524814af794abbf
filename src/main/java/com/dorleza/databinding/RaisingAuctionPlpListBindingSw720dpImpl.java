/*
 * Binds the sw720dp variant of the raising-auction product list layout. It resolves the layout's
 * 47 binding slots, passes most of the views to the superclass fields, and wires six clickable
 * containers to one view model click handler. A dirty-flag long, guarded by this object's monitor,
 * records pending work: setters and invalidateAll set bits and request a rebind, and
 * executeBindings later reads and clears those bits and applies the listeners. The included
 * shimmer-row binding is kept in step by forwarding invalidation, pending checks, the lifecycle
 * owner and binding execution to it.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class RaisingAuctionPlpListBindingSw720dpImpl extends RaisingAuctionPlpListBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 47 binding slots: slot 1, the shimmer container, holds an included layout
     * whose own binding is stored in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ra_plp_item_shimmer"},
            new int[] {8},
            new int[] {R.layout.layout_ra_plp_item_shimmer});
        // Maps plain view ids to slots 9 through 46, so mapBindings can locate views that carry no
        // binding tag by their id.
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
     * Binding of the included shimmer row, taken from slot 8; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all call it without a null check.
     */
    @Nullable
    private final com.dorleza.databinding.LayoutRaPlpItemShimmerBinding mboundView1;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * Each listener wraps this object with a source id from 1 to 6, which _internalCallbackOnClick
     * switches on; the field suffix differs from that id, so for example mCallback23 carries id 5.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = -1L ;
    /**
     * mapBindings walks root and fills a 47-element array by tag, include and id; the private
     * constructor then unpacks that array.
     */
    public RaisingAuctionPlpListBindingSw720dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Array indices must match the slot numbers declared in the static block. The superclass
     * receives the views in its own parameter order and a local field count of 0, which is why
     * onFieldChange has nothing to handle.
     */
    private RaisingAuctionPlpListBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that mapBindings used to find these views.
        this.activeBidsConstraint.setTag(null);
        this.bidHistoryConstraint.setTag(null);
        this.constraintLayoutFilter.setTag(null);
        this.constraintLayoutSort.setTag(null);
        this.howItsWorkConstraint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so that it is tracked together with this one.
        this.mboundView1 = (com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.payNowConstraint.setTag(null);
        this.shimmerLayout.setTag(null);
        // Links root to this binding so that the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.dorleza.generated.callback.OnClickListener(this, 5);
        // Source ids pair with views in executeBindings as follows: 1 pay now, 2 active bids, 3
        // bid history, 4 how it works, 5 sort, 6 filter.
        mCallback19 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.dorleza.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.dorleza.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.dorleza.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.dorleza.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners are created, because the first bind it schedules is what
        // attaches them.
        invalidateAll();
    }

    /**
     * Bit 0x2 means rebind everything and bit 0x1 means the view model changed; only 0x2 causes
     * work in executeBindings. Replacing the initial -1 with 0x2 keeps hasPendingBindings true
     * until the scheduled bind clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding's flags or the included shimmer binding have unbound
     * changes; the flags are read under the same lock the writers use.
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
     * Variable id 17 is the view model, and any other id returns false so the caller knows the
     * variable is not part of this layout. For example, setVariable(17, vm) stores vm and returns
     * true, while setVariable(5, x) changes nothing and returns false. A value of the wrong type
     * for id 17 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, so the requested rebind sees the new value. The
     * click handlers read mViewmodel at click time, so a swapped model takes effect on the next
     * tap even though bit 0x1 alone causes no work in executeBindings.
     */
    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Forwarded so that the included shimmer binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so no change notification ever marks this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so changes that arrive during the bind are kept
     * for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;
        // Listeners are attached only on a full invalidation, which happens once after
        // construction and again on each later invalidateAll call.
        if ((dirtyFlags & 0x2L) != 0) {

            this.activeBidsConstraint.setOnClickListener(mCallback20);
            this.bidHistoryConstraint.setOnClickListener(mCallback21);
            this.constraintLayoutFilter.setOnClickListener(mCallback24);
            this.constraintLayoutSort.setOnClickListener(mCallback23);
            this.howItsWorkConstraint.setOnClickListener(mCallback22);
            this.payNowConstraint.setOnClickListener(mCallback19);
        }
        // Runs the included binding's pending work after this binding's own.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id does the same thing: it reads mViewmodel once into a local and, if that
        // is non-null, passes the clicked view to click, which has to tell the six containers
        // apart by that view. A tap before any model is set does nothing, and an id outside 1 to 6
        // matches no case.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Id 5 comes from constraintLayoutSort, so that view is the argument here.
                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Id 6 comes from constraintLayoutFilter.
                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.dorleza.viewmodel.raisingauction.plp.DashboardRaisingAuctionViewmodel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Id 4 comes from howItsWorkConstraint.
                    viewmodel.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
