/*
 * Resolves and holds references to the views of one product details layout, keeps a pending-rebind
 * flag, and binds no data into any view. The public constructor has mapBindings walk the inflated
 * tree into a slot array. The id table in the static block places most views, and the slots it
 * leaves out are filled from view tags. The private constructor then hands each slot to the
 * superclass as a typed field and binds a nested shimmer binding from slot 2. The only mutable
 * state is mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * hasPendingBindings reads it, and each access holds the instance lock.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

/**
 * Binds the sw600dp variant of the product details layout. No view reads the viewmodel, so binding
 * only resolves 59 views and tracks a pending flag.
 */
public class FragmentProductDetailsBindingSw600dpImpl extends FragmentProductDetailsBinding  {

    /**
     * Null because no included layouts are declared through the library; the one nested binding,
     * mboundView1, is bound by hand in the private constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot in the bindings array; these slot numbers must match the
     * indexes the private constructor reads, or the superclass receives the wrong view or a
     * ClassCastException is thrown.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 have no entry here, so mapBindings fills them from view tags; each id
        // may appear once, since a second put for the same id replaces the first slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mScrollView, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.constraintTopView, 5);
        sViewsWithIds.put(R.id.textViewProductTitle, 6);
        sViewsWithIds.put(R.id.textViewProductSkuCode, 7);
        sViewsWithIds.put(R.id.customRatingBarView, 8);
        sViewsWithIds.put(R.id.viewPager_Product_List, 9);
        sViewsWithIds.put(R.id.iv_no_img_place_holder, 10);
        sViewsWithIds.put(R.id.imageViewTryOnCamerea, 11);
        sViewsWithIds.put(R.id.imageViewHeartCircle, 12);
        sViewsWithIds.put(R.id.imageViewHeart, 13);
        sViewsWithIds.put(R.id.ll_dots, 14);
        sViewsWithIds.put(R.id.textViewAmount, 15);
        sViewsWithIds.put(R.id.textViewAmountYouSave, 16);
        sViewsWithIds.put(R.id.textViewYouSave, 17);
        sViewsWithIds.put(R.id.imageViewCircleShare, 18);
        sViewsWithIds.put(R.id.imageViewShare, 19);
        sViewsWithIds.put(R.id.textViewShare, 20);
        sViewsWithIds.put(R.id.imageViewBudgetPay, 21);
        sViewsWithIds.put(R.id.textViewBudgetPay, 22);
        sViewsWithIds.put(R.id.textViewGetPlus, 23);
        sViewsWithIds.put(R.id.textViewOrderBy, 24);
        sViewsWithIds.put(R.id.cvPSFrequency, 25);
        sViewsWithIds.put(R.id.spaceView1, 26);
        sViewsWithIds.put(R.id.customViewColorVariation, 27);
        sViewsWithIds.put(R.id.customViewSize, 28);
        sViewsWithIds.put(R.id.spaceView2, 29);
        sViewsWithIds.put(R.id.customViewQuantity, 30);
        sViewsWithIds.put(R.id.spaceView3, 31);
        sViewsWithIds.put(R.id.customViewwarranty, 32);
        sViewsWithIds.put(R.id.spaceView5, 33);
        sViewsWithIds.put(R.id.constoutofstockinformmepdp, 34);
        sViewsWithIds.put(R.id.tv_emailheading, 35);
        sViewsWithIds.put(R.id.email_textinputlayout, 36);
        sViewsWithIds.put(R.id.et_email, 37);
        sViewsWithIds.put(R.id.informmeBtn, 38);
        sViewsWithIds.put(R.id.customViewProDes, 39);
        sViewsWithIds.put(R.id.belowprodes, 40);
        sViewsWithIds.put(R.id.customProductDeatils, 41);
        sViewsWithIds.put(R.id.spaceProductDetails, 42);
        sViewsWithIds.put(R.id.customDiamondDetails, 43);
        sViewsWithIds.put(R.id.spaceDiamondDetails, 44);
        sViewsWithIds.put(R.id.customStoneDetails, 45);
        sViewsWithIds.put(R.id.spaceStoneDetails, 46);
        sViewsWithIds.put(R.id.customViewRvi, 47);
        sViewsWithIds.put(R.id.spaceView11, 48);
        sViewsWithIds.put(R.id.pdpRecommendationCustomView, 49);
        sViewsWithIds.put(R.id.spaceView10, 50);
        sViewsWithIds.put(R.id.customViewProReview, 51);
        sViewsWithIds.put(R.id.spaceView9, 52);
        sViewsWithIds.put(R.id.webview_reviews, 53);
        sViewsWithIds.put(R.id.addtobagDuplicateview, 54);
        sViewsWithIds.put(R.id.customViewBottomAddToBag, 55);
        sViewsWithIds.put(R.id.productDetailMainLayout, 56);
        sViewsWithIds.put(R.id.clAlternateProductSearch, 57);
        sViewsWithIds.put(R.id.clFrequantlyPeSearched, 58);
    }
    /**
     * Null when the inflated layout has no view in slot 2; assigned once in the constructor.
     */
    @Nullable
    private final com.dorleza.databinding.FragmentProductDetailsShimmerBinding mboundView1;
    /**
     * Starts as -1L with every bit set, so the binding already counts as pending before the
     * constructor's invalidateAll runs; any nonzero value means a rebind is due, and only
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * root must be non-null; mapBindings walks the tree under it to fill the array before the
     * private constructor unpacks it.
     */
    public FragmentProductDetailsBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 is the array length. It must stay at least one more than the highest slot used, which
        // is 58.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching superclass field and passes 0 as the count of
     * observed local fields; a view of another type throws ClassCastException here, while an empty
     * slot is passed on as null.
     */
    private FragmentProductDetailsBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorleza.ui.customview.StoneDetailsCustomView) bindings[43]
            , (com.dorleza.ui.customview.ProductDetailsCustomView) bindings[41]
            , (com.dorleza.ui.customview.RatingBarCustomView) bindings[8]
            , (com.dorleza.ui.customview.StoneDetailsCustomView) bindings[45]
            , (com.dorleza.ui.customview.AddToBagCustomView) bindings[55]
            , (com.dorleza.ui.customview.ColorVariationCustomView) bindings[27]
            , (com.dorleza.ui.customview.ProductDescriptionCustomView) bindings[39]
            , (com.dorleza.ui.customview.ProductReviewRatingSectionCustomView) bindings[51]
            , (com.dorleza.ui.customview.QuantityCustomView) bindings[30]
            , (com.dorleza.ui.customview.RecentlyViewedItemsCustomview) bindings[47]
            , (com.dorleza.ui.customview.SizeCustomView) bindings[28]
            , (com.dorleza.ui.customview.WarrantyCustomView) bindings[32]
            , (com.dorleza.ui.customview.CustomViewPSFrequencyFPC) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.dorleza.widgets.CustomEditText) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[38]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[3]
            , (com.dorleza.ui.customview.HomeCustomView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[52]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[35]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (android.webkit.WebView) bindings[53]
            );
        // Resets the tag that mapBindings read to place this view; the shimmer layout's tag is
        // reset the same way two lines below.
        this.constPDPlayout.setTag(null);
        // Wraps the slot 2 view in its own shimmer binding; if the layout has no such view, the
        // field stays null instead of bind being called on null.
        this.mboundView1 = bindings[2] != null ? com.dorleza.databinding.FragmentProductDetailsShimmerBinding.bind((android.view.View) bindings[2]) : null;
        this.shimmerLayout.setTag(null);
        // Tags root with this binding so the library can later find the binding from the view.
        setRootTag(root);
        // Runs last, so every field above is set before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with one nonzero bit; which bit does not matter here,
                // because executeBindings checks none and clears them all.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so scheduling the rebind never holds this instance's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings, or no rebind has run
            // yet since construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 17; any other id leaves all state unchanged and returns false,
        // which tells the caller this layout does not accept that variable.
        boolean variableSet = true;
        // 17 is the generated id of the "viewmodel" variable
        if (17 == variableId) {
            // A non-null object of another type throws ClassCastException at this cast; null is
            // stored as is.
            setViewmodel((com.dorleza.viewmodel.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.productdetail.ProductDetailViewModel Viewmodel) {
        // Stores the reference without setting mDirtyFlags or calling requestRebind;
        // executeBindings reads nothing from it, so no view changes follow.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field change is ever reported here and
        // none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the rebind does: no view property is written, and
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
