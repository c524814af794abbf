/*
 * Declares the typed view holder for the fragment_guest_checkout layout. It keeps one final
 * reference for each view or included binding the layout exposes, plus the CheckoutViewModel that
 * the layout's click handlers call. The static inflate and bind methods go through ViewDataBinding
 * and DataBindingUtil, which create the binding object for this layout and hand it the views. The
 * protected constructor only stores those references and passes the root and the observed-field
 * count up to ViewDataBinding. The view model is read back through getViewModel, while storing it
 * is left to the subclass, which also marks pending work.
 */
package com.dorleza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorleza.R;
import com.dorleza.ui.customview.AddAddressCustomView;
import com.dorleza.ui.customview.ContactDetailsCustomView;
import com.dorleza.ui.customview.DeliveryOptionCustomview;
import com.dorleza.ui.customview.GuestCheckoutPaymentCustomview;
import com.dorleza.ui.customview.OrderSummaryCustomview;
import com.dorleza.viewmodel.checkout.CheckoutViewModel;
import com.dorleza.widgets.AppButtonOpensansSemiBold;
import com.dorleza.widgets.AppTextViewOpensansBold;
import com.dorleza.widgets.AppTextViewOpensansRegular;
import com.dorleza.widgets.AppTextViewOpensansSemiBold;
import com.dorleza.widgets.CollapsedHintTextInputLayout;
import com.dorleza.widgets.CustomEditText;

/**
 * Abstract so that the object handed out by inflate and bind is a subclass that implements
 * setViewModel and runs the bindings. Every field below is final and set once in the constructor,
 * so a view reference cannot be swapped after binding.
 */
public abstract class FragmentGuestCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final AppButtonOpensansSemiBold btnLiveTv;

  @NonNull
  public final AppTextViewOpensansBold buttonPromoApply;

  @NonNull
  public final ConstraintLayout constCheckout;

  @NonNull
  public final ConstraintLayout constGpayButton;

  @NonNull
  public final ConstraintLayout constPromoinput;

  @NonNull
  public final ConstraintLayout constraintLayoutHavePromoCode;

  @NonNull
  public final ConstraintLayout constraintLayoutPaymentProcessor;

  @NonNull
  public final ConstraintLayout constraintLayoutPlaceOrder;

  @NonNull
  public final ConstraintLayout constraintLayoutPromoLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutTermsAndConditions;

  @NonNull
  public final AddAddressCustomView customAddAddressView;

  @NonNull
  public final DeliveryOptionCustomview customDeliveryOptionView;

  /**
   * One of four views that get click listeners in the subclass; the others are constGpayButton,
   * textViewProceedToCheckOut and tvTermsndcondition.
   */
  @NonNull
  public final GuestCheckoutPaymentCustomview customViewCheckOutPayment;

  @NonNull
  public final OrderSummaryCustomview customViewOrderSummary;

  @NonNull
  public final CustomEditText etPromoCode;

  @NonNull
  public final ContactDetailsCustomView fullnameCustomView;

  @NonNull
  public final AppCompatTextView gab1;

  @NonNull
  public final AppCompatTextView gab2;

  @NonNull
  public final AppCompatTextView gab3;

  @NonNull
  public final AppCompatTextView gab5;

  @NonNull
  public final AppCompatTextView gab6;

  @NonNull
  public final AppCompatTextView gab7;

  @NonNull
  public final AppCompatTextView gab8;

  @NonNull
  public final AppCompatTextView gab9;

  @NonNull
  public final ImageView imageViewPromo;

  @NonNull
  public final AppCompatImageView ivPromoExtension;

  @NonNull
  public final RelativeLayout llpromo;

  @NonNull
  public final NestedScrollView nestedScrollViewCheckOut;

  @NonNull
  public final RecyclerView recyclerViewPromoCode;

  @NonNull
  public final RecyclerView recyclerViewSelectedOrderItems;

  /**
   * The shimmer placeholder layout is included inside this container, but its binding is kept
   * privately by the subclass rather than exposed here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayoutCheckout;

  /**
   * Held as the nested OrderSummaryLayoutBinding of the included layout rather than as a View, so
   * its views are reached through it. The subclass invalidates and rebinds it together with this
   * binding and gives it the same lifecycle owner.
   */
  @NonNull
  public final OrderSummaryLayoutBinding summaryLayout;

  @NonNull
  public final CollapsedHintTextInputLayout textInputLayoutPromoCode;

  @NonNull
  public final AppTextViewOpensansBold textViewCheckOutTotalAmount;

  /**
   * Typed as a RelativeLayout despite its name, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final RelativeLayout textViewProceedToCheckOut;

  @NonNull
  public final AppTextViewOpensansRegular textViewSUBTOTAL;

  @NonNull
  public final AppTextViewOpensansRegular textViewTJCUsesCheckout;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewTermsAndCondition;

  @NonNull
  public final AppTextViewOpensansSemiBold textViewYourOrderItems;

  @NonNull
  public final AppTextViewOpensansBold textViewYourOrderItemsCount;

  @NonNull
  public final AppTextViewOpensansSemiBold tvHavePromoTxt;

  @NonNull
  public final AppTextViewOpensansSemiBold tvTermsndcondition;

  @NonNull
  public final View viewBottomShadow;

  @Bindable
  protected CheckoutViewModel mViewModel;

  /**
   * Fields are assigned from the parameters of the same name. Several parameters share a type,
   * eight ConstraintLayouts and eight AppCompatTextViews, so swapping two arguments of one type
   * still compiles but binds the wrong view.
   */
  protected FragmentGuestCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppButtonOpensansSemiBold btnLiveTv, AppTextViewOpensansBold buttonPromoApply,
      ConstraintLayout constCheckout, ConstraintLayout constGpayButton,
      ConstraintLayout constPromoinput, ConstraintLayout constraintLayoutHavePromoCode,
      ConstraintLayout constraintLayoutPaymentProcessor, ConstraintLayout constraintLayoutPlaceOrder,
      ConstraintLayout constraintLayoutPromoLayout, ConstraintLayout constraintLayoutTermsAndConditions,
      AddAddressCustomView customAddAddressView, DeliveryOptionCustomview customDeliveryOptionView,
      GuestCheckoutPaymentCustomview customViewCheckOutPayment,
      OrderSummaryCustomview customViewOrderSummary, CustomEditText etPromoCode,
      ContactDetailsCustomView fullnameCustomView, AppCompatTextView gab1,
      AppCompatTextView gab2, AppCompatTextView gab3, AppCompatTextView gab5,
      AppCompatTextView gab6, AppCompatTextView gab7, AppCompatTextView gab8,
      AppCompatTextView gab9, ImageView imageViewPromo, AppCompatImageView ivPromoExtension,
      RelativeLayout llpromo, NestedScrollView nestedScrollViewCheckOut,
      RecyclerView recyclerViewPromoCode, RecyclerView recyclerViewSelectedOrderItems,
      ShimmerFrameLayout shimmerLayoutCheckout, OrderSummaryLayoutBinding summaryLayout,
      CollapsedHintTextInputLayout textInputLayoutPromoCode,
      AppTextViewOpensansBold textViewCheckOutTotalAmount, RelativeLayout textViewProceedToCheckOut,
      AppTextViewOpensansRegular textViewSUBTOTAL, AppTextViewOpensansRegular textViewTJCUsesCheckout,
      AppTextViewOpensansSemiBold textViewTermsAndCondition,
      AppTextViewOpensansSemiBold textViewYourOrderItems,
      AppTextViewOpensansBold textViewYourOrderItemsCount,
      AppTextViewOpensansSemiBold tvHavePromoTxt, AppTextViewOpensansSemiBold tvTermsndcondition,
      View viewBottomShadow) {
    // Must come first; ViewDataBinding keeps the component and root and reserves slots for
    // _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveTv = btnLiveTv;
    this.buttonPromoApply = buttonPromoApply;
    this.constCheckout = constCheckout;
    this.constGpayButton = constGpayButton;
    this.constPromoinput = constPromoinput;
    this.constraintLayoutHavePromoCode = constraintLayoutHavePromoCode;
    this.constraintLayoutPaymentProcessor = constraintLayoutPaymentProcessor;
    this.constraintLayoutPlaceOrder = constraintLayoutPlaceOrder;
    this.constraintLayoutPromoLayout = constraintLayoutPromoLayout;
    this.constraintLayoutTermsAndConditions = constraintLayoutTermsAndConditions;
    this.customAddAddressView = customAddAddressView;
    this.customDeliveryOptionView = customDeliveryOptionView;
    this.customViewCheckOutPayment = customViewCheckOutPayment;
    this.customViewOrderSummary = customViewOrderSummary;
    this.etPromoCode = etPromoCode;
    this.fullnameCustomView = fullnameCustomView;
    this.gab1 = gab1;
    this.gab2 = gab2;
    this.gab3 = gab3;
    this.gab5 = gab5;
    this.gab6 = gab6;
    this.gab7 = gab7;
    this.gab8 = gab8;
    this.gab9 = gab9;
    this.imageViewPromo = imageViewPromo;
    this.ivPromoExtension = ivPromoExtension;
    this.llpromo = llpromo;
    this.nestedScrollViewCheckOut = nestedScrollViewCheckOut;
    this.recyclerViewPromoCode = recyclerViewPromoCode;
    this.recyclerViewSelectedOrderItems = recyclerViewSelectedOrderItems;
    this.shimmerLayoutCheckout = shimmerLayoutCheckout;
    this.summaryLayout = summaryLayout;
    this.textInputLayoutPromoCode = textInputLayoutPromoCode;
    this.textViewCheckOutTotalAmount = textViewCheckOutTotalAmount;
    this.textViewProceedToCheckOut = textViewProceedToCheckOut;
    this.textViewSUBTOTAL = textViewSUBTOTAL;
    this.textViewTJCUsesCheckout = textViewTJCUsesCheckout;
    this.textViewTermsAndCondition = textViewTermsAndCondition;
    this.textViewYourOrderItems = textViewYourOrderItems;
    this.textViewYourOrderItemsCount = textViewYourOrderItemsCount;
    this.tvHavePromoTxt = tvHavePromoTxt;
    this.tvTermsndcondition = tvTermsndcondition;
    this.viewBottomShadow = viewBottomShadow;
  }

  /**
   * Abstract because storing the value is not enough: the implementation must also flag pending
   * work, notify observers and request a rebind.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  @Nullable
  public CheckoutViewModel getViewModel() {
    // Returns whatever the last setViewModel stored, including null.
    return mViewModel;
  }

  @NonNull
  public static FragmentGuestCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil. With attachToRoot true, the
    // inflated tree is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_guest_checkout through inflateInternal, which builds the view
    // tree and the binding object in one step. The component argument is passed along unchanged.
    return ViewDataBinding.<FragmentGuestCheckoutBinding>inflateInternal(inflater, R.layout.fragment_guest_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is detached; the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentGuestCheckoutBinding>inflateInternal(inflater, R.layout.fragment_guest_checkout, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated instead of inflating a new one; the view should
   * be the root of fragment_guest_checkout.
   */
  public static FragmentGuestCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_guest_checkout, since that layout id is what
    // selects the binding class.
    return (FragmentGuestCheckoutBinding)bind(component, view, R.layout.fragment_guest_checkout);
  }
}
