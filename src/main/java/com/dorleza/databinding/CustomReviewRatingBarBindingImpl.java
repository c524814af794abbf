/*
 * Implements the custom_review_rating_bar binding. It maps the inflated tree into six slots: slot
 * 0 is the root RelativeLayout, and slots 1 to 5 are handed to the parent in the parent's
 * parameter order. The two String variables are stored by setVariable or the setters.
 * executeBindings only resets the dirty flags and writes nothing to the views. All access to
 * mDirtyFlags is guarded by the instance lock.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomReviewRatingBarBindingImpl extends CustomReviewRatingBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives each view id a slot from 1 to 5; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tvReviewName, 1);
        sViewsWithIds.put(R.id.ivStarFull, 2);
        sViewsWithIds.put(R.id.ll_review_1, 3);
        sViewsWithIds.put(R.id.ll_review_2, 4);
        sViewsWithIds.put(R.id.tvReviewPercent, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CustomReviewRatingBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five mapped ids. A new view with an id needs an
        // entry above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomReviewRatingBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor. For example, ivStarFull comes from
        // slot 2 but is passed first, and tvReviewName comes from slot 1 but is passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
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
        // Returns false for ids other than these two so the caller knows the variable was not
        // taken. A non-String value for a matching id throws ClassCastException at the cast.
        if (11 == variableId) {
            setReview((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setRpercent((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRpercent(@Nullable java.lang.String Rpercent) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mRpercent = Rpercent;
    }
    public void setReview(@Nullable java.lang.String Review) {
        this.mReview = Review;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step; review and rpercent are not written to
            // the labels here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
