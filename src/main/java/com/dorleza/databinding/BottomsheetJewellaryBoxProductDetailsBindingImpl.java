/*
 * Concrete binding for the bottomsheet_jewellary_box_product_details layout. The constructor walks
 * the inflated tree once, collects 28 views into an array using the slots listed in the static
 * table, and passes them to the abstract parent in its parameter order. The layout declares no
 * variables or observable fields. As a result, setting variables, change tracking and executing
 * bindings only manage a single dirty flag: it starts out pending and is cleared on the first
 * rebind.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomsheetJewellaryBoxProductDetailsBindingImpl extends BottomsheetJewellaryBoxProductDetailsBinding {

    /**
     * Null because the layout includes no other layouts that need bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings puts the root there, and the root becomes clBottomsheetPrdDetails.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.constLayoutScrollInner, 5);
        sViewsWithIds.put(R.id.rvProdctImages, 6);
        sViewsWithIds.put(R.id.viewMoreOverlay, 7);
        sViewsWithIds.put(R.id.tvProductTitle, 8);
        sViewsWithIds.put(R.id.clPriceHolder, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
        sViewsWithIds.put(R.id.tvStrikePrice, 11);
        sViewsWithIds.put(R.id.clBpHandler, 12);
        sViewsWithIds.put(R.id.tvOrText, 13);
        sViewsWithIds.put(R.id.tvBpCount, 14);
        sViewsWithIds.put(R.id.tvBpPrice, 15);
        sViewsWithIds.put(R.id.tvInterestFreePayment, 16);
        sViewsWithIds.put(R.id.imageViewBudgetPay, 17);
        sViewsWithIds.put(R.id.cvSeperatorPrice, 18);
        sViewsWithIds.put(R.id.cvPdpColorVariation, 19);
        sViewsWithIds.put(R.id.cvPdpContentDetails, 20);
        sViewsWithIds.put(R.id.clBottomViewHandler, 21);
        sViewsWithIds.put(R.id.viewSeparator2, 22);
        sViewsWithIds.put(R.id.llBidNow, 23);
        sViewsWithIds.put(R.id.rlBack, 24);
        sViewsWithIds.put(R.id.btBack, 25);
        sViewsWithIds.put(R.id.rlViewProductDetails, 26);
        sViewsWithIds.put(R.id.btViewProductDetails, 27);
    }

    public BottomsheetJewellaryBoxProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: slots 0 through 27, that is, the 27 ids in the table plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BottomsheetJewellaryBoxProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot the table assigned. For example, R.id.btBack maps to 25, so
        // bindings[25] becomes btBack, and R.id.iv_closealert maps to 2, so bindings[2] becomes
        // ivClosealert. The 0 is the local field count, since nothing in the layout is observed.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[25]
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem) bindings[19]
            , (com.dorleza.ui.customview.pdp.CustomViewPdpContentDetails) bindings[20]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[11]
            , (android.view.View) bindings[7]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[22]
            , (android.view.View) bindings[4]
            );
        // Clears the tag on the root view now that the tree has been mapped.
        this.clBottomsheetPrdDetails.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under this object's lock, the same lock
        // hasPendingBindings and executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run once, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, because the local field count is 0, so no change
        // ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is the whole bind step;
        // afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
