/*
 * Exposes the views of R.layout.payment as typed final fields and offers static factories that
 * inflate or bind that layout. Each factory reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.payment. The binding class resolved for that layout then
 * fills every field through the protected constructor. The four payment_sub_view includes appear
 * as nested PaymentSubViewBinding fields rather than plain views. A CheckoutViewModel reference is
 * kept in mViewModel, which is set only through the abstract setViewModel and read back with
 * getViewModel.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.checkout.CheckoutViewModel;
import com.dorleza.widgets.AppEditTextViewOpenSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;

/**
 * Abstract so that the layout-specific subclass decides how the view model variable is applied.
 * Callers get instances through the inflate and bind factories, since the constructor is
 * protected.
 */
public abstract class PaymentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, so a binding keeps pointing
   * at the same view objects for as long as it lives.
   */
  @NonNull
  public final RadioButton applePayRb;

  @NonNull
  public final RadioButton budgetPay;

  @NonNull
  public final AppTextViewOpensansBold buttonTJCCreditApply;

  @NonNull
  public final CheckBox checkBoxTJCCredit;

  @NonNull
  public final ConstraintLayout constraintLayoutTJCCreditAmount;

  @NonNull
  public final ConstraintLayout constraintLayoutTJCCreditBillingAddress;

  @NonNull
  public final ConstraintLayout constraintLayoutTJCCreditView;

  @NonNull
  public final ConstraintLayout constraintLayoutTJcCredit;

  @NonNull
  public final AppTextViewOpensansSemiBold creditchildTv;

  @NonNull
  public final AppTextViewOpensansSemiBold credittitleTv;

  @NonNull
  public final RadioButton debitRb;

  @NonNull
  public final RadioButton gpayRB;

  @NonNull
  public final RadioButton gpayRBSelected;

  @NonNull
  public final ImageView imageViewBillingchangeArrow;

  /**
   * Binding for one included payment_sub_view. All four of these fields share a type because the
   * same layout is included four times. Each one keeps its own state and is invalidated, executed
   * and given a lifecycle owner alongside this binding.
   */
  @NonNull
  public final PaymentSubViewBinding layoutBudgetPay;

  @NonNull
  public final PaymentSubViewBinding layoutCreditDebitCard;

  @NonNull
  public final PaymentSubViewBinding layoutPaypal;

  @NonNull
  public final PaymentSubViewBinding layoutPaypalCredit;

  @NonNull
  public final LinearLayout llgpaySelected;

  @NonNull
  public final AppTextViewOpensansBold paymentTv;

  @NonNull
  public final RadioButton paypalCRb;

  @NonNull
  public final RadioButton paypalRb;

  @NonNull
  public final RadioGroup radioGp;

  @NonNull
  public final AppEditTextViewOpenSemiBold textInputLayoutTjcCreditAmount;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewDollarSymbol;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTJCCreditAccountCredit;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTJCCreditYouHave;

  @NonNull
  public final AppTextViewOpensansBold textViewTJCCreditYouHaveAmount;

  @NonNull
  public final AppTextViewOpensansRegular textviewDiscountTJCCredit;

  @NonNull
  public final AppTextViewOpensansSemiBold textviewGooglePayInfo;

  @NonNull
  public final AppTextViewOpensansSemiBold textviewInstallPayment;

  @NonNull
  public final AppTextViewOpensansSemiBold tjcAccCreditTextView;

  @NonNull
  public final AppTextViewOpensansBold tvTjcCrditBillingAddrChange;

  @NonNull
  public final AppTextViewOpensansRegular tvTjcCreditBillingAddrDetail;

  @NonNull
  public final View viewLineRBBudgetPay;

  @NonNull
  public final View viewLineRBPaypalCredit;

  @NonNull
  public final View viewRBCreditDebitCard;

  @NonNull
  public final View viewRBGooglePay;

  @NonNull
  public final View viewRBLinePayPal;

  @NonNull
  public final View viewRBTJcCredit;

  /**
   * Holds the last value passed to setViewModel and stays null until one is set. getViewModel
   * returns it as is.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Stores the views the subclass has already located. The argument order must match the order of
   * the subclass's casts: many neighbouring parameters share a type, so a swap would compile
   * without error. _localFieldCount is how many observed fields the base class tracks;
   * PaymentBindingImpl passes 4, one per included sub-binding.
   */
  protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton applePayRb, RadioButton budgetPay, AppTextViewOpensansBold buttonTJCCreditApply,
      CheckBox checkBoxTJCCredit, ConstraintLayout constraintLayoutTJCCreditAmount,
      ConstraintLayout constraintLayoutTJCCreditBillingAddress,
      ConstraintLayout constraintLayoutTJCCreditView, ConstraintLayout constraintLayoutTJcCredit,
      AppTextViewOpensansSemiBold creditchildTv, AppTextViewOpensansSemiBold credittitleTv,
      RadioButton debitRb, RadioButton gpayRB, RadioButton gpayRBSelected,
      ImageView imageViewBillingchangeArrow, PaymentSubViewBinding layoutBudgetPay,
      PaymentSubViewBinding layoutCreditDebitCard, PaymentSubViewBinding layoutPaypal,
      PaymentSubViewBinding layoutPaypalCredit, LinearLayout llgpaySelected,
      AppTextViewOpensansBold paymentTv, RadioButton paypalCRb, RadioButton paypalRb,
      RadioGroup radioGp, AppEditTextViewOpenSemiBold textInputLayoutTjcCreditAmount,
      AppTextViewOpensansSemiBold textViewDollarSymbol,
      AppTextViewOpensansSemiBold textViewTJCCreditAccountCredit,
      AppTextViewOpensansSemiBold textViewTJCCreditYouHave, AppTextViewOpensansBold textViewTJCCreditYouHaveAmount,
      AppTextViewOpensansRegular textviewDiscountTJCCredit,
      AppTextViewOpensansSemiBold textviewGooglePayInfo,
      AppTextViewOpensansSemiBold textviewInstallPayment, AppTextViewOpensansSemiBold tjcAccCreditTextView,
      AppTextViewOpensansBold tvTjcCrditBillingAddrChange,
      AppTextViewOpensansRegular tvTjcCreditBillingAddrDetail, View viewLineRBBudgetPay,
      View viewLineRBPaypalCredit, View viewRBCreditDebitCard, View viewRBGooglePay,
      View viewRBLinePayPal, View viewRBTJcCredit) {
    // The base class records the component and root and prepares _localFieldCount observer slots.
    // Java requires this call before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.applePayRb = applePayRb;
    this.budgetPay = budgetPay;
    this.buttonTJCCreditApply = buttonTJCCreditApply;
    this.checkBoxTJCCredit = checkBoxTJCCredit;
    this.constraintLayoutTJCCreditAmount = constraintLayoutTJCCreditAmount;
    this.constraintLayoutTJCCreditBillingAddress = constraintLayoutTJCCreditBillingAddress;
    this.constraintLayoutTJCCreditView = constraintLayoutTJCCreditView;
    this.constraintLayoutTJcCredit = constraintLayoutTJcCredit;
    this.creditchildTv = creditchildTv;
    this.credittitleTv = credittitleTv;
    this.debitRb = debitRb;
    this.gpayRB = gpayRB;
    this.gpayRBSelected = gpayRBSelected;
    this.imageViewBillingchangeArrow = imageViewBillingchangeArrow;
    this.layoutBudgetPay = layoutBudgetPay;
    this.layoutCreditDebitCard = layoutCreditDebitCard;
    this.layoutPaypal = layoutPaypal;
    this.layoutPaypalCredit = layoutPaypalCredit;
    this.llgpaySelected = llgpaySelected;
    this.paymentTv = paymentTv;
    this.paypalCRb = paypalCRb;
    this.paypalRb = paypalRb;
    this.radioGp = radioGp;
    this.textInputLayoutTjcCreditAmount = textInputLayoutTjcCreditAmount;
    this.textViewDollarSymbol = textViewDollarSymbol;
    this.textViewTJCCreditAccountCredit = textViewTJCCreditAccountCredit;
    this.textViewTJCCreditYouHave = textViewTJCCreditYouHave;
    this.textViewTJCCreditYouHaveAmount = textViewTJCCreditYouHaveAmount;
    this.textviewDiscountTJCCredit = textviewDiscountTJCCredit;
    this.textviewGooglePayInfo = textviewGooglePayInfo;
    this.textviewInstallPayment = textviewInstallPayment;
    this.tjcAccCreditTextView = tjcAccCreditTextView;
    this.tvTjcCrditBillingAddrChange = tvTjcCrditBillingAddrChange;
    this.tvTjcCreditBillingAddrDetail = tvTjcCreditBillingAddrDetail;
    this.viewLineRBBudgetPay = viewLineRBBudgetPay;
    this.viewLineRBPaypalCredit = viewLineRBPaypalCredit;
    this.viewRBCreditDebitCard = viewRBCreditDebitCard;
    this.viewRBGooglePay = viewRBGooglePay;
    this.viewRBLinePayPal = viewRBLinePayPal;
    this.viewRBTJcCredit = viewRBTJcCredit;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.payment under root. With attachToRoot false, root only supplies layout
    // parameters and the returned binding's root view is left detached.
    return ViewDataBinding.<PaymentBinding>inflateInternal(inflater, R.layout.payment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root forces attachToRoot to false, since there is no parent to attach to.
    return ViewDataBinding.<PaymentBinding>inflateInternal(inflater, R.layout.payment, null, false, component);
  }

  public static PaymentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the payment layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.payment, so that the binding produced for that
    // layout id is a PaymentBinding.
    return (PaymentBinding)bind(component, view, R.layout.payment);
  }

  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * PaymentBindingImpl implements this by assigning mViewModel. Its setVariable also lands here
   * for variable id 16.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
