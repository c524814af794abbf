/*
 * Builds a concrete binding for the product-details bottom sheet. A static table maps view ids to
 * slots in an array; mapBindings fills that array from the inflated hierarchy, and the private
 * constructor casts each slot and hands it to the parent's constructor in a fixed order. No layout
 * variables or observable fields are handled. The dirty-flag methods only record and clear a
 * pending state, so executeBindings writes nothing to the views. The constructor ends by marking
 * everything dirty and requesting a rebind, which later clears the flag.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

/**
 * Instances come from the public constructor, which the inflate and bind paths of the parent class
 * reach through the data binding library.
 */
public class BottomsheetProductDetailsBindingImpl extends BottomsheetProductDetailsBinding  {

    /**
     * Null, because no included sub-layouts are given their own bindings here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is absent because it is reserved
     * for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.btLiveBidNow is put at 49, so bindings[49] becomes the btLiveBidNow
        // field. Changing a number here requires changing the matching cast below.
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
        sViewsWithIds.put(R.id.tvSelectedOptionTxt, 19);
        sViewsWithIds.put(R.id.tvSelectedOptionValue, 20);
        sViewsWithIds.put(R.id.llVariationHandler, 21);
        sViewsWithIds.put(R.id.rlSizeGLA, 22);
        sViewsWithIds.put(R.id.spinnerSizeGLA, 23);
        sViewsWithIds.put(R.id.llSizeGLA, 24);
        sViewsWithIds.put(R.id.tv_size_gla, 25);
        sViewsWithIds.put(R.id.tv_sold_out_size_gla, 26);
        sViewsWithIds.put(R.id.rlVariationsGLA, 27);
        sViewsWithIds.put(R.id.spinnerVariationsGLA, 28);
        sViewsWithIds.put(R.id.llVariationGLA, 29);
        sViewsWithIds.put(R.id.tv_variations_gla, 30);
        sViewsWithIds.put(R.id.tv_sold_out_variations_gla, 31);
        sViewsWithIds.put(R.id.rlSizeMLA, 32);
        sViewsWithIds.put(R.id.spinnerSizeMLA, 33);
        sViewsWithIds.put(R.id.llSizeMLA, 34);
        sViewsWithIds.put(R.id.tv_size_mla, 35);
        sViewsWithIds.put(R.id.tv_sold_out_size_mla, 36);
        sViewsWithIds.put(R.id.cvVariationOptions, 37);
        sViewsWithIds.put(R.id.tv_quantity_text, 38);
        sViewsWithIds.put(R.id.tv_quantity_value, 39);
        sViewsWithIds.put(R.id.sub_container, 40);
        sViewsWithIds.put(R.id.imb_decrease, 41);
        sViewsWithIds.put(R.id.tv_quantity, 42);
        sViewsWithIds.put(R.id.imb_increase, 43);
        sViewsWithIds.put(R.id.cvSeperatorQuantity, 44);
        sViewsWithIds.put(R.id.cvPSFrequency, 45);
        sViewsWithIds.put(R.id.cvPsFrequencySeperator, 46);
        sViewsWithIds.put(R.id.llBidNow, 47);
        sViewsWithIds.put(R.id.rlLiveBidNow, 48);
        sViewsWithIds.put(R.id.btLiveBidNow, 49);
    }

    /**
     * 50 is the array size: slot 0 for the root plus ids mapped to 1 through 49. An id added to
     * the table beyond 49 would not fit.
     */
    public BottomsheetProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] is cast to the widget type the parent expects. The order of arguments must
     * match the parent constructor's parameter order, not the slot numbers; for instance,
     * clBottomsheetPrdDetails receives bindings[0], the root.
     */
    private BottomsheetProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorleza.ui.customview.CustomViewPSFrequencyFPC) bindings[45]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[46]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[18]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[44]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[37]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageButton) bindings[43]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Spinner) bindings[33]
            , (android.widget.Spinner) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[42]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[39]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[35]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[26]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[36]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[30]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Clears the root's plain tag, which marks the layout root for mapping and is not read
        // again by this class.
        this.clBottomsheetPrdDetails.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Starts in the pending state so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending. Bit 0 is the only bit this class
                // sets. The lock keeps this write consistent with the reads in hasPendingBindings
                // and the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction or invalidateAll, and false once executeBindings has
            // run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is matched or stored. The method returns true for every id and changes no
        // state.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, which means no rebind is requested; with a local field
        // count of 0, no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending state. No view properties are set, so the views keep
            // whatever the layout and the caller gave them.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
