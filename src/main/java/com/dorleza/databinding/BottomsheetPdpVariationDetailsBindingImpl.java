/*
 * Binds the variation details bottom sheet's 17 id'd views and its root to the typed fields of the
 * base binding class. mapBindings uses the static table to drop each view into an 18-slot array,
 * and the private constructor casts every slot to its field type in the base class's parameter
 * order. The binding is then tagged on its root and marked dirty. With no variables or observed
 * fields, executeBindings has nothing to write and only clears the flag, so hasPendingBindings
 * stays true only between invalidateAll and the next pass.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomsheetPdpVariationDetailsBindingImpl extends BottomsheetPdpVariationDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 17, one per view id; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.constLayoutScrollInner, 5);
        sViewsWithIds.put(R.id.constLayoutProductHandler, 6);
        sViewsWithIds.put(R.id.viewPagerImages, 7);
        sViewsWithIds.put(R.id.tvProductTitle, 8);
        sViewsWithIds.put(R.id.tvProductTotal, 9);
        sViewsWithIds.put(R.id.tvProductOrigionalAmount, 10);
        sViewsWithIds.put(R.id.tvProductOffPercent, 11);
        sViewsWithIds.put(R.id.constViewBpHndler, 12);
        sViewsWithIds.put(R.id.imageViewBudgetPay, 13);
        sViewsWithIds.put(R.id.tvBPCount, 14);
        sViewsWithIds.put(R.id.tvPaymentsText, 15);
        sViewsWithIds.put(R.id.cvPdpColorVariation, 16);
        sViewsWithIds.put(R.id.cvPdpSizeVariation, 17);
    }

    public BottomsheetPdpVariationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the 17 table entries plus the root; R.id.cvPdpSizeVariation, for one, fills slot
        // 17 and becomes a CustomViewPdpSizeVariantItem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomsheetPdpVariationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-field order, not numeric order: slot 0 first as
        // clBottomsheetPrdDetails, slot 4 last as the plain View viewTop.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.dorleza.ui.customview.pdp.CustomViewPdpColorVariantItem) bindings[16]
            , (com.dorleza.ui.customview.pdp.CustomViewPdpSizeVariantItem) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Clears the root's own tag before setRootTag stores this binding on it, so a later bind
        // on the same view finds it.
        this.clBottomsheetPrdDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the single bit in use, even though the field starts with every bit
                // set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Returns true for any id while storing nothing.
            return variableSet;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are observed (count 0 above).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
