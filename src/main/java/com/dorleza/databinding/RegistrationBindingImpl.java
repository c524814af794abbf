/*
 * Concrete binding for the registration layout. It maps the inflated view tree into an array
 * indexed by the numbers in sViewsWithIds, hands those views to the abstract base, and attaches
 * one click listener to regBtn. Pending work is tracked in mDirtyFlags, a bit mask guarded by
 * synchronizing on this: setViewmodel sets 0x1, invalidateAll sets 0x2, and executeBindings
 * snapshots and clears the mask before acting. Only 0x2 causes work, which attaches mCallback1.
 * Clicks come back through _internalCallbackOnClick, which reads the view model at click time, so
 * replacing the view model needs no new listener.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

/**
 * Implements the Listener interface so the OnClickListener built with this and id 1 can route
 * clicks back into _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class RegistrationBindingImpl extends RegistrationBinding implements com.dorleza.generated.callback.OnClickListener.Listener {

    /**
     * Passed to mapBindings as null, so no included sub-layout bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed:
     * bindings[0] is the root and bindings[1] is regBtn, both located during mapping without an
     * entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 2);
        sViewsWithIds.put(R.id.con_root, 3);
        sViewsWithIds.put(R.id.login_title, 4);
        sViewsWithIds.put(R.id.social_cons, 5);
        sViewsWithIds.put(R.id.rlFacebook, 6);
        sViewsWithIds.put(R.id.ivFb, 7);
        sViewsWithIds.put(R.id.tvFacebook, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.rlGoogle, 10);
        sViewsWithIds.put(R.id.ivGoogle, 11);
        sViewsWithIds.put(R.id.tvGoogle, 12);
        sViewsWithIds.put(R.id.rlOrText, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.gg, 15);
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.constraintLayout4, 17);
        sViewsWithIds.put(R.id.emailTextInputLayout, 18);
        sViewsWithIds.put(R.id.et_email, 19);
        sViewsWithIds.put(R.id.up_mobilenumberTextInputLayer, 20);
        sViewsWithIds.put(R.id.up_mobilenumber, 21);
        sViewsWithIds.put(R.id.ll_layout, 22);
        sViewsWithIds.put(R.id.titleTextInputLayout, 23);
        sViewsWithIds.put(R.id.titleEt, 24);
        sViewsWithIds.put(R.id.firstNameTextInputLayout, 25);
        sViewsWithIds.put(R.id.et_fname, 26);
        sViewsWithIds.put(R.id.lastNameTextInputLayout, 27);
        sViewsWithIds.put(R.id.et_lastName, 28);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 29);
        sViewsWithIds.put(R.id.et_pwd, 30);
        sViewsWithIds.put(R.id.appCompatTextView, 31);
        sViewsWithIds.put(R.id.constrain_password, 32);
        sViewsWithIds.put(R.id.img_dot_charactersBtn, 33);
        sViewsWithIds.put(R.id.img_dots_oneCharBtn, 34);
        sViewsWithIds.put(R.id.img_dots_oneNumberBtn, 35);
        sViewsWithIds.put(R.id.guide_letter_chn, 36);
        sViewsWithIds.put(R.id.guide_letter, 37);
        sViewsWithIds.put(R.id.oneCharBtn, 38);
        sViewsWithIds.put(R.id.charactersBtn, 39);
        sViewsWithIds.put(R.id.oneNumberBtn, 40);
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 41);
        sViewsWithIds.put(R.id.et_new_pwd, 42);
        sViewsWithIds.put(R.id.checkBox, 43);
        sViewsWithIds.put(R.id.appTextViewOpensansSemiBold, 44);
        // The highest slot is 45, which is why mapBindings is asked for 46 entries covering slots
        // 0 through 45.
        sViewsWithIds.put(R.id.tvTermsAndCondition, 45);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills an array of 46 views; a slot stays null if its view is not
     * found.
     */
    public RegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with sViewsWithIds. For example, et_email is registered as 19, so
     * bindings[19] is passed as etEmail. The local field count is 0, matching onFieldChange, which
     * reacts to nothing.
     */
    private RegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[44]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[39]
            , (android.widget.CheckBox) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[18]
            , (com.dorleza.widgets.CustomEditText) bindings[19]
            , (com.dorleza.widgets.CustomEditText) bindings[26]
            , (com.dorleza.widgets.CustomEditText) bindings[28]
            , (com.dorleza.widgets.CustomEditText) bindings[42]
            , (com.dorleza.widgets.CustomEditText) bindings[30]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[25]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[4]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[40]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[29]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
            , (com.dorleza.widgets.CustomEditText) bindings[24]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[45]
            , (com.dorleza.widgets.CustomEditText) bindings[21]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[20]
            );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These two views were located during mapping without an id entry; their tags are reset to
        // null once they are held in fields.
        this.rootConstraintLayout.setTag(null);
        this.regBtn.setTag(null);
        // Associates this binding with the root view so the library can later return it for that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorleza.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, so the first executeBindings attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value and any pending
                // 0x1 with 0x2 alone. Nothing observable is lost, because executeBindings acts
                // only on 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setViewmodel, even though that bit
            // alone triggers no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding accepts for the view model, the same value
        // notifyPropertyChanged reports in setViewmodel. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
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
        // The field is written outside the lock; the lock guards only the flag mask.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that the property with id 17 changed.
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
            // Snapshotting and clearing under the lock means flags set while this pass runs are
            // kept for a fresh pass instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorleza.viewmodel.register.RegisterViewModel viewmodel = mViewmodel;
        // Example: after construction the mask is 0x2, so the first pass attaches the listener. A
        // later setViewmodel alone leaves 0x1, and the listener attached earlier stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.regBtn.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so the view model current when the user taps receives the call, not
        // the one present when the listener was attached.
        com.dorleza.viewmodel.register.RegisterViewModel viewModel = mViewmodel;
        boolean viewModelJavaLangObjectNull = false;



        // A click that happens before any view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not consulted; the only callback this class creates has id 1.
            // callbackArg_0 is the clicked view.
            viewModel.click(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
