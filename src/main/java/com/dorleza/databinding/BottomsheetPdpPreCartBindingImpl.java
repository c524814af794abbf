/*
 * Holds the view references for the pre-cart bottom sheet layout and runs the data-binding
 * dirty-flag cycle for it. The public constructor has mapBindings walk the inflated view tree into
 * a 27-slot array. The private constructor then casts each slot to the view type that the
 * superclass expects at that position. The layout declares no variables, so mDirtyFlags is the
 * only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * each while holding the lock on this.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomsheetPdpPreCartBindingImpl extends BottomsheetPdpPreCartBinding {

    /**
     * No included layouts are declared, so mapBindings gets null here and resolves only the views
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the ids take slots 1 through 26, and the size 27 passed to mapBindings must stay one
        // more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.clBottomsheetMessageHandler, 4);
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
        sViewsWithIds.put(R.id.constLayoutProductBundleHandler, 16);
        sViewsWithIds.put(R.id.rvBundleList, 17);
        sViewsWithIds.put(R.id.tvBundleTotalTxt, 18);
        sViewsWithIds.put(R.id.tvBundleTotalPrice, 19);
        sViewsWithIds.put(R.id.tvBundleOrigionalPrice, 20);
        sViewsWithIds.put(R.id.cvSlotProductListing, 21);
        sViewsWithIds.put(R.id.rlContinueShopping, 22);
        sViewsWithIds.put(R.id.btContinueShopping, 23);
        sViewsWithIds.put(R.id.rlCheckout, 24);
        sViewsWithIds.put(R.id.btCheckout, 25);
        sViewsWithIds.put(R.id.viewBuyNowBottomLine, 26);
    }

    public BottomsheetPdpPreCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the Object array from the view tree before the private constructor
        // runs, so every cast below reads an already located view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BottomsheetPdpPreCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to super by position, not by id, so each cast must match the superclass
        // parameter at the same place. For example, R.id.btCheckout is slot 25, and bindings[25]
        // goes first as a button, while bindings[0] is the root ConstraintLayout. The leading 0
        // registers no observable fields.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[25]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.dorleza.ui.customview.pdp.CustomViewContentSlotProductSliderOptions) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the root view's plain tag before setRootTag records this binding on the root, so
        // a later bind on the same view can find it.
        this.clBottomsheetPrdDetails.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, only after every view field is
        // stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. The lock keeps this write
                // from interleaving with the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still owed, which holds until executeBindings runs
        // after the last invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count 0 passed to super), so no field change
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated in this pass. It only clears the dirty bits so that
        // hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
