/*
 * Supplies the concrete binding for guest_payment. Static tables tell mapBindings which of 40
 * slots each view lands in, the constructor casts those slots into the parent's fields, and the
 * rebind cycle only forwards to the four included sub-view bindings. One long value, mDirtyFlags,
 * records pending work: onFieldChange sets one bit per included binding, invalidateAll sets a
 * catch-all bit, and executeBindings clears the whole value before running each child. Every read
 * and write of the flags takes this binding's own monitor.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorleza.BR;
import com.dorleza.R;

public class GuestPaymentBindingImpl extends GuestPaymentBinding {

    /**
     * Records which slots hold included layouts. The table is sized for the same 40 slots that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // Slot 1, the radioGp view, contains four includes of guest_payment_sub_view. The three
        // arrays are parallel, so entry i gives the include's layout name, its slot and its layout
        // id. For example, the first include goes to slot 2, which the constructor casts into
        // layoutCreditDebitCard.
        sIncludes.setIncludes(1, 
            new String[] {"guest_payment_sub_view", "guest_payment_sub_view", "guest_payment_sub_view", "guest_payment_sub_view"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.guest_payment_sub_view, R.layout.guest_payment_sub_view,
                R.layout.guest_payment_sub_view, R.layout.guest_payment_sub_view});
        // Views that carry ids get fixed slots 6 to 39, and mapBindings looks up each id it meets
        // in the tree here. Slot 0, the root, and slot 1 are absent from this table; they are
        // found by the tags that the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentTv, 6);
        sViewsWithIds.put(R.id.constraintLayoutTJCCreditView, 7);
        sViewsWithIds.put(R.id.tjc_acc_creditTextView, 8);
        sViewsWithIds.put(R.id.constraintLayoutTJcCredit, 9);
        sViewsWithIds.put(R.id.textViewTJCCreditYouHave, 10);
        sViewsWithIds.put(R.id.textViewTJCCreditYouHaveAmount, 11);
        sViewsWithIds.put(R.id.textViewTJCCreditAccountCredit, 12);
        sViewsWithIds.put(R.id.constraintLayoutTJCCreditAmount, 13);
        sViewsWithIds.put(R.id.textViewDollarSymbol, 14);
        sViewsWithIds.put(R.id.textInputLayout_TjcCreditAmount, 15);
        sViewsWithIds.put(R.id.buttonTJCCreditApply, 16);
        sViewsWithIds.put(R.id.textviewInstallPayment, 17);
        sViewsWithIds.put(R.id.textviewDiscountTJCCredit, 18);
        sViewsWithIds.put(R.id.checkBoxTJCCredit, 19);
        sViewsWithIds.put(R.id.constraintLayoutTJCCreditBillingAddress, 20);
        sViewsWithIds.put(R.id.credittitleTv, 21);
        sViewsWithIds.put(R.id.tvTjcCrditBillingAddrChange, 22);
        sViewsWithIds.put(R.id.imageViewBillingchangeArrow, 23);
        sViewsWithIds.put(R.id.creditchildTv, 24);
        sViewsWithIds.put(R.id.tvTjcCreditBillingAddrDetail, 25);
        sViewsWithIds.put(R.id.viewRBTJcCredit, 26);
        sViewsWithIds.put(R.id.gpayRB, 27);
        sViewsWithIds.put(R.id.llgpaySelected, 28);
        sViewsWithIds.put(R.id.gpayRBSelected, 29);
        sViewsWithIds.put(R.id.textviewGooglePayInfo, 30);
        sViewsWithIds.put(R.id.viewRBGooglePay, 31);
        sViewsWithIds.put(R.id.debitRb, 32);
        sViewsWithIds.put(R.id.viewRBCreditDebitCard, 33);
        sViewsWithIds.put(R.id.budgetPay, 34);
        sViewsWithIds.put(R.id.viewLineRBBudgetPay, 35);
        sViewsWithIds.put(R.id.paypalRb, 36);
        sViewsWithIds.put(R.id.viewRBLinePayPal, 37);
        sViewsWithIds.put(R.id.paypalCRb, 38);
        sViewsWithIds.put(R.id.viewLineRBPaypalCredit, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the view tree once into a 40-element array, then delegates to the private constructor
     * so that array can be consumed while the final fields are assigned.
     */
    public GuestPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private GuestPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields, one per included binding, which matches
        // localFieldId 0 to 3 in onFieldChange. Each cast index comes from the tables above:
        // R.id.budgetPay was put in slot 34, so bindings[34] becomes the first view argument,
        // budgetPay.
        super(bindingComponent, root, 4
            , (android.widget.RadioButton) bindings[34]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[16]
            , (android.widget.CheckBox) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[24]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[21]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (com.dorleza.databinding.GuestPaymentSubViewBinding) bindings[3]
            , (com.dorleza.databinding.GuestPaymentSubViewBinding) bindings[2]
            , (com.dorleza.databinding.GuestPaymentSubViewBinding) bindings[4]
            , (com.dorleza.databinding.GuestPaymentSubViewBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioGroup) bindings[1]
            , (com.dorleza.widgets.AppEditTextViewOpenSemiBold) bindings[15]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[14]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[12]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[10]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[11]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[18]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[30]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[17]
            , (com.dorleza.widgets.AppTextViewOpensansSemiBold) bindings[8]
            , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[22]
            , (com.dorleza.widgets.AppTextViewOpensansRegular) bindings[25]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[26]
            );
        // Registers each included binding as contained by this one, so a rebind requested by any
        // child is forwarded here, and this binding then runs all four children through
        // executeBindings.
        setContainedBinding(this.layoutBudgetPay);
        setContainedBinding(this.layoutCreditDebitCard);
        setContainedBinding(this.layoutPaypal);
        setContainedBinding(this.layoutPaypalCredit);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags these two views carried while being mapped, since they are not
        // needed once the slots are filled.
        this.mboundView0.setTag(null);
        this.radioGp.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the children get bound even
        // though no field change has been reported yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, which lies outside the four per-include bits and serves as an
                // everything-changed marker. Any non-zero value makes hasPendingBindings return
                // true until executeBindings clears it.
                mDirtyFlags = 0x20L;
        }
        // Each child is invalidated as well, so the next pass refreshes all four of them rather
        // than only those that reported a change.
        layoutCreditDebitCard.invalidateAll();
        layoutBudgetPay.invalidateAll();
        layoutPaypal.invalidateAll();
        layoutPaypalCredit.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations made
        // before it runs collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, under the lock. The children are asked only when
        // nothing is pending here, in a fixed order, and the check stops at the first child that
        // reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCreditDebitCard.hasPendingBindings()) {
            return true;
        }
        if (layoutBudgetPay.hasPendingBindings()) {
            return true;
        }
        if (layoutPaypal.hasPendingBindings()) {
            return true;
        }
        if (layoutPaypalCredit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted. It is passed to setViewModel through an unchecked cast,
        // so a non-null value of another type throws ClassCastException. Any other id leaves the
        // state untouched and returns false.
        if (16 == variableId) {
            setViewModel((com.dorleza.viewmodel.checkout.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorleza.viewmodel.checkout.CheckoutViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutCreditDebitCard.setLifecycleOwner(lifecycleOwner);
        layoutBudgetPay.setLifecycleOwner(lifecycleOwner);
        layoutPaypal.setLifecycleOwner(lifecycleOwner);
        layoutPaypalCredit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, 0 to 3, matching the count of 4 passed to the
        // super constructor; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPaypalCredit((com.dorleza.databinding.GuestPaymentSubViewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPaypal((com.dorleza.databinding.GuestPaymentSubViewBinding) object, fieldId);
            case 2 :
                return onChangeLayoutBudgetPay((com.dorleza.databinding.GuestPaymentSubViewBinding) object, fieldId);
            case 3 :
                return onChangeLayoutCreditDebitCard((com.dorleza.databinding.GuestPaymentSubViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPaypalCredit(com.dorleza.databinding.GuestPaymentSubViewBinding LayoutPaypalCredit, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets its bit, and a change
        // to any single property returns false and leaves the flags as they are. Returning true
        // tells the framework that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPaypal(com.dorleza.databinding.GuestPaymentSubViewBinding LayoutPaypal, int fieldId) {
        // Same rule as above, recorded in bit 0x2; if layoutPaypal and then layoutBudgetPay
        // report, the flags become 0x2 | 0x4 = 0x6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBudgetPay(com.dorleza.databinding.GuestPaymentSubViewBinding LayoutBudgetPay, int fieldId) {
        // Same rule, recorded in bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCreditDebitCard(com.dorleza.databinding.GuestPaymentSubViewBinding LayoutCreditDebitCard, int fieldId) {
        // Same rule, recorded in bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change reported during the pass sets a
        // fresh bit that this pass does not wipe out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No views of this layout are set from expressions here, so the pass only forwards to each
        // included binding, in a fixed order.
        executeBindingsOn(layoutCreditDebitCard);
        executeBindingsOn(layoutBudgetPay);
        executeBindingsOn(layoutPaypal);
        executeBindingsOn(layoutPaypalCredit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPaypalCredit
        flag 1 (0x2L): layoutPaypal
        flag 2 (0x4L): layoutBudgetPay
        flag 3 (0x8L): layoutCreditDebitCard
    flag mapping end*/
}
