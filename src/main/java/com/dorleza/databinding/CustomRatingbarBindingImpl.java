/*
 * Implements the custom_ratingbar binding. The constructor maps the inflated tree into a
 * three-slot array, passes slots 1 and 2 to the parent as the rating bar and count label, and
 * keeps slot 0 as the root ConstraintLayout. The two String variables are taken through
 * setVariable or the setters and stored. executeBindings only clears the dirty flags and writes
 * nothing to the views. Every access to mDirtyFlags in this class happens under the instance lock.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomRatingbarBindingImpl extends CustomRatingbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_bar, 1);
        sViewsWithIds.put(R.id.textViewStarRatingCount, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomRatingbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: the root plus the two ids in sViewsWithIds. Adding a view
        // with an id needs a new entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomRatingbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorleza.ui.customview.CustomRatingBar) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0; the field starts with every bit set.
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
        // Returns false for an id this layout does not handle, telling the caller the variable was
        // not taken. A matching id with a non-String value throws ClassCastException at the cast.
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
        // Only stores the value; it neither sets a dirty flag nor requests a rebind.
        this.mReviewsCount = ReviewsCount;
    }
    public void setAvgRating(@Nullable java.lang.String AvgRating) {
        this.mAvgRating = AvgRating;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire bind step; neither variable is pushed to a view
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
