/*
 * Concrete binding for the guest registration screen. The constructor maps the inflated tree into
 * a bindings array, fills the parent's view fields from it, creates one click callback and
 * invalidates everything so the first executeBindings pass runs. Setting the view model only marks
 * a dirty bit and requests a rebind. executeBindings consumes the dirty bits under the instance
 * lock and attaches the click listener to the register button only on the full pass. A click then
 * reaches _internalCallbackOnClick, which forwards it to the model current at that moment, so
 * swapping models needs no listener change.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.generated.callback.OnClickListener;

public class FragmentGuestUserRegisterBindingImpl extends FragmentGuestUserRegisterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array the constructor reads. Slots 0 (the
        // root) and 1 (the register button) are absent here, and their tags are cleared after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cons_toolbar, 2);
        sViewsWithIds.put(R.id.img_bck, 3);
        sViewsWithIds.put(R.id.tjc_title, 4);
        sViewsWithIds.put(R.id.scrollView2, 5);
        sViewsWithIds.put(R.id.con_root, 6);
        sViewsWithIds.put(R.id.tvOneStepToRegister, 7);
        sViewsWithIds.put(R.id.tvWithDetails, 8);
        sViewsWithIds.put(R.id.tvError, 9);
        sViewsWithIds.put(R.id.textInputLayout_password, 10);
        sViewsWithIds.put(R.id.ed_password, 11);
        sViewsWithIds.put(R.id.checkBox, 12);
        sViewsWithIds.put(R.id.appTextViewOpensansSemiBold, 13);
        sViewsWithIds.put(R.id.constraintLayout5, 14);
        sViewsWithIds.put(R.id.guest_checkout, 15);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public FragmentGuestUserRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots, one for each view passed to the parent constructor, indexes 0
        // through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentGuestUserRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[14]
            , (com.dorleza.widgets.CustomEditText) bindings[11]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[8]
            );
        this.buttonRegisteruser.setTag(null);
        this.mainConstraintLayout.setTag(null);
        // Links the binding to its root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Sets the full-pass bit, so the first executeBindings attaches the click listener created
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The all-ones initial value and any pending bits
                // collapse to 0x2, the bit executeBindings checks; for example, after setViewmodel
                // left 0x1, this leaves just 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; reading under the same lock as the
            // writers keeps the check consistent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted and routed to setViewmodel; other ids return false,
        // telling the caller the variable does not belong here. A value that is not a
        // RegisterViewModel fails the cast with ClassCastException.
        if (17 == variableId) {
            setViewmodel((com.dorleza.viewmodel.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.register.RegisterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 on its own triggers no view update in executeBindings, because the click
            // callback reads mViewmodel when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags inside the lock, so a flag set while this pass runs
            // is kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.register.RegisterViewModel viewmodel = mViewmodel;
        // True only after invalidateAll, so the listener is attached on the first pass and not
        // again when only the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonRegisteruser.setOnClickListener(mCallback25);
        }
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.dorleza.viewmodel.register.RegisterViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;


        // With no model set yet, the click is dropped silently.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.click(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
