/*
 * Holds typed references to the views of the add-payment-card layout, one final field per view
 * with an id, plus two bindable view-model slots. The static inflate and bind factories go through
 * the data binding library, which builds the concrete subclass and passes the views to the
 * constructor in parameter order. Callers then supply view models through the abstract setters,
 * which the subclass implements. The view fields are assigned once in the constructor and, being
 * final, stay the same for the binding's lifetime.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.checkout.CheckoutViewModel;
import com.dorleza.viewmodel.payment.PaymentAddViewModel;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * Abstract so that listener wiring, dirty flags and rebinding live in the implementation subclass,
 * while callers can work with this type alone.
 */
public abstract class FragmentAddPaymentCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addPaymentBtn;

  @NonNull
  public final CollapsedHintTextInputLayout cardNumberTextInputLayout;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ConstraintLayout consToolbar;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final CollapsedHintTextInputLayout cvvTextInputLayout;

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
  public final ImageView imgClose;

  @NonNull
  public final CollapsedHintTextInputLayout nameCardHolderTextInputLayout;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final AppTextViewOpensansSemiBold tjcTitle;

  @NonNull
  public final AppTextViewOpensansRegular tvContent;

  @NonNull
  public final AppTextViewOpensansSemiBold tvScanYourCard;

  @NonNull
  public final AppTextViewOpensansRegular tvWhatsCvv;

  /**
   * Protected so the subclass setter can assign it; null until a payment view model is set, and
   * read back through getViewmodel.
   */
  @Bindable
  protected PaymentAddViewModel mViewmodel;

  /**
   * Null until set; assigned only by the subclass implementation of setViewCheckModel.
   */
  @Bindable
  protected CheckoutViewModel mViewCheckModel;

  /**
   * The view arguments must arrive in exactly this order, because the subclass passes them
   * positionally; each is stored unchanged in the field of the same name, and _localFieldCount
   * goes to the base class.
   */
  protected FragmentAddPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addPaymentBtn, CollapsedHintTextInputLayout cardNumberTextInputLayout,
      ConstraintLayout conRoot, ConstraintLayout consToolbar, ConstraintLayout constraintLayoutTop,
      CollapsedHintTextInputLayout cvvTextInputLayout, CustomEditText etCardHolderName,
      CustomEditText etCardNumber, CustomEditText etCvv,
      CollapsedHintTextInputLayout expiryDateTextInputLayout, CustomEditText expiryMYEt,
      Guideline guide1, ImageView imgClose,
      CollapsedHintTextInputLayout nameCardHolderTextInputLayout, NestedScrollView scrollView2,
      AppTextViewOpensansSemiBold tjcTitle, AppTextViewOpensansRegular tvContent,
      AppTextViewOpensansSemiBold tvScanYourCard, AppTextViewOpensansRegular tvWhatsCvv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPaymentBtn = addPaymentBtn;
    this.cardNumberTextInputLayout = cardNumberTextInputLayout;
    this.conRoot = conRoot;
    this.consToolbar = consToolbar;
    this.constraintLayoutTop = constraintLayoutTop;
    this.cvvTextInputLayout = cvvTextInputLayout;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.expiryMYEt = expiryMYEt;
    this.guide1 = guide1;
    this.imgClose = imgClose;
    this.nameCardHolderTextInputLayout = nameCardHolderTextInputLayout;
    this.scrollView2 = scrollView2;
    this.tjcTitle = tjcTitle;
    this.tvContent = tvContent;
    this.tvScanYourCard = tvScanYourCard;
    this.tvWhatsCvv = tvWhatsCvv;
  }

  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component; with attachToParent true the inflated root is
    // added to parent, otherwise parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The data binding library inflates fragment_add_payment_card and returns the binding it
    // creates for that layout, typed to this class.
    return ViewDataBinding.<FragmentAddPaymentCardBinding>inflateInternal(inflater, R.layout.fragment_add_payment_card, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddPaymentCardBinding>inflateInternal(inflater, R.layout.fragment_add_payment_card, null, false, component);
  }

  /**
   * Wraps a view hierarchy that is already inflated instead of inflating a new one; the view is
   * expected to be the root of this layout.
   */
  public static FragmentAddPaymentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPaymentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class for the
    // given layout id.
    return (FragmentAddPaymentCardBinding)bind(component, view, R.layout.fragment_add_payment_card);
  }

  @Nullable
  public PaymentAddViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implemented by the subclass, which also marks the view model dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable PaymentAddViewModel viewmodel);

  @Nullable
  public CheckoutViewModel getViewCheckModel() {
    return mViewCheckModel;
  }

  /**
   * Implemented by the subclass; see there for what it does beyond storing the value.
   */
  public abstract void setViewCheckModel(@Nullable CheckoutViewModel viewCheckModel);
}
