/*
 * Concrete binding for the copy media dialog layout, with 16 view slots and no variables or
 * observable fields. The constructor runs mapBindings over the tree once with a static table that
 * maps each id to a slot. It then casts each slot to its view type for the parent constructor,
 * tags the root with this binding and requests the first rebind. After that, hasPendingBindings
 * stays true until executeBindings clears the dirty flag, and clearing that flag is the only work
 * executeBindings does.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.zoomie.ZoomageView;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public class DialogFragmentFullScreenMediaViewCopyBindingImpl extends DialogFragmentFullScreenMediaViewCopyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root and the ids take slots 1 to 15, so mapBindings is told to allocate
        // 16 entries. Adding a view id here means raising that count and adding its cast in the
        // constructor. For example, R.id.video_progress_indicator sits at slot 15 and becomes
        // videoProgressIndicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarMain, 1);
        sViewsWithIds.put(R.id.tool_bar_include, 2);
        sViewsWithIds.put(R.id.clRootView, 3);
        sViewsWithIds.put(R.id.ibClose, 4);
        sViewsWithIds.put(R.id.cvImageSlider, 5);
        sViewsWithIds.put(R.id.rvMediaList, 6);
        sViewsWithIds.put(R.id.constImageHandler, 7);
        sViewsWithIds.put(R.id.ivFullImage, 8);
        sViewsWithIds.put(R.id.ivMovePrevious, 9);
        sViewsWithIds.put(R.id.ivMoveNext, 10);
        sViewsWithIds.put(R.id.ivDoubleTap, 11);
        sViewsWithIds.put(R.id.constVideoPlayerHandler, 12);
        sViewsWithIds.put(R.id.cardViewVideoPlayer, 13);
        sViewsWithIds.put(R.id.videoViewLiveTvfull, 14);
        sViewsWithIds.put(R.id.video_progress_indicator, 15);
    }

    public DialogFragmentFullScreenMediaViewCopyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogFragmentFullScreenMediaViewCopyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's field order, so the slot numbers jump around.
        // cardViewVideoPlayer comes from slot 13, the root in slot 0 becomes constRootToolbar, and
        // videoViewLiveTvfull from slot 14 is passed last.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CardView) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[12]
            , (CardView) bindings[5]
            , (ImageButton) bindings[4]
            , (AppTextViewOpensansSemiBold) bindings[11]
            , (ZoomageView) bindings[8]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[9]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[2]
            , (ProgressBar) bindings[15]
            , (PlayerView) bindings[14]
            );
        // The root's plain tag is cleared and this binding is attached to it through setRootTag
        // before invalidateAll schedules the first pass.
        this.constRootToolbar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track separately.
                // requestRebind leads to executeBindings, which sets the flags back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending; the constructor's invalidateAll
            // makes this true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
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
