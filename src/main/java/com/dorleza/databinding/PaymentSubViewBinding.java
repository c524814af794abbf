/*
 * Holds one final reference per view of the payment_sub_view layout, plus a bindable
 * CheckoutViewModel slot, on top of the data binding library's ViewDataBinding. Each static
 * inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, always with R.layout.payment_sub_view as the layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The object those
 * calls return is a concrete subtype that gives setViewModel its behaviour, while getViewModel
 * only reads the stored field.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorleza.R;
import com.dorleza.viewmodel.checkout.CheckoutViewModel;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * Abstract because setViewModel has no body here. What inflate and bind return is a concrete
 * subtype that the data binding library selects for this layout id.
 */
public abstract class PaymentSubViewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CollapsedHintTextInputLayout cardNumberTextInputLayout;

  @NonNull
  public final ConstraintLayout constAddNewCard;

  @NonNull
  public final ConstraintLayout constPaymentView;

  @NonNull
  public final ConstraintLayout constraintLayoutBillingAddress;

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

  @NonNull
  public final AppTextViewOpensansSemiBold creditchildTv;

  @NonNull
  public final CollapsedHintTextInputLayout creditcvvInputLayout;

  @NonNull
  public final CustomEditText creditetFname;

  @NonNull
  public final AppTextViewOpensansSemiBold credittitleTv;

  @NonNull
  public final ImageView creditvisaImg;

  @NonNull
  public final CollapsedHintTextInputLayout cvvTextInputLayout;

  @NonNull
  public final AppTextViewOpensansRegular cvverrorMsg;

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
  public final AppCompatTextView gab9;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView imageViewBillingchangeArrow;

  @NonNull
  public final ImageView imageViewCardChangeArrow;

  @NonNull
  public final ImageView imageViewPayPalCreditDesc;

  @NonNull
  public final AppTextViewOpensansBold initialPaymentPriceTv;

  @NonNull
  public final AppTextViewOpensansRegular initialPaymentTv;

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
  public final AppTextViewOpensansBold textViewPaymentChangeCardDetail;

  @NonNull
  public final AppTextViewOpensansRegular tvCheckoutWhatsCvv;

  @NonNull
  public final AppTextViewOpensansRegular tvContent;

  @NonNull
  public final AppTextViewOpensansBold tvPaymentBillingAddrAddorChange;

  @NonNull
  public final AppTextViewOpensansRegular tvPaymentBillingAddressDescription;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPaymentExpirayDate;

  @NonNull
  public final AppTextViewOpensansSemiBold tvPaymentLastDigits;

  @NonNull
  public final AppTextViewOpensansSemiBold tvScanYourCard;

  @NonNull
  public final AppTextViewOpensansRegular tvWhatsCvv;

  @NonNull
  public final View viewLineVISA;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Protected, so only subclasses create instances. Arguments are assigned by position, and many
   * neighbours share a type, such as the six AppTextViewOpensansSemiBold textViewPayCredit views.
   * Swapping two of them would still compile but would wire the wrong views to those fields.
   */
  protected PaymentSubViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CollapsedHintTextInputLayout cardNumberTextInputLayout,
      ConstraintLayout constAddNewCard, ConstraintLayout constPaymentView,
      ConstraintLayout constraintLayoutBillingAddress,
      ConstraintLayout constraintLayoutCardDetails,
      ConstraintLayout constraintLayoutInitialPayment,
      ConstraintLayout constraintLayoutPayPalCreditView,
      ConstraintLayout constraintLayoutVisaDetails, ConstraintLayout creditcardConstraint,
      AppTextViewOpensansSemiBold creditcardDetailsTv, CheckBox creditcheckBox,
      AppTextViewOpensansSemiBold creditchildTv,
      CollapsedHintTextInputLayout creditcvvInputLayout, CustomEditText creditetFname,
      AppTextViewOpensansSemiBold credittitleTv, ImageView creditvisaImg,
      CollapsedHintTextInputLayout cvvTextInputLayout, AppTextViewOpensansRegular cvverrorMsg,
      CustomEditText etCardHolderName, CustomEditText etCardNumber, CustomEditText etCvv,
      CollapsedHintTextInputLayout expiryDateTextInputLayout, CustomEditText expiryMYEt,
      AppCompatTextView gab9, Guideline guide1, ImageView imageViewBillingchangeArrow,
      ImageView imageViewCardChangeArrow, ImageView imageViewPayPalCreditDesc,
      AppTextViewOpensansBold initialPaymentPriceTv, AppTextViewOpensansRegular initialPaymentTv,
      AppTextViewOpensansBold monthlyPaymentPriceTv, AppTextViewOpensansRegular monthlyPaymentTv,
      CollapsedHintTextInputLayout nameCardHolderTextInputLayout, Space space, View spaceView1,
      AppTextViewOpensansSemiBold textViewPayCreditFive,
      AppTextViewOpensansSemiBold textViewPayCreditFour,
      AppTextViewOpensansSemiBold textViewPayCreditOne,
      AppTextViewOpensansSemiBold textViewPayCreditSix,
      AppTextViewOpensansSemiBold textViewPayCreditThree,
      AppTextViewOpensansSemiBold textViewPayCreditTwo,
      AppTextViewOpensansBold textViewPaymentChangeCardDetail,
      AppTextViewOpensansRegular tvCheckoutWhatsCvv, AppTextViewOpensansRegular tvContent,
      AppTextViewOpensansBold tvPaymentBillingAddrAddorChange,
      AppTextViewOpensansRegular tvPaymentBillingAddressDescription,
      AppTextViewOpensansSemiBold tvPaymentExpirayDate,
      AppTextViewOpensansSemiBold tvPaymentLastDigits, AppTextViewOpensansSemiBold tvScanYourCard,
      AppTextViewOpensansRegular tvWhatsCvv, View viewLineVISA) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this layout tracks,
    // and the base class sizes its observer bookkeeping from it. _bindingComponent is the
    // component passed through inflate or bind.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardNumberTextInputLayout = cardNumberTextInputLayout;
    this.constAddNewCard = constAddNewCard;
    this.constPaymentView = constPaymentView;
    this.constraintLayoutBillingAddress = constraintLayoutBillingAddress;
    this.constraintLayoutCardDetails = constraintLayoutCardDetails;
    this.constraintLayoutInitialPayment = constraintLayoutInitialPayment;
    this.constraintLayoutPayPalCreditView = constraintLayoutPayPalCreditView;
    this.constraintLayoutVisaDetails = constraintLayoutVisaDetails;
    this.creditcardConstraint = creditcardConstraint;
    this.creditcardDetailsTv = creditcardDetailsTv;
    this.creditcheckBox = creditcheckBox;
    this.creditchildTv = creditchildTv;
    this.creditcvvInputLayout = creditcvvInputLayout;
    this.creditetFname = creditetFname;
    this.credittitleTv = credittitleTv;
    this.creditvisaImg = creditvisaImg;
    this.cvvTextInputLayout = cvvTextInputLayout;
    this.cvverrorMsg = cvverrorMsg;
    this.etCardHolderName = etCardHolderName;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.expiryDateTextInputLayout = expiryDateTextInputLayout;
    this.expiryMYEt = expiryMYEt;
    this.gab9 = gab9;
    this.guide1 = guide1;
    this.imageViewBillingchangeArrow = imageViewBillingchangeArrow;
    this.imageViewCardChangeArrow = imageViewCardChangeArrow;
    this.imageViewPayPalCreditDesc = imageViewPayPalCreditDesc;
    this.initialPaymentPriceTv = initialPaymentPriceTv;
    this.initialPaymentTv = initialPaymentTv;
    this.monthlyPaymentPriceTv = monthlyPaymentPriceTv;
    this.monthlyPaymentTv = monthlyPaymentTv;
    this.nameCardHolderTextInputLayout = nameCardHolderTextInputLayout;
    this.space = space;
    this.spaceView1 = spaceView1;
    this.textViewPayCreditFive = textViewPayCreditFive;
    this.textViewPayCreditFour = textViewPayCreditFour;
    this.textViewPayCreditOne = textViewPayCreditOne;
    this.textViewPayCreditSix = textViewPayCreditSix;
    this.textViewPayCreditThree = textViewPayCreditThree;
    this.textViewPayCreditTwo = textViewPayCreditTwo;
    this.textViewPaymentChangeCardDetail = textViewPaymentChangeCardDetail;
    this.tvCheckoutWhatsCvv = tvCheckoutWhatsCvv;
    this.tvContent = tvContent;
    this.tvPaymentBillingAddrAddorChange = tvPaymentBillingAddrAddorChange;
    this.tvPaymentBillingAddressDescription = tvPaymentBillingAddressDescription;
    this.tvPaymentExpirayDate = tvPaymentExpirayDate;
    this.tvPaymentLastDigits = tvPaymentLastDigits;
    this.tvScanYourCard = tvScanYourCard;
    this.tvWhatsCvv = tvWhatsCvv;
    this.viewLineVISA = viewLineVISA;
  }

  /**
   * Has no body here, so any effect on mViewModel or on the views depends on the concrete
   * subclass. getViewModel does not call it.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    // Returns the field as it is, so it is null until a model has been assigned to mViewModel.
    return mViewModel;
  }

  @NonNull
  public static PaymentSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, which ends up inflating with
    // no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() filled in for
    // the component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.payment_sub_view and binds it. When attachToParent is
    // true, the view is attached to parent, so parent must then be non-null.
    return ViewDataBinding.<PaymentSubViewBinding>inflateInternal(inflater, R.layout.payment_sub_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PaymentSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back detached with no layout params from a
    // container.
    return ViewDataBinding.<PaymentSubViewBinding>inflateInternal(inflater, R.layout.payment_sub_view, null, false, component);
  }

  @NonNull
  public static PaymentSubViewBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentSubViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding type from the layout id given here, so the result is cast
    // to this class. The view passed in should come from payment_sub_view for that choice to fit.
    return (PaymentSubViewBinding)bind(component, view, R.layout.payment_sub_view);
  }
}
