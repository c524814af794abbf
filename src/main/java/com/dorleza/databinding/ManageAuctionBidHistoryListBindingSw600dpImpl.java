/*
 * Connects the wide-screen manage-auction bid history layout to its view model and to the nested
 * shimmer placeholder binding. The constructor casts the 17 slots returned by mapBindings into the
 * parent's view fields, and changes collect as bits in mDirtyFlags until executeBindings consumes
 * them. Only the start-bidding button is bound, through a click listener that hands each click to
 * the view model current at that moment. Invalidation, pending-binding checks, the lifecycle owner
 * and execution all reach the nested shimmer binding too.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.BR;
import com.dorleza.R;

/**
 * Binds layout-sw600dp/manage_auction_bid_history_list.xml.
 */
public class ManageAuctionBidHistoryListBindingSw600dpImpl extends ManageAuctionBidHistoryListBinding  implements com.dorleza.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The shimmer container in slot 1 includes layout_ra_plp_item_shimmer, and that include's
        // binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ra_plp_item_shimmer"},
            new int[] {3},
            new int[] {R.layout.layout_ra_plp_item_shimmer});
        // Views located by id alone, each with its slot from 4 to 16.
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once and attached again on each full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;

    public ManageAuctionBidHistoryListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots hold indexes 0 to 16, the largest index the tables and casts use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ManageAuctionBidHistoryListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observed local fields, here only the shimmer binding (local field 0 below);
        // slot 2 becomes the start-bidding button, and slot 0 is read further down as the root.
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
        this.btnStartbidding.setTag(null);
        this.shimmerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.shimmerPlp);
        setRootTag(root);
        // The listener is tagged with source id 1, which the click handler does not check because
        // it is the only callback.
        mCallback1 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        // Leaves the full-rebind bit set, so the first pass of executeBindings attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices, since 0x4 on its own requests a full rebind.
                mDirtyFlags = 0x4L;
        }
        shimmerPlp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits, then the nested binding; true if either has work
            // pending.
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
        // Variable id 17 is taken as the view model; any other id is ignored and reported with
        // false.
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
            // 0x2 records a view model change, yet executeBindings acts only on 0x4, so the
            // listener stays as it is and simply reads the new mViewmodel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so both share one lifecycle.
        shimmerPlp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerPlp((com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerPlp(com.dorleza.databinding.LayoutRaPlpItemShimmerBinding ShimmerPlp, int fieldId) {
        // A whole-binding change (BR._all) sets 0x1 and returns true; any single-field change
        // returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits inside one lock keeps a change made during this pass
            // from being wiped; it waits as new bits.
            mDirtyFlags = 0;
        }
        // Example: flags 0x4 after invalidateAll attach the listener; flags 0x2 after setViewmodel
        // alone leave it untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnStartbidding.setOnClickListener(mCallback1);
        }
        // The nested binding executes on every pass, whatever bits are set.
        executeBindingsOn(shimmerPlp);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A single read into a local keeps the null check and the call on the same object; with no
        // view model, the click is ignored.
        com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionBidHistoryViewmodel viewmodel = mViewmodel;
        if ((viewmodel) != (null)) {
            viewmodel.click(callbackArg_0);
        }
    }
    /**
     * Every bit starts set; invalidateAll in the constructor then narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
