/*
 * Concrete binding for the review-rating filter bottom sheet. It finds the layout's views, hands
 * them to BottomsheetPdpReviewRatingFilterBinding and runs the dirty-flag cycle. The public
 * constructor has mapBindings collect the views into a 33-slot array. The private constructor
 * casts each slot into the superclass constructor in that constructor's alphabetical parameter
 * order. The layout declares no variables, so mDirtyFlags is the only state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the lock on this.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class BottomsheetPdpReviewRatingFilterBindingImpl extends BottomsheetPdpReviewRatingFilterBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order in which the ids are put here, with rows running from 5 stars
        // down to 1. Each row gives its selector, label and icons consecutive slots; for example,
        // the 3 row takes slots 18 to 22. Slot 0 is the root, so 32 is the last slot, and the size
        // 33 below must be one more than that.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.tvHowWouldYouRate, 4);
        sViewsWithIds.put(R.id.cbStar5, 5);
        sViewsWithIds.put(R.id.tv5Star, 6);
        sViewsWithIds.put(R.id.iv5Star1, 7);
        sViewsWithIds.put(R.id.iv5Star2, 8);
        sViewsWithIds.put(R.id.iv5Star3, 9);
        sViewsWithIds.put(R.id.iv5Star4, 10);
        sViewsWithIds.put(R.id.iv5Star5, 11);
        sViewsWithIds.put(R.id.cbStar4, 12);
        sViewsWithIds.put(R.id.tv4Star, 13);
        sViewsWithIds.put(R.id.iv4Star1, 14);
        sViewsWithIds.put(R.id.iv4Star2, 15);
        sViewsWithIds.put(R.id.iv4Star3, 16);
        sViewsWithIds.put(R.id.iv4Star4, 17);
        sViewsWithIds.put(R.id.cbStar3, 18);
        sViewsWithIds.put(R.id.tv3Star, 19);
        sViewsWithIds.put(R.id.iv3Star1, 20);
        sViewsWithIds.put(R.id.iv3Star2, 21);
        sViewsWithIds.put(R.id.iv3Star3, 22);
        sViewsWithIds.put(R.id.cbStar2, 23);
        sViewsWithIds.put(R.id.tv2Star, 24);
        sViewsWithIds.put(R.id.iv2Star1, 25);
        sViewsWithIds.put(R.id.iv2Star2, 26);
        sViewsWithIds.put(R.id.cbStar1, 27);
        sViewsWithIds.put(R.id.tv1Star, 28);
        sViewsWithIds.put(R.id.iv1Star1, 29);
        sViewsWithIds.put(R.id.cvSeperator1, 30);
        sViewsWithIds.put(R.id.rlCheckout, 31);
        sViewsWithIds.put(R.id.btApplyFilter, 32);
    }

    public BottomsheetPdpReviewRatingFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private BottomsheetPdpReviewRatingFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the superclass by position, not by id. For example, cbStar1 gets
        // bindings[27] and cbStar5 gets bindings[5], the reverse of the slot order, so each cast
        // must line up with the parameter at the same place. The 0 registers no observable fields.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[28]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[6]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            );
        // Clears the root's plain tag, then setRootTag ties this binding to the root view.
        this.clBottomsheetPrdDetails.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. The write holds the lock so it cannot interleave
                // with the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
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
        // With zero local fields there is nothing to observe, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated here; clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
