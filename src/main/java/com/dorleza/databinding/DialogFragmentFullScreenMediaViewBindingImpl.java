/*
 * Concrete binding for the full-screen media dialog layout, which has views but no variables or
 * observable fields. Construction walks the view tree once through mapBindings, using a static
 * table that maps each id to a slot in an array. It then hands the typed slots to the parent
 * constructor and schedules a first rebind. The dirty-flag methods keep the usual data binding
 * cycle working, but executeBindings has nothing to apply and only clears the flag.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public class DialogFragmentFullScreenMediaViewBindingImpl extends DialogFragmentFullScreenMediaViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array built by mapBindings. Slot 0 is reserved for the
        // root, so the 11 ids fill slots 1 to 11 and the array size is 12. For example,
        // R.id.ibClose is put at slot 4, and the constructor casts bindings[4] to ImageButton for
        // ibClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarMain, 1);
        sViewsWithIds.put(R.id.tool_bar_include, 2);
        sViewsWithIds.put(R.id.clRootView, 3);
        sViewsWithIds.put(R.id.ibClose, 4);
        sViewsWithIds.put(R.id.cvImageSlider, 5);
        sViewsWithIds.put(R.id.rvMediaList, 6);
        sViewsWithIds.put(R.id.constImageHandler, 7);
        sViewsWithIds.put(R.id.viewPagerImages, 8);
        sViewsWithIds.put(R.id.ivMovePrevious, 9);
        sViewsWithIds.put(R.id.ivMoveNext, 10);
        sViewsWithIds.put(R.id.ivDoubleTap, 11);
    }

    public DialogFragmentFullScreenMediaViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFragmentFullScreenMediaViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot table. The root from slot 0 becomes constRootToolbar, and
        // the local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[5]
            , (ImageButton) bindings[4]
            , (AppTextViewOpensansSemiBold) bindings[11]
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[9]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[2]
            , (ViewPager2) bindings[8]
            );
        // Clears the plain tag on the root, then setRootTag attaches this binding to the root view
        // so it can be found from that view later.
        this.constRootToolbar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty state. requestRebind schedules executeBindings, which
                // resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs, because the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any
        // variableId.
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
