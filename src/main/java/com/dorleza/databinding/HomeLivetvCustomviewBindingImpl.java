/*
 * Builds the binding by letting mapBindings walk the inflated hierarchy and fill an array: slot 0
 * holds the root and slots 1 to 8 hold the views whose ids are listed in the static table. The
 * constructor then hands those slots to the base class. The layout declares no variables or
 * observable fields, so the binding lifecycle only sets and clears a dirty flag, under a lock on
 * this instance.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class HomeLivetvCustomviewBindingImpl extends HomeLivetvCustomviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, which is
        // why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewCurrentlyOnAir, 1);
        sViewsWithIds.put(R.id.imageViewLiveTV, 2);
        sViewsWithIds.put(R.id.frameLayoutLiveTV, 3);
        sViewsWithIds.put(R.id.txt_livetv, 4);
        sViewsWithIds.put(R.id.videoViewLiveTv, 5);
        sViewsWithIds.put(R.id.imageViewBehindProgressBar, 6);
        sViewsWithIds.put(R.id.video_progress_indicator, 7);
        sViewsWithIds.put(R.id.imageViewCenterPlay, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeLivetvCustomviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeLivetvCustomviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the static table, e.g. frameLayoutLiveTV is put at 3 and read from
        // bindings[3]; 0 means no observed fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later bind calls on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can become dirty.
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
        // Stores nothing and returns true for any id.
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
            // Nothing to bind, so only the flags are cleared, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
