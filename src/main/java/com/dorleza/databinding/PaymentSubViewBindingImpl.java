/*
 * Builds the data-binding object for a payment layout: a static table gives each identified view a
 * slot, mapBindings fills an array of those views from the root, and the private constructor
 * passes them in slot order to the parent class. A single long of dirty flags, read and written
 * under the instance lock, records whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it without touching any view. The one variable accepted is the checkout
 * view model, which setVariable forwards to setViewModel.
 */
package com.dorleza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorleza.R;

public class PaymentSubViewBindingImpl extends PaymentSubViewBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; index 0 is kept for the root view,
     * which has no entry in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indices run from 1 through 51 with no gaps, which is why the constructor asks
        // mapBindings for 52 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.creditcardConstraint, 1);
        sViewsWithIds.put(R.id.constraintLayoutInitialPayment, 2);
        sViewsWithIds.put(R.id.initialPaymentTv, 3);
        sViewsWithIds.put(R.id.initialPaymentPriceTv, 4);
        sViewsWithIds.put(R.id.spaceView1, 5);
        sViewsWithIds.put(R.id.monthlyPaymentTv, 6);
        sViewsWithIds.put(R.id.monthlyPaymentPriceTv, 7);
        sViewsWithIds.put(R.id.constraintLayoutCardDetails, 8);
        sViewsWithIds.put(R.id.creditcardDetailsTv, 9);
        sViewsWithIds.put(R.id.textViewPaymentChangeCardDetail, 10);
        sViewsWithIds.put(R.id.imageViewCardChangeArrow, 11);
        sViewsWithIds.put(R.id.constraintLayoutVisaDetails, 12);
        sViewsWithIds.put(R.id.creditvisaImg, 13);
        sViewsWithIds.put(R.id.tvPaymentLastDigits, 14);
        sViewsWithIds.put(R.id.tvPaymentExpirayDate, 15);
        sViewsWithIds.put(R.id.creditcvvInputLayout, 16);
        sViewsWithIds.put(R.id.creditet_fname, 17);
        sViewsWithIds.put(R.id.cvverror_msg, 18);
        sViewsWithIds.put(R.id.tv_checkout_whats_cvv, 19);
        sViewsWithIds.put(R.id.constAddNewCard, 20);
        sViewsWithIds.put(R.id.guide1, 21);
        sViewsWithIds.put(R.id.nameCardHolderTextInputLayout, 22);
        sViewsWithIds.put(R.id.et_card_holder_name, 23);
        sViewsWithIds.put(R.id.cardNumberTextInputLayout, 24);
        sViewsWithIds.put(R.id.et_card_number, 25);
        sViewsWithIds.put(R.id.tv_scan_your_card, 26);
        sViewsWithIds.put(R.id.expiryDateTextInputLayout, 27);
        sViewsWithIds.put(R.id.expiryMYEt, 28);
        sViewsWithIds.put(R.id.cvvTextInputLayout, 29);
        sViewsWithIds.put(R.id.et_cvv, 30);
        sViewsWithIds.put(R.id.tv_whats_cvv, 31);
        sViewsWithIds.put(R.id.tv_content, 32);
        sViewsWithIds.put(R.id.viewLineVISA, 33);
        sViewsWithIds.put(R.id.gab9, 34);
        sViewsWithIds.put(R.id.barrier, 35);
        sViewsWithIds.put(R.id.creditcheckBox, 36);
        sViewsWithIds.put(R.id.constraintLayoutBillingAddress, 37);
        sViewsWithIds.put(R.id.credittitleTv, 38);
        sViewsWithIds.put(R.id.tvPaymentBillingAddrAddorChange, 39);
        sViewsWithIds.put(R.id.imageViewBillingchangeArrow, 40);
        sViewsWithIds.put(R.id.creditchildTv, 41);
        sViewsWithIds.put(R.id.tvPaymentBillingAddressDescription, 42);
        sViewsWithIds.put(R.id.space, 43);
        sViewsWithIds.put(R.id.constraintLayoutPayPalCreditView, 44);
        sViewsWithIds.put(R.id.textViewPayCreditOne, 45);
        sViewsWithIds.put(R.id.textViewPayCreditTwo, 46);
        sViewsWithIds.put(R.id.textViewPayCreditThree, 47);
        sViewsWithIds.put(R.id.textViewPayCreditFour, 48);
        sViewsWithIds.put(R.id.textViewPayCreditFive, 49);
        sViewsWithIds.put(R.id.textViewPayCreditSix, 50);
        sViewsWithIds.put(R.id.imageViewPayPalCreditDesc, 51);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point used when the layout is inflated: mapBindings walks root and returns a view
     * array whose positions match sViewsWithIds, and the private constructor then unpacks that
     * array.
     */
    public PaymentSubViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the 51 mapped ids plus slot 0 for the root, so the count must reach past the
        // highest index, 51.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    private PaymentSubViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds: for example, R.id.barrier was put at 35, so
        // bindings[35] is cast to Barrier and passed as the first view. The argument order must
        // match the parent constructor's parameter order, and a view of another type in the layout
        // makes the cast throw ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[35]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[9]
                , (android.widget.CheckBox) bindings[36]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[41]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[16]
                , (com.dorleza.widgets.CustomEditText) bindings[17]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[38]
                , (android.widget.ImageView) bindings[13]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[29]
                , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[18]
                , (com.dorleza.widgets.CustomEditText) bindings[23]
                , (com.dorleza.widgets.CustomEditText) bindings[25]
                , (com.dorleza.widgets.CustomEditText) bindings[30]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[27]
                , (com.dorleza.widgets.CustomEditText) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[51]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[4]
                , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[3]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[7]
                , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[6]
                , (com.dorleza.widgets.CollapsedHintTextInputLayout) bindings[22]
                , (android.widget.Space) bindings[43]
                , (android.view.View) bindings[5]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[49]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[48]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[45]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[50]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[47]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[46]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[10]
                , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[19]
                , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[32]
                , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[39]
                , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[42]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[15]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
                , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[26]
                , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[31]
                , (android.view.View) bindings[33]
        );
        // Clears the tag the layout put on the root container before setRootTag links this binding
        // to the root view.
        this.constPaymentView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough, because hasPendingBindings only compares against 0.
            mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings sets the flags to zero; there are no
     * included bindings to check as well.
     */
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
        // Starts as true and drops to false for any id other than the view model's, which tells
        // the caller that the variable was not applied.
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type arrives
            // under this id; null passes through and clears the model.
            setViewModel((com.dorleza.viewmodel.checkout.CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorleza.viewmodel.checkout.CheckoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
