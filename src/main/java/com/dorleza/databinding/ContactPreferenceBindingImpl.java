/*
 * Binds the default contact_preference layout. A static table maps 30 view ids to array slots,
 * mapBindings fills a 31-entry array from the inflated tree, and the private constructor casts
 * each slot into the parent's view fields. A dirty-flag word guarded by this object's lock records
 * pending work: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it because the layout binds no expressions. Setting the view model
 * stores it without marking anything dirty.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class ContactPreferenceBindingImpl extends ContactPreferenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that mapBindings fills for that id and must agree with the casts
        // in the constructor. For example, btn_savepreference maps to 21, and bindings[21] is cast
        // to AppButtonOpensansBold and becomes btnSavepreference.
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

    public ContactPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: 30 from the id table plus slot 0, which receives the root scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ContactPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, which is why onFieldChange below never
        // reacts.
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
        // Clears the scroll view's tag, then setRootTag associates this binding with the root so
        // it can be found again from the view.
        this.scrollView2.setTag(null);
        setRootTag(root);
        // Field initializers ran once super returned and left mDirtyFlags all ones; invalidateAll
        // replaces that with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits, and the value is nonzero,
                // so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that guards each write of mDirtyFlags.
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
            // A null variable is passed through, while an object of another type throws
            // ClassCastException at the cast.
            setViewmodel((com.dorleza.viewmodel.contactpreference.ContactPreferenceViewModel) variable);
        }
        else {
            // Any other id is reported back as not handled rather than rejected with an exception.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorleza.viewmodel.contactpreference.ContactPreferenceViewModel Viewmodel) {
        // Sets no dirty bit and requests no rebind, so the new view model reaches no view by
        // itself.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registered no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass: with no expressions there is nothing to
            // write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
