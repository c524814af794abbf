/*
 * Concrete binding for the shimmer item layout. It resolves the root and 24 id-tagged views in one
 * tree walk and hands them to the abstract parent. It also keeps the dirty-flag state that the
 * data-binding runtime checks and clears. sViewsWithIds gives each id an index into the bindings
 * array filled by mapBindings, and the private constructor reads those indices back by position.
 * With no variables and no observed fields, a rebind only clears mDirtyFlags and changes no view.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

public class LayoutRaPlpItemShimmerBindingImpl extends LayoutRaPlpItemShimmerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 24 are each used once and index 0 is reserved for the root, which is why
        // mapBindings is asked for 25 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsview, 1);
        sViewsWithIds.put(R.id.tab1, 2);
        sViewsWithIds.put(R.id.tab2, 3);
        sViewsWithIds.put(R.id.filterview, 4);
        sViewsWithIds.put(R.id.filtertitle, 5);
        sViewsWithIds.put(R.id.layout1, 6);
        sViewsWithIds.put(R.id.raShimmerCustomImageView4, 7);
        sViewsWithIds.put(R.id.raShimmerCustomView, 8);
        sViewsWithIds.put(R.id.raShimmerCustomView1, 9);
        sViewsWithIds.put(R.id.raShimmerCustomView2, 10);
        sViewsWithIds.put(R.id.layout2, 11);
        sViewsWithIds.put(R.id.raShimmerCustomImageView, 12);
        sViewsWithIds.put(R.id.raShimmerCustomView3, 13);
        sViewsWithIds.put(R.id.textViewsku1, 14);
        // Index 15 holds raShimmerCustomView_4 and index 18 holds raShimmerCustomView4. The
        // constructor passes slot 15 as the raShimmerCustomView4 argument and slot 18 as
        // raShimmerCustomView41.
        sViewsWithIds.put(R.id.raShimmerCustomView_4, 15);
        sViewsWithIds.put(R.id.layout3, 16);
        sViewsWithIds.put(R.id.raShimmerCustomImageView1, 17);
        sViewsWithIds.put(R.id.raShimmerCustomView4, 18);
        sViewsWithIds.put(R.id.textViewsku2, 19);
        sViewsWithIds.put(R.id.textViewProductDetails2, 20);
        sViewsWithIds.put(R.id.layout4, 21);
        sViewsWithIds.put(R.id.raShimmerCustomImageView2, 22);
        sViewsWithIds.put(R.id.raShimmerCustomView5, 23);
        sViewsWithIds.put(R.id.textViewsku3, 24);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutRaPlpItemShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the filled array before the private
        // constructor runs, because arguments to this() must be evaluated before the chained call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutRaPlpItemShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppTextViewOpensansSemiBold) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[21]
            , (ImageView) bindings[12]
            , (ImageView) bindings[17]
            , (ImageView) bindings[22]
            , (ImageView) bindings[7]
            , (AppTextViewOpensansSemiBold) bindings[8]
            , (AppTextViewOpensansSemiBold) bindings[9]
            , (AppTextViewOpensansSemiBold) bindings[10]
            , (AppTextViewOpensansSemiBold) bindings[13]
            , (AppTextViewOpensansSemiBold) bindings[15]
            , (AppTextViewOpensansSemiBold) bindings[18]
            , (AppTextViewOpensansSemiBold) bindings[23]
            , (AppTextViewOpensansSemiBold) bindings[2]
            , (AppTextViewOpensansSemiBold) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (AppTextViewOpensansSemiBold) bindings[20]
            , (AppTextViewOpensansSemiBold) bindings[14]
            , (AppTextViewOpensansSemiBold) bindings[19]
            , (AppTextViewOpensansSemiBold) bindings[24]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran right after super(), so mDirtyFlags is all ones at this point.
        // invalidateAll narrows it to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under the same monitor.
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
        // Clearing the flags is the whole rebind because no view depends on variables. Once this
        // has run, hasPendingBindings reports false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x1; any non-zero value makes
     * hasPendingBindings return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
