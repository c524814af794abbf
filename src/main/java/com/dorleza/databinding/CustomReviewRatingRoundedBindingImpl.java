/*
 * Copies the two rating strings into the badge's text views. Each setter stores its value, sets
 * one bit in a dirty mask, notifies observers and requests a rebind. executeBindings later
 * snapshots and clears the mask, then updates only the text views whose bits are set. The mask is
 * shared between the setters and the binding pass, so every access to it is synchronized on this
 * object.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomReviewRatingRoundedBindingImpl extends CustomReviewRatingRoundedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_star, 3);
        sViewsWithIds.put(R.id.view1, 4);
    }

    public CustomReviewRatingRoundedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomReviewRatingRoundedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags from the tagged views once they are resolved; the root gets its
        // own tag through setRootTag.
        this.constraintLayoutRatingValue.setTag(null);
        this.textViewPLPRatingCount.setTag(null);
        this.textViewPLPReviewCount.setTag(null);
        setRootTag(root);
        // Forces a first pass so both text views receive their current values even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks tested by executeBindings, so a full
                // invalidation rewrites both texts.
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
        // Unknown ids return false and change nothing; a value that is not a String fails on the
        // cast.
        if (12 == variableId) {
            setReviewsCount((String) variable);
        }
        else if (2 == variableId) {
            setAvgRating((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewsCount(@Nullable String ReviewsCount) {
        // The field is written before the flag is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.mReviewsCount = ReviewsCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setAvgRating(@Nullable String AvgRating) {
        this.mAvgRating = AvgRating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setter running during this pass re-marks its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reviewsCount = mReviewsCount;
        java.lang.String avgRating = mAvgRating;

        // Example: after only setAvgRating the mask is 0x2; 0x2 & 0x6 is nonzero, so the rating
        // text updates, while 0x2 & 0x5 is zero and the review text is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPLPRatingCount, avgRating);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPLPReviewCount, reviewsCount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so this
        // never triggers a rebind.
        return false;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reviewsCount
        flag 1 (0x2L): avgRating
        flag 2 (0x4L): null
    flag mapping end*/
}
