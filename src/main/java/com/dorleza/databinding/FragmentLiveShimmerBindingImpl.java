/*
 * Concrete binding for fragment_live_shimmer. It walks the inflated view tree once, collects the
 * views with ids into an index-ordered array, and hands them to the abstract parent's constructor.
 * The static sViewsWithIds table fixes the array slot each view id lands in, and the constructor's
 * cast list reads those same slots, so the two must be kept in step. Because setVariable stores
 * nothing and no fields are observed, the rebinding machinery only tracks a dirty flag that is
 * raised at construction and cleared by executeBindings.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class FragmentLiveShimmerBindingImpl extends FragmentLiveShimmerBinding {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so
     * numbering starts at 1, and an id missing from this table is not captured.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stick_scroll, 1);
        sViewsWithIds.put(R.id.textViewHomeCollection, 2);
        sViewsWithIds.put(R.id.frameLayoutLiveTV, 3);
        sViewsWithIds.put(R.id.videoViewLiveTv, 4);
        sViewsWithIds.put(R.id.video_progress_indicator, 5);
        sViewsWithIds.put(R.id.imageViewCenterPlay, 6);
        sViewsWithIds.put(R.id.cons_container_productdetails, 7);
        sViewsWithIds.put(R.id.textViewProductTitle, 8);
        sViewsWithIds.put(R.id.textViewProductSkuCode, 9);
        sViewsWithIds.put(R.id.customRatingBar, 10);
        sViewsWithIds.put(R.id.textViewCurrentPrice, 11);
        sViewsWithIds.put(R.id.textViewAmount, 12);
        sViewsWithIds.put(R.id.imageViewBudgetPay, 13);
        sViewsWithIds.put(R.id.textViewBudgetPay, 14);
        sViewsWithIds.put(R.id.const_spinnersdefault, 15);
        sViewsWithIds.put(R.id.tv_sizeDropDown, 16);
        sViewsWithIds.put(R.id.spinnerCurrentlyAir, 17);
        sViewsWithIds.put(R.id.tv_mlasizeDropDown, 18);
        sViewsWithIds.put(R.id.spinnerMLaProduct, 19);
        sViewsWithIds.put(R.id.sub_container, 20);
        sViewsWithIds.put(R.id.imb_decrease, 21);
        sViewsWithIds.put(R.id.tv_quantity, 22);
        sViewsWithIds.put(R.id.imb_increase, 23);
        sViewsWithIds.put(R.id.const_spinners2case, 24);
        sViewsWithIds.put(R.id.tv_sizeDropDown2, 25);
        sViewsWithIds.put(R.id.spinnersize2, 26);
        sViewsWithIds.put(R.id.sub_container2, 27);
        sViewsWithIds.put(R.id.imb_decrease2, 28);
        sViewsWithIds.put(R.id.tv_quantity2, 29);
        sViewsWithIds.put(R.id.imb_increase2, 30);
        sViewsWithIds.put(R.id.tv_promodiscount, 31);
        sViewsWithIds.put(R.id.viewPager_Product_List, 32);
    }

    public FragmentLiveShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size: the root in slot 0 plus the 32 mapped ids. A new id put at slot 33
        // would need this raised to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that sViewsWithIds assigned; for example, R.id.imb_decrease is put
     * at 21, so bindings[21] becomes imbDecrease. A view whose type does not match its slot fails
     * here with ClassCastException.
     */
    private FragmentLiveShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.dorleza.ui.customview.RatingBarCustomView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[29]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[25]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            );
        // The root, slot 0, was passed up as livetvfragment; its view tag is cleared now that
        // mapping is done.
        this.livetvfragment.setTag(null);
        // Records this binding on the root view so the library can look it up again from that
        // view.
        setRootTag(root);
        // Raises the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
