/*
 * Binds the sw600dp variant of contact_preference with the same 30-entry id-to-slot table and slot
 * order as the default variant, so both fill the parent's fields identically. The public
 * constructor collects the views into a 31-slot array through mapBindings, and the private one
 * casts them into those fields. Pending work is tracked in mDirtyFlags under this object's lock:
 * invalidateAll sets it and requests a rebind, and executeBindings merely clears it since no
 * expressions are bound. setViewmodel only keeps the reference.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class ContactPreferenceBindingSw600dpImpl extends ContactPreferenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A slot number here fixes which bindings entry a view lands in, and the casts in the
        // private constructor read those same indices. For example, tv_title_transaction goes to
        // 4, and bindings[4] becomes tvTitleTransaction as AppTextViewOpensansBold. Changing one
        // side without the other breaks the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.const_contactpreference, 1);
        sViewsWithIds.put(R.id.card_contactpreference, 2);
        sViewsWithIds.put(R.id.card_transactions, 3);
        sViewsWithIds.put(R.id.tv_title_transaction, 4);
        sViewsWithIds.put(R.id.const_email, 5);
        sViewsWithIds.put(R.id.iv_email, 6);
        sViewsWithIds.put(R.id.tv_email, 7);
        sViewsWithIds.put(R.id.switchemailenable, 8);
        sViewsWithIds.put(R.id.const_sms, 9);
        sViewsWithIds.put(R.id.iv_sms, 10);
        sViewsWithIds.put(R.id.tv_sms, 11);
        sViewsWithIds.put(R.id.switchsmsenable, 12);
        sViewsWithIds.put(R.id.const_phone, 13);
        sViewsWithIds.put(R.id.iv_phone, 14);
        sViewsWithIds.put(R.id.tv_phone, 15);
        sViewsWithIds.put(R.id.switchphoneenable, 16);
        sViewsWithIds.put(R.id.const_post, 17);
        sViewsWithIds.put(R.id.iv_post, 18);
        sViewsWithIds.put(R.id.tv_post, 19);
        sViewsWithIds.put(R.id.switchpostenable, 20);
        sViewsWithIds.put(R.id.btn_savepreference, 21);
        sViewsWithIds.put(R.id.card_privacyandterms, 22);
        sViewsWithIds.put(R.id.const_privacypolicy, 23);
        sViewsWithIds.put(R.id.iv_privacy, 24);
        sViewsWithIds.put(R.id.tv_privacy, 25);
        sViewsWithIds.put(R.id.iv_aboutprivacy, 26);
        sViewsWithIds.put(R.id.const_termsandconditions, 27);
        sViewsWithIds.put(R.id.iv_terms, 28);
        sViewsWithIds.put(R.id.tv_terms, 29);
        sViewsWithIds.put(R.id.iv_aboutterms, 30);
    }

    public ContactPreferenceBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 covers slots 0 to 30; slot 0 is the root and has no entry in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ContactPreferenceBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, so onFieldChange is never given
        // work.
        super(bindingComponent, root, 0
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[7]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[19]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[29]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
            );
        // The scroll view's tag is reset to null before setRootTag links this binding to the root
        // view.
        this.scrollView2.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned; it replaces the all-ones initial flag
        // value with 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any prior flags, and the nonzero result keeps hasPendingBindings true
                // until the next binding pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Takes the lock used by every write, so the check sees the latest flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the viewmodel variable
        if (17 == variableId) {
            // The cast is unchecked: null is stored as is, and a wrong type throws
            // ClassCastException.
            setViewmodel((com.dorleza.viewmodel.contactpreference.ContactPreferenceViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.contactpreference.ContactPreferenceViewModel Viewmodel) {
        // Stored only; with no dirty bit set, nothing is rebound when the view model changes.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears pending state, since this variant has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
