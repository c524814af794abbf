/*
 * Connects the pay-now list views to a ManageAuctionPaynowViewmodel and to an included shimmer
 * placeholder binding. The constructor fills a 17-slot array through mapBindings, passes the typed
 * views to ManagePaynowAuctionListBinding, creates two click callbacks with source ids 1 and 2,
 * and calls invalidateAll so the first executeBindings attaches them to addToBagBtn and
 * btnStartbidding. mDirtyFlags, guarded by synchronized(this), uses 0x1 for shimmer changes, 0x2
 * for the viewmodel and 0x4 for a full invalidate, and only 0x4 sets listeners. Both callbacks
 * read mViewmodel at tap time and pass the tapped view to its click method.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class ManagePaynowAuctionListBindingImpl extends ManagePaynowAuctionListBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the shimmer container, includes layout_ra_plp_item_shimmer, and the include's
        // binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ra_plp_item_shimmer"},
            new int[] {4},
            new int[] {R.layout.layout_ra_plp_item_shimmer});
        // Fixes the array slot for each view id without a binding expression; for example
        // textviewOutOfStockCount lands in slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.const_raplp_shimmer, 5);
        sViewsWithIds.put(R.id.const_Paynow_Layout, 6);
        sViewsWithIds.put(R.id.stick_scroll, 7);
        sViewsWithIds.put(R.id.constraint, 8);
        sViewsWithIds.put(R.id.constraintLayoutSelectAll, 9);
        sViewsWithIds.put(R.id.textviewOutOfStockCount, 10);
        sViewsWithIds.put(R.id.textViewShoppingBagView, 11);
        sViewsWithIds.put(R.id.recyclerViewPayNow, 12);
        sViewsWithIds.put(R.id.const_emptylayout, 13);
        sViewsWithIds.put(R.id.img_no_list, 14);
        sViewsWithIds.put(R.id.txt_noitems, 15);
        sViewsWithIds.put(R.id.txt_paynowitems, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * A second listener object carries source id 2 so _internalCallbackOnClick can tell the two
     * buttons apart.
     */
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks root once and returns the 17 views in slot order for the private
     * constructor.
     */
    public ManagePaynowAuctionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ManagePaynowAuctionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 hold the two clickable buttons; the 1 is the observed-field count,
        // covering only viewShimmer as local field 0.
        super(bindingComponent, root, 1
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[2]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) bindings[4]
            );
        // Views captured by the mapping have their tag reset to null.
        this.addToBagBtn.setTag(null);
        this.btnStartbidding.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerLayout.setTag(null);
        // Registers viewShimmer as a child so it is rebound within this binding's passes.
        setContainedBinding(this.viewShimmer);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        // As executeBindings shows, id 1 ends up on addToBagBtn and id 2 on btnStartbidding.
        mCallback18 = new com.dorleza.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass, which sets
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because executeBindings reads only bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, so a full invalidate covers both levels.
        viewShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any own bit is set or if viewShimmer still has bindings to
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable accepted; any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionPaynowViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionPaynowViewmodel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Recorded for completeness, but no step in executeBindings depends on it, since
            // clicks read mViewmodel directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included binding.
        viewShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, viewShimmer, is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewShimmer((com.dorleza.databinding.LayoutRaPlpItemShimmerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewShimmer(com.dorleza.databinding.LayoutRaPlpItemShimmerBinding ViewShimmer, int fieldId) {
        // Field id 0 stands for any change in the child; it raises bit 0x1 and returns true to
        // request a rebind.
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
            // Copying and clearing under the lock keeps bits raised during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionPaynowViewmodel viewmodel = mViewmodel;
        // Listeners are set only after a full invalidate; after setViewmodel alone the flags are
        // 0x2 and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addToBagBtn.setOnClickListener(mCallback17);
            this.btnStartbidding.setOnClickListener(mCallback18);
        }
        // Runs the included binding's pending work in the same pass.
        executeBindingsOn(viewShimmer);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId picks the button; an id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionPaynowViewmodel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // Checking and calling through the local copy means a viewmodel cleared in between
                // cannot cause a null dereference.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // A tap on addToBagBtn; with no viewmodel set it does nothing.
                    viewmodel.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.dorleza.viewmodel.raisingauction.manageauction.ManageAuctionPaynowViewmodel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // A tap on btnStartbidding calls the same click method as case 1; only the
                    // view argument tells the two apart.
                    viewmodel.click(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewShimmer
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
