/*
 * Concrete binding for the warranty-details bottom sheet: it finds 37 views by id plus the root
 * and hands them to the abstract parent in that constructor's parameter order. There are no
 * variables or expressions, so its rebind machinery keeps one dirty bit and its binding pass does
 * no view work. Construction runs the static table, then mapBindings, then the parent constructor,
 * then the tag and rebind steps below.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomsheetPdpWarrantyDetailsBindingImpl extends BottomsheetPdpWarrantyDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 37 go to ids and slot 0 is the root, so the mapped array has 38 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.constLayoutScrollInner, 4);
        sViewsWithIds.put(R.id.clAddProtection, 5);
        sViewsWithIds.put(R.id.ivOfferIcon, 6);
        sViewsWithIds.put(R.id.tvWarrantyTitle, 7);
        sViewsWithIds.put(R.id.tvWhyChoose, 8);
        sViewsWithIds.put(R.id.ivWarrantyCorrect1, 9);
        sViewsWithIds.put(R.id.tvWarrantyCorrect1, 10);
        sViewsWithIds.put(R.id.ivWarrantyCorrect2, 11);
        sViewsWithIds.put(R.id.tvWarrantyCorrect2, 12);
        // Slots follow the order the ids are registered, not name pairs: tvWarrantyCorrect3 takes
        // 13 before ivWarrantyCorrect3 at 14, unlike the first two pairs.
        sViewsWithIds.put(R.id.tvWarrantyCorrect3, 13);
        sViewsWithIds.put(R.id.ivWarrantyCorrect3, 14);
        sViewsWithIds.put(R.id.cvSeperator1, 15);
        sViewsWithIds.put(R.id.tvWhyNotIncluded, 16);
        sViewsWithIds.put(R.id.ivWarrantyNot1, 17);
        sViewsWithIds.put(R.id.tvWarrantyNot1, 18);
        sViewsWithIds.put(R.id.ivWarrantyNot2, 19);
        sViewsWithIds.put(R.id.tvWarrantyNot2, 20);
        sViewsWithIds.put(R.id.ivWarrantyNot3, 21);
        sViewsWithIds.put(R.id.tvWarrantyNot3, 22);
        sViewsWithIds.put(R.id.cvSeperator2, 23);
        sViewsWithIds.put(R.id.tvToClaimWarranty, 24);
        sViewsWithIds.put(R.id.ivPhone, 25);
        sViewsWithIds.put(R.id.tvPhoneTxt, 26);
        sViewsWithIds.put(R.id.tvPhoneTxtValue, 27);
        sViewsWithIds.put(R.id.ivEmail, 28);
        sViewsWithIds.put(R.id.tvEmailTxt, 29);
        sViewsWithIds.put(R.id.tvEmailTxtValue, 30);
        sViewsWithIds.put(R.id.cvSeperator3, 31);
        sViewsWithIds.put(R.id.tvTermsCondition, 32);
        sViewsWithIds.put(R.id.tvKnowMoreAboutService, 33);
        sViewsWithIds.put(R.id.llBidNow, 34);
        sViewsWithIds.put(R.id.rlLiveBidNow, 35);
        sViewsWithIds.put(R.id.tvAddWarrantyWorth, 36);
        sViewsWithIds.put(R.id.tvWarrantyWorthValue, 37);
    }

    public BottomsheetPdpWarrantyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and puts each view with a listed id at its slot;
        // the size 38 must stay one more than the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private BottomsheetPdpWarrantyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent constructor's parameter order, not slot order: for
        // example, clAddProtection comes first from slot 5, and the root from slot 0 comes second
        // as clBottomsheetPrdDetails. Adding a view needs a table entry, a larger array size and a
        // cast here at its parameter position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[15]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[23]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[31]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[36]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[29]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[30]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[33]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[26]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[32]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[37]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
            );
        // Clears the root's plain view tag now that mapping is done; setRootTag then records the
        // binding on the root.
        this.clBottomsheetPrdDetails.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first pass is scheduled even though
        // it changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a rebind requested on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever arrives
        // here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
