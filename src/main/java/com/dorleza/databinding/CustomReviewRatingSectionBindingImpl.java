/*
 * Turns the two Boolean variables into visibility values for the review section's views. Setters
 * store the value, set a dirty bit, notify observers and request a rebind. executeBindings
 * snapshots and clears the bits under the lock, derives VISIBLE or GONE from the current fields
 * and applies only the groups whose bits are set. The no-reviews flag drives the root, the rating
 * value, the overview rows and two private views one way, and a third private view the opposite
 * way. The write-review flag drives the button and one private view together.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomReviewRatingSectionBindingImpl extends CustomReviewRatingSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvReviewRating, 11);
        sViewsWithIds.put(R.id.ratingBarView, 12);
        // Untagged views take fixed slots 11 to 13 and tagged views fill slots 0 to 10, giving the
        // fourteen slots passed to mapBindings.
        sViewsWithIds.put(R.id.tv_total_reviews, 13);
    }
    /**
     * These views have no public field, yet executeBindings must still reach them to set their
     * visibility.
     */
    @NonNull
    private final com.dorleza.widgets.AppTextViewOpensansRegular mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.view.View mboundView9;

    public CustomReviewRatingSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CustomReviewRatingSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Overview rows come from slots in reverse: ratingOverview1 from slot 8 down to
        // ratingOverview5 from slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dorleza.ui.customview.ratingbar.ScaleRatingBar) bindings[12]
            , (com.dorleza.ui.customview.RatingOverviewCustomView) bindings[8]
            , (com.dorleza.ui.customview.RatingOverviewCustomView) bindings[7]
            , (com.dorleza.ui.customview.RatingOverviewCustomView) bindings[6]
            , (com.dorleza.ui.customview.RatingOverviewCustomView) bindings[5]
            , (com.dorleza.ui.customview.RatingOverviewCustomView) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[13]
            );
        this.btWriteReview.setTag(null);
        this.llReviewRoot.setTag(null);
        // These private views belong only to this class, so they are assigned after super and,
        // like the others, lose their binding tag.
        this.mboundView2 = (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingOverview1.setTag(null);
        this.ratingOverview2.setTag(null);
        this.ratingOverview3.setTag(null);
        this.ratingOverview4.setTag(null);
        this.ratingOverview5.setTag(null);
        this.tvRatingValue.setTag(null);
        setRootTag(root);
        // The first pass sets every visibility from the current fields, which start as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both the 0x5 and 0x6 masks, so a full invalidation recomputes
                // every visibility.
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
        // Ids other than 8 and 10 return false; a value that is not a Boolean fails on the cast.
        if (8 == variableId) {
            setIsNoReviews((Boolean) variable);
        }
        else if (10 == variableId) {
            setIsShowWriteReview((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNoReviews(@Nullable Boolean IsNoReviews) {
        this.mIsNoReviews = IsNoReviews;
        synchronized(this) {
            // The flag is set after the field write and under the lock, so the next pass reads the
            // new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsShowWriteReview(@Nullable Boolean IsShowWriteReview) {
        this.mIsShowWriteReview = IsShowWriteReview;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter called during this pass mark its bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNoReviews = mIsNoReviews;
        java.lang.Boolean isShowWriteReview = mIsShowWriteReview;
        // These defaults of false make a null Boolean behave as false in the branches below.
        boolean boxStringIsNoReviews = false;
        boolean isShowWriteReviewVISIBLE = false;
        int notIsNoReviewsViewGONEViewVISIBLE = 0;
        int isNoReviewsViewGONEViewVISIBLE = 0;
        int isShowWriteReviewViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (isNoReviews != null) {
                // read isNoReviews
                boxStringIsNoReviews = isNoReviews;
            }

            // read !isNoReviews
            boolean notIsNoReviews = !boxStringIsNoReviews;
            // The bits added here and in the next block go only into the local snapshot; the
            // visibilities come from the ternaries after them.
            if((dirtyFlags & 0x5L) != 0) {
                if(notIsNoReviews) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(boxStringIsNoReviews) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read !isNoReviews ? View.GONE : View.VISIBLE
            notIsNoReviewsViewGONEViewVISIBLE = ((notIsNoReviews) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isNoReviews ? View.GONE : View.VISIBLE
            isNoReviewsViewGONEViewVISIBLE = ((boxStringIsNoReviews) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null isShowWriteReview stays false, so the button and its companion view are GONE
        // unless the value is TRUE.
        if ((dirtyFlags & 0x6L) != 0) {
            if (isShowWriteReview != null) {
                // read isShowWriteReview
                isShowWriteReviewVISIBLE = isShowWriteReview;
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isShowWriteReviewVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read isShowWriteReview ? View.VISIBLE : View.GONE
            isShowWriteReviewViewVISIBLEViewGONE = ((isShowWriteReviewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when bit 0x2 or 0x4 is set, so after setIsNoReviews alone, with mask 0x1, this
        // block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btWriteReview.setVisibility(isShowWriteReviewViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(isShowWriteReviewViewVISIBLEViewGONE);
        }
        // Example: isNoReviews TRUE gives GONE to the root, mboundView3, the five overview rows
        // and tvRatingValue, and VISIBLE to mboundView2; FALSE or null flips every one of them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llReviewRoot.setVisibility(isNoReviewsViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(notIsNoReviewsViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(isNoReviewsViewGONEViewVISIBLE);
            this.ratingOverview1.setVisibility(isNoReviewsViewGONEViewVISIBLE);
            this.ratingOverview2.setVisibility(isNoReviewsViewGONEViewVISIBLE);
            this.ratingOverview3.setVisibility(isNoReviewsViewGONEViewVISIBLE);
            this.ratingOverview4.setVisibility(isNoReviewsViewGONEViewVISIBLE);
            this.ratingOverview5.setVisibility(isNoReviewsViewGONEViewVISIBLE);
            this.tvRatingValue.setVisibility(isNoReviewsViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so this never
        // asks for a rebind.
        return false;
    }

    /**
     * Begins with all bits set, but the constructor's invalidateAll resets it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNoReviews
        flag 1 (0x2L): isShowWriteReview
        flag 2 (0x4L): null
        flag 3 (0x8L): isShowWriteReview ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): isShowWriteReview ? View.VISIBLE : View.GONE == true
        flag 5 (0x20L): !isNoReviews ? View.GONE : View.VISIBLE == false
        flag 6 (0x40L): !isNoReviews ? View.GONE : View.VISIBLE == true
        flag 7 (0x80L): isNoReviews ? View.GONE : View.VISIBLE == false
        flag 8 (0x100L): isNoReviews ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
