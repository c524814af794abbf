/*
 * Wires a bid history list layout to a ManageAuctionBidHistoryViewmodel and to an included shimmer
 * placeholder binding. The constructor maps the view tree into a 17-slot array, passes the typed
 * views to ManageAuctionBidHistoryListBinding, and calls invalidateAll so the first
 * executeBindings pass attaches the click listener to btnStartbidding. All pending work lives in
 * mDirtyFlags, guarded by synchronized(this): setViewmodel raises 0x2, a change in the included
 * shimmerPlp raises 0x1, and invalidateAll sets 0x4. executeBindings attaches listeners only on
 * 0x4 and always forwards to shimmerPlp, while a click reads mViewmodel at tap time, so swapping
 * the viewmodel needs no listener reset.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class ManageAuctionBidHistoryListBindingSw720dpImpl extends ManageAuctionBidHistoryListBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1, the shimmer container, includes layout_ra_plp_item_shimmer, and that include's
     * binding is placed in slot 3 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixes the array slot for each view id that has no binding expression, so mapBindings knows
     * where to put it; for example rv_bid_history_list goes to slot 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count: slot 0 is the root, 1 to 3 are the shimmer container, the
        // button and the include, and 4 to 16 come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ra_plp_item_shimmer"},
            new int[] {3},
            new int[] {R.layout.layout_ra_plp_item_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_raplp_shimmer, 4);
        sViewsWithIds.put(R.id.const_Bid_History_Layout, 5);
        sViewsWithIds.put(R.id.const_recyclerview, 6);
        sViewsWithIds.put(R.id.rv_bid_history_list, 7);
        sViewsWithIds.put(R.id.const_emptylayout, 8);
        sViewsWithIds.put(R.id.img_no_list, 9);
        sViewsWithIds.put(R.id.txt_noitems, 10);
        sViewsWithIds.put(R.id.txt_bidhistoryitems, 11);
        sViewsWithIds.put(R.id.pagination_container, 12);
        sViewsWithIds.put(R.id.pagination_previous, 13);
        sViewsWithIds.put(R.id.rv_rapagination, 14);
        sViewsWithIds.put(R.id.pagination_item_container, 15);
        sViewsWithIds.put(R.id.pagination_next, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback44;

    /**
     * mapBindings walks root once and returns the views in slot order for the private constructor.
     */
    public ManageAuctionBidHistoryListBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ManageAuctionBidHistoryListBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only shimmerPlp, which is local field
        // id 0 in onFieldChange. Each cast pairs a slot with the parent constructor's parameter
        // order, so both must change together.
        super(bindingComponent, root, 1
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            );
        // Views captured by the mapping have their tag reset to null.
        this.btnStartbidding.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerLayout.setTag(null);
        // Registers shimmerPlp as a child of this binding so it is rebound within this binding's
        // passes.
        setContainedBinding(this.shimmerPlp);
        setRootTag(root);
        // listeners
        mCallback44 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mDirtyFlags with 0x4 and schedules the first pass, which
        // attaches mCallback44.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because executeBindings reads only bit 0x4; any 0x1
                // or 0x2 bits it drops have no effect there.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so a full invalidate covers both levels.
        shimmerPlp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or if shimmerPlp still has
        // bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerPlp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable accepted and routes to setViewmodel; any other id returns
        // false so the caller knows nothing was set, and a value of the wrong type throws
        // ClassCastException.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionBidHistoryViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionBidHistoryViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The bit is recorded, but executeBindings has no step driven by it because clicks
            // fetch mViewmodel when they happen.
            mDirtyFlags |= 0x2L;
        }
        // Announces property id 17 to observers before scheduling the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included binding.
        shimmerPlp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the shimmerPlp binding, is the only observed field; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerPlp((com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerPlp(com.dorleza.databinding.LayoutRaPlpItemShimmerBinding ShimmerPlp, int fieldId) {
        // Field id 0 stands for any change in the child binding; it raises bit 0x1 and returns
        // true so a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits raised during the pass stay set for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionBidHistoryViewmodel viewmodel = mViewmodel;
        // Listeners are set only after a full invalidate; after setViewmodel alone the flags are
        // 0x2 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnStartbidding.setOnClickListener(mCallback44);
        }
        // Runs the included binding's pending work in the same pass.
        executeBindingsOn(shimmerPlp);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionBidHistoryViewmodel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The null check and the call both use the local copy, so a viewmodel replaced between
        // them cannot cause a null dereference.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            // Passes the tapped view on; with no viewmodel set the tap does nothing, and sourceId
            // is never read because there is only one callback.
            viewmodel.click(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shimmerPlp
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
