/*
 * Implements the custom_ratingbar_new binding. It resolves the inflated tree into three slots:
 * slot 0 is the root ConstraintLayout, and slots 1 and 2 are handed to the parent as the
 * order-details rating bar and the count label. setVariable and the setters accept the two String
 * variables and store them. executeBindings does nothing beyond resetting the dirty flags.
 * mDirtyFlags is always read and written under the instance lock.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomRatingbarNewBindingImpl extends CustomRatingbarNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns each id a slot in the bindings array; slot 0 is taken by the root, so numbering
        // begins at 1.
        sViewsWithIds.put(R.id.rating_bar, 1);
        sViewsWithIds.put(R.id.textViewStarRatingCount, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomRatingbarNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root and the two ids above; mapBindings sizes the array from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomRatingbarNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorleza.ui.customview.CustomRatingBarOrderDetails) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings sets it back
                // to 0.
                mDirtyFlags = 0x4L;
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
        // An unknown id yields false so the caller sees the variable was not accepted. A
        // non-String value for a known id fails at the cast with ClassCastException.
        if (12 == variableId) {
            setReviewsCount((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAvgRating((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReviewsCount(@Nullable java.lang.String ReviewsCount) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mReviewsCount = ReviewsCount;
    }
    public void setAvgRating(@Nullable java.lang.String AvgRating) {
        this.mAvgRating = AvgRating;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the bind step does; the stored variables are not applied
            // to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
