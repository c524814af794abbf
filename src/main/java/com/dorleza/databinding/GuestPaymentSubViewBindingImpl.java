/*
 * Provides the working binding for the guest payment sub-view. It walks the inflated tree once and
 * files each view into a fixed 44-slot array by id, then passes the slots to the parent
 * constructor in the parent's parameter order. A dirty-flag word records whether a rebind is
 * pending: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it. Storing the view model only writes the field, and no observable
 * fields are registered, so field-change callbacks never request work.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;

public class GuestPaymentSubViewBindingImpl extends GuestPaymentSubViewBinding {

    /**
     * With no included layouts registered, mapBindings creates no nested bindings for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. For example,
     * R.id.et_card_number maps to 16, and the constructor casts bindings[16] to CustomEditText and
     * passes it as etCardNumber. Slot 0 is absent from this map because it holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.creditcardConstraint, 1);
        sViewsWithIds.put(R.id.tvBudgetPayInfoText, 2);
        sViewsWithIds.put(R.id.constraintLayoutInitialPayment, 3);
        sViewsWithIds.put(R.id.initialPaymentTv, 4);
        sViewsWithIds.put(R.id.initialPaymentPriceTv, 5);
        sViewsWithIds.put(R.id.spaceView1, 6);
        sViewsWithIds.put(R.id.monthlyPaymentTv, 7);
        sViewsWithIds.put(R.id.monthlyPaymentPriceTv, 8);
        sViewsWithIds.put(R.id.constraintLayoutCardDetails, 9);
        sViewsWithIds.put(R.id.creditcardDetailsTv, 10);
        sViewsWithIds.put(R.id.constraintLayoutVisaDetails, 11);
        sViewsWithIds.put(R.id.guide1, 12);
        sViewsWithIds.put(R.id.nameCardHolderTextInputLayout, 13);
        sViewsWithIds.put(R.id.et_card_holder_name, 14);
        sViewsWithIds.put(R.id.cardNumberTextInputLayout, 15);
        sViewsWithIds.put(R.id.et_card_number, 16);
        sViewsWithIds.put(R.id.tv_scan_your_card, 17);
        sViewsWithIds.put(R.id.expiryDateTextInputLayout, 18);
        sViewsWithIds.put(R.id.expiryMYEt, 19);
        sViewsWithIds.put(R.id.cvvTextInputLayout, 20);
        sViewsWithIds.put(R.id.et_cvv, 21);
        sViewsWithIds.put(R.id.tv_whats_cvv, 22);
        sViewsWithIds.put(R.id.tv_content, 23);
        sViewsWithIds.put(R.id.constraintLayoutBudgetSignIn, 24);
        sViewsWithIds.put(R.id.tvBudgetPaySignInText, 25);
        sViewsWithIds.put(R.id.textInputLayout_password, 26);
        sViewsWithIds.put(R.id.ed_password, 27);
        sViewsWithIds.put(R.id.constraintLayout9, 28);
        sViewsWithIds.put(R.id.login_button, 29);
        sViewsWithIds.put(R.id.error_msg, 30);
        sViewsWithIds.put(R.id.tv_forgetpassword, 31);
        sViewsWithIds.put(R.id.creditcheckBox, 32);
        sViewsWithIds.put(R.id.space, 33);
        sViewsWithIds.put(R.id.customAddAddressViewSubView, 34);
        sViewsWithIds.put(R.id.barrier, 35);
        sViewsWithIds.put(R.id.constraintLayoutPayPalCreditView, 36);
        sViewsWithIds.put(R.id.textViewPayCreditOne, 37);
        sViewsWithIds.put(R.id.textViewPayCreditTwo, 38);
        sViewsWithIds.put(R.id.textViewPayCreditThree, 39);
        sViewsWithIds.put(R.id.textViewPayCreditFour, 40);
        sViewsWithIds.put(R.id.textViewPayCreditFive, 41);
        sViewsWithIds.put(R.id.textViewPayCreditSix, 42);
        sViewsWithIds.put(R.id.imageViewPayPalCreditDesc, 43);
    }

    /**
     * Pending-change bits, read and written under this object's lock. The field starts with every
     * bit set, and the constructor's invalidateAll replaces that value before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * 44 is the slot count: slot 0 for the root plus the 43 ids registered above, the highest
     * being 43 for imageViewPayPalCreditDesc. A smaller count would leave no room when mapBindings
     * stores that slot.
     */
    public GuestPaymentSubViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the widget type that the layout declares for that id, or construction
     * throws ClassCastException. Arguments follow the parent's parameter order, not slot order;
     * barrier, for example, comes first from slot 35.
     */
    private GuestPaymentSubViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the base class tracks no observables for this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
            , (android.widget.CheckBox) bindings[32]
            , (com.dorleza.ui.customview.AddAddressCustomView) bindings[34]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[20]
            , (com.dorleza.widgets.CustomEditText) bindings[27]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[30]
            , (com.dorleza.widgets.CustomEditText) bindings[14]
            , (com.dorleza.widgets.CustomEditText) bindings[16]
            , (com.dorleza.widgets.CustomEditText) bindings[21]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[18]
            , (com.dorleza.widgets.CustomEditText) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[43]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[5]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[4]
            , (com.dorleza.widgets.AppButtonOpensansBold) bindings[29]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[7]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[13]
            , (android.widget.Space) bindings[33]
            , (android.view.View) bindings[6]
            , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[26]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[41]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[40]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[37]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[42]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[39]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[38]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[2]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[25]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[23]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[31]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[22]
            );
        // Clears the tag on the root container once mapBindings has located it.
        this.constPaymentSubviewroot.setTag(null);
        // Records this binding on the root view so a later lookup of that view's binding returns
        // this instance instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so hasPendingBindings reports true
        // until that bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later rather than running it now, which lets several
        // invalidations share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending; the check is made under the lock so it cannot
            // race with executeBindings clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted, and it is routed to setViewModel. Any other id
        // leaves state untouched and returns false, telling the caller the variable does not
        // belong to this layout.
        if (16 == variableId) {
            setViewModel((com.dorleza.viewmodel.checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorleza.viewmodel.checkout.CheckoutViewModel ViewModel) {
        // Stores the model without setting dirty bits or calling requestRebind, so no bind is
        // scheduled by this assignment.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the pending flags. No expressions are evaluated, so views keep whatever
            // values were set on them directly.
            mDirtyFlags = 0;
        }
    }
}
