/*
 * Binds the product detail layout to a RaisingAuctionProductDetailViewmodel, and its only live
 * work is routing clicks on two image views to that view model. The static table gives each view
 * ID a slot in the array that mapBindings fills. The private constructor casts those slots into
 * the superclass's view fields, builds two click callbacks tagged 1 and 2, and calls
 * invalidateAll. Dirty flags, guarded by synchronizing on this, record what needs rebinding:
 * executeBindings reads and clears them, and attaches the listeners only when bit 0x2 is set.
 * Clicks come back through _internalCallbackOnClick, which hands the clicked view to
 * productDetailsActions when a view model is present.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class RaisingAuctionProductDetailsBindingImpl extends RaisingAuctionProductDetailsBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.const_raplp_shimmer, 5);
        sViewsWithIds.put(R.id.rellayoutPDP, 6);
        sViewsWithIds.put(R.id.stick_scroll, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.constraintTopView, 9);
        sViewsWithIds.put(R.id.textViewProductTitle, 10);
        sViewsWithIds.put(R.id.textViewProductSkuCode, 11);
        sViewsWithIds.put(R.id.customRatingBar, 12);
        sViewsWithIds.put(R.id.viewPager_Product_List, 13);
        sViewsWithIds.put(R.id.iv_no_img_place_holder, 14);
        sViewsWithIds.put(R.id.imageViewHeart, 15);
        sViewsWithIds.put(R.id.ll_dots, 16);
        sViewsWithIds.put(R.id.spaceView1, 17);
        sViewsWithIds.put(R.id.customViewSize, 18);
        sViewsWithIds.put(R.id.spaceView2, 19);
        sViewsWithIds.put(R.id.customViewRAResult, 20);
        sViewsWithIds.put(R.id.spaceView3, 21);
        sViewsWithIds.put(R.id.customViewwarranty, 22);
        sViewsWithIds.put(R.id.spaceView5, 23);
        sViewsWithIds.put(R.id.customViewAddtoBag, 24);
        sViewsWithIds.put(R.id.completeSetCv, 25);
        sViewsWithIds.put(R.id.spaceView7, 26);
        sViewsWithIds.put(R.id.customViewProDes, 27);
        sViewsWithIds.put(R.id.belowprodes, 28);
        sViewsWithIds.put(R.id.customProductDeatils, 29);
        sViewsWithIds.put(R.id.spaceProductDetails, 30);
        sViewsWithIds.put(R.id.customDiamondDetails, 31);
        sViewsWithIds.put(R.id.spaceDiamondDetails, 32);
        sViewsWithIds.put(R.id.customStoneDetails, 33);
        sViewsWithIds.put(R.id.spaceView10, 34);
        sViewsWithIds.put(R.id.customViewProReview, 35);
        sViewsWithIds.put(R.id.spaceView9, 36);
        sViewsWithIds.put(R.id.webview_reviews, 37);
        sViewsWithIds.put(R.id.bottomlayout, 38);
        sViewsWithIds.put(R.id.customViewBottomAddToBag, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.dorleza.databinding.LayoutRaPdpShimmerBinding mboundView1;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback42;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;

    public RaisingAuctionProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 40 must be larger than the highest slot used, 39; a smaller size would
        // put bindings[39] out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private RaisingAuctionProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly, or a view
        // would land in the wrong field or fail its cast. The 0 says no observable fields are
        // tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.dorleza.ui.customview.FrequentlyBoughtCustomView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dorleza.ui.customview.StoneDetailsCustomView) bindings[31]
            , (com.dorleza.ui.customview.ProductDetailsCustomView) bindings[29]
            , (com.dorleza.ui.customview.RatingBarCustomView) bindings[12]
            , (com.dorleza.ui.customview.StoneDetailsCustomView) bindings[33]
            , (com.dorleza.ui.customview.AddToBagCustomView) bindings[24]
            , (com.dorleza.ui.customview.AddToBagCustomView) bindings[39]
            , (com.dorleza.ui.customview.ProductDescriptionCustomView) bindings[27]
            , (com.dorleza.ui.customview.ProductReviewRatingSectionCustomView) bindings[35]
            , (com.dorleza.ui.customview.RAResultCustomView) bindings[20]
            , (com.dorleza.ui.customview.SizeCustomView) bindings[18]
            , (com.dorleza.ui.customview.WarrantyCustomView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (android.webkit.WebView) bindings[37]
            );
        // These views are found through their layout tags rather than through sViewsWithIds, and
        // their tags are cleared once each view has been captured.
        this.imageViewHeartCircle.setTag(null);
        this.imageViewTryOnCamerea.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 can be null, and then no included binding is created and mboundView1 stays null.
        this.mboundView1 = bindings[4] != null ? com.dorleza.databinding.LayoutRaPdpShimmerBinding.bind((android.view.View) bindings[4]) : null;
        this.shimmerLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback42 = new com.dorleza.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 bit is replaced. For example,
                // flags of 0x1 become 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable ID 17 is accepted and passed to setViewmodel. Any other ID returns
            // false and changes nothing.
            if (17 == variableId) {
                setViewmodel((com.dorleza.viewmodel.raisingauction.pdp.RaisingAuctionProductDetailViewmodel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.raisingauction.pdp.RaisingAuctionProductDetailViewmodel Viewmodel) {
        // Only bit 0x1 is set here, and executeBindings ignores that bit, so a new view model
        // updates no views. The click handlers read mViewmodel when a click happens, so they use
        // the new one anyway.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so a field change never triggers
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set while binding runs are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.raisingauction.pdp.RaisingAuctionProductDetailViewmodel viewmodel = mViewmodel;
        // Example: the starting all-ones value and invalidateAll's 0x2 both pass this test and
        // attach the listeners. After setViewmodel alone the flags are 0x1, so nothing happens
        // here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageViewHeartCircle.setOnClickListener(mCallback42);
            this.imageViewTryOnCamerea.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dorleza.viewmodel.raisingauction.pdp.RaisingAuctionProductDetailViewmodel viewmodel = mViewmodel;



        // Both cases pass the clicked view to the same method. A sourceId other than 1 or 2 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel.productDetailsActions(callbackArg_0)
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // A click made while no view model is set is ignored.
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.productDetailsActions(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewmodel.productDetailsActions(callbackArg_0)
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.productDetailsActions(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
