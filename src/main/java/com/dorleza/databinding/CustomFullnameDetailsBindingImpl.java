/*
 * Binds one Boolean, isShow, to the visibility of the llContactRoot container of a full-name form;
 * the other views are only located and stored. Construction maps the views into a 12-slot array,
 * clears the root tag and invalidates everything so the first pass runs. setIsShow sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * applies VISIBLE or GONE.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomFullnameDetailsBindingImpl extends CustomFullnameDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is not in this table; it is llContactRoot, whose tag the constructor clears.
        // Indices run up to 11, which is why mapBindings is given 12 slots.
        sViewsWithIds.put(R.id.deliveryTv, 1);
        sViewsWithIds.put(R.id.spaceView1, 2);
        sViewsWithIds.put(R.id.ln_titlename, 3);
        sViewsWithIds.put(R.id.title_spinTextInputLayout, 4);
        sViewsWithIds.put(R.id.up_title, 5);
        sViewsWithIds.put(R.id.up_firstNameTextInputLayout, 6);
        sViewsWithIds.put(R.id.up_fname, 7);
        sViewsWithIds.put(R.id.up_lastnameTextInputLayout, 8);
        sViewsWithIds.put(R.id.up_lastName, 9);
        sViewsWithIds.put(R.id.save_editprofile, 10);
        sViewsWithIds.put(R.id.gab4_1, 11);
    }

    /**
     * 0x1 marks isShow changed and 0x2 means everything is invalid; -1 starts with every bit set.
     */
    private long mDirtyFlags = -1L;

    public CustomFullnameDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CustomFullnameDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means nothing observable is watched, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (com.dorleza.widgets.AppButtonOpensansBold) bindings[10]
                , (android.view.View) bindings[2]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[4]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[6]
                , (com.dorleza.widgets.CustomEditText) bindings[7]
                , (com.dorleza.widgets.CustomEditText) bindings[9]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[8]
                , (com.dorleza.widgets.CustomEditText) bindings[5]
        );
        this.llContactRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. That bit lies inside the 0x3 mask, so the
            // visibility is reapplied on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 matches the id setIsShow notifies; any other id returns false. A non-Boolean value
        // throws ClassCastException at the cast.
        if (9 == variableId) {
            setIsShow((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsShow(@Nullable Boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock lets a concurrent setIsShow set a new bit that the
            // next pass will pick up.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShow = mIsShow;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShow = false;
        int isShowAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read isShow
            androidxDatabindingViewDataBindingSafeUnboxIsShow = androidx.databinding.ViewDataBinding.safeUnbox(isShow);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsShow) {
                    // These branch bits live only in the local copy and are not read afterwards.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read isShow ? View.VISIBLE : View.GONE
            isShowAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setIsShow(true) leaves dirtyFlags at 0x1; 0x1 & 0x3 is nonzero, so the
            // container becomes VISIBLE. With false or null it becomes GONE and takes no space in
            // the layout.
            this.llContactRoot.setVisibility(isShowAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
}
