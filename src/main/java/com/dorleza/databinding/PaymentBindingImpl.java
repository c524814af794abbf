/*
 * Fills the fields declared by PaymentBinding from a 41-slot array of mapped views and keeps the
 * four included payment_sub_view bindings in step with this one. The static tables tell
 * mapBindings where each view goes: slot 0 is the root ConstraintLayout, slot 1 the radio group
 * holding the includes in slots 2 to 5, and slots 6 to 40 are views found by id. The shared state
 * is mDirtyFlags, a bit set guarded by synchronizing on this. Change callbacks from the includes
 * each set one bit, and invalidateAll sets its own bit. executeBindings clears the bits and passes
 * pending work down to each include; it sets no view properties itself.
 */
package com.dorleza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorleza.R;
import com.dorleza.viewmodel.checkout.CheckoutViewModel;

public class PaymentBindingImpl extends PaymentBinding {

  /**
   * 41 is the total slot count. The entry for slot 1 declares that this view contains four
   * payment_sub_view layouts, placed in slots 2, 3, 4 and 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot. A view listed here is captured even without a binding
   * expression, which is how fields such as paymentTv in slot 6 get filled.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(41);
    // Slots 2 to 5 receive PaymentSubViewBinding objects rather than views, which is why the
    // constructor casts them to that type. Slot 2 becomes layoutCreditDebitCard and slot 3 becomes
    // layoutBudgetPay, the reverse of the field order.
    sIncludes.setIncludes(1, 
            new String[] {"payment_sub_view", "payment_sub_view", "payment_sub_view", "payment_sub_view"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.payment_sub_view, R.layout.payment_sub_view,
                R.layout.payment_sub_view, R.layout.payment_sub_view});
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
    sViewsWithIds.put(R.id.applePayRb, 34);
    sViewsWithIds.put(R.id.budgetPay, 35);
    sViewsWithIds.put(R.id.viewLineRBBudgetPay, 36);
    sViewsWithIds.put(R.id.paypalRb, 37);
    sViewsWithIds.put(R.id.viewRBLinePayPal, 38);
    sViewsWithIds.put(R.id.paypalCRb, 39);
    sViewsWithIds.put(R.id.viewLineRBPaypalCredit, 40);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending before construction ends. The
   * constructor's call to invalidateAll then replaces this value with 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the hierarchy under root once and returns the 41-slot array. It uses
    // sIncludes for the included layouts and sViewsWithIds for id lookups.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private PaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of local observed fields, matching localFieldId 0 to 3 in onFieldChange.
    // Each cast must agree with the slot given to that view in sViewsWithIds, or construction
    // fails with ClassCastException.
    super(bindingComponent, root, 4
        , (android.widget.RadioButton) bindings[34]
        , (android.widget.RadioButton) bindings[35]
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
        , (com.dorleza.databinding.PaymentSubViewBinding) bindings[3]
        , (com.dorleza.databinding.PaymentSubViewBinding) bindings[2]
        , (com.dorleza.databinding.PaymentSubViewBinding) bindings[4]
        , (com.dorleza.databinding.PaymentSubViewBinding) bindings[5]
        , (android.widget.LinearLayout) bindings[28]
        , (com.dorleza.widgets.AppTextViewOpensansBold) bindings[6]
        , (android.widget.RadioButton) bindings[39]
        , (android.widget.RadioButton) bindings[37]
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
        , (android.view.View) bindings[36]
        , (android.view.View) bindings[40]
        , (android.view.View) bindings[33]
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[38]
        , (android.view.View) bindings[26]
        );
    // Registers each include as a child binding, so a rebind an include requests is handed up to
    // this binding. This needs the fields that super has just stored.
    setContainedBinding(this.layoutBudgetPay);
    setContainedBinding(this.layoutCreditDebitCard);
    setContainedBinding(this.layoutPaypal);
    setContainedBinding(this.layoutPaypalCredit);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags on the root and radio group removes the binding markers that mapBindings
    // read.
    this.mboundView0.setTag(null);
    this.radioGp.setTag(null);
    // Tags the root with this binding so a later lookup on the root view finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any per-include bits 0x1 to 0x8 and leaving only 0x20.
        // The includes are then invalidated one by one and a single rebind is requested.
        mDirtyFlags = 0x20L;
    }
    layoutCreditDebitCard.invalidateAll();
    layoutBudgetPay.invalidateAll();
    layoutPaypal.invalidateAll();
    layoutPaypalCredit.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own bits under the lock, then queries each include outside it and stops at
        // the first that reports pending work.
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
    // Only variable id 16 is handled, by passing it to setViewModel. The cast throws
    // ClassCastException for a non-null value of another type. Any other id returns false so the
    // caller knows the variable does not belong here.
    if (16 == variableId) {
      setViewModel((CheckoutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CheckoutViewModel ViewModel) {
    // Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
    // never reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to all four includes so their observation follows the same lifecycle
    // as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    layoutCreditDebitCard.setLifecycleOwner(lifecycleOwner);
    layoutBudgetPay.setLifecycleOwner(lifecycleOwner);
    layoutPaypal.setLifecycleOwner(lifecycleOwner);
    layoutPaypalCredit.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId says which include changed: 0 is layoutPaypalCredit, 1 is layoutPaypal, 2 is
    // layoutBudgetPay and 3 is layoutCreditDebitCard. Unknown ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutPaypalCredit((com.dorleza.databinding.PaymentSubViewBinding) object, fieldId);
      case 1 :
        return onChangeLayoutPaypal((com.dorleza.databinding.PaymentSubViewBinding) object, fieldId);
      case 2 :
        return onChangeLayoutBudgetPay((com.dorleza.databinding.PaymentSubViewBinding) object, fieldId);
      case 3 :
        return onChangeLayoutCreditDebitCard((com.dorleza.databinding.PaymentSubViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutPaypalCredit(com.dorleza.databinding.PaymentSubViewBinding LayoutPaypalCredit, int fieldId) {
    // Only fieldId 0, a change of the whole object, marks the include dirty. With flags at 0x0
    // this sets them to 0x1, and returning true makes the base class request a rebind. Any other
    // fieldId returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeLayoutPaypal(com.dorleza.databinding.PaymentSubViewBinding LayoutPaypal, int fieldId) {
    // Same rule as for layoutPaypalCredit, using bit 0x2.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeLayoutBudgetPay(com.dorleza.databinding.PaymentSubViewBinding LayoutBudgetPay, int fieldId) {
    // Same rule, using bit 0x4 for layoutBudgetPay.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeLayoutCreditDebitCard(com.dorleza.databinding.PaymentSubViewBinding LayoutCreditDebitCard, int fieldId) {
    // Same rule, using bit 0x8 for layoutCreditDebitCard.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the includes run, so a change that arrives during the pass sets a
      // fresh bit and leads to another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // Each include runs its own pending bindings here, so executing this binding brings all four
    // up to date in this order.
    executeBindingsOn(layoutCreditDebitCard);
    executeBindingsOn(layoutBudgetPay);
    executeBindingsOn(layoutPaypal);
    executeBindingsOn(layoutPaypalCredit);
  }
}
