/*
 * Binds a contact-details layout to two variables, a user-details string and an editing flag, and
 * turns them into text and visibility on four views. Views are located once at construction by
 * mapBindings, using the static id-to-slot table, and handed to the superclass fields. Each setter
 * stores its value, sets a dirty bit, notifies property listeners and requests a rebind.
 * executeBindings later reads and clears the bits under the lock and updates only the views whose
 * inputs changed. The constructor calls invalidateAll so the first pass applies every binding.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class CustomContactDetailsBindingImpl extends CustomContactDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are not listed here;
        // they are the four views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deliveryTv, 4);
        sViewsWithIds.put(R.id.spaceView1, 5);
        sViewsWithIds.put(R.id.ln_titlename, 6);
        sViewsWithIds.put(R.id.title_spinTextInputLayout, 7);
        sViewsWithIds.put(R.id.up_title, 8);
        sViewsWithIds.put(R.id.up_firstNameTextInputLayout, 9);
        sViewsWithIds.put(R.id.up_fname, 10);
        sViewsWithIds.put(R.id.up_lastnameTextInputLayout, 11);
        sViewsWithIds.put(R.id.up_lastName, 12);
        sViewsWithIds.put(R.id.emailTextInputLayout, 13);
        sViewsWithIds.put(R.id.et_email, 14);
        sViewsWithIds.put(R.id.checkBox, 15);
        sViewsWithIds.put(R.id.appTextViewOpensansSemiBold, 16);
        sViewsWithIds.put(R.id.textInputLayout_contactnumber, 17);
        sViewsWithIds.put(R.id.ed_contactnumber, 18);
        sViewsWithIds.put(R.id.save_profile, 19);
        sViewsWithIds.put(R.id.gab4_1, 20);
    }

    // views
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Bit 0x1 marks userDetails changed, 0x2 marks isDetailsEditing changed and 0x4 means
     * everything is invalid. Starting at -1 sets every bit, so nothing is skipped before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public CustomContactDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, indices 0 through 20, matching the largest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CustomContactDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[16]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[1]
                , (android.widget.CheckBox) bindings[15]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
                , (com.dorleza.widgets.CustomEditText) bindings[18]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[13]
                , (com.dorleza.widgets.CustomEditText) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[6]
                , (com.dorleza.widgets.AppButtonOpensansBold) bindings[19]
                , (android.view.View) bindings[5]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[17]
                , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[3]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[7]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[9]
                , (com.dorleza.widgets.CustomEditText) bindings[10]
                , (com.dorleza.widgets.CustomEditText) bindings[12]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[11]
                , (com.dorleza.widgets.CustomEditText) bindings[8]
        );
        this.changeTv.setTag(null);
        this.llContactRoot.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textViewContactDetails.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first executeBindings sets visibility and text even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits; 0x4 lies inside both masks
            // 0x6 and 0x5, so every bound view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the invalidate-all bit, means a rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14 and 6 are the same ids the matching setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing, while a value of the wrong type for a
        // known id throws ClassCastException at the cast.
        if (14 == variableId) {
            setUserDetails((String) variable);
        } else if (6 == variableId) {
            setIsDetailsEditing((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserDetails(@Nullable String UserDetails) {
        this.mUserDetails = UserDetails;
        synchronized (this) {
            // Setting only 0x1 means the next pass rewrites the text but leaves visibility alone,
            // because 0x1 is inside mask 0x5 but not 0x6.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setIsDetailsEditing(@Nullable Boolean IsDetailsEditing) {
        this.mIsDetailsEditing = IsDetailsEditing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing under one lock means a setter running during this pass sets
            // fresh bits for the next rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDetails = mUserDetails;
        java.lang.Boolean isDetailsEditing = mIsDetailsEditing;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDetailsEditing = false;
        int isDetailsEditingAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int isDetailsEditingAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // read isDetailsEditing
            androidxDatabindingViewDataBindingSafeUnboxIsDetailsEditing = androidx.databinding.ViewDataBinding.safeUnbox(isDetailsEditing);
            if ((dirtyFlags & 0x6L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsDetailsEditing) {
                    // These branch bits exist only in the local copy, and nothing later in this
                    // method reads them.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // read isDetailsEditing ? View.GONE : View.VISIBLE
            isDetailsEditingAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsDetailsEditing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isDetailsEditing ? View.VISIBLE : View.GONE
            isDetailsEditingAndroidViewViewVISIBLEAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsDetailsEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With editing true, changeTv and textViewContactDetails become GONE and mboundView2
            // becomes VISIBLE; with false or null it is the reverse.
            this.changeTv.setVisibility(isDetailsEditingAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.mboundView2.setVisibility(isDetailsEditingAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.textViewContactDetails.setVisibility(isDetailsEditingAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when userDetails changed (0x1) or after invalidateAll (0x4). For example, after
            // only setIsDetailsEditing dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so the text is not
            // rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewContactDetails, userDetails);
        }
    }
}
