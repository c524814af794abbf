/*
 * Binds the mini product-detail bottom sheet layout to its view fields without evaluating any
 * expressions. The public constructor walks the inflated tree once through mapBindings, using the
 * static id-to-slot table to fill an array of views. The private constructor then casts each slot
 * to its view type and hands the views to the superclass. The only mutable state is one dirty-flag
 * long: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still nonzero.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorleza.R;
import com.dorleza.ui.customview.CustomViewSeparator;
import com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem;
import com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CustomEditText;

public class BottomsheetMiniPdpViewBindingImpl extends BottomsheetMiniPdpViewBinding  {

    /**
     * Null because this layout maps no included layouts, so mapBindings only resolves plain view
     * ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, using slots 1 to 32. Slot 0 is not
        // in the table; it holds the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.clBottomsheetMessageHandler, 5);
        sViewsWithIds.put(R.id.barrier1, 6);
        sViewsWithIds.put(R.id.constLayoutScrollInner, 7);
        sViewsWithIds.put(R.id.rvProdctImages, 8);
        sViewsWithIds.put(R.id.viewMoreOverlay, 9);
        sViewsWithIds.put(R.id.tvProductTitle, 10);
        sViewsWithIds.put(R.id.clPriceHolder, 11);
        sViewsWithIds.put(R.id.tvPrice, 12);
        sViewsWithIds.put(R.id.tvStrikePrice, 13);
        sViewsWithIds.put(R.id.clBpHandler, 14);
        sViewsWithIds.put(R.id.tvOrText, 15);
        sViewsWithIds.put(R.id.tvBpCount, 16);
        sViewsWithIds.put(R.id.tvBpPrice, 17);
        sViewsWithIds.put(R.id.tvInterestFreePayment, 18);
        sViewsWithIds.put(R.id.imageViewBudgetPay, 19);
        sViewsWithIds.put(R.id.cvSeperatorPrice, 20);
        sViewsWithIds.put(R.id.cvColorVariant, 21);
        sViewsWithIds.put(R.id.cvSizeVariant, 22);
        sViewsWithIds.put(R.id.tvGetNotified, 23);
        sViewsWithIds.put(R.id.etEmailAddress, 24);
        sViewsWithIds.put(R.id.viewBottom, 25);
        sViewsWithIds.put(R.id.llBidNow, 26);
        sViewsWithIds.put(R.id.sub_container, 27);
        sViewsWithIds.put(R.id.imb_decrease, 28);
        sViewsWithIds.put(R.id.tv_quantity, 29);
        sViewsWithIds.put(R.id.imb_increase, 30);
        sViewsWithIds.put(R.id.rlLiveBidNow, 31);
        sViewsWithIds.put(R.id.btLiveBidNow, 32);
    }

    public BottomsheetMiniPdpViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot in sViewsWithIds. A smaller count would leave no
        // room for slot 32, btLiveBidNow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private BottomsheetMiniPdpViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout and the superclass parameter at
        // that position, not the slot order. For example, slot 6 (barrier1) goes first as a
        // Barrier, and slot 0, the root, goes fourth as clBottomsheetPrdDetails. A mismatch throws
        // ClassCastException when the sheet is inflated. The leading 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (AppButtonOpensansSemiBold) bindings[32]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (CustomViewPdpColorVariantItem) bindings[21]
            , (CustomViewSeparator) bindings[20]
            , (CustomViewPdpSizeVariantItem) bindings[22]
            , (CustomEditText) bindings[24]
            , (ImageView) bindings[19]
            , (ImageButton) bindings[28]
            , (ImageButton) bindings[30]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[26]
            , (RelativeLayout) bindings[31]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[27]
            , (AppTextViewOpensansSemiBold) bindings[16]
            , (AppTextViewOpensansBold) bindings[17]
            , (AppTextViewOpensansRegular) bindings[23]
            , (AppTextViewOpensansSemiBold) bindings[18]
            , (AppTextViewOpensansRegular) bindings[15]
            , (AppTextViewOpensansBold) bindings[12]
            , (AppTextViewOpensansSemiBold) bindings[10]
            , (AppTextViewOpensansSemiBold) bindings[29]
            , (AppTextViewOpensansRegular) bindings[13]
            , (View) bindings[25]
            , (View) bindings[9]
            , (View) bindings[4]
            );
        // Clears the tag that marked the root during mapping, so it is not left on the view.
        this.clBottomsheetPrdDetails.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view's binding finds
        // this object.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings or the
        // read in hasPendingBindings.
        synchronized(this) {
                // Bit 0 is the only flag this class uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll call until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports any variable id as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a pass only clears the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
