/*
 * Holds the views of the add-review bottom sheet layout and keeps the dirty-flag bookkeeping a
 * data binding needs, with nothing to bind. The static table maps each view id to a slot in an
 * array. The public constructor has mapBindings walk the root hierarchy and fill that array. The
 * private constructor casts each slot and hands it to the superclass. After construction a rebind
 * is requested, and executeBindings only clears the flag.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class BottomsheetPdpAddReviewBindingImpl extends BottomsheetPdpAddReviewBinding  {

    /**
     * Null because the layout has no bound include tags, so mapBindings resolves only the ids
     * listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. For example,
        // R.id.ratingBar maps to 16, so the rating bar found while walking the hierarchy is stored
        // in bindings[16]. Slot 0 is not listed because it holds the layout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.constLayoutScrollInner, 5);
        sViewsWithIds.put(R.id.ivProduct, 6);
        sViewsWithIds.put(R.id.tvProductTitle, 7);
        sViewsWithIds.put(R.id.viewSeparator1, 8);
        sViewsWithIds.put(R.id.tvYourName, 9);
        sViewsWithIds.put(R.id.etYourName, 10);
        sViewsWithIds.put(R.id.tvYourEmail, 11);
        sViewsWithIds.put(R.id.etYourEmail, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.etTitle, 14);
        sViewsWithIds.put(R.id.tvHowWouldYouRate, 15);
        sViewsWithIds.put(R.id.ratingBar, 16);
        sViewsWithIds.put(R.id.etWriteExperience, 17);
        sViewsWithIds.put(R.id.tvAddMedia, 18);
        sViewsWithIds.put(R.id.imageViewSelection, 19);
        sViewsWithIds.put(R.id.constBottomViewReview, 20);
        sViewsWithIds.put(R.id.viewSeparator2, 21);
        sViewsWithIds.put(R.id.rlLiveBidNow, 22);
        sViewsWithIds.put(R.id.btLiveBidNow, 23);
    }

    public BottomsheetPdpAddReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 24 covers slots 1 to 23 from the id table plus slot 0 for the root. An
        // id mapped past 23 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BottomsheetPdpAddReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked. Each cast must match the view type at that
        // slot. For example, bindings[23] (btLiveBidNow) is passed first as the semi-bold button,
        // and bindings[16] is cast to ScaleRatingBar.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansSemiBold) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorleza.widgets.CustomEditText) bindings[14]
            , (com.dorleza.widgets.CustomEditText) bindings[17]
            , (com.dorleza.widgets.CustomEditText) bindings[12]
            , (com.dorleza.widgets.CustomEditText) bindings[10]
            , (com.dorleza.ui.customview.pdp.CustomViewPdpAddReviewMediaSelection) bindings[19]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.dorleza.ui.customview.ratingbar.ScaleRatingBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[8]
            , (com.dorleza.ui.customview.CustomViewSeparator) bindings[21]
            , (android.view.View) bindings[4]
            );
        // Clears the marker tag that let mapBindings recognise the root, then setRootTag links the
        // root view back to this binding.
        this.clBottomsheetPrdDetails.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables or observed fields exist. Taking the
                // lock keeps the flag consistent with executeBindings on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run and reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Declares no variables: it stores nothing and returns true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a pass consists only of clearing the dirty bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
