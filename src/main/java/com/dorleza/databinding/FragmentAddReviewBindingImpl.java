/*
 * Concrete binding for the add-review layout: it locates all twenty-two views and turns the
 * error-type string into the visibility of two error labels. The rating error label is shown only
 * when the error type equals "rating" and the body error label only when it equals "review"; any
 * other value, null included, leaves both invisible. setErrorType and invalidateAll set bits in a
 * lock-guarded flag word and request a rebind, and executeBindings takes and clears those bits
 * before applying the two visibilities.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class FragmentAddReviewBindingImpl extends FragmentAddReviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3–21; slots 0–2 are the root, tvRatingError and tvBodyError, the
        // only views with bindings, which mapBindings locates without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cons_toolbar, 3);
        sViewsWithIds.put(R.id.img_bck, 4);
        sViewsWithIds.put(R.id.tjc_title, 5);
        sViewsWithIds.put(R.id.mScrollView, 6);
        sViewsWithIds.put(R.id.ll_image_p_name, 7);
        sViewsWithIds.put(R.id.ivProductImage, 8);
        sViewsWithIds.put(R.id.tvProductTitle, 9);
        sViewsWithIds.put(R.id.tv_overall_rating_txt, 10);
        sViewsWithIds.put(R.id.rating_bar_view, 11);
        sViewsWithIds.put(R.id.tv_review_title, 12);
        sViewsWithIds.put(R.id.et_review_title, 13);
        sViewsWithIds.put(R.id.tv_title_info, 14);
        sViewsWithIds.put(R.id.tv_body_title, 15);
        sViewsWithIds.put(R.id.tv_review_body, 16);
        sViewsWithIds.put(R.id.et_review_body, 17);
        sViewsWithIds.put(R.id.tv_add_image, 18);
        sViewsWithIds.put(R.id.image_selection_view, 19);
        sViewsWithIds.put(R.id.tv_image_info, 20);
        sViewsWithIds.put(R.id.button_submit_review, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 22 views, one per slot from 0 to 21.
     */
    public FragmentAddReviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in superclass parameter order, not index order; for example
     * buttonSubmitReview is slot 21, tvBodyError slot 2 and tvRatingError slot 1.
     */
    private FragmentAddReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dorleza.widgets.CustomEditText) bindings[17]
            , (com.dorleza.widgets.CustomEditText) bindings[13]
            , (com.dorleza.ui.customview.ImageSelectionCustomView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (com.dorleza.ui.customview.ratingbar.ScaleRatingBar) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[20]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags on the two error labels, the views whose visibility is bound.
        this.tvBodyError.setTag(null);
        this.tvRatingError.setTag(null);
        // Links the root to this binding so it can be retrieved from the view.
        setRootTag(root);
        // Schedules the first pass with the invalidate-all bit, so both labels get a visibility
        // even if setErrorType is never called; with a null error type both start invisible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all prior bits with 0x2, which lies inside the 0x3 mask that
                // executeBindings tests, so both labels are recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same one setErrorType passes to notifyPropertyChanged; a non-String value
        // for it fails at the cast, and other ids return false.
        if (3 == variableId) {
            setErrorType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorType(@Nullable java.lang.String ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            // 0x1 marks the error type as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter that runs during binding leave its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both comparisons below use the same value even if setErrorType runs
        // meanwhile.
        java.lang.String errorType = mErrorType;
        int tvBodyErrorVfalseVtvBodyErrorandroidVisibilityVISIBLEVINVISIBLE = 0;
        int tvRatingErrorVfalseVtvRatingErrorandroidVisibilityVISIBLEVINVISIBLE = 0;
        boolean tvBodyErrorErrorTypereview = false;
        boolean tvRatingErrorErrorTyperating = false;

        // 0x3 covers the error-type bit and the invalidate-all bit, so either one triggers the
        // recompute; equals is called on the literal, so a null errorType just compares false
        // instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read (errorType) == ("review")
                    tvBodyErrorErrorTypereview = ("review").equals(errorType);
                    // read (errorType) == ("rating")
                    tvRatingErrorErrorTyperating = ("rating").equals(errorType);
            if((dirtyFlags & 0x3L) != 0) {
                if(tvRatingErrorErrorTyperating) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tvBodyErrorErrorTypereview) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read (tvRatingErrorErrorTyperating) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)
                tvRatingErrorVfalseVtvRatingErrorandroidVisibilityVISIBLEVINVISIBLE = ((tvRatingErrorErrorTyperating) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (tvBodyErrorErrorTypereview) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)
                tvBodyErrorVfalseVtvBodyErrorandroidVisibilityVISIBLEVINVISIBLE = ((tvBodyErrorErrorTypereview) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Worked case: "rating" gives tvRatingError VISIBLE and tvBodyError INVISIBLE; "review"
        // gives the reverse; "" or null hides both. INVISIBLE keeps each label's space in the
        // layout, so showing an error does not shift the surrounding views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvBodyError.setVisibility(tvBodyErrorVfalseVtvBodyErrorandroidVisibilityVISIBLEVINVISIBLE);
            this.tvRatingError.setVisibility(tvRatingErrorVfalseVtvRatingErrorandroidVisibilityVISIBLEVINVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorType
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): errorType is not "rating"
        flag 3 (0x8L): errorType is "rating"
        flag 4 (0x10L): errorType is not "review"
        flag 5 (0x20L): errorType is "review"
    flag mapping end*/
}
