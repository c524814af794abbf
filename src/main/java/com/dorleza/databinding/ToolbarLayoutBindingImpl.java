/*
 * Builds the view references for the toolbar layout. A static table maps each view id to a slot,
 * mapBindings fills a 39-slot array by walking the inflated tree, and the private constructor
 * casts each slot to its view type and hands the views to ToolbarLayoutBinding. The layout has no
 * variables and observes no fields, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings has nothing to apply. mDirtyFlags is the only mutable state, and
 * every read or write of it takes the instance lock.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

    /**
     * sIncludes - Includes all sub-views that have been merged into this
     * layout. <code>null</code> as no includes were merged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds - A sparse array of <code>int</code> Android ids to
     * their index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged here, so mapBindings gets null and looks for none.
        sIncludes = null;
        // Slot 0 is left out because mapBindings puts the root view there, so the ids take slots 1
        // to 38; a new id needs the next free slot and a larger array size in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar_include, 1);
        sViewsWithIds.put(R.id.relativeLayout1, 2);
        sViewsWithIds.put(R.id.back_icon, 3);
        sViewsWithIds.put(R.id.clPdpHeader, 4);
        sViewsWithIds.put(R.id.ivWishlist, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.clProductTitleHandler, 7);
        sViewsWithIds.put(R.id.tvProductTitle, 8);
        sViewsWithIds.put(R.id.tvReviewAvg, 9);
        sViewsWithIds.put(R.id.ivStarFull, 10);
        sViewsWithIds.put(R.id.viewSeperator, 11);
        sViewsWithIds.put(R.id.tvProductPrice, 12);
        sViewsWithIds.put(R.id.imageViewDrawerIcon, 13);
        sViewsWithIds.put(R.id.tv_toolbar_title, 14);
        sViewsWithIds.put(R.id.toolbar_close, 15);
        sViewsWithIds.put(R.id.iv_search, 16);
        sViewsWithIds.put(R.id.toolbar_search, 17);
        sViewsWithIds.put(R.id.imageViewDrawerIcon2, 18);
        sViewsWithIds.put(R.id.iv_back_icon, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.card_view, 21);
        sViewsWithIds.put(R.id.searchEt, 22);
        sViewsWithIds.put(R.id.search_icon, 23);
        sViewsWithIds.put(R.id.speech_listen, 24);
        sViewsWithIds.put(R.id.const_search_view, 25);
        sViewsWithIds.put(R.id.iv_cross_icon, 26);
        sViewsWithIds.put(R.id.card_view_search, 27);
        sViewsWithIds.put(R.id.searchEtSearch, 28);
        sViewsWithIds.put(R.id.search_icon_search, 29);
        sViewsWithIds.put(R.id.speech_listen_search, 30);
        sViewsWithIds.put(R.id.barrier2, 31);
        sViewsWithIds.put(R.id.shimmerndtab_main, 32);
        sViewsWithIds.put(R.id.tabsButton, 33);
        sViewsWithIds.put(R.id.constLiveText, 34);
        sViewsWithIds.put(R.id.guide1, 35);
        sViewsWithIds.put(R.id.viewLiveTvIndicator, 36);
        sViewsWithIds.put(R.id.tvLiveBtn, 37);
        sViewsWithIds.put(R.id.tvRecentlyAired, 38);
    }

    public ToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array size: slot 0 for the root plus the 38 mapped ids; a smaller number would
        // leave the highest slots without a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parameter order of ToolbarLayoutBinding's constructor, and each
     * fails with ClassCastException if the view at that id has another type; the 0 means no
     * observable local fields.
     */
    private ToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dorleza.widgets.AppEditTextViewOpenSemiBold) bindings[22]
            , (com.dorleza.widgets.AppEditTextViewOpenSemiBold) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[37]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[14]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[11]
            );
        // Resets the root view's tag (slot 0) before setRootTag stores this binding on the root,
        // where DataBindingUtil.getBinding can find it.
        this.constRootToolbar.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings reports true until the first executeBindings has
        // run.
        invalidateAll();
    }

    /**
     * The field starts with every bit set, but this call from the constructor replaces that with
     * 0x1 before anything reads it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; one bit is enough because there is
                // nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers in invalidateAll and executeBindings, so a flag set
        // on one thread is seen on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so any id is accepted and ignored and the call still returns
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change ever marks this binding dirty, which matches the 0 local
        // fields passed to the base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
