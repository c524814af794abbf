/*
 * Declares the typed view holder for the guest_payment layout: one final reference per view that
 * has an id, four nested bindings for the included payment sub-views, and a bindable
 * CheckoutViewModel slot. Callers get an instance through the static inflate or bind methods. Each
 * of these hands the layout id R.layout.guest_payment to ViewDataBinding, and the data binding
 * framework then builds the concrete binding, whose constructor fills every field once. After that
 * the view handles are fixed, and only the view model slot can change, through setViewModel, with
 * getViewModel reading it back.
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
 * Abstract so that the view-model setter, whose rebinding behaviour is left to the subclass, stays
 * out of this declaration, while every view handle is final and assigned exactly once in the
 * constructor.
 */
public abstract class GuestPaymentBinding extends ViewDataBinding {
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
   * The four GuestPaymentSubViewBinding fields hold bindings of included sub-view layouts rather
   * than plain views, so each has its own views and its own rebind cycle, which the subclass
   * drives along with this one.
   */
  @NonNull
  public final GuestPaymentSubViewBinding layoutBudgetPay;

  @NonNull
  public final GuestPaymentSubViewBinding layoutCreditDebitCard;

  @NonNull
  public final GuestPaymentSubViewBinding layoutPaypal;

  @NonNull
  public final GuestPaymentSubViewBinding layoutPaypalCredit;

  @NonNull
  public final LinearLayout llgpaySelected;

  @NonNull
  public final AppTextViewOpensansBold paymentTv;

  @NonNull
  public final RadioButton paypalCRb;

  @NonNull
  public final RadioButton paypalRb;

  /**
   * radioGp is the container that holds the four included sub-view layouts, according to the
   * include table of the implementation class.
   */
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
   * Bindable slot for the screen's view model. It is protected so the subclass setter can write
   * it, and callers read it through getViewModel; it stays null until a view model is set.
   */
  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Receives every view already located and cast by the subclass, in the same order as the fields.
   * _localFieldCount tells ViewDataBinding how many observable local fields it must track.
   */
  protected GuestPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton budgetPay, AppTextViewOpensansBold buttonTJCCreditApply,
      CheckBox checkBoxTJCCredit, ConstraintLayout constraintLayoutTJCCreditAmount,
      ConstraintLayout constraintLayoutTJCCreditBillingAddress,
      ConstraintLayout constraintLayoutTJCCreditView, ConstraintLayout constraintLayoutTJcCredit,
      AppTextViewOpensansSemiBold creditchildTv, AppTextViewOpensansSemiBold credittitleTv,
      RadioButton debitRb, RadioButton gpayRB, RadioButton gpayRBSelected,
      ImageView imageViewBillingchangeArrow, GuestPaymentSubViewBinding layoutBudgetPay,
      GuestPaymentSubViewBinding layoutCreditDebitCard, GuestPaymentSubViewBinding layoutPaypal,
      GuestPaymentSubViewBinding layoutPaypalCredit, LinearLayout llgpaySelected,
      AppTextViewOpensansBold paymentTv, RadioButton paypalCRb, RadioButton paypalRb,
      RadioGroup radioGp, AppEditTextViewOpenSemiBold textInputLayoutTjcCreditAmount,
      AppTextViewOpensansSemiBold textViewDollarSymbol,
      AppTextViewOpensansSemiBold textViewTJCCreditAccountCredit,
      AppTextViewOpensansSemiBold textViewTJCCreditYouHave,
      AppTextViewOpensansBold textViewTJCCreditYouHaveAmount,
      AppTextViewOpensansRegular textviewDiscountTJCCredit,
      AppTextViewOpensansSemiBold textviewGooglePayInfo,
      AppTextViewOpensansSemiBold textviewInstallPayment,
      AppTextViewOpensansSemiBold tjcAccCreditTextView,
      AppTextViewOpensansBold tvTjcCrditBillingAddrChange,
      AppTextViewOpensansRegular tvTjcCreditBillingAddrDetail, View viewLineRBBudgetPay,
      View viewLineRBPaypalCredit, View viewRBCreditDebitCard, View viewRBGooglePay,
      View viewRBLinePayPal, View viewRBTJcCredit) {
    // super must run first so ViewDataBinding records the root and sizes its local-field listener
    // storage before any field is touched.
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * Nullable so a caller can detach the view model; whether assigning one marks anything for
   * rebinding is decided by the implementation.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    // Returns the value last stored by setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static GuestPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app installed
    // one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that use
   * data binding but doesn't use data binding's AndroidX artifacts.
   */
  @NonNull
  @Deprecated
  public static GuestPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters, and
    // the caller must add the returned root view to the hierarchy itself.
    return ViewDataBinding.<GuestPaymentBinding>inflateInternal(inflater, R.layout.guest_payment, root, attachToRoot, component);
  }

  @NonNull
  public static GuestPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the XML root are not applied,
    // because there is no ViewGroup to build them from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that use
   * data binding but doesn't use data binding's AndroidX artifacts.
   */
  @NonNull
  @Deprecated
  public static GuestPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attach set to false creates the view detached, so the caller is responsible
    // for adding getRoot() to a hierarchy.
    return ViewDataBinding.<GuestPaymentBinding>inflateInternal(inflater, R.layout.guest_payment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to be the root of a guest_payment
   * layout, since that layout id is what the framework uses to pick the binding class.
   */
  public static GuestPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that use
   * data binding but doesn't use data binding's AndroidX artifacts.
   */
  @Deprecated
  public static GuestPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework mapping R.layout.guest_payment to a subclass of this type,
    // such as GuestPaymentBindingImpl.
    return (GuestPaymentBinding)bind(component, view, R.layout.guest_payment);
  }
}
