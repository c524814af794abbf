/*
 * Connects the active-bids list views to a ManageAuctionActiveBidsViewmodel and to an included
 * shimmer layout binding. The constructor maps the inflated tree into an 11-slot array, passes
 * typed slots to the superclass and registers the included binding. Setters and child changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the lock, and clicks reach the view model current at click time.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.BR;
import com.dorleza.R;

/**
 * Binds layout/manage_auction_active_bids_list.xml. Its one click source, btnStartbidding, goes to the view model's click(View).
 */
public class ManageAuctionActiveBidsListBindingImpl extends ManageAuctionActiveBidsListBinding  implements com.dorleza.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the shimmer container, includes layout_ra_plp_item_shimmer; that layout's
        // binding is placed in slot 3 of the 11-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ra_plp_item_shimmer"},
            new int[] {3},
            new int[] {R.layout.layout_ra_plp_item_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_raplp_shimmer, 4);
        sViewsWithIds.put(R.id.const_active_bids_layout, 5);
        sViewsWithIds.put(R.id.rv_active_bids, 6);
        sViewsWithIds.put(R.id.const_emptylayout, 7);
        sViewsWithIds.put(R.id.img_no_active_list, 8);
        sViewsWithIds.put(R.id.txt_noitems, 9);
        sViewsWithIds.put(R.id.txt_active_bids_items, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public ManageAuctionActiveBidsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ManageAuctionActiveBidsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. The only one is the included shimmer
        // binding, which is local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            );
        this.btnStartbidding.setTag(null);
        this.shimmerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.shimmerView);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. It is created before
        // invalidateAll, so the rebind that call requests can attach it.
        mCallback1 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with 0x4, the only bit executeBindings tests.
                // This also clears the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        shimmerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false. A value of the wrong type
        // throws a ClassCastException in the cast.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionActiveBidsViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionActiveBidsViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is not tested by executeBindings, so a new view model does not re-attach the
            // listener. The click callback simply reads the new mViewmodel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shimmerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerView((com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShimmerView(com.dorleza.databinding.LayoutRaPlpItemShimmerBinding ShimmerView, int fieldId) {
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
        // The flags are read and cleared under the lock, so a setter running during binding sets
        // its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x4, 0x4 & 0x4 is nonzero and the listener is
        // attached. After only setViewmodel the flags are 0x2, 0x2 & 0x4 is 0 and this step is
        // skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnStartbidding.setOnClickListener(mCallback1);
        }
        executeBindingsOn(shimmerView);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewmodel is read once into a local, so the null check and the call use the same
        // object. sourceId is not checked because mCallback1 is the only callback, and with no
        // view model set the click is dropped.
        com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionActiveBidsViewmodel viewmodel = mViewmodel;
        if ((viewmodel) != (null)) {
            viewmodel.click(callbackArg_0);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
