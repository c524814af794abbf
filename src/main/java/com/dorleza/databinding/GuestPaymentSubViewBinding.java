/*
 * Gives typed, null-free access to the guest payment sub-view layout: one final field for each
 * view in the layout that has an id, plus a bindable CheckoutViewModel variable. The static
 * inflate overloads build the tree from R.layout.guest_payment_sub_view, and bind wraps a tree
 * that is already inflated. Both route through the data binding runtime, which returns the
 * concrete subclass for this layout. That subclass finds all views in one pass and hands them to
 * the protected constructor, which only stores them. setViewModel is abstract, so the subclass
 * decides what storing a model does.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.ui.customview.AddAddressCustomView;
import com.dorleza.viewmodel.checkout.CheckoutViewModel;
import com.dorleza.widgets.AppButtonOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

public abstract class GuestPaymentSubViewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CollapsedHintTextInputLayout cardNumberTextInputLayout;

  /**
   * Outermost container of the layout; the subclass fills it from slot 0 of its mapped views, the
   * slot reserved for the root rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout constPaymentSubviewroot;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout constraintLayoutBudgetSignIn;

  @NonNull
  public final ConstraintLayout constraintLayoutCardDetails;

  @NonNull
  public final ConstraintLayout constraintLayoutInitialPayment;

  @NonNull
  public final ConstraintLayout constraintLayoutPayPalCreditView;

  @NonNull
  public final ConstraintLayout constraintLayoutVisaDetails;

  @NonNull
  public final ConstraintLayout creditcardConstraint;

  @NonNull
  public final AppTextViewOpensansSemiBold creditcardDetailsTv;

  @NonNull
  public final CheckBox creditcheckBox;

  /**
   * Nested custom view embedded in the payment form; it is reached through this field like any
   * other child, with no binding of its own.
   */
  @NonNull
  public final AddAddressCustomView customAddAddressViewSubView;

  @NonNull
  public final CollapsedHintTextInputLayout cvvTextInputLayout;

  @NonNull
  public final CustomEditText edPassword;

  @NonNull
  public final AppTextViewOpensansRegular errorMsg;

  @NonNull
  public final CustomEditText etCardHolderName;

  @NonNull
  public final CustomEditText etCardNumber;

  @NonNull
  public final CustomEditText etCvv;

  @NonNull
  public final CollapsedHintTextInputLayout expiryDateTextInputLayout;

  @NonNull
  public final CustomEditText expiryMYEt;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView imageViewPayPalCreditDesc;

  @NonNull
  public final AppTextViewOpensansBold initialPaymentPriceTv;

  @NonNull
  public final AppTextViewOpensansRegular initialPaymentTv;

  @NonNull
  public final AppButtonOpensansBold loginButton;

  @NonNull
  public final AppTextViewOpensansBold monthlyPaymentPriceTv;

  @NonNull
  public final AppTextViewOpensansRegular monthlyPaymentTv;

  @NonNull
  public final CollapsedHintTextInputLayout nameCardHolderTextInputLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final View spaceView1;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPassword;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPayCreditFive;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPayCreditFour;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPayCreditOne;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPayCreditSix;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPayCreditThree;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewPayCreditTwo;

  @NonNull
  public final AppTextViewOpensansRegular tvBudgetPayInfoText;

  @NonNull
  public final AppTextViewOpensansRegular tvBudgetPaySignInText;

  @NonNull
  public final AppTextViewOpensansRegular tvContent;

  @NonNull
  public final AppTextViewOpensansSemiBold tvForgetpassword;

  @NonNull
  public final AppTextViewOpensansSemiBold tvScanYourCard;

  @NonNull
  public final AppTextViewOpensansRegular tvWhatsCvv;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * The subclass must pass views in exactly this parameter order, because each argument is stored
   * straight into the field of the same name. _localFieldCount tells the base class how many
   * observable fields it has to track for change callbacks.
   */
  protected GuestPaymentSubViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CollapsedHintTextInputLayout cardNumberTextInputLayout,
      ConstraintLayout constPaymentSubviewroot, ConstraintLayout constraintLayout9,
      ConstraintLayout constraintLayoutBudgetSignIn, ConstraintLayout constraintLayoutCardDetails,
      ConstraintLayout constraintLayoutInitialPayment,
      ConstraintLayout constraintLayoutPayPalCreditView,
      ConstraintLayout constraintLayoutVisaDetails, ConstraintLayout creditcardConstraint,
      AppTextViewOpensansSemiBold creditcardDetailsTv, CheckBox creditcheckBox,
      AddAddressCustomView customAddAddressViewSubView,
      CollapsedHintTextInputLayout cvvTextInputLayout, CustomEditText edPassword,
      AppTextViewOpensansRegular errorMsg, CustomEditText etCardHolderName,
      CustomEditText etCardNumber, CustomEditText etCvv,
      CollapsedHintTextInputLayout expiryDateTextInputLayout, CustomEditText expiryMYEt,
      Guideline guide1, ImageView imageViewPayPalCreditDesc,
      AppTextViewOpensansBold initialPaymentPriceTv, AppTextViewOpensansRegular initialPaymentTv,
      AppButtonOpensansBold loginButton, AppTextViewOpensansBold monthlyPaymentPriceTv,
      AppTextViewOpensansRegular monthlyPaymentTv,
      CollapsedHintTextInputLayout nameCardHolderTextInputLayout, Space space, View spaceView1,
      CollapsedHintTextInputLayout textInputLayoutPassword,
      AppTextViewOpensansSemiBold textViewPayCreditFive,
      AppTextViewOpensansSemiBold textViewPayCreditFour,
      AppTextViewOpensansSemiBold textViewPayCreditOne,
      AppTextViewOpensansSemiBold textViewPayCreditSix,
      AppTextViewOpensansSemiBold textViewPayCreditThree,
      AppTextViewOpensansSemiBold textViewPayCreditTwo, AppTextViewOpensansRegular tvBudgetPayInfoText,
      AppTextViewOpensansRegular tvBudgetPaySignInText, AppTextViewOpensansRegular tvContent,
      AppTextViewOpensansSemiBold tvForgetpassword, AppTextViewOpensansSemiBold tvScanYourCard,
      AppTextViewOpensansRegular tvWhatsCvv) {
    // The base class keeps the root view and binding component, and sizes its observer tracking
    // from _localFieldCount before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardNumberTextInputLayout = cardNumberTextInputLayout;
    this.constPaymentSubviewroot = constPaymentSubviewroot;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayoutBudgetSignIn = constraintLayoutBudgetSignIn;
    this.constraintLayoutCardDetails = constraintLayoutCardDetails;
    this.constraintLayoutInitialPayment = constraintLayoutInitialPayment;
    this.constraintLayoutPayPalCreditView = constraintLayoutPayPalCreditView;
    this.constraintLayoutVisaDetails = constraintLayoutVisaDetails;
    this.creditcardConstraint = creditcardConstraint;
    this.creditcardDetailsTv = creditcardDetailsTv;
    this.creditcheckBox = creditcheckBox;
    this.customAddAddressViewSubView = customAddAddressViewSubView;
    this.cvvTextInputLayout = cvvTextInputLayout;
    this.edPassword = edPassword;
    this.errorMsg = errorMsg;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.expiryMYEt = expiryMYEt;
    this.guide1 = guide1;
    this.imageViewPayPalCreditDesc = imageViewPayPalCreditDesc;
    this.initialPaymentPriceTv = initialPaymentPriceTv;
    this.initialPaymentTv = initialPaymentTv;
    this.loginButton = loginButton;
    this.monthlyPaymentPriceTv = monthlyPaymentPriceTv;
    this.monthlyPaymentTv = monthlyPaymentTv;
    this.nameCardHolderTextInputLayout = nameCardHolderTextInputLayout;
    this.space = space;
    this.spaceView1 = spaceView1;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textViewPayCreditFive = textViewPayCreditFive;
    this.textViewPayCreditFour = textViewPayCreditFour;
    this.textViewPayCreditOne = textViewPayCreditOne;
    this.textViewPayCreditSix = textViewPayCreditSix;
    this.textViewPayCreditThree = textViewPayCreditThree;
    this.textViewPayCreditTwo = textViewPayCreditTwo;
    this.tvBudgetPayInfoText = tvBudgetPayInfoText;
    this.tvBudgetPaySignInText = tvBudgetPaySignInText;
    this.tvContent = tvContent;
    this.tvForgetpassword = tvForgetpassword;
    this.tvScanYourCard = tvScanYourCard;
    this.tvWhatsCvv = tvWhatsCvv;
  }

  /**
   * Left abstract so each generated subclass controls whether assigning a model marks views dirty
   * or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  /**
   * Returns whatever was last stored, including null if a null model was passed or no model was
   * set yet.
   */
  @Nullable
  public CheckoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default binding component. With attachToRoot false, root only supplies
   * layout params and the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static GuestPaymentSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds in one step. The runtime looks up the subclass registered for
   * R.layout.guest_payment_sub_view and passes the caller's component to it.
   */
  @NonNull
  @Deprecated
  public static GuestPaymentSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuestPaymentSubViewBinding>inflateInternal(inflater, R.layout.guest_payment_sub_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not resolved until
   * the caller attaches the view somewhere.
   */
  @NonNull
  public static GuestPaymentSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuestPaymentSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned tree is detached and its root
    // layout params come only from the later container.
    return ViewDataBinding.<GuestPaymentSubViewBinding>inflateInternal(inflater, R.layout.guest_payment_sub_view, null, false, component);
  }

  /**
   * Wraps views that were inflated from this layout elsewhere, instead of creating a new tree,
   * using the default component.
   */
  public static GuestPaymentSubViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuestPaymentSubViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding chosen by layout id; the cast narrows it to
    // this type for callers.
    return (GuestPaymentSubViewBinding)bind(component, view, R.layout.guest_payment_sub_view);
  }
}
