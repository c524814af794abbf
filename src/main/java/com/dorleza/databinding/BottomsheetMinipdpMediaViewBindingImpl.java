/*
 * Binds the mini product-detail media sheet layout to its fourteen views without evaluating any
 * expressions. The public constructor maps the inflated tree into a slot array through the static
 * id table. The private constructor casts the slots into the superclass fields in parameter order.
 * A single dirty-flag long records whether a binding pass is pending; executeBindings only clears
 * it.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorleza.R;
import com.dorleza.ui.customview.zoomie.ZoomageView;

public class BottomsheetMinipdpMediaViewBindingImpl extends BottomsheetMinipdpMediaViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 13; slot 0 is kept for the root view, clBottomsheetPrdDetails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clImageCrossInner, 1);
        sViewsWithIds.put(R.id.iv_closealert, 2);
        sViewsWithIds.put(R.id.clBottomsheetPrdDetailsInner, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.llImageViewHolder, 5);
        sViewsWithIds.put(R.id.ivFullImage, 6);
        sViewsWithIds.put(R.id.constVideoPlayerHandler, 7);
        sViewsWithIds.put(R.id.cardViewVideoPlayer, 8);
        sViewsWithIds.put(R.id.videoViewLiveTvfull, 9);
        sViewsWithIds.put(R.id.video_progress_indicator, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.rvProdctImages, 12);
        sViewsWithIds.put(R.id.viewMoreOverlay, 13);
    }

    public BottomsheetMinipdpMediaViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomsheetMinipdpMediaViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot order. Slot 11 (barrier) comes
        // first, and slot 0, the root, comes third. A type mismatch fails with ClassCastException
        // during inflation.
        super(bindingComponent, root, 0
            , (Barrier) bindings[11]
            , (CardView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[7]
            , (ImageButton) bindings[2]
            , (ZoomageView) bindings[6]
            , (CardView) bindings[5]
            , (RecyclerView) bindings[12]
            , (ProgressBar) bindings[10]
            , (PlayerView) bindings[9]
            , (View) bindings[13]
            , (View) bindings[4]
            );
        // Removes the mapping tag from the root so it is not left behind.
        this.clBottomsheetPrdDetails.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Sets the first dirty bit and schedules the initial pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterward hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
